/*
 * Shows a web page inside a WebView and uses the top bar logo as its back button. initEventAndData
 * reads the page address from the launching Intent, hands it to setupWebView, then sets up the top
 * bar. setupWebView configures the WebView and attaches its helpers: a client that keeps link
 * clicks inside the view and asks about certificate errors, a progress listener driving the
 * progress bar, and a download listener that hands files to an external app. The lifecycle methods
 * pass the screen title to CiCustom on resume and pause, and release the WebView when the activity
 * is destroyed.
 */
package cn.com.cynerex.history;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityHistoryBinding;
import cn.com.cynerex.tools.utils.CiCustom;

public class HKHistoryActivity extends SimpleActivity<ActivityHistoryBinding> implements View.OnClickListener {


    @Override
    protected int getLayout() {
        return R.layout.activity_history;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        hideStatusBar();
        // The extra may be absent, in which case null is passed on unchanged and later given to
        // loadUrl.
        String url = getIntent().getStringExtra("web_slogan_url");
        setupWebView(url);
        mBinding.viewTopBar.rlLogo.setVisibility(View.VISIBLE);
        mBinding.viewTopBar.rlTitleBack.setVisibility(View.GONE);
        mBinding.viewTopBar.title.setText("報史館");
        mBinding.viewTopBar.rlLogo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Steps back through the WebView's own history first and closes the activity only when no
        // earlier page remains, so the logo behaves like a browser back button.
        if(view.getId() == R.id.rl_logo){
            if (mBinding.wvContent.canGoBack()) {
                mBinding.wvContent.goBack();
            } else {
                finish();
            }
        }
    }

    private void hideStatusBar() {
    }

    /**
     * Every setting is applied before loadUrl, so the first page already loads with JavaScript,
     * DOM storage and wide viewport enabled.
     */
    private void setupWebView(String domainUrl) {
        WebSettings settings = mBinding.wvContent.getSettings();
        settings.setUseWideViewPort(true); // 自适应布局
        settings.setLoadWithOverviewMode(true); // 缩放比例
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        settings.setSupportZoom(true); // 允许缩放
        settings.setBuiltInZoomControls(true); // 是否显示缩放控件
        mBinding.wvContent.setLongClickable(true); // 允许长按
        // Returning false does not consume the long press, so the WebView's default long-press
        // handling still runs.
        mBinding.wvContent.setOnLongClickListener(v -> {
            return false;
        });

        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        mBinding.wvContent.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every clicked link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The stored value defaults to 1 when nothing has been saved, so the confirmation
                // dialog is shown unless the preference holds another number.
                int version_compare_code = (int) SPUtil.get(mContext, "version_compare_code", 1);
                if (version_compare_code == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage(R.string.web_view_SSL_error);
                    // The choice resolves the pending request: OK calls proceed and continues the
                    // load, Cancel calls cancel and stops it.
                    builder.setPositiveButton(R.string.web_view_ok, (dialog, which) -> {
                        handler.proceed();
                    });
                    builder.setNegativeButton(R.string.web_view_cancel, (dialog, which) -> {
                        handler.cancel();
                    });
                    builder.setOnKeyListener((dialog, keyCode, event) -> {
                        // Only the key release is handled, so one back press cancels the request
                        // once. Returning true consumes it, and any other key falls through.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    });
                    final AlertDialog dialog = builder.create();
                    // Touches outside the dialog do not close it, so it can only be closed with
                    // one of the two buttons or the back key, each of which resolves the handler.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    handler.cancel();
                }
            }
        });
        settings.setMediaPlaybackRequiresUserGesture(false); // 设置自动播放音频，视频

        mBinding.wvContent.loadUrl(domainUrl);

        mBinding.wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Loads below 100 show the bar and set its value, for example 40 shows the bar at
                // 40. Reaching 100 hides it until the next load starts.
                if (newProgress == 100) {
                    mBinding.progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mBinding.progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    mBinding.progressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
        mBinding.wvContent.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // Only the URL is used; the user agent, content disposition, MIME type and length are
            // ignored.
            downloadByBrowser(url);
        });
    }

    /**
     * 使用系统浏览器下载文件
     */

    private void downloadByBrowser(String url) {
        // A VIEW intent with the BROWSABLE category is handled by an app that can open web links.
        // If none exists, the exception is printed and the download is dropped without any message
        // to the user.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CiCustom.CIOnResume(mContext, "報史館");
    }

    @Override
    protected void onPause() {
        super.onPause();
        CiCustom.CIOnPause(mContext, "報史館");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released after super.onDestroy so it stops loading and frees its
        // resources with the activity.
        if (mBinding.wvContent != null) {
            mBinding.wvContent.destroy();
        }
    }
}
