/*
 * Shows a registration step whose next button opens HKRegisterInputPasswordActivity and closes
 * this screen without reading or sending any input. The top bar can close the screen or switch to
 * email registration, and the two agreement links open the terms or privacy page in
 * HKSimpleWebViewActivity. Every tap goes through one onClick that compares the clicked view with
 * the bound views.
 */
package cn.com.cynerex.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityPhoneRegisterCheckBinding;
import cn.com.cynerex.tools.manager.RequestUrl;

public class HKPhoneRegisterCheckActivity extends SimpleActivity<ActivityPhoneRegisterCheckBinding> implements View.OnClickListener{


    @Override
    protected int getLayout() {
        return R.layout.activity_phone_register_check;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        mBinding.topBarInclude.title.setText(R.string.register);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        mBinding.nextBtn.setOnClickListener(this);
        // The top bar's right slot is relabelled as the email registration switch that onClick
        // handles.
        mBinding.topBarInclude.tvOperate.setText(R.string.email_register);
        mBinding.topBarInclude.rlTitleRight.setOnClickListener(this);
        mBinding.agreementServiceRule.setOnClickListener(this);
        mBinding.privacyPolicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if(v == mBinding.topBarInclude.rlTitleBack){
            finish();
        }else if(v == mBinding.topBarInclude.rlTitleRight){
            startActivity(new Intent(HKPhoneRegisterCheckActivity.this,HKEmailRegisterActivity.class));
            finish();
        }else if(v == mBinding.nextBtn){

            // Starting the next step and then finishing means that back from the password screen
            // skips this one.
            startActivity(new Intent(HKPhoneRegisterCheckActivity.this,HKRegisterInputPasswordActivity.class));
            finish();
        }else if(v == mBinding.agreementServiceRule || v == mBinding.privacyPolicy){
            Intent intent = new Intent(HKPhoneRegisterCheckActivity.this,HKSimpleWebViewActivity.class);
            // Only the title and the page path differ between the two links.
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
