/*
 * Runs the login screen, which offers account login with a picture captcha and third-party login
 * through the Facebook SDK, Google Sign-In and the WX entry activity. Every login path needs the
 * consent checkbox checked first. Third-party results arrive either through onActivityResult or
 * through requestThirdLogin. Each of them builds a signed JSON profile and sends it to
 * loginForThird. Every successful login stores access and refresh tokens, then calls getUserObj.
 * That method saves the user profile, broadcasts success and finishes the activity. IsLogin later
 * reads the same stored token and profile.
 */
package cn.com.cynerex.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.logger.JLog;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityLoginBinding;
import cn.com.cynerex.lib.utils.LoginUtils;
import cn.com.cynerex.login.obj.InstagramUserEntity;
import cn.com.cynerex.login.obj.WXUserInfo;
import cn.com.cynerex.my.HKRelativeAccountActivity;
import cn.com.cynerex.obj.LoginObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.CiCustom;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MD5Utils;
import cn.com.miroria.okgo.utils.MyException;
import cn.com.miroria.utils.SPUtilHttpLibrary;
import com.lzy.okgo.model.Response;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.bravatec.hk.wxapi.WXEntryActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class HKLoginActivity extends SimpleActivity<ActivityLoginBinding> implements View.OnClickListener, WXEntryActivity.OnWXActivityListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Reloads the captcha on every resume, so returning from registration or password recovery
     * shows a fresh image.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshPictureCheckCode();
    }

    /**
     * 刷新图片验证码
     */
    private void refreshPictureCheckCode() {
        // Loads the image without caching, so each call really fetches a new captcha. The code
        // typed into inputPictureCode is sent along in postLoginToken.
        new GlideLoader().loadImageWithoutCache(mBinding.pictureCheckCode, RequestUrl.createUserUrl("/api/v1/captchas"));
    }

    private void initView() {
        //顶部标题栏
        mBinding.topBarInclude.rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        mBinding.topBarInclude.ivBack.setColorFilter(getResources().getColor(R.color.black));
        mBinding.topBarInclude.tvOperate.setTextColor(getResources().getColor(R.color.black));
        mBinding.topBarInclude.tvOperate.setText(R.string.register_soon);

        mBinding.topBarInclude.rlTitleRight.setOnClickListener(this);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);

        mBinding.loginByPhoneCheck.setOnClickListener(this);
        mBinding.findBackPassword.setOnClickListener(this);
        mBinding.loginBtn.setOnClickListener(this);
        mBinding.moreReletivAccount.setOnClickListener(this);
        mBinding.agreementServiceRule.setOnClickListener(this);
        mBinding.privacyPolicy.setOnClickListener(this);
        mBinding.pictureCheckCode.setOnClickListener(this);
        mBinding.ivGoogle.setOnClickListener(this);

        // The SDK login button asks only for the email permission. The visible ivFacebook icon
        // triggers it through performClick after the consent check.
        mBinding.loginBtnFacebook.setReadPermissions("email");
        mBinding.ivWx.setOnClickListener(this);

        // Copies the checkbox state into isConsentgreement, which onClick checks before the
        // account, Facebook, Google and WX logins.
        mBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isConsentgreement = true;
                } else {
                    isConsentgreement = false;
                }
            }
        });
        mBinding.ivFacebook.setOnClickListener(this);

        initFacebook();
    }

    /**
     * Starts false, so every login button refuses with a toast until the user ticks the checkbox.
     */
    private boolean isConsentgreement = false;

    /**
     * Created in initFacebook during initEventAndData. onActivityResult forwards every result to
     * it, so it must exist before any sign-in flow returns.
     */
    CallbackManager callbackManager;
    private void initFacebook() {

        callbackManager = CallbackManager.Factory.create();

        mBinding.loginBtnFacebook.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                /**
                 * 成功后可通过 LoginResult 对象与当前登录用户进行交互*/
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,picture");
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        (object, response) -> {
                            // A null object means the Graph call returned nothing usable, so the
                            // login stops with a failure toast.
                            if (object == null) {
                                CustomToast.INSTANCE.showToast(R.string.login_failed);
                                return;
                            }
                            String id = object.optString("id");
                            String name = object.optString("name");
                            // The avatar stays empty unless both the "picture" and the nested
                            // "data" objects are present.
                            String url = "";
                            JSONObject picObject = object.optJSONObject("picture");
                            if (picObject != null) {
                                JSONObject picObject2 = picObject.optJSONObject("data");
                                if (picObject2 != null) {
                                    url = picObject2.optString("url");
                                }
                            }

                            // The signature is the MD5 of appId + appToken + currentTime. The
                            // basic token is Base64 of "appId:currentTime" with NO_WRAP, so it
                            // carries no trailing newline. For appId "A" and time "T", basic
                            // encodes "A:T".
                            String currentTime = DateUtil.getStringCurrentDateTimeSS();
                            sig = MD5Utils.encode(appId + appToken + currentTime);
                            String basic = Base64.encodeToString((appId + ":" + currentTime).getBytes(), Base64.NO_WRAP);
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.putOpt("uuid", id);
                                jsonObject.putOpt("nickname", name);
                                jsonObject.putOpt("avatar", url);
                                // The requested fields do not include email, so an empty string is
                                // sent.
                                jsonObject.putOpt("email", "");
                                jsonObject.putOpt("source", "FACEBOOK");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            loginForThird(sig, basic, jsonObject, "FACEBOOK");
                        });
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                CustomToast.INSTANCE.showToast(R.string.login_cancel);
            }

            @Override
            public void onError(FacebookException exception) {
                JLog.e("Facebook:" + exception.getMessage());
                CustomToast.INSTANCE.showToast(R.string.login_failed);
            }
        });
    }

    /**
     * Checks account, then password, then captcha, and stops at the first empty one with its own
     * toast. Only emptiness is tested, so a value made only of spaces passes.
     */
    private boolean check() {
        if (TextUtils.isEmpty(mBinding.inputAccountEditText.getText().toString())) {
            ToastUtils.showShort(R.string.plz_input_account);
            return false;
        } else if (TextUtils.isEmpty(mBinding.inputPasswordEditText.getText().toString())) {
            ToastUtils.showShort(R.string.plz_input_password);
            return false;
        } else if (TextUtils.isEmpty(mBinding.inputPictureCode.getText().toString())) {
            ToastUtils.showShort(R.string.plz_input_picture_check_code);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.topBarInclude.rlTitleBack) {
            finish();
        } else if (view == mBinding.topBarInclude.rlTitleRight) {
            // Registration opens on top without finishing this screen, so back returns to login.
            // Phone-code login below replaces it instead.
            startActivity(new Intent(this, HKEmailRegisterActivity.class));
        } else if (view == mBinding.loginByPhoneCheck) {
            startActivity(new Intent(this, HKPhoneCheckLoginActivity.class));
            finish();
        }  else if (view == mBinding.ivFacebook) {//touch facebook button
            if(!isConsentgreement){
                CustomToast.INSTANCE.showToast("請勾選並同意《服務協議》和《隱私政策》");
                return;
            }
            // The SDK's result comes back through onActivityResult, then callbackManager, then the
            // callback registered in initFacebook.
            mBinding.loginBtnFacebook.performClick();
        } else if (view == mBinding.ivGoogle) {
            if(!isConsentgreement){
                CustomToast.INSTANCE.showToast("請勾選並同意《服務協議》和《隱私政策》");
                return;
            }
            // The Google result is read in onActivityResult under request code 102.
            LoginUtils.loginByGoogle(this);
        } else if (view == mBinding.ivWx) {
            if(!isConsentgreement){
                CustomToast.INSTANCE.showToast("請勾選並同意《服務協議》和《隱私政策》");
                return;
            }
            // The WX profile comes back through requestThirdLogin, the OnWXActivityListener method
            // this activity implements.
            WXEntryActivity.loginWeixin(mContext);
        } else if (view == mBinding.findBackPassword) {
            startActivity(new Intent(this, HKEmailFindBackPasswordActivity.class));
        } else if (view == mBinding.loginBtn) {
            if(!isConsentgreement){
                CustomToast.INSTANCE.showToast("請勾選並同意《服務協議》和《隱私政策》");
                return;
            }
            if (check()) {
                postLoginToken();
            }
        } else if (view == mBinding.moreReletivAccount) {
            startActivity(new Intent(this, HKRelativeAccountActivity.class));
        } else if (view == mBinding.agreementServiceRule || view == mBinding.privacyPolicy) {
            Intent intent = new Intent(this, HKSimpleWebViewActivity.class);
            if (view == mBinding.agreementServiceRule) {
                intent.putExtra("web_view_title", getResources().getString(R.string.agreement2));
                intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/terms_conditions_tkww.html"));
            } else {
                intent.putExtra("web_view_title", getResources().getString(R.string.agreement3));
                intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/privacy_statement-dgwh_tkww.html"));
            }
            startActivity(intent);
        } else if (view == mBinding.pictureCheckCode) {
            refreshPictureCheckCode();
        }
    }

    /**
     * The progress shown here stays up on success until getUserObj finishes. The error branch
     * closes it at once.
     */
    private void postLoginToken() {
        String account = mBinding.inputAccountEditText.getText().toString();
        String password = mBinding.inputPasswordEditText.getText().toString();
        String captchaCode = mBinding.inputPictureCode.getText().toString();
        showCircleProgress();
        HttpManager.getInstance().postLoginByAccount(account, password, captchaCode, new JsonCallback<LzyResponse<LoginObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginObj>> response) {
                String accessToken = response.body().data.getAccess_token();
                String refreshToken = response.body().data.getRefresh_token();
                // Tokens are saved under "access_token" and "refresh_token", the same key IsLogin
                // reads for the access token, before the profile request runs.
                SPUtilHttpLibrary.setStringShareData("access_token", accessToken);
                SPUtilHttpLibrary.setStringShareData("refresh_token", refreshToken);
                getUserObj();
            }

            @Override
            public void onError(Response<LzyResponse<LoginObj>> response) {
                super.onError(response);
                // Only a MyException carries a server message to show. Any failure also refreshes
                // the captcha, so the user must type a new code.
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
                refreshPictureCheckCode();
                closeCircleProgress();
            }
        });
    }

    /**
     * Shared by the account and third-party paths as their last step. Only this method finishes
     * the activity after a successful login.
     */
    private void getUserObj() {
        HttpManager.getInstance().getUserMessage(new JsonCallback<LzyResponse<UserMessageObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserMessageObj>> response) {
                closeCircleProgress();
                UserMessageObj userMessageObj = response.body().data;
                // With no profile data it returns without saving, broadcasting or finishing, so
                // the screen stays open.
                if (userMessageObj == null) return;
                SPUtil.saveObject(mContext, "sp_user_message_key", userMessageObj);
                // The profile is saved before the "broadcast_login_success" broadcast, so
                // receivers that check IsLogin already find it stored.
                LocalBroadcastManager.getInstance(HKLoginActivity.this).sendBroadcast(new Intent("broadcast_login_success"));
                CiCustom.CIWithUserId(mContext, userMessageObj.getUuid());
                finish();
            }

            @Override
            public void onError(Response<LzyResponse<UserMessageObj>> response) {
                super.onError(response);
                closeCircleProgress();
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    /**
     * appId and appToken feed every signature. sig is overwritten by whichever third-party path
     * runs last, just before its loginForThird call.
     */
    String appId = "YOUR_APP_ID";
    String appToken = "YOUR_APP_TOKEN";
    String sig = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook results are forwarded first, whatever the request code, so the SDK callback
        // still fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 only shows the returned username in a toast and does not log in.
        if (resultCode == RESULT_OK && requestCode == 101) {
            InstagramUserEntity instagramUserEntity = (InstagramUserEntity) data.getSerializableExtra("InstagramUserEntity");
            ToastUtils.showLong(instagramUserEntity.getUsername());
        } else if (requestCode == 102) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String currentTime = DateUtil.getStringCurrentDateTimeSS();
                sig = MD5Utils.encode(appId + appToken + currentTime);
                String basic = Base64.encodeToString((appId + ":" + currentTime).getBytes(), Base64.NO_WRAP);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.putOpt("uuid", account.getId());
                    jsonObject.putOpt("nickname", account.getDisplayName());
                    // Google may give no photo URL, so an empty avatar is sent instead.
                    jsonObject.putOpt("avatar", account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "");
                    jsonObject.putOpt("email", account.getEmail());
                    jsonObject.putOpt("source", "GOOGLE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loginForThird(sig, basic, jsonObject, "GOOGLE");
            } catch (ApiException e) {
                closeCircleProgress();
                switch (e.getStatusCode()) {
                    case 7: {//Network error, no connection to the service can be established
                        CustomToast.INSTANCE.showToast(R.string.google_error_7);
                        break;
                    }
                    case 10: {//Invalid application configuration or SHA-1
                        CustomToast.INSTANCE.showToast(R.string.google_error_10);
                        break;
                    }
                    default: {
                        CustomToast.INSTANCE.showToast(R.string.google_error);
                        break;
                    }
                }
            }
        }
    }

    /**
     * sign receives the MD5 signature and apiToken receives the Base64 basic string. tag is used
     * only on error: for FACEBOOK it logs out of the SDK session, so the next tap starts a fresh
     * login.
     */
    private void loginForThird(String sign, String apiToken, JSONObject jsonObject, String tag) {
        showCircleProgress();
        HttpManager.getInstance().loginForThird(sign, jsonObject, apiToken, new JsonCallback<LzyResponse<LoginObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginObj>> response) {
                // Unlike the account path, the progress closes here before getUserObj runs, so the
                // profile request shows no spinner.
                closeCircleProgress();
                String accessToken = response.body().data.getAccess_token();
                String refreshToken = response.body().data.getRefresh_token();
                SPUtilHttpLibrary.setStringShareData("access_token", accessToken);
                SPUtilHttpLibrary.setStringShareData("refresh_token", refreshToken);
                getUserObj();
            }

            @Override
            public void onError(Response<LzyResponse<LoginObj>> response) {
                super.onError(response);
                if (tag.equals("FACEBOOK")) {
                    LoginManager.getInstance().logOut();
                }
                closeCircleProgress();
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    /**
     * 判断是否登录
     */
    public static boolean IsLogin(final Context context) {
        String access_token = SPUtilHttpLibrary.getStringShareData("access_token", null);
        UserMessageObj userMessageObj = (UserMessageObj) SPUtil.getObject(context, "sp_user_message_key");
        if (StringUtils.isEmpty(access_token) || userMessageObj == null) {
            return false;
        }
        return true;
    }

    @Override
    public void requestThirdLogin(WXUserInfo wxUserInfo) {
        String currentTime = DateUtil.getStringCurrentDateTimeSS();
        sig = MD5Utils.encode(appId + appToken + currentTime);
        String basic = Base64.encodeToString((appId + ":" + currentTime).getBytes(), Base64.NO_WRAP);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("uuid", wxUserInfo.getOpenid());
            jsonObject.putOpt("nickname", wxUserInfo.getNickname());
            jsonObject.putOpt("avatar", wxUserInfo.getHeadimgurl());
            jsonObject.putOpt("email", "");
            jsonObject.putOpt("source", "WECHAT_OPEN");
            jsonObject.putOpt("unionId", wxUserInfo.getUnionid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loginForThird(sig, basic, jsonObject, "WECHAT_OPEN");

    }
}
