/*
 * Registers a phone number through HKPhoneRegisterActivity, then logs in with the new password and
 * steps through both register-check screens to the password screen. A wrong code must first be
 * rejected with a toast, and only then does the right code finish the register screen. The test
 * runs against a fresh StandInServer, with Account tracking bracketing it.
 */
package cn.com.cynerex.login.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.cynerex.R;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKPhoneRegisterActivityTest {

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

    /** Job 5: the SMS code registers the phone, which then logs in; the check screens go on to setting a password. */
    @Test
    public void registerByPhone() throws Exception {
        HKPhoneRegisterActivity register = Robolectric.setupActivity(HKPhoneRegisterActivity.class);
        Account.type(register, R.id.input_phone_edit_text, "61234567");
        register.findViewById(R.id.getcheckcode_btn).performClick();
        // The SMS code the server issued for this number is read back here; it is later typed into
        // the input_picture_code field.
        String code = Account.sent(server, "61234567");
        Account.type(register, R.id.input_password_edit_text, "secret1");
        Account.type(register, R.id.input_password_again_edit_text, "secret1");
        // Appending a digit makes the code wrong, so the next click must show the rejection toast
        // and leave the screen open.
        Account.type(register, R.id.input_picture_code, code + "0");
        register.findViewById(R.id.next_btn).performClick();
        Account.waitFor(() -> ShadowToast.showedToast("驗證碼錯誤或已失效"));
        Account.type(register, R.id.input_picture_code, code);
        register.findViewById(R.id.next_btn).performClick();
        Account.waitFor(register::isFinishing);
        // Logs in with the number and password just registered; success shows the registration
        // reached the server.
        HKLoginActivity login = Account.logIn(server, "61234567", "secret1");
        Account.waitFor(login::isFinishing);
        assertTrue(Account.isLogin());

        // One loop covers both check screens, which must behave alike. Next must start
        // HKRegisterInputPasswordActivity and finish the check screen, and done must then finish
        // the password screen.
        for (Class<? extends Activity> check : new Class[]{HKPhoneRegisterCheckActivity.class, HKEmailRegisterCheckActivity.class}) {
            Activity screen = Robolectric.setupActivity(check);
            screen.findViewById(R.id.next_btn).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(HKRegisterInputPasswordActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(screen.isFinishing());
            // The password screen is built from the exact intent the check screen started, so it
            // receives whatever extras that screen passed.
            Activity password = Robolectric.buildActivity(HKRegisterInputPasswordActivity.class, next).setup().get();
            password.findViewById(R.id.done_btn).performClick();
            assertTrue(password.isFinishing());
        }
    }
}
