/*
 * Shows a page from the web_view_url extra in a web view, under the web_view_title extra as its
 * title. When web_view_share is true, the right bar icon appears and opens the share dialog. It
 * shares either the StoryObj parsed from extra_storyobj_json, or one built from the title and url.
 * The chrome client records the load progress in currentProgress, and the share dialog receives
 * that value. Back first goes back through the web view's history.
 */
package cn.com.cynerex.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivitySimpleWebviewBinding;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.utils.DialogUtils;

import com.google.gson.Gson;

/**
 * 简单网页页面：协议、关于我们、集团页面等
 * extras: web_view_title, web_view_url, web_view_share (分享按钮), extra_storyobj_json (分享用的 StoryObj)
 */
public class HKSimpleWebViewActivity extends SimpleActivity<ActivitySimpleWebviewBinding> implements View.OnClickListener {

    StoryObj shareObj;
    /**
     * The last progress the web view reported, 0 before the first callback; it is passed to the
     * share dialog.
     */
    int currentProgress = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_simple_webview;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("web_view_title");
        String url = getIntent().getStringExtra("web_view_url");
        mBinding.viewTopBar.title.setText(title);
        mBinding.viewTopBar.rlTitleBack.setOnClickListener(this);

        // The share icon and its listener are set only in this branch. So the img_right case in
        // onClick runs only when shareObj is set.
        if (getIntent().getBooleanExtra("web_view_share", false)) {
            // Callers without a story share the page itself under the bar title.
            String json = getIntent().getStringExtra("extra_storyobj_json");
            if (TextUtils.isEmpty(json)) {
                shareObj = new StoryObj();
                shareObj.setTitle(title);
                shareObj.setShareUrl(url);
            } else {
                // If the extra is not valid JSON for StoryObj, Gson throws here, before the page
                // is loaded.
                shareObj = new Gson().fromJson(json, StoryObj.class);
            }
            mBinding.viewTopBar.imgRight.setVisibility(View.VISIBLE);
            mBinding.viewTopBar.imgRight.setOnClickListener(this);
        }
        setupWebView(url);
    }

    private void setupWebView(String url) {
        WebSettings settings = mBinding.wvContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // An https page will not load http resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mBinding.wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Handling every link here keeps it in this view, so canGoBack sees it in
                // onBackPressedSupport.
                view.loadUrl(url);
                return true;
            }
        });
        mBinding.wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Recorded before the branch, so the dialog also sees 100 once loading ends.
                currentProgress = newProgress;
                if (newProgress == 100) {
                    mBinding.progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mBinding.progressBar.setVisibility(View.VISIBLE);
                    mBinding.progressBar.setProgress(newProgress);
                }
            }
        });
        mBinding.wvContent.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                onBackPressedSupport();
                break;
            case R.id.img_right:
                DialogUtils.showShareDialog(this, shareObj, currentProgress);
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back steps through the pages opened inside the web view before closing the screen.
        if (mBinding.wvContent.canGoBack()) {
            // Steps back one page in the web view's history and keeps the screen open.
            mBinding.wvContent.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the web view once the activity's own teardown has run.
        mBinding.wvContent.destroy();
    }
}
