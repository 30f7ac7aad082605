/*
 * Shows the email registration check screen and routes its taps: back closes it, the top-bar right
 * action swaps to phone registration, the next button moves on to password entry, and the two
 * agreement links open a web view.
 */
package cn.com.cynerex.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityEmailRegisterCheckBinding;
import cn.com.cynerex.tools.manager.RequestUrl;

/**
 * 初步的注册页面编辑有效占邮箱信息页面
 */
public class HKEmailRegisterCheckActivity extends SimpleActivity<ActivityEmailRegisterCheckBinding> implements View.OnClickListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_email_register_check;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.title.setText(R.string.find_back_password);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        mBinding.nextBtn.setOnClickListener(this);
        mBinding.topBarInclude.tvOperate.setText(R.string.phone_register);
        mBinding.topBarInclude.rlTitleRight.setOnClickListener(this);
        mBinding.agreementServiceRule.setOnClickListener(this);
        mBinding.privacyPolicy.setOnClickListener(this);
    }

    /**
     * Back, the top-bar right action and next each finish this screen, so the back stack never
     * returns here. The agreement links keep it open underneath the web view.
     */
    @Override
    public void onClick(View v) {
        if (v == mBinding.topBarInclude.rlTitleBack) {
            finish();
        } else if (v == mBinding.topBarInclude.rlTitleRight) {
            startActivity(new Intent(this, HKPhoneRegisterActivity.class));
            finish();
        } else if (v == mBinding.nextBtn) {
            startActivity(new Intent(this, HKRegisterInputPasswordActivity.class));
            finish();
        }else if (v == mBinding.agreementServiceRule || v == mBinding.privacyPolicy) {
            // Both links share this intent and differ only in the title and URL extras that
            // HKSimpleWebViewActivity reads under "web_view_title" and "web_view_url".
            Intent intent = new Intent(this, HKSimpleWebViewActivity.class);
            if (v == mBinding.agreementServiceRule) {
                intent.putExtra("web_view_title", getResources().getString(R.string.agreement2));
                intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/terms_conditions_tkww.html"));
            } else {
                intent.putExtra("web_view_title", getResources().getString(R.string.agreement3));
                intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/privacy_statement-dgwh_tkww.html"));
            }
            startActivity(intent);
        }
    }
}
