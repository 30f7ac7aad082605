/*
 * Second step of email password recovery: the user enters the code received by email and a new
 * password twice. check() validates the input locally, then the email, password and code go to the
 * server as one map. On success, stored login data and the Facebook session are cleared, the login
 * screen is opened, and the screen returns result 208 before finishing, which the first step uses
 * to close itself as well.
 */
package cn.com.cynerex.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityEmailFindbackInputPasswordBinding;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import cn.com.miroria.utils.SPUtilHttpLibrary;
import com.lzy.okgo.model.Response;

import com.blankj.utilcode.util.ToastUtils;
import com.facebook.login.LoginManager;

import java.util.HashMap;
import java.util.Map;

/**
 *  邮箱找回密码  输入验证码和新密码 界面
 */

public class HKEmailFindBackPasswordInputNewActivity extends SimpleActivity<ActivityEmailFindbackInputPasswordBinding> implements View.OnClickListener{
    /**
     * Taken from the "find_back_password_email" extra set by the first step and sent as the
     * account; it is null if the screen is started without that extra.
     */
    private String email;

    @Override
    protected int getLayout() {
        return R.layout.activity_email_findback_input_password;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.tvOperate.setText(R.string.phone_find_back);
        mBinding.topBarInclude.title.setText(R.string.find_back_password);
        mBinding.topBarInclude.rlTitleRight.setOnClickListener(this);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        mBinding.topBarInclude.rlTitleRight.setVisibility(View.GONE);
        mBinding.nextBtn.setOnClickListener(this);
        email = getIntent().getStringExtra("find_back_password_email");
    }

    /**
     * Checks in order: code non-empty, password non-empty, password length at least 6,
     * confirmation non-empty, and both entries equal. Example: "abc12" fails the length check;
     * "abc123" against "abc124" passes the length check but fails the equality check.
     */
    private boolean check() {
        String checkCode = mBinding.checkCodeEditText.getText().toString();
        if(TextUtils.isEmpty(checkCode)){
            ToastUtils.showShort(R.string.input_email_check_code);
            return false;
        }
        String password = mBinding.inputPasswordEditText.getText().toString();
        if(TextUtils.isEmpty(password)){
            ToastUtils.showShort(R.string.plz_input_password);
            return false;
        }
        if(password.length()<6){
            ToastUtils.showShort(R.string.password_must_bigger_than_6);
            return false;
        }
        String passwordAgain = mBinding.inputPasswordAgainEditText.getText().toString();
        if(TextUtils.isEmpty(passwordAgain)){
            ToastUtils.showShort(R.string.plz_input_password_again);
            return false;
        }
        if(!password.equals(passwordAgain)){
            ToastUtils.showShort(R.string.password_different_two_times);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if(v == mBinding.topBarInclude.rlTitleBack){
            finish();
        }
        else if(v == mBinding.topBarInclude.rlTitleRight){
            // Unreachable while rlTitleRight stays GONE as set in initEventAndData.
            startActivity(new Intent(this, HKPhoneFindBackPasswordActivity.class));
            finish();
        }
        else if(v == mBinding.nextBtn){
            if(!check()){
                return;
            }
            // The email verification code is sent under the key "token".
            String token = mBinding.checkCodeEditText.getText().toString();
            String password = mBinding.inputPasswordEditText.getText().toString();
            // The keys account, password and token make up the whole request body for the password
            // change.
            Map<String, String> requestBody = new HashMap<>();
            requestBody.put("account",email);
            requestBody.put("password",password);
            requestBody.put("token",token);
            //请求服务器 传回 新密码
            showCircleProgress();
            HttpManager.getInstance().postChangePasswordByCheckCode(requestBody, new JsonCallback<LzyResponse<JavaBean>>() {
                @Override
                public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                    closeCircleProgress();
                    // After the password changes, the saved user message, the HTTP library's
                    // shared data and the Facebook login are all cleared, so no old session
                    // survives the change.
                    SPUtil.remove(mContext, "sp_user_message_key");
                    SPUtilHttpLibrary.clearShareData();
                    LoginManager.getInstance().logOut();
                    //修改密码成功 清除登录信息并跳到登录页面
                    startActivity(new Intent(mContext, HKLoginActivity.class));
                    // The first step waits for this 208 under request code 207 and then finishes
                    // too.
                    setResult(208);
                    finish();
                }

                @Override
                public void onError(Response<LzyResponse<JavaBean>> response) {
                    super.onError(response);
                    closeCircleProgress();
                    // There is no captcha on this screen, so an error only closes the progress
                    // indicator and shows the server message when there is one.
                    if (response.getException() instanceof MyException) {
                        CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                    }
                }
            });
        }
    }


}
