/*
 * Drives HttpManager's requests against a StandInServer, one test per feature group: content,
 * comments, account, personal lists, e-paper and tracking. Every request gets a JsonCallback whose
 * success and error handlers both put the Response into the shared answer field. answer() pumps
 * the main looper until that field is set and then clears it; data() and error() unwrap the
 * response. Because of this, each request has to be followed by exactly one answer, data or error
 * call before the next request is made. Otherwise the next read would see a stale or missing
 * response.
 */
package cn.com.cynerex.tools.manager;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cn.com.cynerex.JavaBean;
import cn.com.cynerex.entity.FuncMenuEntity;
import cn.com.cynerex.entity.GetThirdBindBean;
import cn.com.cynerex.entity.MyBannedBean;
import cn.com.cynerex.entity.MyBannedListBean;
import cn.com.cynerex.entity.MyZanListBean;
import cn.com.cynerex.entity.NewsLetterFloatEntity;
import cn.com.cynerex.entity.UpdateBean;
import cn.com.cynerex.login.obj.WXAccessTokenInfo;
import cn.com.cynerex.login.obj.WXUserInfo;
import cn.com.cynerex.obj.CCommentListObj;
import cn.com.cynerex.obj.ColumnObj;
import cn.com.cynerex.obj.CommentListObj;
import cn.com.cynerex.obj.CommentObj;
import cn.com.cynerex.obj.EpaperObj;
import cn.com.cynerex.obj.LoginObj;
import cn.com.cynerex.obj.MyFavoriteContentObj;
import cn.com.cynerex.obj.MyMessageObj;
import cn.com.cynerex.obj.NewsLetterDetailsObj;
import cn.com.cynerex.obj.NewsLetterObj;
import cn.com.cynerex.obj.ReportObj;
import cn.com.cynerex.obj.SearchStoryListObj;
import cn.com.cynerex.obj.StoryListObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.obj.UserMessageObj;
import com.lzy.okgo.model.Response;
import cn.com.miroria.okgo.OKGOUtils;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import cn.com.miroria.utils.ContextUtil;
import cn.com.miroria.utils.SPUtilHttpLibrary;
import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The data layer's jobs, a group a test, through HttpManager against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    /**
     * The uuid that the first column must carry; the home-feed calls use it as their column id.
     */
    private static final String HOME = "5ee72b9be4b0cc64d0f5d574";
    private final HttpManager http = HttpManager.getInstance();
    private StandInServer server;
    /**
     * The only slot through which callbacks hand back responses. It is null between reads, and
     * answer() both waits on it and resets it.
     */
    private Response<?> answer;

    @Before
    public void setUp() throws Exception {
        // The server starts first, then the context and OkGo are set up, so that requests made in
        // tests have both a target and a client.
        server = new StandInServer(0).start();
        ContextUtil.getInstance().setsContext(RuntimeEnvironment.getApplication());
        OKGOUtils.getInstence().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void content() throws Exception {
        http.getColumnData(new Columns());
        List<ColumnObj> tabs = data();
        // The first tab has to be the home column, because the story-list calls below are made
        // with HOME.
        assertEquals(HOME, tabs.get(0).getUuid());
        http.getStoryList(HOME, new JsonCallback<LzyResponse<StoryListObj>>() {
            public void onSuccess(Response<LzyResponse<StoryListObj>> r) { answer = r; }
            public void onError(Response<LzyResponse<StoryListObj>> r) { answer = r; } });
        StoryListObj home = data();
        assertEquals(2001, home.getBlocks().get(0).getOrderTag());
        assertEquals(10, home.getStories().size());
        // Page 1 holds two stories and page 2 is empty, so the home feed ends after the second
        // page.
        http.getMoreStoryList(HOME, 1, new Stories());
        assertEquals(2, this.<List<StoryObj>>data().size());
        http.getMoreStoryList(HOME, 2, new Stories());
        assertTrue(this.<List<StoryObj>>data().isEmpty());
        StoryObj first = home.getStories().get(0);
        // Fetches a story by the jsonUrl from the list entry; the title has to match the list's
        // copy.
        http.getStoryInfo(first.getJsonUrl(), new Story());
        assertEquals(first.getTitle(), this.<StoryObj>data().getTitle());

        http.getSearchStoryInfo("港鐵", 0, RequestUrl.createChannelId(), new Search());
        assertEquals("s102", this.<SearchStoryListObj>data().getContent().get(0).getId());
        // Hot keywords come back as a bare list rather than wrapped in LzyResponse, so
        // answer().body() is read here instead of data().
        http.getHotData(new JsonCallback<List<String>>() {
            public void onSuccess(Response<List<String>> r) { answer = r; }
            public void onError(Response<List<String>> r) { answer = r; } });
        assertEquals("港鐵", this.<List<String>>answer().body().get(0));
        http.getSearchTagsInfo("體育", 0, RequestUrl.createChannelId(), new Search());
        // Each tag-search hit has to carry the tag that was searched for.
        for (StoryObj s : this.<SearchStoryListObj>data().getContent()) assertTrue(s.getTags().contains("體育"));
        http.getSearchOnlyKeywordInfo("交通", 0, RequestUrl.createChannelId(), new Search());
        assertEquals(2, this.<SearchStoryListObj>data().getContent().size());
        // Today's date in yyyy-MM-dd form must match at least one story.
        http.getSearchTimeInfo(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()), 0, new Search());
        assertFalse(this.<SearchStoryListObj>data().getContent().isEmpty());
        http.getRelativeStory("tkww", "s102", new Search());
        // Related stories must never include the story they were asked for.
        for (StoryObj s : this.<SearchStoryListObj>data().getContent()) assertNotEquals("s102", s.getId());

        http.getServiceItemList(new JsonCallback<LzyResponse<FuncMenuEntity>>() {
            public void onSuccess(Response<LzyResponse<FuncMenuEntity>> r) { answer = r; }
            public void onError(Response<LzyResponse<FuncMenuEntity>> r) { answer = r; } });
        assertEquals("天氣", this.<FuncMenuEntity>data().getSections().get(0).getCells().get(0).getTitle());
        http.getHomeStyle(new JsonCallback<String>() {
            public void onSuccess(Response<String> r) { answer = r; }
            public void onError(Response<String> r) { answer = r; } });
        // The home style arrives as a raw JSON string and is parsed here.
        assertEquals("default", new JSONObject(this.<String>answer().body()).getString("style"));
        http.getUpdate(new JsonCallback<UpdateBean>() {
            public void onSuccess(Response<UpdateBean> r) { answer = r; }
            public void onError(Response<UpdateBean> r) { answer = r; } });
        assertEquals("1.4.15", this.<UpdateBean>answer().body().getVersion());
    }

    @Test
    public void comments() throws Exception {
        UserMessageObj me = login("demo@example.com", "demo1234");
        // The demo user's story s101 starts with 3 comments; the first one, lee, becomes the
        // target of the reply, like, delete, report and ban steps below.
        http.getComment("s101", 0, me.getUuid(), new Comments());
        CommentListObj list = data();
        assertEquals(3, list.getTotalElements());
        CommentObj lee = list.getContent().get(0);
        // postComment takes a full StoryObj, so the story is fetched first.
        http.getStoryInfo(RequestUrl.createUrl("/api/v1/stories/s101"), new Story());
        http.postComment(this.<StoryObj>data(), "好消息", me.getUuid(), new Beans());
        // data() is called only to wait for the post and to fail if it failed.
        data();
        http.postCComment(lee.getUuid(), lee.getUuid(), "s101", "同意", me, new Beans());
        data();
        http.getCComment("s101", lee.getUuid(), 0, me.getUuid(), new JsonCallback<LzyResponse<CCommentListObj>>() {
            public void onSuccess(Response<LzyResponse<CCommentListObj>> r) { answer = r; }
            public void onError(Response<LzyResponse<CCommentListObj>> r) { answer = r; } });
        assertEquals("同意", this.<CCommentListObj>data().getContent().get(0).getContent());

        http.postCommentsZan(lee, new Beans());
        data();
        // After posting, the new comment comes first and lee moves to index 1, showing the like
        // and the reply made above.
        http.getComment("s101", 0, me.getUuid(), new Comments());
        list = data();
        CommentObj mine = list.getContent().get(0);
        assertEquals("好消息", mine.getContent());
        assertEquals(1, list.getContent().get(1).getCommentLikedFlag());
        assertEquals(1, list.getContent().get(1).getCommentReplyCount());
        http.removeCommentsZan(lee, new Text());
        // Removing the like returns the remaining count as text, here "0".
        assertEquals("0", data());
        http.deleteComments(lee.getUuid(), new Beans());
        // Deleting another user's comment must fail with this message, which says only one's own
        // comments can be deleted.
        assertEquals("只可刪除自己的評論", error());
        http.deleteComments(mine.getUuid(), new Beans());
        data();

        http.getReportList(new JsonCallback<LzyResponse<List<ReportObj>>>() {
            public void onSuccess(Response<LzyResponse<List<ReportObj>>> r) { answer = r; }
            public void onError(Response<LzyResponse<List<ReportObj>>> r) { answer = r; } });
        ReportObj option = this.<List<ReportObj>>data().get(0);
        http.reportComment(option.getOptionId(), lee.getUuid(), lee.getContent(), option.getOptionValue(), me.getUuid(), me.getNickname(), new Beans());
        data();
        // The report is checked by the kind of the last record the server received.
        assertEquals("report", server.news.received.get(server.news.received.size() - 1).get("kind").getAsString());

        http.postBanUser(lee.getUserId(), new JsonCallback<LzyResponse<MyBannedBean>>() {
            public void onSuccess(Response<LzyResponse<MyBannedBean>> r) { answer = r; }
            public void onError(Response<LzyResponse<MyBannedBean>> r) { answer = r; } });
        assertEquals("李小姐", this.<MyBannedBean>data().getIgnoreUserNickname());
        http.getComment("s101", 0, me.getUuid(), new Comments());
        // Count trace: 3 at the start, plus 1 posted, minus 1 deleted, back to 3, and banning lee
        // hides that comment, giving 2. Unbanning brings it back to 3.
        assertEquals(2, this.<CommentListObj>data().getTotalElements());
        http.postUnBannedUser(lee.getUserId(), new Count());
        assertEquals(1, (int) data());
        http.getComment("s101", 0, me.getUuid(), new Comments());
        assertEquals(3, this.<CommentListObj>data().getTotalElements());
    }

    @Test
    public void account() throws Exception {
        http.getPhoneCheckCode("61234567", "852", new Text());
        // Only the status message is checked here; the code itself is read later from the server's
        // outbox through sent().
        assertEquals("success", this.<LzyResponse<String>>answer().body().message);
        // Adding a "0" makes the code wrong, so registration must fail first.
        http.registerByMobile("61234567", "secret1", sent() + "0", new Text());
        assertEquals("驗證碼錯誤或已失效", error());
        http.getPhoneCheckCode("61234567", "852", new Text());
        // Waiting for this answer makes sure the new code is in the outbox before sent() reads it.
        answer();
        http.registerByMobile("61234567", "secret1", sent(), new Text());
        data();
        http.postLoginByAccount("61234567", "wrong1", "", new Login());
        assertEquals("帳號或密碼錯誤", error());
        UserMessageObj me = login("61234567", "secret1");
        assertEquals("61234567", me.getMobile());
        Map<String, String> fields = new HashMap<>();
        fields.put("nickname", "阿強");
        http.putUserMessage(fields, new Beans());
        data();
        // user() fetches the profile again, so this checks that the stored nickname changed.
        assertEquals("阿強", user().getNickname());

        http.putChangePassword("wrong1", "secret2", new Beans());
        assertEquals("原密碼錯誤", error());
        http.putChangePassword("secret1", "secret2", new Beans());
        data();
        http.getLoginSMSCheckCode("61234567", "852", new Text());
        answer();
        http.loginBySms("61234567", sent(), "", new Login());
        // The SMS login gives new tokens, and they are stored so the next fetch runs as this
        // account.
        store(data());
        http.getUserMessage(new User());
        assertEquals("阿強", this.<UserMessageObj>data().getNickname());

        http.getEmailCode("new@example.com", new Text());
        answer();
        http.postRegisterByEmail("new@example.com", "secret3", sent(), "1", new Beans());
        data();
        http.postSendCodeToEmail("new@example.com", "", new Text());
        answer();
        Map<String, String> reset = new HashMap<>();
        reset.put("account", "new@example.com");
        reset.put("password", "secret4");
        // The code e-mailed for the reset goes in the token field.
        reset.put("token", sent());
        http.postChangePasswordByCheckCode(reset, new Beans());
        data();
        // Signing in with the new password proves the reset took effect.
        assertEquals("new@example.com", login("new@example.com", "secret4").getEmail());

        // The current access token is kept so that it can be put back once the refresh has
        // replaced it.
        String oldToken = SPUtilHttpLibrary.getStringShareData("access_token", "");
        http.refreshToken(new Login());
        store(data());
        assertEquals("new@example.com", user().getEmail());
        SPUtilHttpLibrary.setStringShareData("access_token", oldToken);
        http.getUserMessage(new User());
        // Putting back the pre-refresh token must give a 401 error, so the refresh has to make the
        // old token unusable.
        assertEquals(401, ((MyException) answer().getException()).getErrorBean().code);

        // The system property value is the base for the WeChat OAuth addresses, so those calls
        // reach the same server.
        String wx = System.getProperty(StandInServer.HOST_SETTING);
        http.getAccessToken(wx + "/sns/oauth2/access_token?appid=app&secret=s&code=c1&grant_type=authorization_code", new JsonCallback<WXAccessTokenInfo>() {
            public void onSuccess(Response<WXAccessTokenInfo> r) { answer = r; }
            public void onError(Response<WXAccessTokenInfo> r) { answer = r; } });
        // The token and user info are plain beans, not LzyResponse, so body() is read directly.
        WXAccessTokenInfo token = this.<WXAccessTokenInfo>answer().body();
        http.getWXUserInfo(wx + "/sns/userinfo?access_token=" + token.getAccess_token() + "&openid=" + token.getOpenid(), new JsonCallback<WXUserInfo>() {
            public void onSuccess(Response<WXUserInfo> r) { answer = r; }
            public void onError(Response<WXUserInfo> r) { answer = r; } });
        WXUserInfo wxUser = this.<WXUserInfo>answer().body();
        JSONObject third = new JSONObject().put("uuid", wxUser.getOpenid()).put("nickname", wxUser.getNickname())
                .put("avatar", wxUser.getHeadimgurl()).put("email", "").put("source", "WECHAT_OPEN").put("unionId", wxUser.getUnionid());
        // The third-party JSON is built from the WeChat profile; the login must yield a user with
        // that nickname.
        http.loginForThird("sign", third, "YXBwOjA=", new Login());
        store(data());
        assertEquals(wxUser.getNickname(), user().getNickname());
        // The binding is built on a copy parsed from third's text, so changing uuid and source
        // leaves third itself as it was.
        http.bindForThird(new JSONObject(third.toString()).put("uuid", "fb-1").put("source", "FACEBOOK"), new JsonCallback<LzyResponse<JavaBean>>() {
            public void onSuccess(Response<LzyResponse<JavaBean>> r) { answer = r; }
            public void onError(Response<LzyResponse<JavaBean>> r) { answer = r; } });
        data();
        http.getThirdBind(new JsonCallback<LzyResponse<List<GetThirdBindBean>>>() {
            public void onSuccess(Response<LzyResponse<List<GetThirdBindBean>>> r) { answer = r; }
            public void onError(Response<LzyResponse<List<GetThirdBindBean>>> r) { answer = r; } });
        List<String> types = new ArrayList<>();
        for (GetThirdBindBean b : this.<List<GetThirdBindBean>>data()) types.add(b.getType());
        // The bindings have to list WeChat first and Facebook second, in the order they were made.
        assertEquals(Arrays.asList("WECHAT_OPEN", "FACEBOOK"), types);

        File head = File.createTempFile("head", ".png");
        // A seven-byte file; the avatar address must serve the same bytes back.
        Files.write(head.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        http.uploadUserHead(head, new Beans());
        data();
        try (InputStream in = new URL(RequestUrl.createUserUrl("/api/v1/avatars/" + user().getUuid())).openStream()) {
            byte[] got = new byte[7];
            // All seven bytes have to arrive in one read for this check to pass.
            assertEquals(7, in.read(got));
            assertArrayEquals(Files.readAllBytes(head.toPath()), got);
        }
        http.postFeedback("字太小", "61234567", new Beans());
        data();
        // The feedback text is checked in the body of the last record the server received.
        assertEquals("字太小", server.news.received.get(server.news.received.size() - 1).getAsJsonObject("body").get("content").getAsString());
    }

    @Test
    public void myLists() throws Exception {
        UserMessageObj me = login("demo@example.com", "demo1234");
        http.getStoryInfo(RequestUrl.createUrl("/api/v1/stories/s102"), new Story());
        StoryObj story = data();
        http.addFavorite(story, new Beans());
        data();
        // The favourite state is an integer: 1 when the story is saved, 0 when it is not.
        http.getFavoriteState("s102", new Count());
        assertEquals(1, (int) data());
        http.getMyFavoriteList(0, new JsonCallback<LzyResponse<MyFavoriteContentObj>>() {
            public void onSuccess(Response<LzyResponse<MyFavoriteContentObj>> r) { answer = r; }
            public void onError(Response<LzyResponse<MyFavoriteContentObj>> r) { answer = r; } });
        MyFavoriteContentObj favorites = data();
        assertEquals(story.getTitle(), favorites.getContent().get(0).getTitle());
        // The favourites entry has to keep the story's column name in its tag object.
        assertEquals(story.getColumnName(), favorites.getContent().get(0).getTagObj().getColumnName());
        http.removeFavorite("s102", new Beans());
        data();
        http.getFavoriteState("s102", new Count());
        assertEquals(0, (int) data());
        // The story is added again so that the bulk delete has something to remove.
        http.addFavorite(story, new Beans());
        data();
        http.deleteMyFavoriteList(Arrays.asList("s102"), new Beans());
        data();
        http.getFavoriteState("s102", new Count());
        assertEquals(0, (int) data());

        http.commitZan(story, me, new Beans());
        data();
        http.checkZan("s102", new Count());
        assertEquals(1, (int) data());
        // One like from this user gives a count of 1.
        http.getZanCount("s102", new Count());
        assertEquals(1, (int) data());
        http.getMyZanList(0, new JsonCallback<LzyResponse<MyZanListBean>>() {
            public void onSuccess(Response<LzyResponse<MyZanListBean>> r) { answer = r; }
            public void onError(Response<LzyResponse<MyZanListBean>> r) { answer = r; } });
        assertEquals("s102", this.<MyZanListBean>data().getContent().get(0).getItemId());
        http.removeZan("s102", new Text());
        // Like removeCommentsZan, this returns the remaining count as text.
        assertEquals("0", data());

        http.getMyMessageList(0, new JsonCallback<LzyResponse<MyMessageObj>>() {
            public void onSuccess(Response<LzyResponse<MyMessageObj>> r) { answer = r; }
            public void onError(Response<LzyResponse<MyMessageObj>> r) { answer = r; } });
        assertEquals("陳大文", this.<MyMessageObj>data().getContent().get(0).getNickname());
        // u-chan is banned here so that the banned list has a first entry to check.
        http.postBanUser("u-chan", new JsonCallback<LzyResponse<MyBannedBean>>() {
            public void onSuccess(Response<LzyResponse<MyBannedBean>> r) { answer = r; }
            public void onError(Response<LzyResponse<MyBannedBean>> r) { answer = r; } });
        data();
        http.getMyBannedList(0, new JsonCallback<LzyResponse<MyBannedListBean>>() {
            public void onSuccess(Response<LzyResponse<MyBannedListBean>> r) { answer = r; }
            public void onError(Response<LzyResponse<MyBannedListBean>> r) { answer = r; } });
        assertEquals("u-chan", this.<MyBannedListBean>data().getContent().get(0).getIgnoreUserId());
    }

    @Test
    public void ePaper() throws Exception {
        http.getEPaperColumnData(new Columns());
        String column = this.<List<ColumnObj>>data().get(0).getUuid();
        http.getEStoryList(column, new JsonCallback<LzyResponse<StoryListObj>>() {
            public void onSuccess(Response<LzyResponse<StoryListObj>> r) { answer = r; }
            public void onError(Response<LzyResponse<StoryListObj>> r) { answer = r; } });
        StoryListObj stories = data();
        assertEquals(4, stories.getStories().size());
        List<String> papers = new ArrayList<>();
        // Only stories with contentType 10086 are collected, and their paper names have to appear
        // in this order.
        for (StoryObj s : stories.getStories()) if (s.getContentType() == 10086) papers.add(s.getPaperName());
        assertEquals(Arrays.asList("大公報", "文匯報"), papers);
        http.getEMoreStoryList(column, 1, new Stories());
        assertTrue(this.<List<StoryObj>>data().isEmpty());

        http.getTabs(new JsonCallback<LzyResponse<List<EpaperObj>>>() {
            public void onSuccess(Response<LzyResponse<List<EpaperObj>>> r) { answer = r; }
            public void onError(Response<LzyResponse<List<EpaperObj>>> r) { answer = r; } });
        String book = this.<List<EpaperObj>>data().get(0).getUuid();
        // The calendar uses yyyyMMdd, unlike the yyyy-MM-dd date used by the time search.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        http.getNewsCalendars(book, today, new Dates());
        List<String> dates = data();
        // The last date in the calendar has to be today.
        assertEquals(today, dates.get(dates.size() - 1));
        http.getListDateWithoutRecord(book, today, today, new Dates());
        // Today has a record, so the range from today to today must return no dates.
        assertTrue(this.<List<String>>data().isEmpty());
        http.getNewsLetterItem(book, today, new JsonCallback<LzyResponse<List<NewsLetterObj>>>() {
            public void onSuccess(Response<LzyResponse<List<NewsLetterObj>>> r) { answer = r; }
            public void onError(Response<LzyResponse<List<NewsLetterObj>>> r) { answer = r; } });
        NewsLetterObj page = this.<List<NewsLetterObj>>data().get(0);
        assertEquals("A1:要聞", page.getSectionName());
        http.getNewsLetterFloatList(book, page.getUuid(), new JsonCallback<LzyResponse<List<NewsLetterFloatEntity>>>() {
            public void onSuccess(Response<LzyResponse<List<NewsLetterFloatEntity>>> r) { answer = r; }
            public void onError(Response<LzyResponse<List<NewsLetterFloatEntity>>> r) { answer = r; } });
        NewsLetterFloatEntity article = this.<List<NewsLetterFloatEntity>>data().get(0);
        http.getNewsLetterDetails(article.getUuid(), new JsonCallback<LzyResponse<NewsLetterDetailsObj>>() {
            public void onSuccess(Response<LzyResponse<NewsLetterDetailsObj>> r) { answer = r; }
            public void onError(Response<LzyResponse<NewsLetterDetailsObj>> r) { answer = r; } });
        NewsLetterDetailsObj details = data();
        assertEquals(article.getTitle(), details.getTitle());
        // The article details must match the float entry's title and carry exactly one file.
        assertEquals(1, details.getFiles().size());
    }

    @Test
    public void tracking() throws Exception {
        // This call takes no callback, so nothing waits for it here; its "track" record is checked
        // with the others at the end.
        http.getAdvertisingBuriedPoint("{\"eventType\":\"adBrowse\",\"storyId\":\"ad201\"}");
        http.miniCiReport("view", "s101", "", "Robo Phone", "15", "device-1", "{}", "trace-1", new Text());
        answer();
        http.miniCiReportItem("s101", "", "title", "url", "trace-1", "story", new Text());
        answer();
        http.getStoryInfo(RequestUrl.createUrl("/api/v1/stories/s106"), new Story());
        StoryObj video = data();
        http.playVideo(video, "device-1", new Text());
        // Each play increases the returned count: "1" after the first play and "2" after the
        // second.
        assertEquals("1", data());
        http.playVideo(video, "device-1", new Text());
        assertEquals("2", data());
        List<String> kinds = new ArrayList<>();
        for (int i = 0; i < server.news.received.size(); i++) kinds.add(server.news.received.get(i).get("kind").getAsString());
        // Every record the server received is scanned, so these three kinds may arrive in any
        // order.
        assertTrue(kinds.containsAll(Arrays.asList("track", "ci-action", "ci-item")));
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in as the app does: stores the tokens, then fetches the user. */
    private UserMessageObj login(String account, String password) throws Exception {
        http.postLoginByAccount(account, password, "", new Login());
        // Tokens are stored before user() so that the profile is fetched as this account.
        store(data());
        return user();
    }

    private void store(LoginObj tokens) {
        SPUtilHttpLibrary.setStringShareData("access_token", tokens.getAccess_token());
        SPUtilHttpLibrary.setStringShareData("refresh_token", tokens.getRefresh_token());
    }

    private UserMessageObj user() throws Exception {
        http.getUserMessage(new User());
        return data();
    }

    /** The last code the stand-in sent by SMS or e-mail. */
    private String sent() {
        // Reads the code of the newest outbox entry, so each caller first waits for the request
        // that sent the code.
        return server.news.outbox.get(server.news.outbox.size() - 1).get("code").getAsString();
    }

    /** The answer to the call just made; callbacks come on the main thread, which this loops until it does. */
    @SuppressWarnings("unchecked")
    private <T> Response<T> answer() throws InterruptedException {
        // Waits at most 1000 rounds of idling the main looper and sleeping 10, about 10 seconds,
        // before giving up.
        for (int i = 0; i < 1000 && answer == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (answer == null) Thread.sleep(10);
        }
        Response<T> r = (Response<T>) answer;
        // Clearing the field makes the next call wait for its own response.
        answer = null;
        if (r == null) throw new AssertionError("no answer");
        return r;
    }

    private <T> T data() throws InterruptedException {
        Response<LzyResponse<T>> r = answer();
        // A failed response stops the test with its exception. On success, the unwrapped data
        // field is returned as whatever type the caller asks for.
        if (!r.isSuccessful()) throw new AssertionError(r.getException());
        return r.body().data;
    }

    private String error() throws InterruptedException {
        Response<?> r = answer();
        // Only errors that carry a MyException with an error bean can be read here.
        return ((MyException) r.getException()).getErrorBean().message;
    }

    /**
     * These named callbacks differ only in their response type. Each stores both success and error
     * responses in answer.
     */
    class Beans extends JsonCallback<LzyResponse<JavaBean>> {
        public void onSuccess(Response<LzyResponse<JavaBean>> r) { answer = r; }
        public void onError(Response<LzyResponse<JavaBean>> r) { answer = r; }
    }

    class Text extends JsonCallback<LzyResponse<String>> {
        public void onSuccess(Response<LzyResponse<String>> r) { answer = r; }
        public void onError(Response<LzyResponse<String>> r) { answer = r; }
    }

    class Count extends JsonCallback<LzyResponse<Integer>> {
        public void onSuccess(Response<LzyResponse<Integer>> r) { answer = r; }
        public void onError(Response<LzyResponse<Integer>> r) { answer = r; }
    }

    class Dates extends JsonCallback<LzyResponse<List<String>>> {
        public void onSuccess(Response<LzyResponse<List<String>>> r) { answer = r; }
        public void onError(Response<LzyResponse<List<String>>> r) { answer = r; }
    }

    class Login extends JsonCallback<LzyResponse<LoginObj>> {
        public void onSuccess(Response<LzyResponse<LoginObj>> r) { answer = r; }
        public void onError(Response<LzyResponse<LoginObj>> r) { answer = r; }
    }

    class User extends JsonCallback<LzyResponse<UserMessageObj>> {
        public void onSuccess(Response<LzyResponse<UserMessageObj>> r) { answer = r; }
        public void onError(Response<LzyResponse<UserMessageObj>> r) { answer = r; }
    }

    class Columns extends JsonCallback<LzyResponse<List<ColumnObj>>> {
        public void onSuccess(Response<LzyResponse<List<ColumnObj>>> r) { answer = r; }
        public void onError(Response<LzyResponse<List<ColumnObj>>> r) { answer = r; }
    }

    class Story extends JsonCallback<LzyResponse<StoryObj>> {
        public void onSuccess(Response<LzyResponse<StoryObj>> r) { answer = r; }
        public void onError(Response<LzyResponse<StoryObj>> r) { answer = r; }
    }

    class Stories extends JsonCallback<LzyResponse<List<StoryObj>>> {
        public void onSuccess(Response<LzyResponse<List<StoryObj>>> r) { answer = r; }
        public void onError(Response<LzyResponse<List<StoryObj>>> r) { answer = r; }
    }

    class Search extends JsonCallback<LzyResponse<SearchStoryListObj>> {
        public void onSuccess(Response<LzyResponse<SearchStoryListObj>> r) { answer = r; }
        public void onError(Response<LzyResponse<SearchStoryListObj>> r) { answer = r; }
    }

    class Comments extends JsonCallback<LzyResponse<CommentListObj>> {
        public void onSuccess(Response<LzyResponse<CommentListObj>> r) { answer = r; }
        public void onError(Response<LzyResponse<CommentListObj>> r) { answer = r; }
    }
}
