/*
 * Covers what HKTabActivity does as it starts. It offers a newer version, asks for privacy consent
 * on the first run with clickable policy links, and renews tokens in the background. It logs the
 * user out when renewal is refused, opens a story from a tapped notification, and asks for
 * notification access without starting analytics when consent is refused. Each test runs against a
 * fresh StandInServer, with Account tracking and StartApp.PERMISSIONS granted. Dialogs appear
 * after network or timed work, so awaitDialog advances the main looper and sleeps between scans of
 * the shown dialogs.
 */
package cn.com.cynerex.main;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.StartApp;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.login.activity.HKSimpleWebViewActivity;
import cn.com.cynerex.news.CommentScreens;
import cn.com.cynerex.news.GalleryActivity;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.utils.NotificationUtils;
import cn.com.miroria.utils.SPUtilHttpLibrary;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import cn.com.cynerex.login.activity.Account;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tabs do at their start: the update prompt, the privacy consent, the token refresh. */
@RunWith(RobolectricTestRunner.class)
public class HKTabActivityStartupTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        Account.track();
        // The permissions are granted up front, as in HKTabActivityTest, so the tabs' permission
        // request is already answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartApp.PERMISSIONS);
    }

    @After
    public void tearDown() {
        Account.leave();
        server.stop();
    }

    /** The dialog shown whose view holds a TextView of the id (with the text, if given), waiting for it while the main looper runs. */
    private static Dialog awaitDialog(int id, String text) throws InterruptedException {
        // Each of up to 200 rounds advances the main looper by 50 ms and then sleeps 25 ms. The
        // wait therefore spans ten seconds of looper time and at least five seconds of real time
        // before it fails.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // ShadowDialog keeps dialogs that were shown and later dismissed, so only those
                // still showing are searched.
                TextView view = dialog.isShowing() ? dialog.findViewById(id) : null;
                // A null text matches any showing dialog that holds the id. contentEquals compares
                // against the view's CharSequence as it is.
                if (view != null && (text == null || text.contentEquals(view.getText()))) return dialog;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no dialog " + text);
    }

    @Test
    public void aNewerVersionIsOfferedThenTheFirstRunAsksPrivacyConsentWithItsLinks() throws Exception {
        // The server's seeded version entry is raised to 1.5.0, which the tabs must present as a
        // new version with its package size.
        server.news.seed.getAsJsonObject("version").addProperty("version", "1.5.0");
        HKTabActivity tabs = Robolectric.buildActivity(HKTabActivity.class).setup().get();
        // The update dialog is found by its title view alone, because its exact text is asserted
        // next.
        Dialog update = awaitDialog(R.id.txt_title, null);
        assertEquals("發現新版本V1.5.0", ((TextView) update.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("更新包大小：30.0MB", ((TextView) update.findViewById(R.id.text_total_size)).getText().toString());
        assertTrue(update.findViewById(R.id.text_total_size).isShown());
        update.findViewById(R.id.txt_cancel).performClick();

        // not now: the first run asks for the privacy consent
        Dialog consent = awaitDialog(R.id.title, "用戶私隱政策");
        TextView message = consent.findViewById(R.id.message);
        // The consent message must carry exactly three clickable spans. Each one is clicked, and
        // the intents they start are collected below.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.getText().length(), ClickableSpan.class);
        assertEquals(3, links.length);
        for (ClickableSpan link : links) {
            link.onClick(message);
        }
        StringBuilder opened = new StringBuilder();
        // The loop drains every started intent but keeps only HKSimpleWebViewActivity URLs, so any
        // other start does not disturb the checks.
        for (Intent page; (page = shadowOf(tabs).getNextStartedActivity()) != null; ) {
            if (HKSimpleWebViewActivity.class.getName().equals(page.getComponent().getClassName())) {
                opened.append(page.getStringExtra("web_view_url")).append('\n');
            }
        }
        // Two of the links must open the server's terms and privacy pages; the third link is
        // counted but its URL is not checked.
        assertTrue(opened.toString(), opened.toString().contains(server.url() + "/agreement/terms_conditions_tkww.html"));
        assertTrue(opened.toString(), opened.toString().contains(server.url() + "/agreement/privacy_statement-dgwh_tkww.html"));
        consent.findViewById(R.id.positive).performClick();
        // Accepting must leave version_code stored as 63; the 0 default shows whether anything was
        // written at all.
        assertEquals(63, (int) SPUtil.get(tabs, "version_code", 0));
    }

    @Test
    public void theTabsRenewTheTokensSilently() {
        // Logs in first so there are tokens to renew. Both tokens are captured before the tabs
        // start.
        CommentScreens.login("demo@example.com", "demo1234");
        String access = SPUtilHttpLibrary.getStringShareData("access_token", "");
        String refresh = SPUtilHttpLibrary.getStringShareData("refresh_token", "");
        Robolectric.buildActivity(HKTabActivity.class).setup();
        // The wait is on the refresh token, and the access token is then checked as well, so both
        // must have been replaced while the user stays logged in.
        CommentScreens.waitUntil(() -> !refresh.equals(SPUtilHttpLibrary.getStringShareData("refresh_token", "")));
        assertNotEquals(access, SPUtilHttpLibrary.getStringShareData("access_token", ""));
        assertTrue(HKLoginActivity.IsLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aRefusedRefreshLogsTheUserOut() throws Exception {
        CommentScreens.login("demo@example.com", "demo1234");
        // the backend has forgotten the session
        server.stop();
        server = new StandInServer(0).start();
        StartApp.installProviders(); // the Facebook SDK starts in its provider, as at the app's start
        Robolectric.buildActivity(HKTabActivity.class).setup();
        // The refusal must do more than flip the login state: the refresh token must be emptied
        // and the stored user message removed.
        CommentScreens.waitUntil(() -> !HKLoginActivity.IsLogin(RuntimeEnvironment.getApplication()));
        assertEquals("", SPUtilHttpLibrary.getStringShareData("refresh_token", ""));
        assertEquals(null, SPUtil.getObject(RuntimeEnvironment.getApplication(), "sp_user_message_key"));
    }

    /** A notification that the app posts hands its story to the tabs, which open it; the latest one counts. */
    @Test
    public void aTappedNotificationOpensItsStoryThroughTheTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoryObj first = new StoryObj();
        first.setId("s101");
        // Both notifications are read back under id 0, and s105 is expected, so the second post
        // must replace the first under that id.
        NotificationUtils.showNotification(app, "要聞", "first", first);
        StoryObj story = new StoryObj();
        story.setId("s105");
        // With contentType 1 and storyType GALLERY, the tabs must route this story to
        // GalleryActivity.
        story.setContentType(1);
        story.setStoryType("GALLERY");
        story.setJsonUrl(server.url() + "/api/v1/stories/s105");
        NotificationUtils.showNotification(app, "要聞", "second", story);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The intent saved inside the notification's PendingIntent is what a tap would send, so
        // building the tabs with it replays the tap.
        Intent tap = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        HKTabActivity tabs = Robolectric.buildActivity(HKTabActivity.class, tap).setup().get();
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s105", opened.getStringExtra("id"));
    }

    @Test
    public void theFirstRunAsksForNotificationAccessAndOpensItsSettingsAndBrowsingOnlyStartsNoAnalytics() throws Exception {
        HKTabActivity tabs = Robolectric.buildActivity(HKTabActivity.class).setup().get();
        Dialog consent = awaitDialog(R.id.title, "用戶私隱政策");
        // The log is cleared just before consent is refused, so only logs written after the
        // refusal are examined.
        ShadowLog.clear();
        consent.findViewById(R.id.negative).performClick();
        // a call to UMConfigure.init logs under its class name
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
        // After the refusal, the permission dialog must appear. Accepting it must open both the
        // app's details settings and the notification listener settings.
        awaitDialog(R.id.title, "權限申請").findViewById(R.id.positive).performClick();
        StringBuilder opened = new StringBuilder();
        for (Intent page; (page = shadowOf(tabs).getNextStartedActivity()) != null; ) {
            opened.append(page.getAction()).append('\n');
        }
        assertTrue(opened.toString(), opened.toString().contains(Settings.ACTION_APPLICATION_DETAILS_SETTINGS));
        assertTrue(opened.toString(), opened.toString().contains(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
