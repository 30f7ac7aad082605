/*
 * Wraps the OkGo HTTP library and the Picasso image loader behind one lazily created shared
 * instance. init must run first. It configures a shared OkHttpClient.Builder with timeouts, DNS,
 * persistent cookies and logging, and builds OkGo's global client from it with a common JSON
 * Content-Type header. It then adds a disk cache to the same builder and builds Picasso's
 * downloader client from it. Many request methods read a stored access token on each call and add
 * a Bearer Authorization header, while several overloads that take HttpHeaders send only the
 * caller's headers. The mult flag makes the next body-sending call that reads it multipart, and
 * the image loaders map url prefixes to Picasso sources through buildImageUrl, falling back to an
 * error resource.
 */
package cn.com.miroria.okgo;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.utils.SPUtilHttpLibrary;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.HeadRequest;
import com.lzy.okgo.request.OptionsRequest;
import com.lzy.okgo.request.PatchRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okgo.request.TraceRequest;

import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * State created by init lives on the single instance returned by getInstence, so callers must go
 * through that instance after init has run.
 */
public class OKGOUtils {

    /**
     * Prefixes recognised by buildImageUrl: RES_SDCARD is stripped to a file path, RES_DRAWABLE to
     * a decimal resource id, and the two web prefixes are passed to Picasso unchanged.
     */
    public static final String RES_HTTP = "http://";
    private static final String RES_HTTPS = "https://";
    public static final String RES_SDCARD = "file://";
    public static final String RES_DRAWABLE = "drawable://";
    /**
     * Created on the first getInstence call and kept from then on.
     */
    private static OKGOUtils okgoUtils;
    /**
     * Picasso's disk cache, set in initPicasso; it is null until init, so deleCacheImage needs
     * init first.
     */
    private Cache cache;
    /**
     * Built once in initPicasso and also installed as Picasso's global singleton.
     */
    Picasso mPicasso;

    /**
     * Every later call returns the same instance; the implicit constructor sets nothing up, so
     * init must still be called once.
     */
    public static OKGOUtils getInstence() {
        if (okgoUtils == null) {
            okgoUtils = new OKGOUtils();
        }
        return okgoUtils;
    }

    /**
     * Order matters: initOKHttp creates the builder the other two steps use, and initOkGo builds
     * its client before initPicasso adds a cache to that builder, so OkGo's client has no Cache
     * while Picasso's has one.
     */
    public void init(Application application) {
        initOKHttp(application.getApplicationContext());
        initOkGo(application);
        initPicasso(application.getApplicationContext());
    }

    private void initPicasso(Context applicationContext) {
        // Refers to the app cache directory; mkdirs only runs when the directory does not exist.
        File cacheDir = new File(applicationContext.getCacheDir().getPath());
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The cache size is an eighth of the maximum heap in bytes and is used as the on-disk HTTP
        // cache limit; a 256 MB heap gives 32 MB.
        long maxSize = Runtime.getRuntime().maxMemory() / 8;
        // This mutates the shared builder, so clients built from it afterwards, including those in
        // the cancel methods, carry this cache too.
        OkHttpClient build = builder.cache(new Cache(cacheDir, maxSize)).build();
        cache = build.cache();
        // The null check keeps a second init on this instance from calling
        // Picasso.setSingletonInstance again, which Picasso rejects with IllegalStateException
        // once a singleton exists.
        if (mPicasso == null) {
            mPicasso = new Picasso.Builder(applicationContext).downloader(new OkHttp3Downloader(build)).build();
            Picasso.setSingletonInstance(mPicasso);
        }
    }

    /**
     * Removes every entry from Picasso's disk cache; an IOException is only printed, and a
     * NullPointerException follows if init has not set cache.
     */
    public void deleCacheImage() {
        try {
            cache.evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the instance built in init, or null before init.
     */
    public Picasso getPicasso(Context applicationContext) {
        return mPicasso;
    }

    /**
     * Settings applied here are global, so every later OkGo request inherits them and per-request
     * headers and params are added on top.
     */
    private void initOkGo(Application application) {
        //设置公共请求头(业务要求)
        HttpHeaders headers = initCommonHttpHeader();
        //设置公共请求参数(业务要求)
        HttpParams params = initCommonHttpParams();

        OkGo.getInstance().init(application)                           //必须调用初始化
                .setOkHttpClient(builder.build())                       //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式，默认不使用缓存，可以不传
                .setCacheTime(-1l)            //全局统一缓存时间，默认永不过期，可以不传
                .setRetryCount(3)                               //全局统一超时重连次数，默认为三次，那么最差的情况会请求4次(一次原始请求，三次重连请求)，不需要可以设置为0
                .addCommonHeaders(headers)                      //设置全局公共头
                .addCommonParams(params);                       //设置全局公共参数

    }

    /**
     * Shared OkHttp configuration set in initOKHttp; it is null before init, so the cancel methods
     * and the later init steps depend on that call.
     */
    OkHttpClient.Builder builder;

    /**
     * Only fills the builder; clients are built from it in initOkGo, initPicasso and the cancel
     * methods.
     */
    private void initOKHttp(Context context) {
        builder = new OkHttpClient.Builder();
        // Host lookups go through EngDNS instead of OkHttp's default resolver.
        builder.dns(new EngDNS());
        // Read, write and connect each time out after 25 seconds.
        builder.readTimeout(25000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(25000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(25000, TimeUnit.MILLISECONDS);
        // SPCookieStore keeps cookies in SharedPreferences, so cookies survive an app restart.
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(context)));

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // BASIC level logs only the request and response lines, without headers or bodies.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BASIC);
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);
        //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);

        //https 使用系统默认的证书校验
    }

    /**
     * 设置公共请求头(业务要求)
     */
    private HttpHeaders initCommonHttpHeader() {
        // These headers are read only once, in init, so they hold no token: the request methods
        // read the stored token on each call, and send none after logout.
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "application/json");
        return headers;
    }

    /**
     * 设置公共请求参数(业务要求)
     */
    private HttpParams initCommonHttpParams() {
        // Left empty, so addCommonParams adds nothing until entries are put here.
        HttpParams params = new HttpParams();

        return params;
    }

    /**
     * One-shot multipart switch: body-sending methods pass it to isMultipart and then reset it to
     * false, so setMult(true) affects only the next such call. The GET, HEAD, OPTIONS, DELETE,
     * PATCH and TRACE methods, putRequest and commonRequest neither read nor clear it.
     */
    private boolean mult = false;

    /**
     * Call immediately before the request that should be multipart, since the flag is shared by
     * every caller of the singleton.
     */
    public void setMult(boolean mult) {
        this.mult = mult;
    }

    //==================================get 请求======================================
    public <T> void getRequets(String url, Object tag, HttpParams params, JsonCallback<T> jsonCallback) {
        // Attaches the stored token when there is one: token abc becomes the header Authorization:
        // Bearer abc, and with no stored token the request goes out without that header.
        Log.d("OkGoUtil", "method get");
        //添加Authorization 请求头
        HttpHeaders headers = new HttpHeaders();
        String access_token = SPUtilHttpLibrary.getStringShareData("access_token", null);
        // StringUtils.isEmpty treats null and the empty string alike, so both skip the header.
        if (!StringUtils.isEmpty(access_token)) {
            headers.put("Authorization", "Bearer " + access_token);
        }

        // Uses the global NO_CACHE mode set in init.
        GetRequest<T> request = OkGo.get(url);
        request.tag(tag)
                .params(params)
                .headers(headers)
                .execute(jsonCallback);
    }

    /**
     * Same as getRequets but pins CacheMode.NO_CACHE on the request itself, so it holds even if
     * OkGo's global mode is changed later.
     */
    public <T> void getRequetsWithoutCache(String url, Object tag, HttpParams params, JsonCallback<T> jsonCallback) {
        Log.d("OkGoUtil", "method get");
        //添加Authorization 请求头
        HttpHeaders headers = new HttpHeaders();
        String access_token = SPUtilHttpLibrary.getStringShareData("access_token", null);
        if (!StringUtils.isEmpty(access_token)) {
            headers.put("Authorization", "Bearer " + access_token);
        }

        GetRequest<T> request = OkGo.get(url);
        request.tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .headers(headers)
                .execute(jsonCallback);
    }

    /**
     * Sends only the caller's headers plus OkGo's common ones, with no token added.
     */
    public <T> void getRequets(String url, Object tag, HttpParams params, HttpHeaders headers, JsonCallback<T> jsonCallback) {
        Log.d("OkGoUtil", "method get");
        GetRequest<T> request = OkGo.get(url);
        request.tag(tag)
                .headers(headers)
                .params(params)
                .execute(jsonCallback);
    }

    //==================================post 请求======================================
    public <T> void postRequest(String url, Object tag, HttpParams params, JsonCallback<T> jsonCallback) {


        // Params go as a form body, multipart when setMult(true) was called just before.
        Log.d("OkGoUtil", "method post");
        //添加Authorization 请求头
        HttpHeaders headers = new HttpHeaders();
        String access_token = SPUtilHttpLibrary.getStringShareData("access_token", null);

        if (!StringUtils.isEmpty(access_token)) {
            headers.put("Authorization", "Bearer " + access_token);
        }

        PostRequest<T> request = OkGo.post(url);
        request.tag(tag)
                .headers(headers)
                .isMultipart(mult)
                .params(params)
                .execute(jsonCallback);
        // Cleared right after execute so the multipart choice does not carry into the next
        // request.
        mult = false;
    }

    /**
     * The caller supplies all headers and no token is read.
     */
    public <T> void postRequest(String url, Object tag, HttpParams params, JsonCallback<T> jsonCallback, HttpHeaders headers) {
        Log.d("OkGoUtil", "method post");
        PostRequest<T> request = OkGo.post(url);
        request.tag(tag)
                .headers(headers)
                .isMultipart(mult)
                .params(params)
                .execute(jsonCallback);
        mult = false;
    }

    //==================================head 请求======================================
    public <T> void headRequest(String url, Object tag, HttpParams params, JsonCallback<T> jsonCallback) {
        // Neither head overload adds a token or reads mult.
        Log.d("OkGoUtil", "method head");
        HeadRequest<T> request = OkGo.head(url);
        request.tag(tag)
                .params(params)
                .execute(jsonCallback);
    }

    public <T> void headRequest(String url, Object tag, HttpParams params, JsonCallback<T> jsonCallback, HttpHeaders headers) {
        HeadRequest<T> request = OkGo.head(url);
        request.tag(tag)
                .headers(headers)
                .params(params)
                .execute(jsonCallback);
    }

    //====================================options 请求===================================
    public <T> void optionRequest(String url, Object tag, HttpParams params, JsonCallback<T> jsonCallback) {
        // No token and no mult, only params and tag.
        OptionsRequest<T> request = OkGo.options(url);
        request.tag(tag)
                .params(params)
                .execute(jsonCallback);
    }

    //=================================== put 请求 ======================================
    public <T> void putRequest(String url, Object tag, HttpHeaders headers, HttpParams params, JsonCallback<T> jsonCallback) {
        // A null headers argument is replaced. A non-null one is modified in place, so the
        // caller's HttpHeaders still holds the Authorization entry afterwards.
        Log.d("OkGoUtil", "method put");

        if (headers == null) {
            headers = new HttpHeaders();
        }
        String access_token = SPUtilHttpLibrary.getStringShareData("access_token", null);

        if (!StringUtils.isEmpty(access_token)) {
            headers.put("Authorization", "Bearer " + access_token);
        }

        // Unlike the JSON upload methods, this PUT ignores the mult flag.
        PutRequest<T> requrest = OkGo.put(url);
        requrest.tag(tag)
                .params(params)
                .headers(headers)
                .execute(jsonCallback);
    }

    //==================================delete 请求=======================================
    public <T> void deleteRequest(String url, Object tag, HttpParams params, JsonCallback<T> jsonCallback) {
        //添加Authorization 请求头
        HttpHeaders headers = new HttpHeaders();
        // Same token rule as getRequets; params travel with the DELETE.
        String access_token = SPUtilHttpLibrary.getStringShareData("access_token", null);

        if (!StringUtils.isEmpty(access_token)) {
            headers.put("Authorization", "Bearer " + access_token);
        }

        DeleteRequest<T> requrest = OkGo.delete(url);
        requrest.tag(tag)
                .params(params)
                .headers(headers)
                .execute(jsonCallback);
    }

    /**
     * Sends the caller's headers only.
     */
    public <T> void deleteRequest(String url, Object tag, HttpParams params, JsonCallback<T> jsonCallback, HttpHeaders headers) {
        DeleteRequest<T> requrest = OkGo.delete(url);
        requrest.tag(tag)
                .headers(headers)
                .params(params)
                .execute(jsonCallback);
    }

    //===================================patch 请求==========================================
    public <T> void patchRequest(String url, Object tag, HttpParams params, JsonCallback<T> jsonCallback) {
        // The PATCH and TRACE overloads add no token and ignore mult.
        PatchRequest<T> request = OkGo.patch(url);
        request.tag(tag)
                .params(params)
                .execute(jsonCallback);
    }

    public <T> void patchRequest(String url, Object tag, HttpParams params, HttpHeaders headers, JsonCallback<T> jsonCallback) {
        PatchRequest<T> request = OkGo.patch(url);
        request.tag(tag)
                .headers(headers)
                .params(params)
                .execute(jsonCallback);
    }

    //=============================== trace 请求=======================================
    public <T> void traceRequest(String url, Object tag, HttpParams params, JsonCallback<T> jsonCallback) {
        TraceRequest<T> request = OkGo.trace(url);
        request.tag(tag)
                .params(params)
                .execute(jsonCallback);
    }

    //=================================== 公用请求方法 ========================================
    public void commonRequest(String method, String url, Object tag, HttpParams params, StringCallback stringCallback) {
        // Matches method case-sensitively against lowercase names. Any other value, such as GET,
        // matches no case, so nothing is sent and stringCallback is never called, and a null
        // method throws NullPointerException.
        switch (method) {
            case "get":
                // These requests carry no token and ignore mult, and the body is handed back as a
                // String.
                GetRequest<String> getRequest = OkGo.get(url);
                getRequest.tag(tag)
                        .params(params)
                        .execute(stringCallback);
                break;
            case "post":
                PostRequest<String> postRequest = OkGo.post(url);
                postRequest.tag(tag)
                        .params(params)
                        .execute(stringCallback);
                break;
            case "head":
                HeadRequest<String> headRequest = OkGo.head(url);
                headRequest.tag(tag)
                        .params(params)
                        .execute(stringCallback);
                break;
            case "options":
                OptionsRequest<String> optionsRequest = OkGo.options(url);
                optionsRequest.tag(tag)
                        .params(params)
                        .execute(stringCallback);
                break;
            case "delete":
                DeleteRequest<String> deleteRequest = OkGo.delete(url);
                deleteRequest.tag(tag)
                        .params(params)
                        .execute(stringCallback);
                break;
            case "put":
                PutRequest<String> putRequest = OkGo.put(url);
                putRequest.tag(tag)
                        .params(params)
                        .execute(stringCallback);
                break;
            case "patch":
                PatchRequest<String> patchRequest = OkGo.patch(url);
                patchRequest.tag(tag)
                        .params(params)
                        .execute(stringCallback);
                break;
            case "trace":
                TraceRequest<String> traceRequest = OkGo.trace(url);
                traceRequest.tag(tag)
                        .params(params)
                        .execute(stringCallback);
                break;
        }
    }

    //=====================================================json upload ==============================================================
    public <T> void putJson(String url, JSONObject jsonData, Object tag, JsonCallback<T> jsonCallback) {
        //添加Authorization 请求头
        HttpHeaders headers = new HttpHeaders();
        // Content-Type is put per request here as well as in the common headers from init.
        headers.put("Content-Type", "application/json");
        String access_token = SPUtilHttpLibrary.getStringShareData("access_token", null);

        if (!StringUtils.isEmpty(access_token)) {
            headers.put("Authorization", "Bearer " + access_token);
        }
        // Sends the JSONObject's text as the PUT body and reads and clears mult like the POST
        // methods.
        PutRequest<T> request = OkGo.put(url);
        request.tag(tag)
                .isMultipart(mult)
                .headers(headers)
                .upJson(jsonData)
                .execute(jsonCallback);
        mult = false;

    }

    /**
     * Same as putJson but sends a POST.
     */
    public <T> void postJson(String url, JSONObject jsonData, Object tag, JsonCallback<T> jsonCallback) {
        //添加Authorization 请求头
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "application/json");
        String access_token = SPUtilHttpLibrary.getStringShareData("access_token", null);

        if (!StringUtils.isEmpty(access_token)) {
            headers.put("Authorization", "Bearer " + access_token);
        }
        PostRequest<T> request = OkGo.post(url);
        request.tag(tag)
                .isMultipart(mult)
                .headers(headers)
                .upJson(jsonData)
                .execute(jsonCallback);

        mult = false;
    }

    /**
     * Same as postJson without the per-request Content-Type entry.
     */
    public <T> void upJson(String url, JSONObject jsonData, Object tag, JsonCallback<T> jsonCallback) {
        //添加Authorization 请求头
        HttpHeaders headers = new HttpHeaders();
        String access_token = SPUtilHttpLibrary.getStringShareData("access_token", null);
        if (!StringUtils.isEmpty(access_token)) {
            headers.put("Authorization", "Bearer " + access_token);
        }
        PostRequest<T> request = OkGo.post(url);
        request.tag(tag)
                .isMultipart(mult)
                .headers(headers)
                .upJson(jsonData)
                .execute(jsonCallback);
        mult = false;
    }

    /**
     * The String is sent as given, without being parsed or checked as JSON here.
     */
    public <T> void upJson(String url, String jsonData, Object tag, JsonCallback<T> jsonCallback) {
        //添加Authorization 请求头
        HttpHeaders headers = new HttpHeaders();

        String access_token = SPUtilHttpLibrary.getStringShareData("access_token", null);

        if (!StringUtils.isEmpty(access_token)) {
            headers.put("Authorization", "Bearer " + access_token);
        }

        PostRequest<T> request = OkGo.post(url);

        request.tag(tag)
                .isMultipart(mult)
                .headers(headers)
                .upJson(jsonData)
                .execute(jsonCallback);
        mult = false;

    }

    //同上。
    public <T> void upJson(String url, JSONObject jsonData, Object tag, HttpHeaders headers, JsonCallback<T> jsonCallback) {
        // Caller headers only, with no token.
        PostRequest<T> request = OkGo.post(url);
        request.tag(tag)
                .isMultipart(mult)
                .headers(headers)
                .upJson(jsonData)
                .execute(jsonCallback);
        mult = false;
    }

    //==============================jsonArray upload=============================
    public <T> void upJson(String url, JSONArray jsonData, Object tag, JsonCallback<T> jsonCallback) {
        //添加Authorization 请求头
        HttpHeaders headers = new HttpHeaders();
        // Same token rule for a JSONArray body.
        String access_token = SPUtilHttpLibrary.getStringShareData("access_token", null);

        if (!StringUtils.isEmpty(access_token)) {
            headers.put("Authorization", "Bearer " + access_token);
        }

        PostRequest<T> request = OkGo.post(url);
        request.tag(tag)
                .isMultipart(mult)
                .headers(headers)
                .upJson(jsonData)
                .execute(jsonCallback);
        mult = false;
    }

    //同上。
    public <T> void upJson(String url, JSONArray jsonData, Object tag, HttpHeaders headers, JsonCallback<T> jsonCallback) {
        // Caller headers only, with no token.
        PostRequest<T> request = OkGo.post(url);
        request.tag(tag)
                .isMultipart(mult)
                .headers(headers)
                .upJson(jsonData)
                .execute(jsonCallback);
        mult = false;
    }

    //===============================字符串上传===============================
    public <T> void upString(String url, String mess, String tag, JsonCallback<T> jsonCallback) {
        // Plain string body with neither a token nor extra headers; the tag here must be a String.
        PostRequest<T> request = OkGo.post(url);
        request.tag(tag)
                .isMultipart(mult)
                .upString(mess)
                .execute(jsonCallback);
        mult = false;
    }

    //同上
    public <T> void upString(String url, String mess, String tag, HttpHeaders headers, JsonCallback<T> jsonCallback) {
        // Caller headers only, with no token.
        PostRequest<T> request = OkGo.post(url);
        request.tag(tag)
                .isMultipart(mult)
                .headers(headers)
                .upString(mess)
                .execute(jsonCallback);
        mult = false;
    }

    //同上 bytes
    public <T> void upBytes(String url, byte[] bytes, Object tag, JsonCallback<T> jsonCallback) {
        // No token is read; the literal header pair below is the only per-request header.
        PostRequest<T> request = OkGo.post(url);

        request.tag(tag)
                .isMultipart(mult)
                .headers("header1", "headerValue1")
                .upBytes(bytes)
                .execute(jsonCallback);
        mult = false;
    }

    //同上 bytes
    public <T> void upBytes(String url, byte[] bytes, Object tag, HttpHeaders headers, JsonCallback<T> jsonCallback) {
        // Caller headers only, with no token.
        PostRequest<T> request = OkGo.post(url);

        request.tag(tag)
                .isMultipart(mult)
                .headers(headers)
                .upBytes(bytes)
                .execute(jsonCallback);
        mult = false;
    }

    //==============================文件上传=============================
    public <T> void upSingleFile(String url, File file, Object tag, JsonCallback<T> jsonCallback) {
        // These headers, with the stored token when present, are sent along with the common
        // headers from init.
        HttpHeaders headers = new HttpHeaders();
        String access_token = SPUtilHttpLibrary.getStringShareData("access_token", null);
        if (!StringUtils.isEmpty(access_token)) {
            headers.put("Authorization", "Bearer " + access_token);
        }
        headers.put("Content-Type", "multipart/form-data");
        // The file goes out through upFile, with the headers built above.
        PostRequest<T> request = OkGo.post(url);
        request.tag(tag)
                .isMultipart(mult)
                .headers(headers)
                .upFile(file)
                .execute(jsonCallback);
        mult = false;
    }

    /**
     * Caller headers only, with no token.
     */
    public <T> void upSingleFile(String url, File file, Object tag, HttpHeaders headers, JsonCallback<T> jsonCallback) {
        PostRequest<T> request = OkGo.post(url);
        request.tag(tag)
                .isMultipart(mult)
                .headers(headers)
                .upFile(file)
                .execute(jsonCallback);
        mult = false;
    }

    /**
     * The token is put into the caller's headers object, so headers must be non-null whenever a
     * token is stored, and that object keeps the entry afterwards.
     */
    public <T> void upPicture(String url, HttpParams params, Object tag, HttpHeaders headers, JsonCallback<T> jsonCallback) {
        String access_token = SPUtilHttpLibrary.getStringShareData("access_token", null);
        if (!StringUtils.isEmpty(access_token)) {
            headers.put("Authorization", "Bearer " + access_token);
        }
        PostRequest<T> request = OkGo.post(url);
        // The picture travels in params, so setMult(true) before the call selects a multipart
        // form.
        request.tag(tag)
                .isMultipart(mult)
                .headers(headers)
                .params(params)
                .execute(jsonCallback);
        mult = false;
    }

    //========================= 请求图片 ======================================
    public void requestBitmap(String url, Object tag, HttpParams params, BitmapCallback bitmapCallback) {
        // Same token rule as the GET methods; decoding the response into a bitmap is left to
        // bitmapCallback.
        HttpHeaders headers = new HttpHeaders();
        String access_token = SPUtilHttpLibrary.getStringShareData("access_token", null);

        if (!StringUtils.isEmpty(access_token)) {
            headers.put("Authorization", "Bearer " + access_token);
        }

        GetRequest request = OkGo.get(url);
        request.tag(tag)
                .params(params)
                .headers(headers)
                .execute(bitmapCallback);
    }

    /**
     * Caller headers only, with no token.
     */
    public void requestBitmap(String url, Object tag, HttpParams params, HttpHeaders headers, BitmapCallback bitmapCallback) {
        GetRequest request = OkGo.get(url);
        request.tag(tag)
                .headers(headers)
                .params(params)
                .execute(bitmapCallback);
    }

    //========================= 文件下载 ============================
    public void fileDownLoad(String url, Object tag, HttpParams params, FileCallback fileCallback) {
        // No token is added; how and where the body is saved is left to fileCallback.
        GetRequest request = OkGo.get(url);
        request.tag(tag)
                .params(params)
                .execute(fileCallback);

    }

    /**
     * Caller headers only, with no token.
     */
    public void fileDownLoad(String url, Object tag, HttpParams params, HttpHeaders headers, FileCallback fileCallback) {
        GetRequest request = OkGo.get(url);
        request.tag(tag)
                .headers(headers)
                .params(params)
                .execute(fileCallback);
    }


    /**
     * picasso 加载图片
     */
    public void loadImage(ImageView imageView, String url, int width, int height, int errRes, int type) {
        // url must be non-null because buildImageUrl calls startsWith on it; an unknown prefix or
        // a file path that does not exist yields null, and the error resource is shown directly.
        RequestCreator requestCreator = buildImageUrl(url, mPicasso);
        if (requestCreator == null) {
            imageView.setImageResource(errRes);
            return;
        }
        // type selects the scaling. With 0 the image fits the view. With 1 or 2 it is resized to
        // width by height, never enlarged because of onlyScaleDown, then centre-cropped or centred
        // inside. Any other type, or 1 or 2 with a width or height of 0 or less, loads nothing and
        // leaves the view unchanged; type 1 with width 0 does nothing.
        if (type == 0) {
            requestCreator
                    .tag(imageView)//设置tag用于保存网络请求，以便在activity销毁时能够同时停止请求
                    .error(errRes)
                    .placeholder(errRes)
                    .fit()
                    .into(imageView);
        } else if (type == 1 && width > 0 && height > 0) {
            requestCreator
                    .resize(width, height)
                    .onlyScaleDown()
                    .tag(imageView)//设置tag用于保存网络请求，以便在activity销毁时能够同时停止请求
                    .error(errRes)
                    .placeholder(errRes)
                    .centerCrop()
                    .into(imageView);
        } else if (type == 2 && width > 0 && height > 0) {
            requestCreator
                    .resize(width, height)
                    .onlyScaleDown()
                    .tag(imageView)//设置tag用于保存网络请求，以便在activity销毁时能够同时停止请求
                    .error(errRes)
                    .placeholder(errRes)
                    .centerInside()
                    .into(imageView);
        }
    }

    public void loadImage(ImageView imageView, String url, int errRes) {
        // TextUtils.isEmpty also covers null, so a null url falls back to the error resource too.
        if (TextUtils.isEmpty(url)) {
            url = "drawable://" + errRes;
        } else if (!url.startsWith("http://") && !url.startsWith("drawable://") && !url.startsWith("file://") && !url.startsWith("https://")) {
            url = "drawable://" + errRes;
        }
        RequestCreator requestCreator = buildImageUrl(url, mPicasso);
        if (requestCreator == null) {
            imageView.setImageResource(errRes);
            return;
        }

        // fit defers loading until the view is measured, then scales to its size.
        requestCreator
                .tag(imageView)//设置tag用于保存网络请求，以便在activity销毁时能够同时停止请求
                .error(errRes)
                .placeholder(errRes)
                .fit()
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param imageView
     * @param url
     * @param errRes
     */
    public void loadCircleImage(ImageView imageView, String url, int errRes) {
        // Only an empty url is replaced here; a non-empty url with an unknown prefix makes
        // buildImageUrl return null, and the error resource is set directly.
        if (TextUtils.isEmpty(url)) {
            url = "drawable://" + errRes;
        }
        RequestCreator requestCreator = buildImageUrl(url, mPicasso);
        if (requestCreator == null) {
            imageView.setImageResource(errRes);
            return;
        }
        // With no fit or resize, the circle is cropped from the full decoded image.
        requestCreator
                .tag(imageView)
                .transform(new CropCircleTransformation())
                .error(errRes)
                .placeholder(errRes)
                .into(imageView);
    }


    /**
     * 根据前缀 生成请求地址，无效字符串返回空
     *
     * @param requestUrl
     * @param picasso
     */
    private RequestCreator buildImageUrl(String requestUrl, Picasso picasso) {
        // Null is the result for every input that matches no prefix or fails to resolve, and each
        // caller then shows errRes itself.
        RequestCreator requestCreator = null;
        if (requestUrl.startsWith(RES_SDCARD)) {
            String text = requestUrl.substring(RES_SDCARD.length());

            if (text != null) {
                File file = new File(text);
                if (file.exists()) {
                    requestCreator = picasso.load(file);
                }
            }
        } else if (requestUrl.startsWith(RES_DRAWABLE)) {
            requestUrl = requestUrl.substring(RES_DRAWABLE.length());
            try {
                requestCreator = picasso.load(Integer.valueOf(requestUrl));
            } catch (NumberFormatException numberFormatException) {
                numberFormatException.printStackTrace();
            }

        } else if (requestUrl.startsWith(RES_HTTP) || requestUrl.startsWith(RES_HTTPS)) {
            // Web urls go to Picasso unchanged and are fetched through the OkHttp downloader built
            // in initPicasso.
            requestCreator = picasso.load(requestUrl);
        }
        return requestCreator;
    }

    /**
     * 加载圆角图片
     *
     * @param imageView
     * @param url
     * @param errRes
     * @param radius
     * @param margin
     * @param cornerType
     */
    public void loadRoundCenterImage(ImageView imageView, String url, int errRes, int radius, int margin, RoundedCornersTransformation.CornerType cornerType) {
        // radius and margin pass straight to the transformation, which rounds the corners chosen
        // by cornerType.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(radius, margin, cornerType);
        // An empty or null url skips buildImageUrl, so unlike the six-argument loadImage this
        // method accepts null.
        RequestCreator requestCreator = TextUtils.isEmpty(url) ? null : buildImageUrl(url, mPicasso);
        if (requestCreator == null) {
            imageView.setImageResource(errRes);
            return;
        }
        // Picasso applies fit before custom transformations, so the corners are rounded on the
        // view-sized bitmap.
        requestCreator
                .tag(imageView)
                .transform(roundedCornersTransformation)
                .error(errRes)
                .fit()
                .placeholder(errRes)
                .into(imageView);
    }

    /**
     * Builds a new client from the shared builder and asks OkGo to cancel requests tagged ta on
     * it; builder must have been set by init.
     */
    public void cancleRequestTag(String ta) {
        OkGo.cancelTag(builder.build(), ta);
    }

    public void cancelAllRequestTag() {
        // Builds a new client from the shared builder and asks OkGo to cancel all calls on it;
        // this also requires init first.
        OkGo.cancelAll(builder.build());
    }

}
