/*
 * Collects an email and an image captcha, asks the server to email a verification code, then hands
 * the email to the next step screen. initEventAndData wires the clicks, can prefill the email from
 * an intent extra, and loads the first captcha. The next button runs check(), posts the send-code
 * request and, on success, starts the next step for a result. A failed request reloads the captcha
 * instead. When the next step reports a changed password with result 208, onActivityResult returns
 * that same result and closes this screen, so the whole flow unwinds together.
 */
package cn.com.cynerex.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityEmailFindbackPasswordBinding;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import com.blankj.utilcode.util.ToastUtils;

//邮箱找回密码：
// 1. 输入邮箱和图形验证码
// 2. 将邮箱和图形验证码传给后台 由后台向用户邮箱发送邮箱验证码
// 3. 在下一步界面输入邮箱验证码和新密码

public class HKEmailFindBackPasswordActivity extends SimpleActivity<ActivityEmailFindbackPasswordBinding> implements View.OnClickListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_email_findback_password;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.tvOperate.setText(R.string.phone_find_back);
        mBinding.topBarInclude.title.setText(R.string.find_back_password);
        mBinding.topBarInclude.rlTitleRight.setOnClickListener(this);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        mBinding.pictureCheckCode.setOnClickListener(this);
        // The right-side "phone find back" button is labelled and given a listener above, but GONE
        // here, so its onClick branch cannot be reached while it stays hidden.
        mBinding.topBarInclude.rlTitleRight.setVisibility(View.GONE);
        mBinding.nextBtn.setOnClickListener(this);
        // A caller can pass an account under this key; a null or empty value leaves the email
        // field as laid out.
        String account = getIntent().getStringExtra("extra_change_password_account");
        if(!TextUtils.isEmpty(account)){
            mBinding.inputEmailEditText.setText(account);
        }
        refreshPictureCheckCode();
    }

    /**
     * Reloads the captcha image from the user-service captchas endpoint into pictureCheckCode. It
     * runs when the screen opens, when the image is tapped and after a failed send, so the user
     * always has a fresh image to read.
     */
    private void refreshPictureCheckCode() {
        GlideLoader glideLoader = new GlideLoader();
        glideLoader.loadImageWithoutCache(mBinding.pictureCheckCode, RequestUrl.createUserUrl("/api/v1/captchas"));
    }

    /**
     * Only checks that the fields are non-empty, email first and then captcha, and toasts for the
     * first empty one; the email format is not checked. Example: an empty email returns false with
     * plz_input_email, whatever the captcha holds.
     */
    private boolean check() {
        String email = mBinding.inputEmailEditText.getText().toString();
        if(TextUtils.isEmpty(email)){
            ToastUtils.showShort(R.string.plz_input_email);
            return false;
        }
        String checkCode = mBinding.inputPictureCode.getText().toString();
        if(TextUtils.isEmpty(checkCode)){
            ToastUtils.showShort(R.string.plz_input_picture_check_code);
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
            // 切换到手机找回密码
            this.startActivity(new Intent(this, HKPhoneFindBackPasswordActivity.class));
            finish();
        }
        else if(v == mBinding.pictureCheckCode){
            refreshPictureCheckCode();
        }
        else if(v == mBinding.nextBtn){
            // Validation runs before the progress dialog, so an invalid form never leaves a
            // spinner open.
            if(!check()){
                return;
            }
            //请求服务器 发送邮箱验证码
            String email = mBinding.inputEmailEditText.getText().toString();
            String pictureCheckCode = mBinding.inputPictureCode.getText().toString();
            // Both callbacks close this progress indicator, so each path through the request ends
            // with it dismissed.
            showCircleProgress();
            HttpManager.getInstance().postSendCodeToEmail(email, pictureCheckCode, new JsonCallback<LzyResponse<String>>() {
                @Override
                public void onSuccess(Response<LzyResponse<String>> response) {
                    closeCircleProgress();
                    //邮箱验证码已发送 跳到邮箱找回密码下一步界面
                    Intent intent = new Intent(HKEmailFindBackPasswordActivity.this, HKEmailFindBackPasswordInputNewActivity.class);
                    // The next screen reads this key and sends the email as the account when it
                    // changes the password.
                    intent.putExtra("find_back_password_email",email);
                    // Request code 207 is the one onActivityResult checks below.
                    startActivityForResult(intent,207);
                }

                @Override
                public void onError(Response<LzyResponse<String>> response) {
                    super.onError(response);
                    closeCircleProgress();
                    //出错时刷新图形验证码
                    refreshPictureCheckCode();
                    // Only a MyException carries the server's error bean, so other failures show
                    // no message from this code.
                    if (response.getException() instanceof MyException) {
                        CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //下一步界面修改密码成功后 本界面也一并关闭
        if(requestCode==207 && resultCode==208){
            setResult(208);
            finish();
        }
    }
}
