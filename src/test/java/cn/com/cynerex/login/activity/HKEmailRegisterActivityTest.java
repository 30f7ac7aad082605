/*
 * Registers an account by e-mail against a StandInServer, then logs in with it and reads the
 * stored user record. The code the server e-mails and the captcha are read through Account's
 * helpers. The stored record comes from SPUtil under "sp_user_message_key".
 */
package cn.com.cynerex.login.activity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.obj.UserMessageObj;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKEmailRegisterActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        // Providers are not created here, because Account.logIn creates them itself before opening
        // the login screen.
        Account.track();
    }

    @After
    public void tearDown() {
        Account.leave();
        server.stop();
    }

    /** Job 4: e-mail code, vote category and passwords register an account that then logs in. */
    @Test
    public void registerByEmail() throws Exception {
        HKEmailRegisterActivity register = Robolectric.setupActivity(HKEmailRegisterActivity.class);
        // Only waits until the screen has fetched a captcha; its text is not needed.
        Account.captcha(server);
        register.findViewById(R.id.agreement_service_rule).performClick();
        // The terms link starts a web page with the agreement2 title and the terms URL.
        Intent page = shadowOf(register).getNextStartedActivity();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.agreement2), page.getStringExtra("web_view_title"));
        assertTrue(page.getStringExtra("web_view_url").endsWith("/agreement/terms_conditions_tkww.html"));

        // With no address typed, asking for a code shows the plz_input_email toast.
        register.findViewById(R.id.getcheckcode_btn).performClick();
        Account.waitFor(() -> ShadowToast.showedToast(register.getString(R.string.plz_input_email)));
        Account.type(register, R.id.input_email_edit_text, "new@example.com");
        register.findViewById(R.id.getcheckcode_btn).performClick();
        String code = Account.sent(server, "new@example.com");
        TextView category = register.findViewById(R.id.voteCategory_spinner);
        // Waits until the category field shows its no-selection text before opening its list.
        Account.waitFor(() -> register.getString(R.string.vote_category_no_select).equals(category.getText().toString()));
        category.performClick();
        // Item 1 of the list is "九龍", which the user record checked at the end stores as vote
        // category "2".
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        assertEquals("九龍", category.getText().toString());
        Account.type(register, R.id.input_password_edit_text, "secret1");
        Account.type(register, R.id.input_password_again_edit_text, "secret1");
        // On this screen the e-mailed code goes in the field with id input_picture_code.
        Account.type(register, R.id.input_picture_code, code);
        register.findViewById(R.id.login_btn).performClick();
        Account.waitFor(register::isFinishing);

        // Registering finishes the screen without logging in.
        assertFalse(Account.isLogin());
        HKLoginActivity login = Account.logIn(server, "new@example.com", "secret1");
        Account.waitFor(login::isFinishing);
        UserMessageObj me = (UserMessageObj) SPUtil.getObject(RuntimeEnvironment.getApplication(), "sp_user_message_key");
        assertEquals("2", me.getVoteCategory());
    }
}
