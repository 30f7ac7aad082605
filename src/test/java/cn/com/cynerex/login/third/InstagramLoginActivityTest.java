/*
 * Checks that InstagramLoginActivity, once given the sign-in redirect, hands back the signed-in
 * account as its OK result. The test plays the browser itself. It requests the page the WebView
 * loaded with a username added, reads the 302 redirect, and passes that location to the screen's
 * WebViewClient. tearDown stops the server and also clears the StandInServer host property.
 */
package cn.com.cynerex.login.third;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;

import cn.com.cynerex.R;
import cn.com.cynerex.login.obj.InstagramUserEntity;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstagramLoginActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(StandInServer.HOST_SETTING);
    }

    /** J53: the user signs in on the service's page; the screen trades the code and hands back the account. */
    @Test
    public void signInReturnsTheAccount() throws Exception {
        InstagramLoginActivity activity = Robolectric.setupActivity(InstagramLoginActivity.class);
        WebView web = activity.findViewById(R.id.wv_content);
        ShadowWebView page = shadowOf(web);

        // What the sign-in page's form sends: the same address with the account typed in.
        HttpURLConnection signIn = (HttpURLConnection) new URL(page.getLastLoadedUrl() + "&username=reader").openConnection();
        // Redirects are not followed, so the 302 and its Location header stay readable; that
        // location is what the WebView would otherwise navigate to.
        signIn.setInstanceFollowRedirects(false);
        assertEquals(302, signIn.getResponseCode());
        // A true return means the screen's client handles the redirect itself rather than letting
        // the WebView load it.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, signIn.getHeaderField("Location")));

        // The result arrives asynchronously. The loop runs up to 500 rounds, each a 20 ms sleep
        // followed by draining the main looper, about ten seconds in all, and stops as soon as the
        // activity finishes.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The account comes back as a Serializable extra under the key InstagramUserEntity, and
        // its username must be the one sent with the form.
        InstagramUserEntity user = (InstagramUserEntity) shadowOf(activity).getResultIntent().getSerializableExtra("InstagramUserEntity");
        assertEquals("reader", user.getUsername());
    }
}
