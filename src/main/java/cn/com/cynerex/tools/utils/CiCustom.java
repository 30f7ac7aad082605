/*
 * Sends reading and page statistics to the analytics SDK whose static calls appear here. The
 * CIType enum pairs each event group with an attribute key, and CIWithType is the single path for
 * custom events: each browse helper and CIWithTypeURL feed their values through it, so every empty
 * value is dropped there. Browse helpers first log a raw browse event by id, then report author,
 * tag and a JSON array of title or name, "STORY_" id and "COLUMN_" id. getCIPageName maps screens
 * to names for the resume/pause and page start/end pairs, which skip unnamed screens.
 */
package cn.com.cynerex.tools.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.cynerex.login.activity.HKEmailFindBackPasswordActivity;
import cn.com.cynerex.login.activity.HKEmailRegisterActivity;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.main.HKMenuActivity;
import cn.com.cynerex.main.HKSearchActivity;
import cn.com.cynerex.main.HKSearchResultActivity;
import cn.com.cynerex.my.HKChangePasswordActivity;
import cn.com.cynerex.my.HKFeedbackActivity;
import cn.com.cynerex.my.HKMemberMessageActivity;
import cn.com.cynerex.my.HKMyFavoriteActivity;
import cn.com.cynerex.my.HKMyMessageActivity;
import cn.com.cynerex.my.HKMyZanActivity;
import cn.com.cynerex.my.HKRelativeAccountActivity;
import cn.com.cynerex.my.HKSystemSettingActivity;
import cn.com.cynerex.obj.ColumnObj;
import cn.com.cynerex.obj.NewsLetterDetailsObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.paper.EPaperActivity;

import com.google.gson.JsonArray;
import com.neusoft.sdk.NeuService;

import java.util.HashMap;
import java.util.Map;

public class CiCustom {
    /**
     * Three event ids are used; a value reported under a constant is sent as the single attribute
     * of its event, so constants that share an event id differ only by their attribute key.
     */
    public enum CIType {
        //作者统计
        CITypeIsAuthorBrowse("AUTHOR_STATISTICS","author_browse"),//作者浏览
        CITypeIsAuthorReprint("AUTHOR_STATISTICS","author_reprint"),//作者转载
        CITypeIsAuthorActive("AUTHOR_STATISTICS","author_active"),//作者活跃

        //文章统计
        CITypeIsArticleLabel("ARTICLE_STATISTICS","article_label"),//文章标签
        CITypeIsArticleBrowse("ARTICLE_STATISTICS","article_browse"),//文章浏览
        CITypeIsArticleComment("ARTICLE_STATISTICS","article_comment"),//文章评论
        CITypeIsArticleLike("ARTICLE_STATISTICS","article_like"),//文章喜欢
        CITypeIsArticleReprint("ARTICLE_STATISTICS","article_reprint"),//原创和转载
        CITypeIsArticleOriginalReprint("ARTICLE_STATISTICS","article_original_reprint"),//转自
        
        
        //外链数统计
        CITypeIsArticleOutUrlBrowse("OUTSITRCLICK_STATISTICS","outsitePath");// 打开外链的次数
        
        /**
         * Both fields are set once by the constructor and only read afterwards.
         */
        private String eventId;
        private String attribute;

        CIType(String eventId, String attribute) {
            this.eventId = eventId;
            this.attribute = attribute;
        }

        public String getEventId() {
            return eventId;
        }

        public String getAttribute() {
            return attribute;
        }
    }

    //自定义事件 ： 只支持String参数，空值不上报
    public static void CIWithType(CIType data,String value){
        // Null and "" both return here, so callers may pass unchecked values and nothing is
        // reported for them.
        if(TextUtils.isEmpty(value)){
            return;
        }
        // A new one-entry map per call, keyed by the type's attribute, for example
        // {"author_browse": editor} sent under "AUTHOR_STATISTICS".
        Map<String, Object> ciStaticsMap = new HashMap<>();
        ciStaticsMap.put(data.getAttribute(), value);
        NeuService.eventCustom(data.getEventId(),ciStaticsMap);
    }

    public static void CIWithUserId(Context context, String userId){
        // A null or empty id is sent as "", never as null.
        NeuService.setAccount(context, TextUtils.isEmpty(userId) ? "" : userId, false);
    }
//    打开栏目时统计：名称/ID/uuid
    public static void CIWithTypeWhenBrowse(ColumnObj data){
        // Runs before the field checks, so the raw browse event is logged even when the detailed
        // report below is skipped.
        NeuService.eventBrowse(data.getUuid());
        String name = data.getName();
        String columnId = data.getId() + "";
        String columnUuid = data.getUuid();
        // All three parts must be non-empty or only the raw browse event above is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(columnId) || TextUtils.isEmpty(columnUuid)) {
            return;
        }
        // For name "Sport", id 12 and uuid "abc", the text sent is
        // ["Sport","STORY_12","COLUMN_abc"] under article_browse.
        JsonArray array = new JsonArray();
        array.add(name);
        array.add("STORY_" + columnId);
        array.add("COLUMN_" + columnUuid);
        CIWithType(CIType.CITypeIsArticleBrowse, array.toString());//浏览的栏目[栏目名，STORY_栏目ID，COLUMN_栏目UUID]
    }

//    打开文章时统计：作者、标签，以及 标题，(STORY_ID，COLUMN_ID)
    public static void CIWithTypeWhenBrowse(StoryObj obj){
        NeuService.eventBrowse(obj.getId());
        // The editor is reported twice, as a browse and as activity; an empty editor is dropped by
        // CIWithType.
        CIWithType(CIType.CITypeIsAuthorBrowse,obj.getEditor());//作者浏览
        CIWithType(CIType.CITypeIsAuthorActive,obj.getEditor());//作者活跃
        String tag = "";
        // Only the first tag is reported; with no tags the value stays "" and CIWithType sends
        // nothing.
        if(obj.getTags() != null && !obj.getTags().isEmpty()){
            tag = obj.getTags().get(0);
        }
        CIWithType(CIType.CITypeIsArticleLabel,tag);//文章标签
        String title = obj.getTitle();
        String storyId = obj.getId();
        String columnUuid = obj.getColumnId();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(storyId) || TextUtils.isEmpty(columnUuid)) {
            return;
        }
        // Here STORY_ carries the story id and COLUMN_ the story's column id, for example
        // ["Title","STORY_s1","COLUMN_c9"].
        JsonArray array = new JsonArray();
        array.add(title);
        array.add("STORY_" + storyId);
        array.add("COLUMN_" + columnUuid);
        CIWithType(CIType.CITypeIsArticleBrowse, array.toString());//浏览的文章[标题，STORY_文章ID，COLUMN_栏目ID]
    }

//    打开文章时统计：作者，以及 标题，(STORY_uuid，COLUMN_栏目ID)
    public static void CIWithTypeWhenBrowse(NewsLetterDetailsObj obj){
        // Same flow as the story overload, but keyed by uuid, using the author and with no tag
        // report.
        NeuService.eventBrowse(obj.getUuid());
        CIWithType(CIType.CITypeIsAuthorBrowse,obj.getAuthor());//作者浏览
        CIWithType(CIType.CITypeIsAuthorActive,obj.getAuthor());//作者活跃

        String title = obj.getTitle();
        String storyId =obj.getUuid();
        String columnIds = obj.getColumnids();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(storyId) || TextUtils.isEmpty(columnIds)) {
            return;
        }
        JsonArray array = new JsonArray();
        array.add(title);
        array.add("STORY_" + storyId);
        // The column ids text is appended as it stands, so if it holds several ids they all follow
        // one "COLUMN_" prefix.
        array.add("COLUMN_" + columnIds);
        CIWithType(CIType.CITypeIsArticleBrowse, array.toString());//浏览的文章[标题，STORY_文章UUID，COLUMN_栏目ID]
    }

    //点击跳转外链时统计
    public static void CIWithTypeURL(String url){
        // An empty url is dropped by CIWithType; otherwise it is sent under the outsitePath
        // attribute.
        CIWithType(CIType.CITypeIsArticleOutUrlBrowse,url);//外站浏览
    }

    /**
     * Matches by exact class equality, so a subclass of a listed activity gets null; cls must not
     * be null because equals is called on it. A null result makes the resume/pause and page
     * helpers skip the screen.
     */
    public static String getCIPageName(Class cls){
        if(cls.equals(HKMenuActivity.class)){
            return "首頁";
        }else if(cls.equals(EPaperActivity.class)){
            return "電子報";
        }else if(cls.equals(HKSearchActivity.class)){
            return "搜索首页";
        }else if(cls.equals(HKSearchResultActivity.class)){
            return "搜索頁";
        }else if(cls.equals(HKMemberMessageActivity.class)){
            return "個人資料";
        }else if(cls.equals(HKMyFavoriteActivity.class)){
            return "我的收藏";
        }else if(cls.equals(HKMyMessageActivity.class)){
            return "我的留言";
        }else if(cls.equals(HKMyZanActivity.class)){
            return "我的讚好";
        }else if(cls.equals(HKFeedbackActivity.class)){
            return "用戶反饋";
        }else if(cls.equals(HKSystemSettingActivity.class)){
            return "系統設定";
        }else if(cls.equals(HKChangePasswordActivity.class)){
            return "更改密碼";
        }else if(cls.equals(HKLoginActivity.class)){
            return "登錄";
        }else if(cls.equals(HKEmailRegisterActivity.class)){
            return "註冊";
        }else if(cls.equals(HKEmailFindBackPasswordActivity.class)){
            return "找回密碼";
        }else if(cls.equals(HKRelativeAccountActivity.class)){
            return "賬戶關聯";
        }else{
            return null;
        }
    }

    //1、如果onResume和onPause的调用处在Activity中，那么可以跟着Activity的生命周期
    public static void CIOnResume(Context context, String pageName) {
        // Should be paired with CIOnPause using the same page name; the guard makes both no-ops
        // for unnamed screens.
        if(context != null && !TextUtils.isEmpty(pageName))
            NeuService.onResume(context, pageName);
    }

    public static void CIOnPause(Context context, String pageName) {
        if(context != null && !TextUtils.isEmpty(pageName))
            NeuService.onPause(context, pageName);
    }
    //2、onPageStart和onPageEnd的调用处在Fragment中，那么可以跟着Fragment的生命周期
    public static void CIOnPageStart(Context context, String pageName) {
        // Pair with CIOnPageEnd for the same name; the same null and empty guard applies.
        if(context != null && !TextUtils.isEmpty(pageName))
            NeuService.onPageStart(context, pageName);
    }

    public static void CIOnPageEnd(Context context, String pageName) {
        if(context != null && !TextUtils.isEmpty(pageName))
            NeuService.onPageEnd(context, pageName);
    }
}
