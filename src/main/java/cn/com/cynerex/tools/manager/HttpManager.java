/*
 * Turns each app action into one HTTP call and hands the caller's JsonCallback straight to
 * OKGOUtils, so every answer and error reaches the caller asynchronously; nothing is cached or
 * retried here. Most public methods build an address with one of RequestUrl's builders and pack
 * their arguments with query (URL parameters) or body (a JSON object). They then send them through
 * the private get, post or delete helpers. A few call OKGOUtils directly for PUT, multipart
 * upload, a JSON array or raw string body, custom headers or file download. The only state is the
 * lazily created singleton; refreshToken reads the stored refresh token at call time.
 */
package cn.com.cynerex.tools.manager;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.com.cynerex.obj.CommentObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.obj.UserMessageObj;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import cn.com.miroria.okgo.OKGOUtils;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.utils.SPUtilHttpLibrary;

/**
 * Every request the app makes to its servers. URLs come from RequestUrl; OKGOUtils sends them and adds
 * the stored Bearer token. Queries go in the URL, request bodies are JSON, ids of the thing acted on
 * are in the path. Pages count from 0, except the "more" story lists, which start at 1.
 */
public class HttpManager {

    /**
     * TAG is passed with every request this class sends.
     */
    private static final String TAG = "HttpManager";

    private static HttpManager instance;

    /**
     * Synchronized so that two threads asking at once still share one instance; the object has no
     * other fields, so one instance serves all callers.
     */
    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * Looked up on every call rather than kept in a field.
     */
    private OKGOUtils ok() {
        return OKGOUtils.getInstence();
    }

    /**
     * Every GET ends here, carrying TAG and the caller's params; the callback is passed through
     * untouched.
     */
    private <T> void get(String url, HttpParams params, JsonCallback<T> callback) {
        ok().getRequets(url, TAG, params, callback);
    }

    /**
     * For GETs whose inputs are all in the path; the HttpParams is empty.
     */
    private <T> void get(String url, JsonCallback<T> callback) {
        get(url, new HttpParams(), callback);
    }

    /**
     * Used by most POSTs. Calls that need a JSON array, a raw string, extra headers or multipart
     * call OKGOUtils themselves.
     */
    private <T> void post(String url, JSONObject body, JsonCallback<T> callback) {
        ok().upJson(url, body, TAG, callback);
    }

    /**
     * DELETE with no parameters; every caller in this class puts the id of what is removed in the
     * path, e.g. removeZan puts itemId there.
     */
    private <T> void delete(String url, JsonCallback<T> callback) {
        ok().deleteRequest(url, TAG, new HttpParams(), callback);
    }

    /**
     * Takes alternating key and value arguments, e.g. query("page", 2, "userId", null) gives
     * page=2 and userId="". Keys must be Strings, and an odd count throws
     * ArrayIndexOutOfBoundsException at the last key.
     */
    private static HttpParams query(Object... pairs) {
        HttpParams params = new HttpParams();
        for (int i = 0; i < pairs.length; i += 2) {
            // String.valueOf turns numbers into text, so int pages go in as "0", "1" and so on;
            // null becomes an empty value rather than the text "null".
            params.put((String) pairs[i], pairs[i + 1] == null ? "" : String.valueOf(pairs[i + 1]));
        }
        return params;
    }

    /**
     * Uses the same alternating pairs as query, but values keep their types, so contentType stays
     * a JSON number. The LinkedHashMap keeps the pairs in the order given before JSONObject copies
     * them.
     */
    private static JSONObject body(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            // A repeated key keeps only its last value, since the map overwrites it.
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return new JSONObject(map);
    }

    /** What a favourite or a like keeps of its story, returned later by the "my" lists. */
    private static Map<String, Object> storyFields(StoryObj story) {
        // tagObj repeats contentType, storyType and columnName inside a nested object, beside
        // paperName; both copies are sent.
        Map<String, Object> tagObj = new LinkedHashMap<>();
        tagObj.put("contentType", story.getContentType());
        tagObj.put("storyType", story.getStoryType());
        tagObj.put("paperName", story.getPaperName());
        tagObj.put("columnName", story.getColumnName());
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("itemId", story.getId());
        map.put("title", story.getTitle());
        map.put("jsonUrl", story.getJsonUrl());
        map.put("url", story.getUrl());
        // Only the first thumbnail is sent; a null or empty thumbnail list gives coverUrl null
        // instead of throwing.
        map.put("coverUrl", story.getThumbnails() != null && story.getThumbnails().size() > 0 ? story.getThumbnails().get(0).getUrl() : null);
        map.put("publishTime", story.getPublishTime());
        map.put("columnName", story.getColumnName());
        map.put("contentType", story.getContentType());
        map.put("storyType", story.getStoryType());
        map.put("tagObj", tagObj);
        return map;
    }

    // ------------------------------------------ content ------------------------------------------

    public <T> void getColumnData(JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/columns"), query("channelId", RequestUrl.createChannelId()), callback);
    }

    /**
     * Uses the same column path as getColumnData, but on the e-paper builder and with no
     * channelId.
     */
    public <T> void getEPaperColumnData(JsonCallback<T> callback) {
        get(RequestUrl.createEUrl("/api/v1/columns"), callback);
    }

    /** The first page of a column: blocks and stories. */
    public <T> void getStoryList(String columnId, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/columns/" + columnId + "/stories"), callback);
    }

    /**
     * Uses the same path as getStoryList; only the page parameter picks the later page, while the
     * first page comes from getStoryList without it.
     */
    public <T> void getMoreStoryList(String columnId, int page, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/columns/" + columnId + "/stories"), query("page", page), callback);
    }

    /**
     * Ids are joined with commas, so ["a","b"] becomes columnIds=a,b; an empty list sends an empty
     * value.
     */
    public <T> void getMoreColumns(List<String> columnIds, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/stories/latest"), query("columnIds", TextUtils.join(",", columnIds)), callback);
    }

    /**
     * Original stories are not per column, so neither this call nor its paged form takes a
     * columnId.
     */
    public <T> void getOriginStoryListNew(JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/original/stories"), callback);
    }

    public <T> void getMoreOriginStoryListNew(int page, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/original/stories"), query("page", page), callback);
    }

    /**
     * The e-paper builder's version of getStoryList and getMoreStoryList, with the same path and
     * paging.
     */
    public <T> void getEStoryList(String columnId, JsonCallback<T> callback) {
        get(RequestUrl.createEUrl("/api/v1/columns/" + columnId + "/stories"), callback);
    }

    public <T> void getEMoreStoryList(String columnId, int page, JsonCallback<T> callback) {
        get(RequestUrl.createEUrl("/api/v1/columns/" + columnId + "/stories"), query("page", page), callback);
    }

    /** jsonUrl is the story's own address as the lists hand it out; a relative one is on the main host. */
    public <T> void getStoryInfo(String jsonUrl, JsonCallback<T> callback) {
        get(jsonUrl.startsWith("http") ? jsonUrl : RequestUrl.createUrl(jsonUrl), callback);
    }

    public <T> void getServiceItemList(JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/services"), callback);
    }

    public <T> void getHomeStyle(JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/app/style"), callback);
    }

    /**
     * Always sends platform=android.
     */
    public <T> void getUpdate(JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/app/version"), query("platform", "android"), callback);
    }

    /**
     * storyId goes in the path and userId in the query, so the check is made per story and per
     * user.
     */
    public <T> void checkDisplayArea(String storyId, String userId, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/stories/" + storyId + "/readable"), query("userId", userId), callback);
    }

    public <T> void getAuthKey(String url, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/live/authKey"), query("url", url), callback);
    }

    // ------------------------------------ comments and replies ------------------------------------

    /** userId is the signed-in user's uuid or "", so that the server can tell which comments they liked. */
    public <T> void getComment(String itemId, int page, String userId, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/comments"), query("itemId", itemId, "page", page, "userId", userId), callback);
    }

    /**
     * Besides the text, the body copies the story's id, title, channel, column and contentType, so
     * story must not be null; userId is sent as given.
     */
    public <T> void postComment(StoryObj story, String content, String userId, JsonCallback<T> callback) {
        post(RequestUrl.createUrl("/api/v1/comments"), body("itemId", story.getId(), "title", story.getTitle(),
                "channelId", story.getChannelId(), "columnId", story.getColumnId(), "columnName", story.getColumnName(),
                "contentType", story.getContentType(), "content", content, "userId", userId), callback);
    }

    /**
     * commentId is the comment's own id in the path. Replies are removed through deleteCComments,
     * which uses a different path.
     */
    public <T> void deleteComments(String commentId, JsonCallback<T> callback) {
        delete(RequestUrl.createUrl("/api/v1/comments/" + commentId), callback);
    }

    /**
     * Lists the replies of one comment: commentId picks the thread in the path, and itemId the
     * story in the query.
     */
    public <T> void getCComment(String itemId, String commentId, int page, String userId, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/comments/" + commentId + "/replies"), query("itemId", itemId, "page", page, "userId", userId), callback);
    }

    /**
     * rootCommentId is the comment the reply screen shows; replyToId the comment or reply answered;
     * content the reply text with its quote chain.
     */
    public <T> void postCComment(String rootCommentId, String replyToId, String itemId, String content, UserMessageObj user, JsonCallback<T> callback) {
        // user must not be null, since its uuid and nickname are read here.
        post(RequestUrl.createUrl("/api/v1/comments/" + rootCommentId + "/replies"), body("rootCommentId", rootCommentId,
                "replyToId", replyToId, "itemId", itemId, "content", content, "userId", user.getUuid(), "nickname", user.getNickname()), callback);
    }

    public <T> void deleteCComments(String replyId, JsonCallback<T> callback) {
        delete(RequestUrl.createUrl("/api/v1/replies/" + replyId), callback);
    }

    /** Likes a comment or a reply (the reply screen passes a reply as a CommentObj); the user comes from the token. */
    public <T> void postCommentsZan(CommentObj comment, JsonCallback<T> callback) {
        // The liked id comes from comment.getUuid() in the path and the story id from getItemId()
        // in the body; removeCommentsZan uses the same path with DELETE.
        post(RequestUrl.createUrl("/api/v1/comments/" + comment.getUuid() + "/likes"), body("itemId", comment.getItemId()), callback);
    }

    public <T> void removeCommentsZan(CommentObj comment, JsonCallback<T> callback) {
        delete(RequestUrl.createUrl("/api/v1/comments/" + comment.getUuid() + "/likes"), callback);
    }

    public <T> void getReportList(JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/reports/options"), callback);
    }

    public <T> void reportComment(String type, String itemId, String itemTitle, String content, String userId, String nickname, JsonCallback<T> callback) {
        post(RequestUrl.createUrl("/api/v1/reports"), body("type", type, "itemId", itemId, "itemTitle", itemTitle,
                "content", content, "userId", userId, "nickname", nickname), callback);
    }

    /**
     * Ignoring a user puts the id in the body; postUnBannedUser undoes it with DELETE and the id
     * in the path.
     */
    public <T> void postBanUser(String ignoreUserId, JsonCallback<T> callback) {
        post(RequestUrl.createUrl("/api/v1/ignores"), body("ignoreUserId", ignoreUserId), callback);
    }

    public <T> void postUnBannedUser(String ignoreUserId, JsonCallback<T> callback) {
        delete(RequestUrl.createUrl("/api/v1/ignores/" + ignoreUserId), callback);
    }

    public <T> void getMyBannedList(int page, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/ignores"), query("page", page), callback);
    }

    /** Live chat: the story's comments made between start and end. */
    public <T> void getComments(String itemId, String start, String end, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/comments/barrage"), query("itemId", itemId, "start", start, "end", end), callback);
    }

    // ------------------------------------ favourites and likes ------------------------------------

    public <T> void addFavorite(StoryObj story, JsonCallback<T> callback) {
        // The body is storyFields(story) alone, and the user comes from the Bearer token;
        // commitZan, by contrast, adds userId and nickname.
        post(RequestUrl.createUrl("/api/v1/favorites"), new JSONObject(storyFields(story)), callback);
    }

    public <T> void removeFavorite(String itemId, JsonCallback<T> callback) {
        // itemId is the story id, the same value storyFields sent as itemId when the favourite was
        // added.
        delete(RequestUrl.createUrl("/api/v1/favorites/" + itemId), callback);
    }

    public <T> void getFavoriteState(String itemId, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/favorites/" + itemId + "/state"), callback);
    }

    public <T> void getMyFavoriteList(int page, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/favorites"), query("page", page), callback);
    }

    public <T> void deleteMyFavoriteList(List<String> itemIds, JsonCallback<T> callback) {
        // Bulk removal is a POST whose body is a bare JSON array of story ids, e.g. ["a","b"], so
        // it bypasses body() and post().
        ok().upJson(RequestUrl.createUrl("/api/v1/favorites/delete"), new JSONArray(itemIds), TAG, callback);
    }

    public <T> void commitZan(StoryObj story, UserMessageObj user, JsonCallback<T> callback) {
        // storyFields builds a fresh map on each call, so adding userId and nickname here touches
        // no other request; user must not be null.
        Map<String, Object> fields = storyFields(story);
        fields.put("userId", user.getUuid());
        fields.put("nickname", user.getNickname());
        post(RequestUrl.createUrl("/api/v1/likes"), new JSONObject(fields), callback);
    }

    public <T> void removeZan(String itemId, JsonCallback<T> callback) {
        // Follows the same itemId-in-path pattern as removeFavorite; checkZan and getZanCount read
        // the state and count under the same id.
        delete(RequestUrl.createUrl("/api/v1/likes/" + itemId), callback);
    }

    public <T> void checkZan(String itemId, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/likes/" + itemId + "/state"), callback);
    }

    public <T> void getZanCount(String itemId, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/likes/" + itemId + "/count"), callback);
    }

    public <T> void getMyZanList(int page, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/likes"), query("page", page), callback);
    }

    public <T> void getMyMessageList(int page, JsonCallback<T> callback) {
        get(RequestUrl.createUrl("/api/v1/messages"), query("page", page), callback);
    }

    // ---------------------------------------- the account ----------------------------------------

    public <T> void postLoginByAccount(String account, String password, String captcha, JsonCallback<T> callback) {
        // All three values go in the JSON body, never in the URL, so the password is not part of
        // the query string.
        post(RequestUrl.createUserUrl("/api/v1/tokens"), body("account", account, "password", password, "captcha", captcha), callback);
    }

    public <T> void loginBySms(String mobile, String code, String captcha, JsonCallback<T> callback) {
        post(RequestUrl.createUserUrl("/api/v1/tokens/sms"), body("mobile", mobile, "code", code, "captcha", captcha), callback);
    }

    public <T> void getLoginSMSCheckCode(String mobile, String areaCode, JsonCallback<T> callback) {
        // The login and register SMS requests differ only in path; both send mobile together with
        // its areaCode.
        post(RequestUrl.createUserUrl("/api/v1/sms/login"), body("mobile", mobile, "areaCode", areaCode), callback);
    }

    public <T> void getPhoneCheckCode(String mobile, String areaCode, JsonCallback<T> callback) {
        post(RequestUrl.createUserUrl("/api/v1/sms/register"), body("mobile", mobile, "areaCode", areaCode), callback);
    }

    /** code is the one sent by getPhoneCheckCode. */
    public <T> void registerByMobile(String mobile, String password, String code, JsonCallback<T> callback) {
        post(RequestUrl.createUserUrl("/api/v1/users/mobile"), body("mobile", mobile, "password", password, "code", code), callback);
    }

    public <T> void getEmailCode(String email, JsonCallback<T> callback) {
        post(RequestUrl.createUserUrl("/api/v1/emails/code"), body("email", email), callback);
    }

    public <T> void postRegisterByEmail(String email, String password, String code, String voteCategory, JsonCallback<T> callback) {
        post(RequestUrl.createUserUrl("/api/v1/users/email"), body("email", email, "password", password, "code", code,
                "voteCategory", voteCategory), callback);
    }

    public <T> void postSendCodeToEmail(String email, String captcha, JsonCallback<T> callback) {
        post(RequestUrl.createUserUrl("/api/v1/passwords/code"), body("email", email, "captcha", captcha), callback);
    }

    /** requestBody: account, password (the new one) and token (the code e-mailed by postSendCodeToEmail). */
    public <T> void postChangePasswordByCheckCode(Map<String, String> requestBody, JsonCallback<T> callback) {
        // The map is copied into a JSONObject as it is, so its keys must be exactly the names
        // listed above, and any extra key is sent too.
        post(RequestUrl.createUserUrl("/api/v1/passwords/reset"), new JSONObject(requestBody), callback);
    }

    public <T> void putChangePassword(String oldPassword, String newPassword, JsonCallback<T> callback) {
        // PUT with a JSON body calls OKGOUtils.putJson directly, since there is no put helper;
        // both passwords travel in the body.
        ok().putJson(RequestUrl.createUserUrl("/api/v1/users/me/password"), body("oldPassword", oldPassword, "newPassword", newPassword), TAG, callback);
    }

    public <T> void getUserMessage(JsonCallback<T> callback) {
        get(RequestUrl.createUserUrl("/api/v1/users/me"), callback);
    }

    public <T> void putUserMessage(Map<String, String> fields, JsonCallback<T> callback) {
        // Only the keys in fields are sent; nothing from UserMessageObj is added here.
        ok().putJson(RequestUrl.createUserUrl("/api/v1/users/me"), new JSONObject(fields), TAG, callback);
    }

    /** Sent as the multipart field "file"; the avatar is then at createUserUrl("/api/v1/avatars/" + uuid). */
    public <T> void uploadUserHead(File file, JsonCallback<T> callback) {
        // Multipart needs HttpParams holding the File, so this bypasses post(), which sends only
        // JSON.
        HttpParams params = new HttpParams();
        params.put("file", file);
        ok().postRequest(RequestUrl.createUserUrl("/api/v1/avatars"), TAG, params, callback);
    }

    /** Trades the stored refresh token for new tokens. */
    public <T> void refreshToken(JsonCallback<T> callback) {
        // When nothing is stored, the default "" is sent as refresh_token.
        post(RequestUrl.createUserUrl("/api/v1/tokens/refresh"), body("refresh_token", SPUtilHttpLibrary.getStringShareData("refresh_token", "")), callback);
    }

    /** Signs in with a third-party account; the app signs the request itself and sends no Bearer token. */
    public <T> void loginForThird(String sign, JSONObject account, String basicAuth, JsonCallback<T> callback) {
        // Fresh headers are built on each call: sign, plus Authorization made of "Basic " followed
        // by basicAuth. The account JSON goes as the body.
        HttpHeaders headers = new HttpHeaders();
        headers.put("sign", sign);
        headers.put("Authorization", "Basic " + basicAuth);
        ok().upJson(RequestUrl.createUserUrl("/api/v1/third/tokens"), account, TAG, headers, callback);
    }

    public <T> void bindForThird(JSONObject account, JsonCallback<T> callback) {
        // Unlike loginForThird, this goes through post(), so the stored Bearer token ties the
        // binding to the signed-in user.
        post(RequestUrl.createUserUrl("/api/v1/third/bindings"), account, callback);
    }

    public <T> void getThirdBind(JsonCallback<T> callback) {
        get(RequestUrl.createUserUrl("/api/v1/third/bindings"), callback);
    }

    public <T> void listVoteCategory(JsonCallback<T> callback) {
        get(RequestUrl.createUserUrl("/api/v1/options/voteCategory"), callback);
    }

    public <T> void postFeedback(String content, String phone, JsonCallback<T> callback) {
        post(RequestUrl.createUrl("/api/v1/feedbacks"), body("content", content, "phone", phone), callback);
    }

    public <T> void deviceInfosAdd(String registrationId, String nickname, String type, JsonCallback<T> callback) {
        post(RequestUrl.createUrl("/api/v1/deviceInfos"), body("registrationId", registrationId, "nickname", nickname, "type", type), callback);
    }

    // ------------------------------------------ e-paper ------------------------------------------

    public <T> void getTabs(JsonCallback<T> callback) {
        get(RequestUrl.createEUrl("/api/v1/books"), callback);
    }

    /** The pages of the issue of date (yyyyMMdd). */
    public <T> void getNewsLetterItem(String bookId, String date, JsonCallback<T> callback) {
        get(RequestUrl.createEUrl("/api/v1/books/" + bookId + "/pages"), query("date", date), callback);
    }

    /**
     * The page id goes in the path and the paper's bookId in the query, so both are needed to list
     * a page's articles.
     */
    public <T> void getNewsLetterFloatList(String bookId, String pageId, JsonCallback<T> callback) {
        get(RequestUrl.createEUrl("/api/v1/pages/" + pageId + "/news"), query("bookId", bookId), callback);
    }

    /**
     * newsId is the article id that NewsLetterDetailsObj also carries as newsId.
     */
    public <T> void getNewsLetterDetails(String newsId, JsonCallback<T> callback) {
        get(RequestUrl.createEUrl("/api/v1/news/" + newsId), callback);
    }

    public <T> void getNewsCalendars(String bookId, String date, JsonCallback<T> callback) {
        get(RequestUrl.createEUrl("/api/v1/books/" + bookId + "/dates"), query("date", date), callback);
    }

    /** The days from start to end (yyyyMMdd) that have no issue. */
    public <T> void getListDateWithoutRecord(String bookId, String start, String end, JsonCallback<T> callback) {
        get(RequestUrl.createEUrl("/api/v1/books/" + bookId + "/missingDates"), query("start", start, "end", end), callback);
    }

    // ------------------------------------------- search -------------------------------------------

    public <T> void getRelativeStory(String channelId, String storyId, JsonCallback<T> callback) {
        get(RequestUrl.createSearchUrl("/api/v1/search/related"), query("channelId", channelId, "storyId", storyId), callback);
    }

    public <T> void getHotData(JsonCallback<T> callback) {
        get(RequestUrl.createSearchUrl("/api/v1/search/hot"), callback);
    }

    /**
     * The keyword, keyword-only and tag searches differ only in path and in whether the term is
     * sent as keyword or tag; each passes page and channelId the same way.
     */
    public <T> void getSearchStoryInfo(String keyword, int page, String channelId, JsonCallback<T> callback) {
        get(RequestUrl.createSearchUrl("/api/v1/search"), query("keyword", keyword, "page", page, "channelId", channelId), callback);
    }

    public <T> void getSearchOnlyKeywordInfo(String keyword, int page, String channelId, JsonCallback<T> callback) {
        get(RequestUrl.createSearchUrl("/api/v1/search/keywords"), query("keyword", keyword, "page", page, "channelId", channelId), callback);
    }

    public <T> void getSearchTagsInfo(String tag, int page, String channelId, JsonCallback<T> callback) {
        get(RequestUrl.createSearchUrl("/api/v1/search/tags"), query("tag", tag, "page", page, "channelId", channelId), callback);
    }

    /** date is yyyy-MM-dd, or "" for all days. */
    public <T> void getSearchTimeInfo(String date, int page, JsonCallback<T> callback) {
        get(RequestUrl.createSearchUrl("/api/v1/search/timeline"), query("date", date, "page", page), callback);
    }

    // ----------------------------------------- statistics -----------------------------------------

    public <T> void playVideo(StoryObj story, String deviceId, JsonCallback<T> callback) {
        // Counts a play through the play-statistics builder; deviceId is sent as given, next to
        // the story's id, title, column and channel.
        post(RequestUrl.createPlayVideoUrl("/api/v1/plays"), body("storyId", story.getId(), "title", story.getTitle(),
                "columnId", story.getColumnId(), "channelId", story.getChannelId(), "deviceId", deviceId), callback);
    }

    /** The launch-screen ads of the welcome screen's ad space, each with the address of its file. */
    public <T> void getLaunchAdvertisement(JsonCallback<T> callback) {
        get(RequestUrl.createAdminUrl("/api/v1/advertisements"), query("adSpaceId", "607688f0b59dabd5259d3338"), callback);
    }

    /** Sends an ad or e-paper event (JSON) and ignores the answer. */
    public void getAdvertisingBuriedPoint(String json) {
        // json goes out as a raw string, not through body(), so the caller must pass JSON that is
        // already valid.
        ok().upJson(RequestUrl.createAdminUrl("/api/v1/track"), json, TAG, new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    public <T> void miniCiReport(String actionType, String itemId, String userId, String deviceModel, String osVersion,
                                 String deviceId, String actionExt, String traceId, JsonCallback<T> callback) {
        // Each argument goes straight into the body under its own name; nothing is derived or
        // checked here, so the caller supplies the device and trace values.
        post(RequestUrl.createAdminUrl("/api/v1/ci/actions"), body("actionType", actionType, "itemId", itemId, "userId", userId,
                "deviceModel", deviceModel, "osVersion", osVersion, "deviceId", deviceId, "actionExt", actionExt, "traceId", traceId), callback);
    }

    public <T> void miniCiReportItem(String itemId, String categoryId, String title, String contentUrl, String traceId, String type, JsonCallback<T> callback) {
        post(RequestUrl.createAdminUrl("/api/v1/ci/items"), body("itemId", itemId, "categoryId", categoryId, "title", title,
                "contentUrl", contentUrl, "traceId", traceId, "type", type), callback);
    }

    // ------------------------------------- other hosts' URLs -------------------------------------

    public void downloadPic(String url, FileCallback callback) {
        // url is used as given, not through RequestUrl. The FileCallback decides where the file
        // lands, as DownloadService's does with its folder and file name.
        ok().fileDownLoad(url, TAG, new HttpParams(), callback);
    }

    /** WeChat's token exchange; the URL is built by the caller. No Bearer token goes to WeChat. */
    public <T> void getAccessToken(String url, JsonCallback<T> callback) {
        // Calls getRequets with an explicitly empty HttpHeaders; the url arrives complete with its
        // query, so params stay empty.
        ok().getRequets(url, TAG, new HttpParams(), new HttpHeaders(), callback);
    }

    public <T> void getWXUserInfo(String url, JsonCallback<T> callback) {
        // Uses the same call shape as getAccessToken: a full url from the caller, with empty
        // params and empty headers.
        ok().getRequets(url, TAG, new HttpParams(), new HttpHeaders(), callback);
    }
}
