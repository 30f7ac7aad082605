/*
 * Screen for changing the password of the account passed in the intent extra. Pressing the top-bar
 * right button validates the three fields and sends the change to the server through HttpManager.
 * On success it clears the stored user data and the Facebook login, then opens the login screen.
 * When that screen returns, or when the forgot-password flow returns 208, the activity finishes
 * with result 210 for its caller.
 */
package cn.com.cynerex.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityChangePasswordBinding;
import cn.com.cynerex.login.activity.HKEmailFindBackPasswordActivity;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import cn.com.miroria.utils.SPUtilHttpLibrary;
import com.lzy.okgo.model.Response;

import com.blankj.utilcode.util.ToastUtils;
import com.facebook.login.LoginManager;

/**
 * 修改密码
 */
public class HKChangePasswordActivity extends SimpleActivity<ActivityChangePasswordBinding>
        implements View.OnClickListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.tvOperate.setText(R.string.done);
        mBinding.topBarInclude.title.setText(R.string.my_change_password);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        mBinding.topBarInclude.rlTitleRight.setOnClickListener(this);
        mBinding.forgetOldPassword.setOnClickListener(this);
        // The same extra key is passed on to the forgot-password screen below.
        String accountNum = getIntent().getStringExtra("extra_change_password_account");
        mBinding.accountNum.setText(accountNum);
    }

    /**
     * Checks run in this order, and the first failure shows its toast and returns false: old
     * password non-empty, new non-empty, new at least 6 characters, confirmation non-empty,
     * confirmation equal to new, new different from old. Example: old "abc123" and new "abc12"
     * fail at the length check.
     */
    private boolean check() {
        String originalPassword=mBinding.oldPasswordEt.getText().toString();
        if (TextUtils.isEmpty(originalPassword)){
            ToastUtils.showShort(R.string.plz_input_password);
            return false;
        }
        String newPassword=mBinding.newPasswordEt.getText().toString();
        if (TextUtils.isEmpty(newPassword)){
            ToastUtils.showShort(R.string.plz_input_new_password);
            return false;
        }
        if (newPassword.length()<6){
            ToastUtils.showShort(R.string.password_must_bigger_than_6);
            return false;
        }

        String confirmPassword=mBinding.confinePasswordEt.getText().toString();
        if (TextUtils.isEmpty(confirmPassword)){
            ToastUtils.showShort(R.string.plz_input_password_again);
            return false;
        }

        if (!newPassword.equals(confirmPassword)){
            ToastUtils.showShort(R.string.password_different_two_times);
            return false;
        }

        if (newPassword.equals(originalPassword)){
            ToastUtils.showShort(R.string.password_same);
            return false;
        }


        return true;
    }

    @Override
    public void onClick(View view) {
        if (view==mBinding.topBarInclude.rlTitleBack){
            finish();
        }
        else if (view==mBinding.topBarInclude.rlTitleRight){
            if (check()){
                // Fields are read again after check(), so the request uses exactly the values that
                // were validated.
                String originalPassword=mBinding.oldPasswordEt.getText().toString();
                String newPassword=mBinding.newPasswordEt.getText().toString();
                showCircleProgress();
                HttpManager.getInstance().putChangePassword(originalPassword, newPassword, new JsonCallback<LzyResponse<JavaBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                        // Local user data and the Facebook session are cleared before the login
                        // screen opens, so the user has to sign in again.
                        closeCircleProgress();
                        //清除用户数据
                        SPUtil.remove(HKChangePasswordActivity.this, "sp_user_message_key");
                        SPUtilHttpLibrary.clearShareData();
                        LoginManager.getInstance().logOut();

                        Intent intent=new Intent(HKChangePasswordActivity.this, HKLoginActivity.class);
                        // Request code 211 is handled in onActivityResult, which finishes this
                        // screen with 210 for any result code.
                        startActivityForResult(intent,211);
                    }

                    @Override
                    public void onError(Response<LzyResponse<JavaBean>> response) {
                        super.onError(response);
                        closeCircleProgress();
                        // Only a MyException carries a server message to show; other errors just
                        // close the progress after the parent's handling.
                        if (response.getException() instanceof MyException){
                            CustomToast.INSTANCE.showToast(((MyException) response.getException())
                                    .getErrorBean().message);
                        }
                    }
                });
            }
        }
        else if (view==mBinding.forgetOldPassword){
            Intent intent=new Intent(this,HKEmailFindBackPasswordActivity.class);
            // Passes the displayed account text as a CharSequence extra under the same key this
            // screen was given.
            intent.putExtra("extra_change_password_account",
                    mBinding.accountNum.getText());
            startActivityForResult(intent,207);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 211 (login) finishes with 210 regardless of resultCode; 207 (forgot password) finishes
        // only when that screen returned 208.
        if (requestCode==211){
            setResult(210);
            finish();
        }
        else if (requestCode==207
                &&resultCode==208){
            setResult(210);
            finish();
        }
    }
}
