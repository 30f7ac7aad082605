/*
 * Shows the score screen's layout with its title and a back button that closes the activity; it
 * requests no data.
 */
package cn.com.cynerex.my;

import android.os.Bundle;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityMyScoreBinding;

public class HKMyScoreActivity extends SimpleActivity<ActivityMyScoreBinding> implements View.OnClickListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_my_score;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.title.setText(R.string.my_score);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view wired to this listener.
        if (v == mBinding.topBarInclude.rlTitleBack) {
            finish();
        }
    }
}
