/*
 * Email registration screen. It collects an email, a password entered twice, an image captcha and
 * an optional vote category chosen from a list loaded from the server. A separate button asks the
 * server to email a code and starts a 60-second countdown. That countdown is a Handler that
 * reposts itself each second and shares the timer field with the code callback. Register validates
 * the form and posts the email, the password, the captcha and the category id, which is "0" when
 * none is picked, and closes the screen on success. The spinner listener and the register request
 * share cateSpinnerIndex and cateSpinnerList.
 */
package cn.com.cynerex.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityEmailRegisterBinding;
import cn.com.cynerex.entity.VoteCategoryBean;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.cynerex.view.agespinner.AgeSpinner;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//邮箱注册

public class HKEmailRegisterActivity extends SimpleActivity<ActivityEmailRegisterBinding> implements View.OnClickListener {

    /**
     * Stays null until listVoteCategory succeeds. The spinner's titles are built from it in the
     * same order, so spinner position i refers to element i.
     */
    private List<VoteCategoryBean> cateSpinnerList;
    /**
     * Seconds left in the code countdown: set to 60 when a code is sent, then reduced by one on
     * each handler tick.
     */
    private int timer=0;//定义一个计数器
    /**
     * -1 means no category has been chosen. The spinner then shows the "no select" text and
     * register sends "0" as the category id.
     */
    private int cateSpinnerIndex = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_email_register;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.tvOperate.setText(R.string.phone_register);
        mBinding.topBarInclude.title.setText(R.string.register);
        mBinding.topBarInclude.rlTitleRight.setOnClickListener(this);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        // INVISIBLE, unlike GONE, keeps the button's space in the title bar while hiding it, so
        // the tap branch for rlTitleRight cannot fire.
        mBinding.topBarInclude.rlTitleRight.setVisibility(View.INVISIBLE);
        //注册
        mBinding.loginBtn.setOnClickListener(this);
        //服务协议和隐私策略
        mBinding.agreementServiceRule.setOnClickListener(this);
        mBinding.privacyPolicy.setOnClickListener(this);
        //图形验证码图片  获取邮箱验证码按钮
        mBinding.pictureCheckCode.setOnClickListener(this);
        mBinding.getcheckcodeBtn.setOnClickListener(this);
        // The captcha image and the category request start together when the screen opens; the
        // category list arrives asynchronously in its callback.
        refreshPictureCheckCode();
        initCateListSpinner();
    }

    private void initCateListSpinner()
    {
        HttpManager.getInstance().listVoteCategory(new JsonCallback<LzyResponse<List<VoteCategoryBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<VoteCategoryBean>>> response) {
                // Copies the server's list into a new ArrayList; the title list below is built in
                // the same order, so positions match.
                cateSpinnerList = new ArrayList<>(response.body().data);
                List<String> title = new ArrayList<String>();
                for(VoteCategoryBean bean : cateSpinnerList) {
                    title.add(bean.getOptionValue());
                }

                mBinding.voteCategorySpinner.setData(title);
                mBinding.voteCategorySpinner.setOnItemSelectedListener(new AgeSpinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position)
                    {
                        // Only records the position; the id is looked up from cateSpinnerList when
                        // register is tapped.
                        cateSpinnerIndex = position;
                    }
                });

                // With no saved choice the spinner shows the placeholder string; otherwise it
                // shows the title at the saved index.
                if (cateSpinnerIndex == -1) {
                    mBinding.voteCategorySpinner.setDefaultTextView(HKEmailRegisterActivity.this.getResources().getString(R.string.vote_category_no_select));
                } else {
                    mBinding.voteCategorySpinner.setDefaultTextView(title.get(cateSpinnerIndex));
                }

            }

            @Override
            public void onError(Response<LzyResponse<List<VoteCategoryBean>>> response) {
                super.onError(response);
                // On failure the spinner gets no data and cateSpinnerIndex stays -1, so register
                // falls back to category "0".
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    private void refreshPictureCheckCode() {
        GlideLoader glideLoader = new GlideLoader();
        glideLoader.loadImageWithoutCache(mBinding.pictureCheckCode, RequestUrl.createUserUrl("/api/v1/captchas"));
    }

    //定义Handler的子类 重写handleMessage 实现UI更新
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                timer--;
                mBinding.getcheckcodeBtn.setText(getString(R.string.login_get_verificationcode_timer, timer));
                // A new message is posted only while seconds remain, so the loop stops once the
                // count reaches 0.
                if (timer > 0) {
                    //1000毫秒后再次更新UI
                    Message m = handler.obtainMessage(0);
                    handler.sendMessageDelayed(m, 1000);//发送消息
                } else {
                    //恢复获取验证码的按钮
                    if (!TextUtils.isEmpty(mBinding.inputEmailEditText.getText().toString())) {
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
        // Drops any pending tick so handleMessage cannot touch the binding after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Checks in order: email, password non-empty, password length at least 6, confirmation
     * non-empty, the two passwords equal, then captcha non-empty. Each failure toasts the first
     * problem found and stops, e.g. matching 5-character passwords fail on length before the
     * captcha is looked at.
     */
    private boolean check() {
        String email = mBinding.inputEmailEditText.getText().toString();
        if(TextUtils.isEmpty(email)){
            ToastUtils.showShort(R.string.plz_input_email);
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
        String pictureCheckCode = mBinding.inputPictureCode.getText().toString();
        if(TextUtils.isEmpty(pictureCheckCode)){
            ToastUtils.showShort(R.string.input_picture_check_code_email_hint);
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
            this.startActivity(new Intent(this, HKPhoneRegisterActivity.class));
            finish();
        }
        else if(v == mBinding.loginBtn){
            if(!check()){
                return;
            }
            String email =mBinding.inputEmailEditText.getText().toString();
            String password =mBinding.inputPasswordEditText.getText().toString();
            String pictureCheckCode = mBinding.inputPictureCode.getText().toString();
            showCircleProgress();
            // The category id is "0" when nothing is selected, otherwise getOptionId() of the
            // chosen bean. Example: selecting position 2 sends
            // cateSpinnerList.get(2).getOptionId().
            HttpManager.getInstance().postRegisterByEmail(email, password, pictureCheckCode, cateSpinnerIndex == -1 ? "0" : cateSpinnerList.get(cateSpinnerIndex).getOptionId(),
                    new JsonCallback<LzyResponse<JavaBean>>() {
                @Override
                public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                    closeCircleProgress();
                    //注册成功后 直接把这个界面关闭
                    finish();
                }

                @Override
                public void onError(Response<LzyResponse<JavaBean>> response) {
                    super.onError(response);
                    closeCircleProgress();
                    if (response.getException() instanceof MyException) {
                        CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                    }
                }
            });
        }
        else if(v == mBinding.agreementServiceRule || v == mBinding.privacyPolicy){
            //跳到一个新界面 加载服务协议或者隐私策略 的网页
            Intent intent = new Intent(this, HKSimpleWebViewActivity.class);
            // Both links open the same web view screen; only the title and the page path passed as
            // extras differ.
            if(v == mBinding.agreementServiceRule){
                intent.putExtra("web_view_title", getResources().getString(R.string.agreement2));
                intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/terms_conditions_tkww.html"));
            }
            else {
                intent.putExtra("web_view_title", getResources().getString(R.string.agreement3));
                intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/privacy_statement-dgwh_tkww.html"));
            }
            this.startActivity(intent);
        }
        else if (v == mBinding.pictureCheckCode){
            //点击 刷新 图形验证码
            refreshPictureCheckCode();
        }
        else if (v == mBinding.getcheckcodeBtn){
            String email = mBinding.inputEmailEditText.getText().toString();
            // Only the email is required to ask for a code; the captcha is not part of this
            // request.
            if(TextUtils.isEmpty(email)){
                ToastUtils.showShort(R.string.plz_input_email);
                return;
            }
            //发送邮箱验证码
            showCircleProgress();
            HttpManager.getInstance().getEmailCode(email, new JsonCallback<LzyResponse<String>>() {
                @Override
                public void onSuccess(Response<LzyResponse<String>> response) {
                    closeCircleProgress();
                    // The countdown starts only when the body message is exactly "success". Any
                    // other non-empty message shows the fail hint, and an empty message only
                    // closes the progress indicator.
                    if (response != null && !TextUtils.isEmpty(response.body().message)) {
                        if ("success".equals(response.body().message)) {
                            //获取验证码成功
                            CustomToast.INSTANCE.showToast(R.string.getcheckcode_success_hint);
                            //倒计时期间 获取验证码的按钮不能再点击
                            mBinding.getcheckcodeBtn.setEnabled(false);
                            //开始计时
                            timer = 60;
                            // The button shows 60 at once, and the first tick one second later
                            // lowers it to 59.
                            mBinding.getcheckcodeBtn.setText(getString(R.string.login_get_verificationcode_timer, timer));
                            Message m = handler.obtainMessage(0);//发送消息
                            handler.sendMessageDelayed(m, 1000);//定时发送，这样才能循环
                        } else {
                            CustomToast.INSTANCE.showToast(R.string.getcheckcode_fail_hint);
                        }
                    }
                }

                @Override
                public void onError(Response<LzyResponse<String>> response) {
                    // On error the button stays enabled and no countdown starts, so the user can
                    // ask again straight away.
                    super.onError(response);
                    closeCircleProgress();
                    if (response.getException() instanceof MyException) {
                        CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                    }
                }
            });
        }
    }



}
