/*
 * Checks account linking from HKRelativeAccountActivity, whose list has three rows; the clicks
 * show Facebook at row 0, Google at 1 and WeChat at 2. The Google test answers the sign-in request
 * with GoogleSignInStandIn. Under native graphics it also checks the row labels and the outlined
 * button drawing. The other test points the Facebook SDK at a FacebookStandIn over HTTPS, replaces
 * App.mWxApi with a proxy to capture the WeChat auth request, and replays WeChat's answer through
 * WXEntryActivity. Each link is confirmed when the row's label changes.
 */
package cn.com.cynerex.my;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bravatec.hk.wxapi.WXEntryActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

import cn.com.cynerex.App;
import cn.com.cynerex.R;
import standin.FacebookStandIn;
import standin.GoogleSignInStandIn;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKRelativeAccountActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        MyJobs.leave();
        server.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bindsGoogleThroughItsSignInAndShowsTheBind() throws Exception {
        MyJobs.login("demo@example.com", "demo1234");
        HKRelativeAccountActivity screen = MyJobs.start(HKRelativeAccountActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.relative_account_list);
        // The label an unlinked row shows, compared as a literal.
        String unbound = "Link";
        // Waits for three rows and for the refresh spinner to stop, so the labels read come from
        // the finished load.
        MyJobs.until(() -> list.getAdapter().getItemCount() == 3 && !((android.support.v4.widget.SwipeRefreshLayout) screen.findViewById(R.id.sr_layout)).isRefreshing());
        assertEquals(unbound, login(list, 1).getText().toString());

        login(list, 1).performClick();
        ShadowActivity.IntentForResult google = shadowOf(screen).getNextStartedActivityForResult();
        // The Google row starts its sign-in for result with request code 102, and the reply is
        // built from that request.
        assertEquals(102, google.requestCode);
        shadowOf(screen).receiveResult(google.intent, Activity.RESULT_OK,
                GoogleSignInStandIn.answer(google.intent, "demo.google@example.com", "Demo Chan"));
        String bound = "Linked";
        MyJobs.until(() -> bound.equals(login(list, 1).getText().toString()));
        // Only the Google row changes; the other two rows still read unlinked.
        assertEquals(unbound, login(list, 0).getText().toString());
        assertEquals(unbound, login(list, 2).getText().toString());
        // Both an unlinked button and a linked one are checked for the outlined frame.
        outlined(login(list, 0));
        outlined(login(list, 1));
    }

    @Test
    public void bindsFacebookAndWeChatThroughTheirSignInsAndShowsTheBinds() throws Exception {
        FacebookStandIn facebook = new FacebookStandIn().start();
        try {
            MyJobs.login("demo@example.com", "demo1234");
            // Sends the Facebook SDK's requests to the FacebookStandIn domain.
            FacebookSdk.setFacebookDomain(facebook.domain());
            // This client trusts the FacebookStandIn certificate, so HTTPS calls to it succeed.
            OkHttpClient client = new OkHttpClient.Builder().sslSocketFactory(facebook.sslSocketFactory(), facebook.trustManager()).build();
            // URL.setURLStreamHandlerFactory may be set only once per JVM and throws an Error
            // after that. The factory routes only https through OkHttp; for any other protocol it
            // returns null, so those keep their defaults.
            try {
                // what Android has behind HttpURLConnection: OkHttp
                URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new OkUrlFactory(client).createURLStreamHandler(protocol) : null);
            } catch (Error alreadySet) {
                // set by an earlier run in this JVM, with the same certificate
            }
            HKRelativeAccountActivity screen = MyJobs.start(HKRelativeAccountActivity.class, new Intent());
            RecyclerView list = screen.findViewById(R.id.relative_account_list);
            // This test reads the linked label from the relative_account_bind string, not from a
            // literal.
            String bound = screen.getString(R.string.relative_account_bind);
            MyJobs.until(() -> list.getAdapter().getItemCount() == 3 && !((android.support.v4.widget.SwipeRefreshLayout) screen.findViewById(R.id.sr_layout)).isRefreshing());

            // Row 0 is Facebook; FacebookStandIn answers its request intent with a display name.
            login(list, 0).performClick();
            ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
            shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, facebook.answer(request.intent, "Demo Face"));
            MyJobs.until(() -> bound.equals(login(list, 0).getText().toString()));

            // Keeps the real App.mWxApi so the finally block can put it back even if the click
            // throws.
            IWXAPI sdk = App.mWxApi;
            SendAuth.Req[] asked = new SendAuth.Req[1];
            // The proxy records the request passed to sendReq, returns true from any boolean
            // method and null from all others.
            App.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("sendReq")) asked[0] = (SendAuth.Req) args[0];
                        return method.getReturnType() == boolean.class ? true : null;
                    });
            try {
                login(list, 2).performClick();
            } finally {
                App.mWxApi = sdk;
            }
            // Builds WeChat's success answer, echoing the state from the captured request.
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = "wx-code-bind";
            resp.state = asked[0].state;
            // Delivering the answer through WXEntryActivity should complete the link on row 2.
            MyJobs.start(WXEntryActivity.class, fromWeChat(resp));
            MyJobs.until(() -> bound.equals(login(list, 2).getText().toString()));
            // Row 1, Google, must still show the relative_account_login label.
            assertEquals(screen.getString(R.string.relative_account_login), login(list, 1).getText().toString());
        } finally {
            // the SDK keeps its signed-in token for the JVM; later tests start signed out of Facebook
            LoginManager.getInstance().logOut();
            facebook.stop();
        }
    }

    /** The intent the WeChat app sends back to the app's callback screen with its answer. */
    private static Intent fromWeChat(BaseResp resp) {
        // A context that reports WeChat's package name, so the message is sent from that package.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // The message targets this app's WXEntryActivity, carries the app id in its content, and
        // holds the answer in its bundle.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=" + App.WEIXIN_APP_ID;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(weChat, args);
        // The send starts the target activity, which Robolectric only records, so the intent is
        // taken back from the application and the token is added as the wx_token_key extra.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().putExtra("wx_token_key", args.token);
    }

    /** The button's frame is a line in its colour with a clear middle, so the word in that colour shows over the row. */
    private static void outlined(TextView button) {
        // Draws the background into a 100x40 bitmap. The centre pixel (50, 20) must be fully clear
        // and the left edge pixel (0, 20) must not be, so only a border is painted.
        Bitmap frame = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        Drawable background = button.getBackground();
        background.setBounds(0, 0, 100, 40);
        background.draw(new Canvas(frame));
        assertEquals(0, Color.alpha(frame.getPixel(50, 20)));
        assertNotEquals(0, Color.alpha(frame.getPixel(0, 20)));
    }

    private static TextView login(RecyclerView list, int row) {
        // The account_login view of the given row, both read for its label and clicked to start
        // linking.
        return MyJobs.row(list, row).findViewById(R.id.account_login);
    }
}
