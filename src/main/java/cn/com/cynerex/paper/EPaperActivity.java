/*
 * Shows e-paper columns as swipeable tabs. On start it reads whether it was opened from channel
 * selection, sets up the top bar, then asks HttpManager for the column list. When the list
 * arrives, each EpaperObj yields one tab title and one EPaperFragment built from its uuid and
 * name. The fragments feed an EPaperAdapter on the ViewPager, and tab and page listeners keep the
 * two on the same index. The logo closes the screen and reports RESULT_OK only when the launch
 * flag was set.
 */
package cn.com.cynerex.paper;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.base.SimpleFragment;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityEPaperBinding;
import cn.com.cynerex.obj.EpaperObj;
import cn.com.cynerex.paper.fragment.EPaperFragment;
import cn.com.cynerex.paper.viewpager.EPaperAdapter;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 電子報
 */
public class EPaperActivity extends SimpleActivity<ActivityEPaperBinding> implements View.OnClickListener {
    EPaperAdapter adapter;
    private List<SimpleFragment> mFragments = new ArrayList<>();
    private List<EpaperObj> tabs = new ArrayList<>();
    List<String> mTabNames = new ArrayList<>();
    String[] mTitles = {};
    /**
     * Read from the launch intent and defaults to false; it only decides whether closing the
     * screen hands RESULT_OK back to the caller.
     */
    private boolean isFromChannelSelect = false;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        isFromChannelSelect = getIntent().getBooleanExtra("isFromChannelSelect", false);
        registerListener();
        requestColumnData();
    }

    private void registerListener() {
        // The logo replaces the back button in the top bar, and the logo is the only view wired to
        // onClick, so it is the in-screen way to close.
        mBinding.topBarInclude.rlLogo.setVisibility(View.VISIBLE);
        mBinding.topBarInclude.rlTitleBack.setVisibility(View.GONE);
        mBinding.topBarInclude.viewBottomLine.setVisibility(View.GONE);
        mBinding.topBarInclude.title.setText(R.string.newsletter_title);
        mBinding.topBarInclude.rlLogo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.topBarInclude.rlLogo) {
            if (isFromChannelSelect) {
                this.setResult(RESULT_OK);
                this.finish();
            } else {
                this.finish();
            }
        }
    }


    private void requestColumnData() {
        HttpManager.getInstance().getTabs(new JsonCallback<LzyResponse<List<EpaperObj>>>() {

            @Override
            public void onSuccess(Response<LzyResponse<List<EpaperObj>>> response) {
                // Tabs, names and fragments are appended in the same loop order, so index i in
                // each list refers to the same column and to the same pager page.
                tabs.addAll(response.body().data);
                // The tab strip is shown only when at least one column arrives; with an empty list
                // it keeps the visibility set in the layout and the pager gets no pages.
                if (tabs.size() > 0) {
                    mBinding.tabLayout.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < tabs.size(); i++) {
                    mTabNames.add(tabs.get(i).getName());
                    mFragments.add(EPaperFragment.newInstance(tabs.get(i).getUuid(), tabs.get(i).getName()));
                }

                // The title array is built after the loop so it matches the fragment count that
                // setViewPager pairs it with.
                mTitles = mTabNames.toArray(new String[mTabNames.size()]);
                adapter = new EPaperAdapter(getSupportFragmentManager(), mFragments);
                mBinding.viewPager.setAdapter(adapter);
                // The offscreen limit equals the fragment count, so every column page stays alive
                // once created instead of being rebuilt on swipe; with 5 columns all 5 fragments
                // are kept.
                mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
                mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles);
                mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        // Tab taps move the pager, and the page listener below moves the tab
                        // strip, so the two always show the same position.
                        mBinding.viewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
                mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Swipes update the selected tab; without this the strip would keep
                        // highlighting the old tab after a swipe.
                        mBinding.tabLayout.setCurrentTab(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

            @Override
            public void onError(Response<LzyResponse<List<EpaperObj>>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_e_paper;
    }
}
