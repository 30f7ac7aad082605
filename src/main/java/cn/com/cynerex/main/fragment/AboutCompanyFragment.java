/*
 * Shows a web page inside a fragment, using the URL and title that newInstance stores in the
 * argument bundle. initEventAndData passes the URL to setupWebView, which configures the WebView,
 * attaches the navigation, progress and download handlers, and starts the load. The title is sent
 * to CiCustom page-start and page-end calls each time the fragment becomes visible or invisible.
 * isBack lets the host route the back key into the page history first, and onDestroyView tears the
 * WebView down.
 */
package cn.com.cynerex.main.fragment;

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

import cn.com.belrovio.base.SimpleFragment;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.FragmentAboutCompanyBinding;
import cn.com.cynerex.tools.utils.CiCustom;

public class AboutCompanyFragment extends SimpleFragment<FragmentAboutCompanyBinding> {

    /**
     * The keys "url" and "title" written here are read back by initEventAndData and the visibility
     * callbacks, so the keys must stay in step.
     */
    public static AboutCompanyFragment newInstance(String target_url, String title) {
        AboutCompanyFragment fragment = new AboutCompanyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", target_url);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_company;
    }

    @Override
    protected void initEventAndData() {
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance or it throws a NullPointerException here.
        setupWebView(getArguments().getString("url"));
    }

    @Override
    protected void showFragmentData() {

    }

    @Override
    protected void hideFragmentData() {

    }

    @Override
    protected void registerListener() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Pairs with the CIOnPageEnd call in onSupportInvisible, which sends the same title, so
        // each visible period is reported as one start and one end under a matching name.
        CiCustom.CIOnPageStart(mContext,getArguments().getString("title"));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        CiCustom.CIOnPageEnd(mContext,getArguments().getString("title"));
    }

    private void setupWebView(String target_url) {
        WebSettings setting = mBinding.wvContent.getSettings();
        // Wide viewport together with overview mode lays the page out at its own viewport width
        // and then scales it down to fit the screen.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDomStorageEnabled(true);

        setting.setDatabaseEnabled(true);
        setting.setSupportZoom(true); // allow user to control zoom level
        setting.setBuiltInZoomControls(true);
        mBinding.wvContent.setLongClickable(true);
        // Returning false leaves the long press unconsumed, so the WebView's default long-press
        // handling still runs.
        mBinding.wvContent.setOnLongClickListener(view -> {
            return false;
        });

        setting.setAllowFileAccess(true);

        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        //解决5.0及以上系统不能加载http协议的图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        setting.setJavaScriptEnabled(true);
        setting.setBlockNetworkImage(false);
        setting.setLoadsImagesAutomatically(true);
        mBinding.wvContent.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every followed link in this same WebView and returns true to mark the
                // request as handled, so navigation stays inside the fragment instead of opening
                // another app.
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
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                if ((int) SPUtil.get(mContext, "version_compare_code", 1) == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage(R.string.web_view_SSL_error);
                    builder.setPositiveButton(R.string.web_view_ok, (dialog, which) -> handler.proceed());
                    builder.setNegativeButton(R.string.web_view_cancel, (dialog, which) -> handler.cancel());
                    builder.setOnKeyListener((dialog, keyCode, event) -> {
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    });
                    final AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else
                    handler.cancel();
            }
        });
        mBinding.wvContent.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mBinding.wvContent.loadUrl(target_url);
        mBinding.wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // The bar is hidden only at exactly 100. Any lower value shows it again and sets
                // its level, so a later navigation that restarts at, say, 10 makes the bar
                // reappear at 10.
                if (newProgress == 100) {
                    mBinding.progressBar.setVisibility(View.GONE);
                } else {
                    mBinding.progressBar.setVisibility(View.VISIBLE);
                    mBinding.progressBar.setProgress(newProgress);
                }
            }
        });

        // Downloads are not handled in the WebView. Only the URL is handed to downloadByBrowser,
        // and the user agent, content disposition, MIME type and length are ignored.
        mBinding.wvContent.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> downloadByBrowser(url));
    }

    /**
     * 指定系统的浏览器下载
     */
    private void downloadByBrowser(String url) {
        // ACTION_VIEW with CATEGORY_BROWSABLE asks the system for an app that can open the link.
        // startActivity throws ActivityNotFoundException if no app matches.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Returns false after stepping back in the page history, meaning the back press was used here.
     * It returns true only when there is no history, so the caller can perform its own back
     * action.
     */
    public boolean isBack() {
        if (mBinding.wvContent.canGoBack()) {
            mBinding.wvContent.goBack();
            return false;
        } else
            return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After destroy the WebView can't be used again, so nothing may touch wvContent once the
        // view is gone.
        if (mBinding.wvContent != null)
            mBinding.wvContent.destroy();
    }
}
