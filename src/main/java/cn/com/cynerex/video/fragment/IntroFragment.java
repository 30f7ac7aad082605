/*
 * Builds an HTML page from a story's content and shows it in a WebView, then turns JavaScript
 * messages from that page into native actions. newInstance stores the story as a Serializable
 * argument. initEventAndData reads it back, wraps it into a full HTML document and passes it to
 * setupWebView. setupWebView applies the saved text zoom, registers the bridge object under the
 * name "app_call" and loads the page. Page scripts then call jsToOcWithPrams, and an "image_click"
 * message opens the image gallery.
 */
package cn.com.cynerex.video.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.com.belrovio.base.SimpleFragment;
import cn.com.belrovio.logger.JLog;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.FragmentIntroBinding;
import cn.com.cynerex.news.GalleryActivity;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.obj.WebviewObj;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.manager.WebViewManager;

import com.google.gson.Gson;

public class IntroFragment extends SimpleFragment<FragmentIntroBinding>{
    /**
     * Replaced in initEventAndData by the story passed through the arguments.
     */
    StoryObj storyObj=new StoryObj();
    /**
     * html文本的 文本类型 ，较固定
     */
    final String mimeType = "text/html";
    /**
     * 编码
     */
    final String encoding = "utf-8";
    /**
     * Stores the story under the key "data", which is the key initEventAndData reads, so the story
     * travels with the fragment's arguments.
     */
    public static IntroFragment newInstance(StoryObj storyObj) {
        IntroFragment fragment=new IntroFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",storyObj);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intro;
    }

    @Override
    protected void initEventAndData() {
        // getArguments() and its "data" entry must both be present here, which creating the
        // fragment through newInstance ensures.
        storyObj= (StoryObj) getArguments().getSerializable("data");
        mBinding.wvContent.setBackgroundColor(getResources().getColor(R.color.gray_f5));
        String htmlData = getHtmlStringWithContent(storyObj);
        setupWebView(htmlData);
    }
    /**
     * 拼接完整html，加入头部的viewport、编码、CSS及js定义
     *
     * @param object
     * @return
     */
    private String getHtmlStringWithContent(StoryObj object) {
        String content = object.getContent();
        // With no content the WebView is given an empty string instead of a page shell.
        if (TextUtils.isEmpty(content)) return "";

        // The editor line is added only when the editor is non-empty and is not one of the two
        // excluded values. htmlEncode escapes the name, so characters such as < or & show as text
        // rather than markup.
        if (!TextUtils.isEmpty(object.getEditor())&&!"無".equals(object.getEditor())&&!"電子報用戶".equals(object.getEditor())){
            content=content+"<div class=\"editorName\"><p style=\"font-size: 16px !important;color: #999999 !important;font-family: FZXYSK !important;text-indent: 0em;\">編輯："+TextUtils.htmlEncode(object.getEditor())+"</p ></div>";
        }
        String finalHtml = "<!DOCTYPE html>";
        finalHtml += "<html>";
        finalHtml += "<head>";
        finalHtml += "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">";
        finalHtml += "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">";
        finalHtml += "<link rel=\"stylesheet\" type=\"text/css\" href = \"file:///android_asset/style.css\">";
        finalHtml += "<link rel=\"stylesheet\" type=\"text/css\" href = \"file:///android_asset/app-font-style.css\">";
        finalHtml += "<script  src = \"file:///android_asset/news.js\"></script>";
        // The Twitter widget script is added only when the content contains "twitter-tweet", so
        // pages without embedded tweets make no extra request.
        if (content.indexOf("twitter-tweet") != -1) {
            finalHtml += "<script  src = \"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>";

        }
        finalHtml += "</head>";
        finalHtml += "<body>";
        if (!TextUtils.isEmpty(content))
            finalHtml += content;
        finalHtml += "</body>";
        finalHtml += "</html>";
        return finalHtml;
    }
    /**
     * 设置webView
     *
     * @param htmlData
     */
    private void setupWebView(String htmlData) {
        WebViewManager.init(mContext, mBinding.wvContent);
        // Text zoom is a percentage. With no saved "text_size" it stays at 100, the normal size,
        // while a saved 150 renders text one and a half times as large.
        int textSize= (int) SPUtil.get(mContext,"text_size",100);
        mBinding.wvContent.getSettings().setTextZoom(textSize);
        // The bridge is registered before loadDataWithBaseURL, so the page being loaded can see
        // window.app_call.
        mBinding.wvContent.addJavascriptInterface(new Js2JavaInterface(), "app_call");
        // Relative links and resources in the content resolve against the base URL from
        // RequestUrl.createUrl(""). The final null leaves no history URL.
        mBinding.wvContent.loadDataWithBaseURL(RequestUrl.createUrl(""), htmlData, mimeType, encoding, null);
        mBinding.wvContent.setBackgroundColor(getResources().getColor(R.color.gray_f5));
    }

    class Js2JavaInterface {

        private Context context;
        private String TAG = "JsUseJaveInterface";

        @JavascriptInterface
        public void jsToOcWithPrams(String jsonString) {
            JLog.e("jsToOcWithPrams" + jsonString);
            Gson gson = new Gson();
            if (TextUtils.isEmpty(jsonString))
                return;

            WebviewObj  obj = gson.fromJson(jsonString, WebviewObj.class);
            if (obj.getType().equals("image_click")) {
                Intent intent = new Intent(mContext, GalleryActivity.class);
                intent.putExtra("show_image_current_index", obj.getIndex());
                intent.putExtra("show_image_path_list", obj.getFile());
                intent.putExtra("show_image_page_num_visible", true);
                startActivity(intent);
                JLog.e("图片选择器");
            } else if (obj.getType().equals("video_play")) {
                JLog.e("视频播放");

            } else if (obj.getType().equals("video_pause")) {
                JLog.e("视频暂停");
            }
        }
    }

}
