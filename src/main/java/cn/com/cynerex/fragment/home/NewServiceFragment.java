/*
 * Shows the Service tab. initEventAndData sets the top bar title, hides the bar's bottom line and
 * wires the e-paper icon, which opens EPaperActivity. It then configures the web view and loads
 * the service path built by RequestUrl. Links stay inside the same web view, and the progress bar
 * follows the loading progress. Visibility changes report page start and end to CiCustom under one
 * label. onDestroyView destroys the web view.
 */
package cn.com.cynerex.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.belrovio.base.SimpleFragment;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.NewFragmentServiceListBinding;
import cn.com.cynerex.paper.EPaperActivity;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.CiCustom;

/**
 * The Service tab: the service page in a web view, with the e-paper icon in the top bar.
 */
public class NewServiceFragment extends SimpleFragment<NewFragmentServiceListBinding> implements View.OnClickListener {

    public static NewServiceFragment newInstance() {
        NewServiceFragment fragment = new NewServiceFragment();
        // The bundle stays empty; the fragment needs no argument.
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_fragment_service_list;
    }

    @Override
    protected void registerListener() {

    }

    @Override
    protected void initEventAndData() {
        mBinding.viewTopBar.title.setText(R.string.service_fragment);
        mBinding.viewTopBar.viewBottomLine.setVisibility(View.GONE);
        mBinding.viewTopBar.ivEp.setOnClickListener(this);
        // Only the path is given here; RequestUrl.createUrl builds the address that the web view
        // loads.
        setupWebView(RequestUrl.createUrl("/spec/service/"));
    }

    @Override
    protected void showFragmentData() {

    }

    @Override
    protected void hideFragmentData() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Uses the same label as onSupportInvisible, so each reported start has an end that
        // matches it.
        CiCustom.CIOnPageStart(mContext,"服務");
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        CiCustom.CIOnPageEnd(mContext,"服務");
    }

    @Override
    public void onClick(View v) {
        // The e-paper icon is the only view with this listener; comparing by identity picks it
        // out.
        if(v == mBinding.viewTopBar.ivEp){
            startActivity(new Intent(mContext, EPaperActivity.class));
        }
    }

    /**
     * Links open in the same view; the progress bar shows until the page is loaded.
     */
    private void setupWebView(String url) {
        WebSettings settings = mBinding.newServiceContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mBinding.newServiceContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this web view
                // instead of letting the system open it elsewhere.
                view.loadUrl(url);
                return true;
            }
        });
        mBinding.newServiceContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A page is done at 100. Any lower value shows the bar again and sets its
                // progress, so it reappears for each new link.
                if (newProgress == 100) {
                    mBinding.progressBar.setVisibility(View.GONE);
                } else {
                    mBinding.progressBar.setVisibility(View.VISIBLE);
                    mBinding.progressBar.setProgress(newProgress);
                }
            }
        });
        mBinding.newServiceContent.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        // Frees the web view's resources while mBinding still holds it, before the fragment's view
        // goes away.
        mBinding.newServiceContent.destroy();
        super.onDestroyView();
    }
}
