package cn.com.cynerex.login.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.obj.UserMessageObj;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HKLoginActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Job 1: account, password and the captcha's text log in; a wrong password shows the server's message. */
    @Test
    public void logInByAccount() throws Exception {
        HKLoginActivity login = Account.logIn(server, "demo@example.com", "wrong1");
        Account.waitFor(() -> "帳號或密碼錯誤".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        ImageView back = login.findViewById(R.id.iv_back);
        assertEquals(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP), back.getColorFilter());
        assertFalse(Account.isLogin());

        HKLoginActivity again = Account.logIn(server, "demo@example.com", "demo1234");
        Account.waitFor(again::isFinishing);
        assertTrue(Account.isLogin());
        UserMessageObj me = (UserMessageObj) SPUtil.getObject(RuntimeEnvironment.getApplication(), "sp_user_message_key");
        assertEquals("demo@example.com", me.getEmail());
    }
}
