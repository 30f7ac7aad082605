/*
 * Replays WeChat answers into WXEntryActivity. fromWeChat builds the intent with the WeChat SDK's
 * own MMessageActV2.send from a context that reports WeChat's package, so the activity gets it as
 * a real reply. One test returns a successful share and expects the screen to close with a toast.
 * The other starts WeChat sign-in from the login screen with a proxy SDK that captures the
 * request, returns a code with the same state, and waits for an access token to be stored.
 */
package com.bravatec.hk.wxapi;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

import cn.com.cynerex.App;
import cn.com.cynerex.R;
import cn.com.cynerex.StartApp;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.miroria.utils.SPUtilHttpLibrary;
import standin.StandInServer;

import static cn.com.cynerex.news.StoryRun.next;
import static cn.com.cynerex.news.StoryRun.open;
import static cn.com.cynerex.news.StoryRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: WeChat comes back to WXEntryActivity with a share result or a sign-in code. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        StartApp.installProviders();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The intent the WeChat app sends back to the app's callback screen with its answer. */
    private static Intent fromWeChat(BaseResp resp) {
        // The wrapper changes only getPackageName, so send builds the intent as if WeChat's
        // package were the sender.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=" + App.WEIXIN_APP_ID;
        args.bundle = new Bundle();
        // toBundle writes the response fields in the SDK's bundle form, which the activity reads
        // back as the matching response type.
        resp.toBundle(args.bundle);
        MMessageActV2.send(weChat, args);
        // The intent that send started is taken back and given the token under wx_token_key before
        // it opens the activity.
        return next().putExtra("wx_token_key", args.token);
    }

    @Test
    public void shareResponseCloses() throws Exception {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXEntryActivity entry = open(WXEntryActivity.class, fromWeChat(resp));
        assertTrue(entry.isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInCodeLogsIn() throws Exception {
        HKLoginActivity login = open(HKLoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        IWXAPI sdk = App.mWxApi;
        SendAuth.Req[] asked = new SendAuth.Req[1];
        // A dynamic proxy replaces App.mWxApi. It records sendReq, returns true from every
        // boolean-returning method and null from the rest, so no WeChat app is needed for the
        // click.
        App.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) asked[0] = (SendAuth.Req) args[0];
                    return method.getReturnType() == boolean.class ? true : null;
                });
        login.findViewById(R.id.iv_wx).performClick();
        // The original SDK object is put back right after the click.
        App.mWxApi = sdk;
        assertEquals("snsapi_userinfo", asked[0].scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        // The reply carries back the state of the captured request, as WeChat returns it.
        resp.state = asked[0].state;
        WXEntryActivity entry = open(WXEntryActivity.class, fromWeChat(resp));
        until(entry::isFinishing);
        // Sign-in counts as done once a non-empty access token is stored, with "" as the default
        // while none is stored.
        until(() -> !SPUtilHttpLibrary.getStringShareData("access_token", "").isEmpty());
    }
}
