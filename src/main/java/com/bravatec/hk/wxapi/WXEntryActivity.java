/*
 * Drives a WeChat login through the shared App.mWxApi client and reports share results from it.
 * loginWeixin stores the calling context as the listener plus a random state, then sends an auth
 * request; WeChat later starts this activity, and onCreate hands its intent back so onResp runs.
 * On a successful auth whose state matches, getAccessToken trades the code for a token and open
 * id, getUserInfo fetches the profile, and the listener receives it. The static mListener and
 * mState carry data from the static call to the later activity instance, and each login failure
 * path clears the listener, shows a toast and finishes.
 */
package com.bravatec.hk.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.App;
import cn.com.cynerex.login.obj.WXAccessTokenInfo;
import cn.com.cynerex.login.obj.WXUserInfo;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.UUIDUtils;
import cn.com.miroria.okgo.callback.JsonCallback;
import com.lzy.okgo.model.Response;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String WX_SCOPE = "snsapi_userinfo";
	/**
	 * Static because loginWeixin runs before any instance of this activity exists.
	 */
	private static OnWXActivityListener mListener;
	private static String mState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The SDK parses the intent and calls onReq or onResp on this instance.
		App.mWxApi.handleIntent(getIntent(), this);
	}

	public static void loginWeixin(Context context) {
		if (!App.mWxApi.isWXAppInstalled()) {
			// 提醒用户沒有安裝微信
			CustomToast.INSTANCE.showToast("您還未安裝微信客戶端");
			return;
		}
		// The context must implement OnWXActivityListener or this cast throws; it comes after the
		// install check, so nothing is stored when the client is missing.
		mListener = (OnWXActivityListener) context;

		// Dashes are stripped and the value is kept in mState, so the reply can be matched to this
		// request.
		String state = UUIDUtils.create().toString().replace("-", "");
		SendAuth.Req req = new SendAuth.Req();
		req.scope = WX_SCOPE;
		req.state = state;
		mState = state;

		App.mWxApi.sendReq(req);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// Unknown response types fall to default and leave the activity open.
		if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
			// 登录失败、分享失败
			switch (resp.getType()) {
			case ConstantsAPI.COMMAND_SENDAUTH:
				mListener = null;
				CustomToast.INSTANCE.showToast("登錄失敗");
				finish();
				break;
			case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
				CustomToast.INSTANCE.showToast("分享失敗");
				finish();
				break;

			default:
				break;
			}
		} else {
			// 登录成功、分享成功
			switch (resp.getType()) {
			case ConstantsAPI.COMMAND_SENDAUTH:
				// 執行登錄操作，用code換取access token
				SendAuth.Resp loginResp = (SendAuth.Resp) resp;
				// mState is null if no login was started in this process or its state was already
				// used, and then the reply is rejected like a mismatch.
				if (mState == null || !mState.equals(loginResp.state)) {
					mListener = null;
					CustomToast.INSTANCE.showToast("登錄失敗");
					finish();
					break;
				}
				// Cleared before the token request, so a second reply with the same state is
				// refused.
				mState = null;

				getAccessToken(loginResp.code);

				break;
			case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
				CustomToast.INSTANCE.showToast("分享成功");
				finish();
				break;

			default:
				break;
			}
		}
	}

	private void getAccessToken(String code) {
		// The host can be overridden by the system property; otherwise the default host is used.
		String url = System.getProperty("cynerex.host", "https://api.weixin.qq.com") + "/sns/oauth2/access_token?appid=" + App.WEIXIN_APP_ID +
				"&secret=" + App.WEIXIN_APP_SECRET +
				"&code=" + code +
				"&grant_type=authorization_code";
		HttpManager.getInstance().getAccessToken(url,new JsonCallback<WXAccessTokenInfo>() {
			@Override
			public void onSuccess(Response<WXAccessTokenInfo> response) {
				// TextUtils.isEmpty is true for null or empty, so a body without errmsg counts as
				// success.
				if (TextUtils.isEmpty(response.body().getErrmsg())) {
					getUserInfo(response.body().getAccess_token(), response.body().getOpenid());
				} else {
					mListener = null;
					CustomToast.INSTANCE.showToast("登錄失敗");
					WXEntryActivity.this.finish();
				}
			}

			@Override
			public void onError(Response<WXAccessTokenInfo> response) {
				super.onError(response);
				mListener = null;
				CustomToast.INSTANCE.showToast("登錄失敗");
				WXEntryActivity.this.finish();
			}
		});
	}

	private void getUserInfo(String access_token, String open_id) {
		String url = System.getProperty("cynerex.host", "https://api.weixin.qq.com") + "/sns/userinfo?" +
				"access_token=" + access_token +
				"&openid=" + open_id;
		HttpManager.getInstance().getWXUserInfo(url,new JsonCallback<WXUserInfo>() {
			@Override
			public void onSuccess(Response<WXUserInfo> response) {
				if (TextUtils.isEmpty(response.body().getErrmsg())) {
					mListener.requestThirdLogin(response.body());
				} else {
					CustomToast.INSTANCE.showToast("登錄失敗");
				}
				// Cleared on both branches, after the listener has had the profile.
				mListener = null;
				WXEntryActivity.this.finish();
			}

			@Override
			public void onError(Response<WXUserInfo> response) {
				super.onError(response);
				mListener = null;
				CustomToast.INSTANCE.showToast("登錄失敗");
				WXEntryActivity.this.finish();
			}
		});
	}

	public interface OnWXActivityListener {
		void requestThirdLogin(WXUserInfo userInfo);
	}
}
