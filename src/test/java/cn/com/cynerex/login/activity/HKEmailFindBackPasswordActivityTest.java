/*
 * Walks the password-reset screens for e-mail against a StandInServer, then checks the first
 * screen of the phone variant. The screens are chained by hand: each started Intent is read from
 * the screen's shadow, the next activity is built from it, and results are passed back with
 * receiveResult. Account's helpers read the captcha and the mailed code from the server's logs.
 * Setup tracks resumed screens and creates the providers; teardown pauses whatever still shows and
 * waits on requests before the server stops.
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.com.cynerex.R;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKEmailFindBackPasswordActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        Account.track();
        // Needed before the login screens that this test opens later.
        Account.startProviders();
    }

    @After
    public void tearDown() {
        Account.leave();
        server.stop();
    }

    /** Job 6: the code e-mailed to the account sets a new password; the old one no longer logs in. */
    @Test
    public void resetPasswordByEmail() throws Exception {
        HKEmailFindBackPasswordActivity findBack = Robolectric.setupActivity(HKEmailFindBackPasswordActivity.class);
        Account.type(findBack, R.id.input_email_edit_text, "chan@example.com");
        // The captcha text is the last one the server issued, which the screen fetched when it
        // started.
        Account.type(findBack, R.id.input_picture_code, Account.captcha(server));
        findBack.findViewById(R.id.next_btn).performClick();
        // "next" checks with the server first, so the test waits until the screen starts its next
        // step for a result.
        Account.waitFor(() -> shadowOf(findBack).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(findBack).getNextStartedActivityForResult();
        assertEquals("chan@example.com", next.intent.getStringExtra("find_back_password_email"));
        HKEmailFindBackPasswordInputNewActivity inputNew = Robolectric.buildActivity(HKEmailFindBackPasswordInputNewActivity.class, next.intent).setup().get();
        String code = Account.sent(server, "chan@example.com");
        // Appending a digit to the mailed code makes it wrong, which must bring up the error
        // toast.
        Account.type(inputNew, R.id.check_code_edit_text, code + "0");
        Account.type(inputNew, R.id.input_password_edit_text, "renewed1");
        Account.type(inputNew, R.id.input_password_again_edit_text, "renewed1");
        inputNew.findViewById(R.id.next_btn).performClick();
        Account.waitFor(() -> ShadowToast.showedToast("驗證碼錯誤或已失效"));
        Account.type(inputNew, R.id.check_code_edit_text, code);
        inputNew.findViewById(R.id.next_btn).performClick();
        Account.waitFor(inputNew::isFinishing);
        assertEquals(HKLoginActivity.class.getName(), shadowOf(inputNew).getNextStartedActivity().getComponent().getClassName());
        // Hands the input screen's result code back to the first screen, which then finishes as
        // well.
        shadowOf(findBack).receiveResult(next.intent, shadowOf(inputNew).getResultCode(), null);
        assertTrue(findBack.isFinishing());

        // The old password "chan1234" must now fail, while the new one logs in.
        HKLoginActivity old = Account.logIn(server, "chan@example.com", "chan1234");
        Account.waitFor(() -> ShadowToast.showedToast("帳號或密碼錯誤"));
        HKLoginActivity renewed = Account.logIn(server, "chan@example.com", "renewed1");
        Account.waitFor(renewed::isFinishing);
        // The first login screen stays open because its attempt failed.
        assertTrue(!old.isFinishing() && Account.isLogin());

        // By phone: the area is picked and "next" goes on to setting the password.
        HKPhoneFindBackPasswordActivity phone = Robolectric.setupActivity(HKPhoneFindBackPasswordActivity.class);
        phone.findViewById(R.id.area_code).performClick();
        Intent pick = shadowOf(phone).getNextStartedActivityForResult().intent;
        // The area picker's answer, result code 203 with "Macau +853", must show on the area
        // field.
        shadowOf(phone).receiveResult(pick, 203, new Intent().putExtra("select_area_code", "Macau +853"));
        assertEquals("Macau +853", ((TextView) phone.findViewById(R.id.area_code)).getText().toString());
        phone.findViewById(R.id.next_btn).performClick();
        // With the area set, "next" starts HKRegisterInputPasswordActivity.
        assertEquals(HKRegisterInputPasswordActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
    }
}
