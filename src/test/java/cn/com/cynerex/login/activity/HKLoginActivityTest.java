package cn.com.cynerex.login.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.lib.utils.LoginUtils;
import cn.com.cynerex.login.third.InstagramLoginActivity;
import cn.com.cynerex.obj.UserMessageObj;
import standin.GoogleSignInStandIn;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKLoginActivityTest {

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

    /** Job 1: account, password and the captcha's text log in; a wrong password shows the server's message. */
    @Test
    public void logInByAccount() throws Exception {
        HKLoginActivity login = Account.logIn(server, "demo@example.com", "wrong1");
        Account.waitFor(() -> ShadowToast.showedToast("帳號或密碼錯誤"));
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

    /**
     * Job 2: Google's sign-in (its service a stand-in) hands back an account that loginForThird logs in;
     * Instagram's screen hands back its account, which the login screen shows.
     */
    @Test
    public void logInWithThirdParty() throws Exception {
        Account.startProviders();
        HKLoginActivity login = Robolectric.setupActivity(HKLoginActivity.class);
        login.findViewById(R.id.iv_google).performClick();
        Account.waitFor(() -> ShadowToast.showedToast("請勾選並同意《服務協議》和《隱私政策》"));
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.iv_google).performClick();
        ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(102, google.requestCode);
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, GoogleSignInStandIn.answer(google.intent, "reader@example.com", "Reader Wong"));
        Account.waitFor(login::isFinishing);
        UserMessageObj me = (UserMessageObj) SPUtil.getObject(RuntimeEnvironment.getApplication(), "sp_user_message_key");
        assertEquals("Reader Wong", me.getNickname());
        assertEquals("reader@example.com", me.getEmail());

        HKLoginActivity again = Robolectric.setupActivity(HKLoginActivity.class);
        LoginUtils.loginByInstagram(again);
        ShadowActivity.IntentForResult instagram = shadowOf(again).getNextStartedActivityForResult();
        InstagramLoginActivity signIn = Robolectric.buildActivity(InstagramLoginActivity.class, instagram.intent).setup().get();
        WebView web = signIn.findViewById(R.id.wv_content);
        HttpURLConnection form = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl() + "&username=reader").openConnection();
        form.setInstanceFollowRedirects(false);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, form.getHeaderField("Location"));
        Account.waitFor(signIn::isFinishing);
        shadowOf(again).receiveResult(instagram.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        Account.waitFor(() -> ShadowToast.showedToast("reader"));
    }
}
