/*
 * Collects a phone number, a password typed twice and a picture code, checks them locally, then
 * sends a mobile registration through HttpManager and closes the screen on success. A separate
 * button asks for an SMS check code for the phone and the current area, then runs a 60-second
 * countdown driven by Handler messages that post themselves again each second. Area selection
 * opens HKSelectAreaCodeActivity with request code 202 and comes back through onActivityResult,
 * which updates the shown code and currentArea. Other buttons switch to email registration or open
 * the terms and privacy pages in a web view.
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
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityPhoneRegisterBinding;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import com.blankj.utilcode.util.ToastUtils;

public class HKPhoneRegisterActivity extends SimpleActivity<ActivityPhoneRegisterBinding> implements View.OnClickListener{


    @Override
    protected int getLayout() {
        return R.layout.activity_phone_register;
    }

    /**
     * Routes every tappable view to this activity's single onClick, and relabels the top bar's
     * right action as the switch to email registration.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        mBinding.topBarInclude.tvOperate.setText(R.string.email_register);
        mBinding.topBarInclude.title.setText(R.string.register);
        mBinding.topBarInclude.rlTitleRight.setOnClickListener(this);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        mBinding.nextBtn.setOnClickListener(this);
        mBinding.areaCode.setOnClickListener(this);
        mBinding.more.setOnClickListener(this);
        mBinding.agreementServiceRule.setOnClickListener(this);
        mBinding.privacyPolicy.setOnClickListener(this);
        mBinding.getcheckcodeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing the clicked view with each bound view, so a view that is not
        // listed here does nothing.
        if(v == mBinding.topBarInclude.rlTitleBack){
            finish();
        }else if(v == mBinding.topBarInclude.rlTitleRight){
            // Finishing after starting the email screen replaces this screen rather than stacking
            // it.
            startActivity(new Intent(HKPhoneRegisterActivity.this,HKEmailRegisterActivity.class));
            finish();
        }else if(v == mBinding.nextBtn){
            // check() shows its own toast for the first failing field, so nothing more is done
            // when it returns false.
            if (check()){
                String phone = mBinding.inputPhoneEditText.getText().toString();
                String password = mBinding.inputPasswordEditText.getText().toString();
                String picCode = mBinding.inputPictureCode.getText().toString();

                // The progress indicator is closed in both callbacks below; a path that skipped it
                // would leave the indicator on screen.
                showCircleProgress();
                HttpManager.getInstance().registerByMobile(phone, password, picCode, new JsonCallback<LzyResponse<String>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        closeCircleProgress();
                        // Success ends the screen without reading the response body.
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<String>> response) {

                        super.onError(response);
                        closeCircleProgress();

                        // Only MyException carries a server error bean with a message to show;
                        // other failures show nothing beyond what super.onError does.
                        if(response.getException() instanceof MyException){
                            CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                        }

                    }
                });
            }

        }else if(v == mBinding.areaCode || v == mBinding.more){
            // Both the code label and the arrow open the picker; 202 has to match the requestCode
            // test in onActivityResult.
            startActivityForResult(new Intent(HKPhoneRegisterActivity.this,HKSelectAreaCodeActivity.class),
                    202);
        }else if(v == mBinding.agreementServiceRule || v == mBinding.privacyPolicy){
            Intent intent = new Intent(HKPhoneRegisterActivity.this,HKSimpleWebViewActivity.class);
            // Both links use the same web view screen and differ only in the title and the path
            // passed to RequestUrl.createUrl.
            if(v == mBinding.agreementServiceRule){
                intent.putExtra("web_view_title", this.getResources().getString(R.string.agreement2));
                intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/terms_conditions_tkww.html"));
            }else{
                intent.putExtra("web_view_title", this.getResources().getString(R.string.agreement3));
                intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/privacy_statement-dgwh_tkww.html"));
            }
            startActivity(intent);
        }else if(v == mBinding.getcheckcodeBtn){
            String phone = mBinding.inputPhoneEditText.getText().toString();
            // Only emptiness is checked here; asking for a code does not need the full form check
            // in check().
            if(TextUtils.isEmpty(phone)){
                ToastUtils.showShort(R.string.plz_input_phone);
            }else{
                showCircleProgress();
                // currentArea holds the digits after '+' from the last picked area, or 852 before
                // any pick.
                HttpManager.getInstance().getPhoneCheckCode(phone, currentArea, new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        closeCircleProgress();
                        // The code counts as sent only when the message is exactly "success"; an
                        // empty message shows no toast at all.
                        if(response != null && !TextUtils.isEmpty(response.body().message)){
                            if("success".equals(response.body().message)){
                                CustomToast.INSTANCE.showToast(R.string.getcheckcode_success_hint);
                                // Disabling the button blocks repeat requests while the countdown
                                // runs; handler enables it again when timer reaches 0.
                                mBinding.getcheckcodeBtn.setEnabled(false);
                                timer = 60;
                                mBinding.getcheckcodeBtn.setText(getString(R.string.login_get_verificationcode_timer, timer));
                                // handleMessage acts only on what 0; the first tick fires one
                                // second later and shows 59.
                                final Message m = handler.obtainMessage(0);
                                handler.sendMessageDelayed(m, 1000);
                            }else{
                                CustomToast.INSTANCE.showToast(R.string.getcheckcode_fail_hint);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<String>> response) {
                        super.onError(response);
                        closeCircleProgress();
                        if(response.getException() instanceof MyException){
                            CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                        }
                    }
                });

            }
        }
    }

    /**
     * Checks fields in screen order and stops at the first problem. For example, the password
     * "abc12" fails the length rule (5 < 6) before the repeat field is read. Returns true only
     * when the phone, a password of at least 6 characters, an identical repeat and a picture code
     * are all present.
     */
    private boolean check() {
        String phone = mBinding.inputPhoneEditText.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort(R.string.plz_input_phone);
            return false;
        }

        String password = mBinding.inputPasswordEditText.getText().toString();
        if (TextUtils.isEmpty(password)){
            ToastUtils.showShort(R.string.plz_input_password);
            return false;
        }
        if (password.length()<6){
            ToastUtils.showShort(R.string.password_must_bigger_than_6);
            return false;
        }
        String passwordAgain = mBinding.inputPasswordAgainEditText.getText().toString();
        if (TextUtils.isEmpty(passwordAgain)){
            ToastUtils.showShort(R.string.plz_input_password_again);
            return false;
        }
        if (!password.equals(passwordAgain)){
            ToastUtils.showShort(R.string.password_different_two_times);
            return false;
        }

        String pic_code = mBinding.inputPictureCode.getText().toString();
        if ( TextUtils.isEmpty(pic_code)){
            ToastUtils.showShort(R.string.input_picture_check_code_email_hint);
            return false;
        }


        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 203 for request 202 is handled; HKSelectAreaCodeActivity sets 203 when an
        // area row is tapped, and leaving that screen with back produces no match here.
        if(resultCode == 203
                && requestCode == 202){
            String selectAreaText = data.getStringExtra("select_area_code");
            mBinding.areaCode.setText(selectAreaText);
            // indexOf > 0 needs a '+' after at least one character, so a text like "Name+852"
            // splits into ["Name", "852"] and currentArea becomes "852"; a text with no '+'
            // changes only the label.
            if(!TextUtils.isEmpty(selectAreaText) && selectAreaText.indexOf("+") > 0) {
                String str[] = selectAreaText.split("[+]");
                if(str.length > 1){
                    currentArea = str[1];
                }
            }
        }
    }

    /**
     * Seconds left in the check-code countdown; set to 60 after each successful request and
     * lowered by one on each handler tick.
     */
    private int timer = 0;
    /**
     * Area digits sent with the check-code request; starts at 852 and is replaced after a pick.
     */
    private String currentArea = "852";
    /**
     * Created on the main thread with the field initialisers, so the no-argument Handler ticks on
     * that thread's looper; each tick posts the next one until timer reaches 0.
     */
    final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                timer --;
                mBinding.getcheckcodeBtn.setText(getString(R.string.login_get_verificationcode_timer, timer));
                // Counting from 60, the label shows 59 after 1 s and reaches 0 after 60 s, when
                // the else branch restores the button.
                if(timer > 0){
                    final Message m = handler.obtainMessage(0);
                    handler.sendMessageDelayed(m, 1000);
                }else{
                    String phone = mBinding.inputPhoneEditText.getText().toString();
                    // When the countdown ends, the button is enabled only if a phone number is
                    // still entered.
                    if(!TextUtils.isEmpty(phone)){
                        mBinding.getcheckcodeBtn.setEnabled(true);
                    }else{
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
        // Drops pending countdown ticks so handleMessage never updates the views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
