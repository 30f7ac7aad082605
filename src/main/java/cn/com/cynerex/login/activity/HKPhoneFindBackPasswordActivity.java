/*
 * Shows a phone-based password recovery screen whose controls only navigate. The title-right
 * button switches to the email recovery screen. The next button opens the password-entry screen
 * without reading or sending any input. The area-code views open the picker and show the chosen
 * text.
 */
package cn.com.cynerex.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityPhoneFindbackPasswordBinding;

public class HKPhoneFindBackPasswordActivity extends SimpleActivity<ActivityPhoneFindbackPasswordBinding> implements View.OnClickListener{

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The right-side top-bar label is set to the email alternative, matching where
        // rlTitleRight leads.
        mBinding.topBarInclude.tvOperate.setText(R.string.email_find_back);
        mBinding.topBarInclude.title.setText(R.string.find_back_password);
        mBinding.topBarInclude.rlTitleRight.setOnClickListener(this);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        mBinding.nextBtn.setOnClickListener(this);
        mBinding.areaCode.setOnClickListener(this);
        mBinding.more.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_phone_findback_password;
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.topBarInclude.rlTitleBack) {
            finish();
        } else if (v == mBinding.topBarInclude.rlTitleRight) {
            startActivity(new Intent(this, HKEmailFindBackPasswordActivity.class));
            finish();
        } else if (v == mBinding.nextBtn) {
            // This screen finishes after starting the next one, so back does not return here.
            startActivity(new Intent(this, HKRegisterInputPasswordActivity.class));
            finish();
        } else if (v == mBinding.areaCode || v == mBinding.more) {
            startActivityForResult(new Intent(this, HKSelectAreaCodeActivity.class), 202);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 202 and result code 203 match the picker call above. The returned text is
        // only shown here and is not parsed or stored.
        if ( requestCode == 202 && resultCode == 203) {
            String stringExtra = data.getStringExtra("select_area_code");
            mBinding.areaCode.setText(stringExtra);
        }
    }
}
