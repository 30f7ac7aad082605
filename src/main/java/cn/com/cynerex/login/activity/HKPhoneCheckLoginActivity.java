/*
 * Runs an SMS-code login screen. It loads a captcha image, requests an SMS code for the typed
 * phone number and the selected area code, then posts the phone number, SMS code and captcha text
 * to log in. A successful login stores the access and refresh tokens, then fetches the user
 * profile and saves it. It then sends the local "broadcast_login_success" broadcast and closes the
 * screen. The progress indicator opened before the login call stays up through this whole chain
 * and closes at its end or on an error. After a code is sent, a Handler counts down once a second
 * and keeps the send button disabled until the count reaches zero.
 */
package cn.com.cynerex.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityPhoneCheckLoginBinding;
import cn.com.cynerex.obj.LoginObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import cn.com.miroria.utils.SPUtilHttpLibrary;
import com.lzy.okgo.model.Response;

import com.blankj.utilcode.util.ToastUtils;

public class HKPhoneCheckLoginActivity extends SimpleActivity<ActivityPhoneCheckLoginBinding> implements View.OnClickListener{

    /**
     * Seconds left before another SMS code can be requested. It is set to 60 on a successful send
     * and lowered by one on each handler tick.
     */
    private int timer=0;
    /**
     * Area code digits sent with the SMS request. It starts as "852" and changes only when
     * onActivityResult can parse a value from the picker result.
     */
    private String currentArea="852";

    /**
     * Routes every clickable view to the single onClick below. It also loads the first captcha so
     * one is visible before the user tries to log in.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.title.setText(R.string.phone_code_check_login);
        mBinding.topBarInclude.rlTitleRight.setOnClickListener(this);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        mBinding.areaCode.setOnClickListener(this);
        mBinding.more.setOnClickListener(this);
        mBinding.agreementServiceRule.setOnClickListener(this);
        mBinding.privacyPolicy.setOnClickListener(this);
        mBinding.pictureCheckCode.setOnClickListener(this);
        mBinding.getcheckcodeBtn.setOnClickListener(this);
        mBinding.loginBtn.setOnClickListener(this);
        // 加载图形验证码
        refreshPictureCheckCode();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_phone_check_login;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding. The title-right button swaps to the
        // email register screen and finishes this one.
        if (v == mBinding.topBarInclude.rlTitleBack) {
            finish();
        } else if (v == mBinding.topBarInclude.rlTitleRight) {
            startActivity(new Intent(this, HKEmailRegisterActivity.class));
            finish();
        } else if (v == mBinding.areaCode || v == mBinding.more) {
            // Request code 202 pairs with result code 203, which onActivityResult checks. Both the
            // area label and the more arrow open the same picker.
            startActivityForResult(new Intent(this, HKSelectAreaCodeActivity.class), 202);
        } else if ( v == mBinding.agreementServiceRule || v == mBinding.privacyPolicy ) {
            Intent intent = new Intent(this, HKSimpleWebViewActivity.class);
            // Both legal pages use the same web view screen and differ only in the title and path
            // passed as extras.
            if ( v == mBinding.agreementServiceRule ) {
                intent.putExtra("web_view_title", getResources().getString(R.string.agreement2));
                intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/terms_conditions_tkww.html"));
            } else {
                intent.putExtra("web_view_title", getResources().getString(R.string.agreement3));
                intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/privacy_statement-dgwh_tkww.html"));
            }
            startActivity(intent);
        } else if ( v == mBinding.getcheckcodeBtn ) {
            String phone = mBinding.inputPhoneEditText.getText().toString();
            // An empty phone number only shows a toast; no request is made and the countdown is
            // not touched.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort(R.string.plz_input_phone);
            } else {
                showCircleProgress();
                // The countdown starts only when the response message is exactly "success". An
                // empty message does nothing, and any other message shows the failure toast.
                HttpManager.getInstance().getLoginSMSCheckCode(phone, currentArea, new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        closeCircleProgress();
                        if (response != null) {
                            if ( !TextUtils.isEmpty(response.body().message)) {
                                if ("success".equals(response.body().message)) {
                                    CustomToast.INSTANCE.showToast(R.string.getcheckcode_success_hint);
                                    mBinding.getcheckcodeBtn.setEnabled(false);
                                    // Example: the label first shows 60. The first tick after 1000
                                    // ms shows 59, and ticks repeat until the count reaches 0.
                                    timer=60;
                                    mBinding.getcheckcodeBtn.setText(getString(R.string.login_get_verificationcode_timer,timer));
                                    Message message = handler.obtainMessage(0);
                                    handler.sendMessageDelayed(message, 1000);
                                } else {
                                    CustomToast.INSTANCE.showToast(R.string.getcheckcode_fail_hint);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<String>> response) {
                        super.onError(response);
                        closeCircleProgress();
                        // Only MyException errors show the server's message as a toast; other
                        // errors get just what super.onError does.
                        if ( response.getException() instanceof MyException ) {
                            CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                        }
                    }
                });
            }
        } else if ( v == mBinding.loginBtn ) {
            // Login is posted only when all three inputs are non-empty.
            if (check()) {
                postLoginTokenBySMSCheckCode();
            }
        } else if ( v == mBinding.pictureCheckCode ) {
            // 刷新图形验证码
            refreshPictureCheckCode();
        }
    }

    private void refreshPictureCheckCode() {
        // Called at start, on tapping the image, and after a failed login, so the captcha image is
        // reloaded from the same endpoint each time.
        new GlideLoader().loadImageWithoutCache(mBinding.pictureCheckCode,
                RequestUrl.createUserUrl("/api/v1/captchas"));
    }

    /**
     * A message with what == 0 is one countdown tick. Each tick lowers timer, updates the label
     * and posts the next tick 1000 ms later while timer is above 0. When timer goes from 1 to 0,
     * the label briefly shows 0 and is then replaced by the "get again" text. The button is
     * re-enabled only if the phone field is not empty at that moment.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if ( msg.what == 0) {
                timer --;
                mBinding.getcheckcodeBtn.setText(getString(R.string.login_get_verificationcode_timer,timer));
                if (timer > 0) {
                    Message message = handler.obtainMessage(0);
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    if (!TextUtils.isEmpty(mBinding.inputPhoneEditText.getText().toString())) {
                        mBinding.getcheckcodeBtn.setEnabled(true);
                    } else {
                        mBinding.getcheckcodeBtn.setEnabled(false);
                    }
                    mBinding.getcheckcodeBtn.setText(getString(R.string.getcheckcode_hint_again));
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        // Drops pending ticks so a delayed message cannot update the binding after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label always shows the returned text, but currentArea changes only when '+' appears
        // after the first character. For a value such as "Region +852", the split gives ["Region
        // ", "852"] and currentArea becomes "852". If there is no '+', or it is at index 0, the
        // previous area code stays.
        if ( requestCode == 202 && resultCode == 203) {
            String stringExtra = data.getStringExtra("select_area_code");
            mBinding.areaCode.setText(stringExtra);
            if (!TextUtils.isEmpty(stringExtra)) {
                if (stringExtra.indexOf("+") > 0){
                    String[] split = stringExtra.split("[+]");
                    if ( split.length > 1 ) {
                        currentArea = split[1];
                    }
                }
            }
        }
    }

    /**
     * 参数检查
     */
    private boolean check() {
        // Fields are checked in order: phone, SMS code, then captcha. The first empty one shows
        // its own toast and stops the check.
        if ( TextUtils.isEmpty(mBinding.inputPhoneEditText.getText().toString())) {
            ToastUtils.showShort(R.string.plz_input_phone);
            return false;
        }
        if ( TextUtils.isEmpty(mBinding.checkCodeEditText.getText().toString())) {
            ToastUtils.showShort(R.string.plz_input_phone_check_code);
            return false;
        }
        if ( TextUtils.isEmpty(mBinding.inputPictureCode.getText().toString())) {
            ToastUtils.showShort(R.string.plz_input_picture_check_code);
            return false;
        }
        return true;
    }

    /**
     * 短信验证码登录，成功后保存令牌
     */
    private void postLoginTokenBySMSCheckCode() {
        // The fields are read again here, so the values sent are whatever is typed at the moment
        // of the tap.
        String phone = mBinding.inputPhoneEditText.getText().toString();
        String checkCode = mBinding.checkCodeEditText.getText().toString();
        String pictureCode = mBinding.inputPictureCode.getText().toString();
        showCircleProgress();
        HttpManager.getInstance().loginBySms(phone, checkCode, pictureCode, new JsonCallback<LzyResponse<LoginObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginObj>> response) {
                // The tokens are saved through SPUtilHttpLibrary under "access_token" and
                // "refresh_token" before getUserObj runs. The progress indicator stays open until
                // getUserObj finishes.
                String access_token = response.body().data.getAccess_token();
                String refresh_token = response.body().data.getRefresh_token();
                SPUtilHttpLibrary.setStringShareData("access_token", access_token);
                SPUtilHttpLibrary.setStringShareData("refresh_token", refresh_token);
                getUserObj();
            }

            @Override
            public void onError(Response<LzyResponse<LoginObj>> response) {
                // After a failed login the captcha is reloaded so the next attempt uses a new
                // image. The progress indicator is closed last.
                super.onError(response);
                if ( response.getException() instanceof MyException ) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
                // 刷新图形验证码
                refreshPictureCheckCode();
                closeCircleProgress();
            }
        });
    }

    /**
     * 获取并保存用户信息
     */
    private void getUserObj() {
        // Runs only after the tokens have been stored by the login callback.
        HttpManager.getInstance().getUserMessage(new JsonCallback<LzyResponse<UserMessageObj>>(){

            @Override
            public void onSuccess(Response<LzyResponse<UserMessageObj>> response) {
                closeCircleProgress();
                UserMessageObj user = response.body().data;
                // If the user is null, the progress indicator is already closed, but nothing is
                // saved, no broadcast is sent and the screen stays open.
                if (user == null) return;
                SPUtil.saveObject(mContext, "sp_user_message_key", user);
                // 发送广播
                LocalBroadcastManager.getInstance(HKPhoneCheckLoginActivity.this).sendBroadcast(new Intent("broadcast_login_success"));
                finish();
            }

            @Override
            public void onError(Response<LzyResponse<UserMessageObj>> response) {
                super.onError(response);
                closeCircleProgress();
                if ( response.getException() instanceof MyException ) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }


}
