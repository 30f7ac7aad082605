/*
 * Exercises the article screen against a StandInServer that is fresh for each test. It covers
 * loading and text size, the picture tap from the page script, listening, favouriting and liking
 * with the server's records checked, and each share target. The article helper opens the screen
 * with url and id extras and waits until the WebView has its HTML. It then reports the page as
 * loaded and waits for the list to hold more than three entries, so each test starts from a filled
 * screen. Waiting, logging in and reading the next started Intent come from StoryRun. phone
 * prepares the packages, resolvers and recording IWXAPI that sharing needs.
 */
package cn.com.cynerex.news;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.App;
import cn.com.cynerex.R;
import cn.com.cynerex.StartApp;
import cn.com.cynerex.main.SharePosterActivity;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.obj.UserMessageObj;
import standin.StandInServer;

import static cn.com.cynerex.news.StoryRun.login;
import static cn.com.cynerex.news.StoryRun.next;
import static cn.com.cynerex.news.StoryRun.settle;
import static cn.com.cynerex.news.StoryRun.open;
import static cn.com.cynerex.news.StoryRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: read an article, with its related stories, hot comments and picture taps. */
@RunWith(RobolectricTestRunner.class)
public class CyneRexDetailsActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The tests read server.news directly, so each test needs its own server and records.
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The article as a user opens it from a list, its page loaded. */
    static CyneRexDetailsActivity article(StandInServer server, String id) throws Exception {
        CyneRexDetailsActivity activity = open(CyneRexDetailsActivity.class, new Intent()
                .putExtra("url", server.url() + "/api/v1/stories/" + id).putExtra("id", id));
        WebView web = activity.findViewById(R.id.wv_content);
        // Waits for the HTML the screen hands to the WebView, then reports progress 100 by hand,
        // since Robolectric renders no page.
        until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // More than three entries means the list has started to fill; readsAnArticle then waits
        // further for item types 2 and 3.
        until(() -> activity.mList.size() > 3);
        return activity;
    }

    @Test
    public void readsAnArticle() throws Exception {
        // Stored before the screen opens, so the WebView should take 120 as its text zoom.
        SPUtil.put(RuntimeEnvironment.getApplication(), "text_size", 120);
        CyneRexDetailsActivity activity = article(server, "s101");
        WebView web = activity.findViewById(R.id.wv_content);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("立法會今日三讀通過新一年度財政預算案"));
        assertEquals(120, web.getSettings().getTextZoom());
        assertEquals("立法會通過新一年度財政預算案", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("香港", ((TextView) activity.findViewById(R.id.tv_column)).getText().toString());
        // The size check in article does not ensure entries of types 2 and 3, so this waits for
        // both.
        until(() -> activity.mList.stream().anyMatch(e -> e.getItemType() == 2)
                && activity.mList.stream().anyMatch(e -> e.getItemType() == 3));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_content).getVisibility());

        // a tapped picture in the page opens the gallery at it
        ((CyneRexDetailsActivity.Js2JavaInterface) shadowOf(web).getJavascriptInterface("app_call"))
                .jsToOcWithPrams("{\"type\":\"image_click\",\"index\":1,\"file\":[\"a.png\",\"b.png\"]}");
        Intent gallery = next();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("show_image_current_index", 0));
        assertEquals("b.png", gallery.getStringArrayListExtra("show_image_path_list").get(1));
    }

    @Test
    public void listensToTheStory() throws Exception {
        CyneRexDetailsActivity activity = article(server, "s102");
        // the device's player knows the story's speech (Robolectric plays no sound)
        String speech = server.url() + "/nls/text2Audio?itemId=s102&voiceType=1";
        assertEquals("audio/wav", new URL(speech).openConnection().getContentType());
        // Registers that source with ShadowMediaPlayer as 5000 ms long with a 0 ms preparation
        // delay, so preparing completes at once and playback can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(speech), new ShadowMediaPlayer.MediaInfo(5000, 0));
        activity.findViewById(R.id.img_listen).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listen_layout).getVisibility());
        View start = activity.findViewById(R.id.iv_start);
        // Once iv_start is enabled, playback is expected to be running and audio focus to have
        // been requested.
        until(start::isEnabled);
        assertTrue(activity.isPlay);
        assertNotNull(((ShadowAudioManager) shadowOf(activity.getSystemService(android.media.AudioManager.class)))
                .getLastAudioFocusRequest());
        // Each tap on iv_start flips isPlay: the first pauses, the second resumes.
        start.performClick();
        assertFalse(activity.isPlay);
        start.performClick();
        assertTrue(activity.isPlay);
    }

    private static int icon(CyneRexDetailsActivity activity, int id) {
        // The resource id the ImageView's drawable was created from, which tells which icon state
        // is shown.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouritesAStory() throws Exception {
        CyneRexDetailsActivity activity = article(server, "s103");
        activity.findViewById(R.id.iv_collect).performClick();
        // While logged out, the first tap only opens the login screen.
        assertEquals(HKLoginActivity.class.getName(), next().getComponent().getClassName());
        UserMessageObj me = login("demo@example.com", "demo1234");
        // Runs the main looper a while after logging in, before the next tap.
        settle(300);
        activity.findViewById(R.id.iv_collect).performClick();
        until(() -> icon(activity, R.id.iv_collect) == R.mipmap.icon_collected);
        // favorites maps a user's uuid to the ids of the stories they keep; s103 is added on the
        // first tap and removed on the second.
        assertTrue(server.news.favorites.get(me.getUuid()).containsKey("s103"));
        activity.findViewById(R.id.iv_collect).performClick();
        until(() -> icon(activity, R.id.iv_collect) == R.mipmap.icon_collect);
        assertFalse(server.news.favorites.get(me.getUuid()).containsKey("s103"));
    }

    @Test
    public void likesAndUnlikesAStory() throws Exception {
        UserMessageObj me = login("chan@example.com", "chan1234");
        CyneRexDetailsActivity activity = article(server, "s104");
        TextView count = activity.findViewById(R.id.tv_zan);
        activity.findViewById(R.id.iv_zan).performClick();
        // Liking shows icon_zan and a count of 1, since the story had no likes before.
        until(() -> icon(activity, R.id.iv_zan) == R.mipmap.icon_zan && count.isShown());
        assertEquals("1", count.getText().toString());
        assertTrue(server.news.likes.get(me.getUuid()).containsKey("s104"));
        activity.findViewById(R.id.iv_zan).performClick();
        until(() -> icon(activity, R.id.iv_zan) == R.mipmap.icon_no_zan);
        assertFalse(server.news.likes.get(me.getUuid()).containsKey("s104"));
        // With the like removed, the count view is hidden rather than showing 0.
        until(() -> count.getVisibility() == View.GONE);
    }

    /** Opens the share sheet from the bar and taps the entry. */
    private static void share(CyneRexDetailsActivity activity, int entry) throws Exception {
        // img_right opens the share dialog, and the entry is looked up in the latest dialog.
        activity.findViewById(R.id.img_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        settle(300);
    }

    /** A phone with mail, WhatsApp, WeChat and a text-sharing app; WeChat's requests are recorded. */
    private static List<BaseReq> phone() throws Exception {
        StartApp.installProviders();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartApp.PERMISSIONS);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Installs four packages so the sharing code's checks can find them; the two resolve infos
        // give the mailto and text/plain intents a target.
        for (String app : new String[]{"com.whatsapp", "com.tencent.mm", "mail.app", "notes.app"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            pm.installPackage(info);
        }
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), target("mail.app"));
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target("notes.app"));
        List<BaseReq> sent = new ArrayList<>();
        // Replaces App.mWxApi with a proxy that records each sendReq request and answers true for
        // boolean methods and null otherwise, so no SDK code runs.
        App.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return method.getReturnType() == boolean.class ? true : null;
                });
        return sent;
    }

    private static ResolveInfo target(String app) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app;
        // For example, mail.app gives the activity mail.app.Share.
        info.activityInfo.name = app + ".Share";
        return info;
    }

    @Test
    public void sharesTheStory() throws Exception {
        List<BaseReq> wx = phone();
        CyneRexDetailsActivity activity = article(server, "s109");
        String url = server.url() + "/news/s109.html", title = "社評：築牢經濟復甦基礎";

        share(activity, R.id.ll_email);
        // The email entry starts an Intent whose EXTRA_INTENT holds the mail intent, which must
        // target mail.app with the story URL as text and the title as subject.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mail.app", mail.getPackage());
        assertEquals(url, mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(title, mail.getStringExtra(Intent.EXTRA_SUBJECT));

        share(activity, R.id.ll_whatsApp);
        // ll_whatsApp starts an Intent aimed directly at com.whatsapp, with the URL as text.
        Intent whatsApp = next();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(url, whatsApp.getStringExtra(Intent.EXTRA_TEXT));

        share(activity, R.id.ll_system);
        Intent text = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("notes.app", text.getComponent().getPackageName());
        // The text share puts the title first and the URL last.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).startsWith(title) && text.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));

        share(activity, R.id.ll_facebook);
        // For ll_facebook, the test only checks that the URL appears somewhere in the extras.
        assertTrue(String.valueOf(next().getExtras()).contains(url));

        share(activity, R.id.ll_weChat);
        // Each chat entry adds one recorded request; waiting for counts 1 and then 2 ties the
        // first to ll_weChat and the second to ll_moments.
        until(() -> wx.size() == 1);
        share(activity, R.id.ll_moments);
        until(() -> wx.size() == 2);
        for (BaseReq req : wx) {
            assertEquals(title, ((SendMessageToWX.Req) req).message.title);
            assertEquals(url, ((WXWebpageObject) ((SendMessageToWX.Req) req).message.mediaObject).webpageUrl);
        }
        // The first request goes to a chat session and the second to the timeline, matching the
        // order of the taps.
        assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) wx.get(0)).scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) wx.get(1)).scene);

        share(activity, R.id.ll_poster);
        Intent poster = next();
        assertEquals(SharePosterActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals(title, poster.getStringExtra("title"));
        // The poster screen gets the story URL under the LogoUrl extra.
        assertEquals(url, poster.getStringExtra("LogoUrl"));
    }
}
