/*
 * Runs Instagram's web sign-in inside a WebView and turns it into an account result. The page
 * loads the authorize address, and the navigation to the redirect address reaches onAuthorized.
 * That method posts the code with the client id and secret for an access token, and getUser then
 * fetches the id and username with that token. Success sets RESULT_OK with the entity as an extra
 * and finishes; every failure goes through onLoginFailed or the no-code branch and finishes with
 * no result set. The redirect address is computed once and reused for the authorize link, the URL
 * match and the token exchange, so all three agree.
 */
package cn.com.cynerex.login.third;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityInstagramLoginBinding;
import cn.com.cynerex.login.obj.InstagramUserEntity;
import cn.com.cynerex.tools.manager.RequestUrl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import cn.com.miroria.okgo.callback.JsonCallback;

import com.google.gson.JsonObject;

/**
 * Instagram 登录：网页授权拿到 code，换取 access_token，再取用户信息，
 * 以 "InstagramUserEntity" 返回 (RESULT_OK)
 */
public class InstagramLoginActivity extends SimpleActivity<ActivityInstagramLoginBinding> {

    private static final String CLIENT_ID = "YOUR_INSTAGRAM_APP_ID";
    private static final String CLIENT_SECRET = "YOUR_INSTAGRAM_APP_SECRET";

    /**
     * Set in initEventAndData before the WebView client is attached, because
     * shouldOverrideUrlLoading compares every navigation against it.
     */
    private String redirectUri;

    @Override
    protected int getLayout() {
        return R.layout.activity_instagram_login;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.viewTopBar.title.setText("Instagram");
        mBinding.viewTopBar.rlTitleBack.setOnClickListener(v -> finish());
        // Must be assigned before the client and loadUrl below, since both the authorize link and
        // the redirect match read it; a null here would make startsWith throw.
        redirectUri = RequestUrl.createUrl("/instagram/callback");

        mBinding.wvContent.getSettings().setJavaScriptEnabled(true);
        mBinding.wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The sign-in page hands back to the redirect address with the code (or an error).
                if (url.startsWith(redirectUri)) {
                    onAuthorized(Uri.parse(url));
                    // Returning true keeps the WebView from loading the redirect address itself;
                    // the code is consumed here instead.
                    return true;
                }
                // Any other address, such as the sign-in form's own pages, loads normally in the
                // WebView.
                return false;
            }
        });
        mBinding.wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at exactly 100, so a page that stalls below that keeps the
                // bar shown.
                mBinding.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                mBinding.progressBar.setProgress(newProgress);
            }
        });
        // The redirect address is encoded as a single query value so its own slashes and query
        // characters don't split the authorize link. The token exchange sends the same address
        // unencoded as a form field, and both must match for the code to be accepted.
        mBinding.wvContent.loadUrl(host("https://api.instagram.com") + "/oauth/authorize?client_id=" + CLIENT_ID
                + "&redirect_uri=" + Uri.encode(redirectUri) + "&scope=user_profile&response_type=code");
    }

    /**
     * Instagram's hosts, or the stand-in named by the cynerex.host setting.
     */
    private static String host(String given) {
        String setting = System.getProperty("cynerex.host");
        // With no cynerex.host system property the given host is returned unchanged. With one,
        // every Instagram call goes to that host under /instagram, and the given host is ignored.
        // For example, a setting of X turns the token call into X/instagram/oauth/access_token,
        // and the profile call goes to the same base.
        return setting == null ? given : setting + "/instagram";
    }

    private void onAuthorized(Uri uri) {
        String code = uri.getQueryParameter("code");
        // A redirect without a code, e.g. when access is denied, ends the screen. It shows
        // error_description when that is present, otherwise the generic failure text.
        if (TextUtils.isEmpty(code)) {
            String error = uri.getQueryParameter("error_description");
            CustomToast.INSTANCE.showToast(TextUtils.isEmpty(error) ? "Instagram 登錄失敗" : error);
            finish();
            return;
        }
        // The progress dialog stays up across both requests; it is closed either on success in
        // getUser or in onLoginFailed.
        showCircleProgress();
        HttpParams params = new HttpParams();
        params.put("client_id", CLIENT_ID);
        params.put("client_secret", CLIENT_SECRET);
        params.put("grant_type", "authorization_code");
        params.put("redirect_uri", redirectUri);
        params.put("code", code);
        // OAuth code exchange sent as a form POST; only access_token is read from the JSON answer.
        OkGo.<JsonObject>post(host("https://api.instagram.com") + "/oauth/access_token").params(params).execute(new JsonCallback<JsonObject>() {
            @Override
            public void onSuccess(Response<JsonObject> response) {
                // Chains straight into the profile request without closing the dialog.
                getUser(response.body().get("access_token").getAsString());
            }

            @Override
            public void onError(Response<JsonObject> response) {
                super.onError(response);
                onLoginFailed();
            }
        });
    }

    private void getUser(String accessToken) {
        // Asks only for id and username; the JSON answer is mapped onto InstagramUserEntity, which
        // keeps username.
        OkGo.<InstagramUserEntity>get(host("https://graph.instagram.com") + "/me?fields=id,username&access_token=" + accessToken).execute(new JsonCallback<InstagramUserEntity>() {
            @Override
            public void onSuccess(Response<InstagramUserEntity> response) {
                closeCircleProgress();
                // The caller reads the account from the extra keyed InstagramUserEntity; the
                // entity is Serializable so it can travel in the Intent.
                setResult(RESULT_OK, new Intent().putExtra("InstagramUserEntity", response.body()));
                finish();
            }

            @Override
            public void onError(Response<InstagramUserEntity> response) {
                super.onError(response);
                onLoginFailed();
            }
        });
    }

    /**
     * Shared failure path for both requests: it closes the dialog opened in onAuthorized, shows a
     * toast and finishes without setResult, so the caller receives RESULT_CANCELED.
     */
    private void onLoginFailed() {
        closeCircleProgress();
        CustomToast.INSTANCE.showToast("Instagram 登錄失敗");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed along with the screen so its resources are released.
        mBinding.wvContent.destroy();
    }
}
