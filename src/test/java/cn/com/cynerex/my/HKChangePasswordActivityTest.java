/*
 * Walks the change-password path end to end against a StandInServer. The test logs in, opens the
 * form from the system settings screen, fails once with a wrong old password, then succeeds. A
 * successful change ends the session and starts HKLoginActivity for result. The test then feeds
 * results back by hand, first into the change screen and then into settings, and checks the code
 * each one passes on. Last, it logs in again with the new password.
 */
package cn.com.cynerex.my;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.com.cynerex.R;
import cn.com.cynerex.login.activity.Account;
import cn.com.cynerex.login.activity.HKLoginActivity;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKChangePasswordActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        Account.track();
    }

    @After
    public void tearDown() {
        Account.leave();
        server.stop();
    }

    /** Job 7: from settings, the server checks the old password, the new one is set and the user is logged out. */
    @Test
    public void changePassword() throws Exception {
        // Logs in with the original password and waits for the login screen to finish, so the
        // session exists before settings opens.
        HKLoginActivity login = Account.logIn(server, "chan@example.com", "chan1234");
        Account.waitFor(login::isFinishing);
        HKSystemSettingActivity settings = Robolectric.setupActivity(HKSystemSettingActivity.class);
        settings.findViewById(R.id.tv_change_password).performClick();
        ShadowActivity.IntentForResult open = shadowOf(settings).getNextStartedActivityForResult();
        // Settings must open the form for result with request code 209; the same intent is
        // replayed into settings later.
        assertEquals(209, open.requestCode);
        HKChangePasswordActivity change = Robolectric.buildActivity(HKChangePasswordActivity.class, open.intent).setup().get();
        Account.type(change, R.id.old_password_et, "chan0000");
        Account.type(change, R.id.new_password_et, "changed1");
        Account.type(change, R.id.confine_password_et, "changed1");
        // The title bar's right button submits the three password fields.
        change.findViewById(R.id.rl_title_right).performClick();
        // A wrong old password must come back as a toast and leave the session logged in.
        Account.waitFor(() -> ShadowToast.showedToast("原密碼錯誤"));
        assertTrue(Account.isLogin());
        // Only the old password is typed again; the new and confirm fields keep their values.
        Account.type(change, R.id.old_password_et, "chan1234");
        change.findViewById(R.id.rl_title_right).performClick();
        // Waits for the for-result start of the login screen, then checks that the session has
        // already ended.
        Account.waitFor(() -> shadowOf(change).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult relogin = shadowOf(change).getNextStartedActivityForResult();
        assertEquals(HKLoginActivity.class.getName(), relogin.intent.getComponent().getClassName());
        assertFalse(Account.isLogin());

        // Returning 0 from the login screen makes the change screen set 210; settings turns 210
        // into 201 and finishes itself.
        shadowOf(change).receiveResult(relogin.intent, 0, null);
        assertEquals(210, shadowOf(change).getResultCode());
        shadowOf(settings).receiveResult(open.intent, 210, null);
        assertEquals(201, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
        // Logging in with the new password proves the server stored it.
        HKLoginActivity again = Account.logIn(server, "chan@example.com", "changed1");
        Account.waitFor(again::isFinishing);
    }
}
