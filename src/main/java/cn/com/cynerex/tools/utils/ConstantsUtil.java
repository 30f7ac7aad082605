/*
 * Shared constants for screens and settings: intent extra keys, preference keys and values,
 * request and result codes for activity results, column ids, and agreement page paths. Most fields
 * are final; UM_APPKEY, DEVICE_ID and homeStyle are plain static fields, so any code may reassign
 * them and every reader in the process sees the change. A value read under one key must be written
 * under the same key, so renaming a string here changes what earlier stored preferences resolve
 * to.
 */
package cn.com.cynerex.tools.utils;

public class ConstantsUtil {
    /**
     * Not final, so it can be replaced at run time before it is read.
     */
    public static String UM_APPKEY = "YOUR_UMENG_APPKEY";
    /**
     * Starts as "" and stays so until some code assigns it.
     */
    public  static String DEVICE_ID = "";

    public final static String CRASH_DIR = "hk/crash";

    /**
     * Request codes passed to startActivityForResult must differ from one another so
     * onActivityResult can tell the screens apart.
     */
    public final static int FROM_CHANNEL_SELECTE_TO_EPAPER_REQUEST_CODE = 518;//编辑栏目界面

    //上一个界面view 传递给下一个界面的tag
    public final static String EXTRA_STROYOBJ_JSON = "extra_storyobj_json";
    /**
     * Extra keys only need to match between the screen that puts a value and the one that reads
     * it; the texts have no other meaning.
     */
    public final static String EXTRA_USER_MESSAGE = "extra_user_message";
    public final static String EXTRA_SHOW_IMAGE_CURRENT_INDEX = "show_image_current_index";
    public final static String EXTRA_SHOW_IMAGE_PAGE_NUM_VISIBLE = "show_image_page_num_visible";
    public final static String EXTRA_SHOW_IMAGE_PATH_LIST = "show_image_path_list";
    public final static String EXTRA_WEBVIEW_TITLE = "web_view_title";//webview 的标题
    public final static String EXTRA_WEBVIEW_URL = "web_view_url";//webview 的地址
    public final static String EXTRA_WEBVIEW_SHARE = "web_view_share";//webview 是否为分享链接
    public final static String EXTRA_SHOW_TITLE_WEBVIEW = "web_view_show_title";
    public final static String EXTRA_SEARCH_KEY_WORD = "search_key_word";
    public static final String EXTRA_FIND_BACK_PASSWORD_EMAIL = "find_back_password_email";
    public static final String EXTRA_CHANGE_PASSWORD_ACCOUNT = "extra_change_password_account";
    public static final String EXTRA_SELECT_AREA_CODE = "select_area_code";
    public static final String EXTRA_FIRST_TIME_TO_CHANNEL_MANAGER = "first_time_to_channel_manager";

    /**
     * Preference keys; changing one makes values saved under the old key unreadable.
     */
    public static final String SP_KEY_LANGUAGE = "language_in_setting";
    public static final String SP_SELECTED_CHANNEL = "selected_channel";
    public static final String SP_UNSELECTED_CHANNEL = "unselected_channel";

    /**
     * The stored language value; zh-rTW uses the region form of resource qualifiers.
     */
    public static final String SP_VALUE_LANGUAGE_ZH = "zh";
    public static final String SP_VALUE_LANGUAGE_ZH_RTW = "zh-rTW";
    public static final String SP_KEY_VERSION_COMPARE_CODE = "version_compare_code";
    public static final String SP_KEY_VERSION_CODE = "version_code";
    public static final String SP_KEY_APP_FIRST_OPEN = "app_first_open";
    public static final String SP_KEY_TEXT_SIZE = "text_size";
    public static final String SP_KEY_PUSH_NOTICE_OPEN="push_notice";
    public static final String SP_KEY_MOVIE_PLAYING_OPEN="movie_playing_open";
    public static final String SMALL = "small";
    public static final String MIDDLE = "middle";
    public static final String LARGE = "large";
    //发布会
    public static final String WEB_SLOGAN_OBJ = "web_slogan_obj";
    public static final String WEB_SLOGAN_URL = "web_slogan_url";
    public static final String WEB_SLOGAN_TYPE = "web_slogan_type";//区分推送链接 和 发布会链接

    public static final String SP_SEARCH_HISTORY_LIST_KEY = "search_history_list_key";
    public static final String SP_USER_MESSAGE_KEY = "sp_user_message_key";

    /**
     * Request and result codes in 200 to 211 are distinct and positive, so none collides with
     * RESULT_OK (-1) or RESULT_CANCELED (0).
     */
    public final static int ACTION_GO_TO_SYSTEM_SETTING_REQUEST_CODE = 200;//更多界面改变语言
    public final static int ACTION_GO_TO_SYSTEM_SETTING_LOGOUT_RESULT_CODE = 201;//更多界面退出登录

    public final static int ACTION_GO_TO_SELECT_AREA_CODE_REQUEST_CODE = 202;//注册界面再选择区号
    public final static int ACTION_GO_TO_SELECT_AREA_CODE_RESULT_CODE = 203;//区号界面选择区号

    public final static int ACTION_GO_TO_CHANGE_USER_MESSAGE_REQUEST_CODE = 204;//用户信息修改区号 修改手机号
    public final static int ACTION_GO_TO_CHANGE_USER_MESSAGE_RESULT_CODE = 205;//修改 手机号 成功

    public final static int ACTION_GO_TO_FIND_BACK_PASSWORD_SECOND_STEP_REQUEST_CODE = 207;//找回密码第二步 获取验证码
    public final static int ACTION_GO_TO_FIND_BACK_PASSWORD_SECOND_STEP_RESULT_CODE = 208;//找回密码第三步 修改密码

    public final static int ACTION_GO_TO_CHANGE_PASSWORD_REQUEST_CODE = 209;//修改密码 先在原先的密码
    /**
     * Unlike its neighbours this name lacks the underscore after TO; code must refer to it by this
     * exact name.
     */
    public final static int ACTION_GO_TOCHANGE_PASSWORD_RESULT_CODE = 210;//修改密码成功
    public final static int ACTION_GO_TO_LOGIN_FROM_CHANGEPASSWORD_REQUEST = 211;//修改密码后重新登录


    /**
     * Column ids compared with ids from the server; each is a 24-character hex text.
     */
    public final static String NEWS_CN_ID = "5ee72b76e4b0cc64d0f5d571";
    public final static String NEWS_SPECIAL_ID = "5ee72afae4b0cc64d0f5d568";
    public final static String NEWS_LA_ID = "5ee72b5de4b0cc64d0f5d56f";

    public final static String NEWS_INTERACTION_ID = "609a4307e4b0c6fb6f6aab8c";//互動
    public final static String NEWS_HEALTH_ID = "6093b58de4b0c6fb6f68833b";//健康
    public final static String NEWS_SPORT_ID = "5ee72b27e4b0cc64d0f5d56b";//體育
    public final static String NEWS_CULTURE_ID = "5ee72b33e4b0cc64d0f5d56c";//文化
    public final static String NEWS_SUPPLEMENT_ID = "5ee72b3fe4b0cc64d0f5d56d";//副刊
    public final static String NEWS_ART_ID = "5efdb8e1e4b08d787e99832e";//藝術
    public final static String NEWS_JYJ_ID = "5fa39b28e4b024217fcc7a3a";
    public final static String NEWS_YW_ID = "5ee72b9be4b0cc64d0f5d574";//娛樂
    public final static String NEWS_GW_ID = "5ee72b82e4b0cc64d0f5d572";
    /**
     * Unlike the neighbouring ids this is a display name, so matching against it compares titles
     * rather than ids.
     */
    public final static String NEWS_E_PAPER = "今日大公";//電子報
    public final static String NEWS_COMMENT_ID = "5ee72b8fe4b0cc64d0f5d573";//评论


    public static final String NEWS_COMMENT_ID_COME_ID = "621849c9e4b0b5c7e1e9e09d";//评论--来稿来信


    /**
     * Paths start with "/" and carry no host, so they are joined onto a base address elsewhere.
     */
    public static final String URL_TERMS = "/agreement/terms_conditions_tkww.html";
    public static final String URL_PRIVACY = "/agreement/privacy_statement-dgwh_tkww.html";
    public static final String URL_UM_PRIVACY = "https://www.umeng.com/page/policy";
    public static final String URL_ABOUTUS = "/agreement/about_us_tkww.html";
    /**
     * Mutable and starts as "default"; the current value is shared by every reader.
     */
    public static String homeStyle = "default";

    public static final String BIG = "big";
    /**
     * Action text for a broadcast; sender and receiver must use the same value.
     */
    public static final String BROADCAST_LOGIN_SUCCESS = "broadcast_login_success";
    public static final String COLUMN_TITLE ="columnTitle";
    public static final String COLUMN_URL ="columnUrl";
}
