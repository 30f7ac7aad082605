/*
 * Shows the password step of registration, where the back arrow and the done button both just
 * close the screen without reading or sending anything. The terms and privacy links open
 * HKSimpleWebViewActivity with a title and a URL built by RequestUrl.createUrl, as in the other
 * registration screens.
 */
package cn.com.cynerex.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityRegisterInputPasswordBinding;
import cn.com.cynerex.tools.manager.RequestUrl;

public class HKRegisterInputPasswordActivity extends SimpleActivity<ActivityRegisterInputPasswordBinding> implements View.OnClickListener{


    @Override
    protected int getLayout() {
        return R.layout.activity_register_input_password;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        // No right-hand top bar action is wired here, unlike the other registration screens.
        mBinding.topBarInclude.title.setText(R.string.setting_password);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        mBinding.doneBtn.setOnClickListener(this);
        mBinding.agreementServiceRule.setOnClickListener(this);
        mBinding.privacyPolicy.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if(v == mBinding.topBarInclude.rlTitleBack){
            finish();
        }else if(v == mBinding.doneBtn){
            // Done closes the screen exactly as back does; no input is read.
            finish();
        }else if(v == mBinding.agreementServiceRule || v == mBinding.privacyPolicy){
            Intent intent = new Intent(HKRegisterInputPasswordActivity.this,HKSimpleWebViewActivity.class);
            if(v == mBinding.agreementServiceRule){
                intent.putExtra("web_view_title", this.getResources().getString(R.string.agreement2));
                intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/terms_conditions_tkww.html"));
            }else{
                intent.putExtra("web_view_title", this.getResources().getString(R.string.agreement3));
                intent.putExtra("web_view_url",RequestUrl.createUrl("/agreement/privacy_statement-dgwh_tkww.html"));
            }
            startActivity(intent);
        }

    }
}
