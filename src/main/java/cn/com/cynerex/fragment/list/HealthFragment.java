/*
 * Shows one column's web page. newInstance stores the ColumnObj under "column". initEventAndData
 * reads it back and configures the web view but loads nothing. The owner calls refreshData when
 * the page is selected, and the url loads only on the first call. onDestroyView destroys the web
 * view and resets the flag, so a recreated view loads again on its next refreshData.
 */
package cn.com.cynerex.fragment.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.belrovio.base.SimpleFragment;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.FragmentNewsHealthListBinding;
import cn.com.cynerex.obj.ColumnObj;

/**
 * The health column's page: the column's url in a web view, loaded the first time the page is
 * selected.
 */
public class HealthFragment extends SimpleFragment<FragmentNewsHealthListBinding> {

    ColumnObj columnInfo;

    /**
     * True once refreshData has run for the current view, even if nothing was loaded.
     */
    boolean isInit = false;

    public static HealthFragment newInstance(ColumnObj columnObj){
        HealthFragment fragment = new HealthFragment();
        Bundle args = new Bundle();
        args.putSerializable("column", columnObj);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_health_list;
    }

    @Override
    protected void initEventAndData() {
        // Needs the arguments set by newInstance; a fragment built another way has none, and this
        // line then throws.
        columnInfo = (ColumnObj) getArguments().getSerializable("column");
        WebSettings settings = mBinding.wvContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mBinding.wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void hideFragmentData() {

    }

    @Override
    protected void showFragmentData() {

    }

    @Override
    protected void registerListener() {

    }

    /**
     * Loads once, on first call. A column without a url leaves the page empty.
     */
    public void refreshData(){
        // Must run after initEventAndData, because both columnInfo and the web view's settings
        // come from there.
        if(!isInit){
            if (!TextUtils.isEmpty(columnInfo.getUrl())) {
                mBinding.wvContent.loadUrl(columnInfo.getUrl());
            }
            // Set even when the url is empty, so later calls don't check the column again.
            isInit = true;
        }
    }

    public void scrollToTop(){
        // Scrolls the web content back to its top-left corner.
        mBinding.wvContent.scrollTo(0, 0);
    }

    @Override
    public void onDestroyView() {
        mBinding.wvContent.destroy();
        // Cleared because the next view is a new web view that has loaded nothing.
        isInit = false;
        super.onDestroyView();
    }
}
