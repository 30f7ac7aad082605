/*
 * Shows a web page in a WebView under a top bar with back and share buttons, for a story, a column
 * or a bare URL. initEventAndData reads the intent extras: a column that comes without a URL is
 * handed to HKSpecialListActivity and this screen finishes; otherwise the story or column, or a
 * new StoryObj holding the URL, becomes the object the share button passes to DialogUtils. The
 * WebView clients keep that object's current URL and title and the progress value up to date, and
 * show full-screen video in flFullScreenPlay. Back closes video first, then walks web history, and
 * only then leaves.
 */
package cn.com.cynerex.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.belrovio.base.AppUtils;
import cn.com.belrovio.base.SimpleActivity;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityNewsSloganBinding;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.obj.ColumnObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.utils.DialogUtils;

/**
 * 网页/广告/专题页面
 * extras: web_slogan_url, web_slogan_type ("Launch" 开屏广告), web_slogan_obj (StoryObj，或 isColumnObj 时为 ColumnObj), columnTitle
 */
public class HKSloganActivity extends SimpleActivity<ActivityNewsSloganBinding> implements View.OnClickListener {

    StoryObj storyObj;
    ColumnObj columnObj;
    /**
     * Last load progress from 0 to 100, passed to the share dialog so it knows how far the page
     * has loaded.
     */
    int currentProgress = 0;
    /**
     * Non-null only while a page video is full screen; back press checks it to close the video
     * before anything else.
     */
    View customView;
    WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Kept in a field so a back press can call onHideCustomView directly, outside the WebView's
     * own flow.
     */
    WebChromeClient chromeClient;

    @Override
    protected int getLayout() {
        return R.layout.activity_news_slogan;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // May be null or empty; for a column that case leads to the special list below.
        String url = getIntent().getStringExtra("web_slogan_url");
        if (getIntent().getBooleanExtra("isColumnObj", false)) {
            columnObj = (ColumnObj) getIntent().getSerializableExtra("web_slogan_obj");
            // A special column without a page of its own shows its stories instead.
            if (TextUtils.isEmpty(url)) {
                Intent intent = new Intent(mContext, HKSpecialListActivity.class);
                intent.putExtra("columnUrl", columnObj.getUuid());
                intent.putExtra("columnTitle", columnObj.getName());
                startActivity(intent);
                finish();
                return;
            }
        } else {
            storyObj = (StoryObj) getIntent().getSerializableExtra("web_slogan_obj");
        }

        // Title order: the columnTitle extra, then the column name, then the story title, then
        // empty; an empty title is later filled from the page by onReceivedTitle.
        String title = getIntent().getStringExtra("columnTitle");
        if (TextUtils.isEmpty(title)) {
            title = columnObj != null ? columnObj.getName() : storyObj != null ? storyObj.getTitle() : "";
        }
        mBinding.viewTopBar.title.setText(title);
        mBinding.viewTopBar.rlTitleBack.setOnClickListener(this);
        // The right image is the share button; it is hidden by default in the layout, so it has to
        // be shown here.
        mBinding.viewTopBar.imgRight.setVisibility(View.VISIBLE);
        mBinding.viewTopBar.imgRight.setOnClickListener(this);

        // Pages opened without a story or column are shared as they are, under their page title.
        if (storyObj == null && columnObj == null) {
            storyObj = new StoryObj();
            storyObj.setShareUrl(url);
        }
        setupWebView(url);
    }

    private void setupWebView(String url) {
        WebSettings settings = mBinding.wvContent.getSettings();
        // JavaScript and DOM storage let the page's scripts run; the wide viewport with overview
        // mode scales the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets page media start without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mBinding.wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this WebView rather than handed to another app;
                // returning true marks the navigation as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The poster links to the page being read, which may differ from the one opened.
                if (columnObj != null) {
                    columnObj.setCurrentUrl(url);
                } else {
                    storyObj.setCurrentUrl(url);
                }
            }
        });
        chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                currentProgress = newProgress;
                // The bar is hidden at 100 and shown with the new value otherwise, so a redirect
                // that restarts loading brings it back.
                if (newProgress == 100) {
                    mBinding.progressBar.setVisibility(View.GONE);
                } else {
                    mBinding.progressBar.setVisibility(View.VISIBLE);
                    mBinding.progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only fills an empty title bar, so a title from the extras or the object is never
                // replaced.
                if (TextUtils.isEmpty(mBinding.viewTopBar.title.getText())) {
                    mBinding.viewTopBar.title.setText(title);
                }
                // Gives a story without a title, such as the one built for a bare URL, the page
                // title for sharing.
                if (storyObj != null && TextUtils.isEmpty(storyObj.getTitle())) {
                    storyObj.setTitle(title);
                }
            }

            // 网页视频全屏播放
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The view and callback are kept so that a back press can end full-screen play.
                customView = view;
                customViewCallback = callback;
                mBinding.flFullScreenPlay.addView(view);
                mBinding.flFullScreenPlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideCustomView() {
                // Only customView is cleared; the callback stays, but back press checks customView
                // alone.
                mBinding.flFullScreenPlay.removeView(customView);
                mBinding.flFullScreenPlay.setVisibility(View.GONE);
                customView = null;
            }
        };
        mBinding.wvContent.setWebChromeClient(chromeClient);
        mBinding.wvContent.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                onBackPressedSupport();
                break;
            case R.id.img_right:
                // A column is shared in place of the story whenever both could apply.
                if (columnObj != null) {
                    DialogUtils.showShareDialog(this, columnObj, currentProgress);
                } else {
                    DialogUtils.showShareDialog(this, storyObj, currentProgress);
                }
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Order: full-screen video, then web history, then leaving. The callback call tells the
        // WebView the video has left full screen.
        if (customView != null) {
            chromeClient.onHideCustomView();
            customViewCallback.onCustomViewHidden();
        } else if (mBinding.wvContent.canGoBack()) {
            mBinding.wvContent.goBack();
        } else {
            // The launch ad replaced the splash, so leaving it goes on to the tabs.
            if ("Launch".equals(getIntent().getStringExtra("web_slogan_type")) && !AppUtils.instance.isActivityExist(HKTabActivity.class)) {
                startActivity(new Intent(mContext, HKTabActivity.class));
            }
            // Only this branch finishes the activity; the branches above keep it open.
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView's scripts and media together with the activity.
        mBinding.wvContent.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.wvContent.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView; the binding's WebView must not be used after this.
        mBinding.wvContent.destroy();
    }
}
