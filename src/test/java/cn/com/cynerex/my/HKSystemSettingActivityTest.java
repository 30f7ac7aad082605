/*
 * Drives the system settings screen through Robolectric, checking that its choices land in SPUtil
 * and SPUtilHttpLibrary under the keys other screens read. Each test gets a fresh StandInServer.
 * The first test opens the screen from the My tab. It leaves once by Back and once by the save
 * button, then reopens the screen and an article screen to see the saved values applied. The other
 * tests cover logout and cache clearing. MyJobs keeps the screens each test starts, and tearDown
 * must close them before the server stops.
 */
package cn.com.cynerex.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.fragment.home.NewsRun;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.news.CyneRexDetailsActivity;
import cn.com.cynerex.tools.utils.CacheClearUtils;
import cn.com.miroria.utils.SPUtilHttpLibrary;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKSystemSettingActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, stopped again in tearDown, so no server state carries from
        // one test to the next.
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        // MyJobs.leave destroys every screen MyJobs.start opened and then waits in
        // Account.awaitRequests, so it runs before server.stop while the server can still answer
        // those requests.
        MyJobs.leave();
        server.stop();
    }

    @Test
    public void savesTheChoicesWhereTheAppReadsThemAndTheHotlineDoesNothing() throws Exception {
        HKTabActivity tabs = MyJobs.myTab();
        tabs.findViewById(R.id.tv_sys_container).performClick();
        // The settings screen is built from the Intent the tab screen started, so any extras the
        // My tab adds are kept.
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        HKSystemSettingActivity screen = MyJobs.start(HKSystemSettingActivity.class, intent);
        // With nothing stored yet, the language choice starts on old_chinese.
        assertTrue(((RadioButton) screen.findViewById(R.id.old_chinese)).isChecked());

        screen.findViewById(R.id.tv_hot_line).performClick();
        // The hotline row neither starts another screen nor closes this one.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        // a finger on Back leaves the screen without saving
        Context app = RuntimeEnvironment.getApplication();
        screen.findViewById(R.id.movie_playing_open).performClick();
        NewsRun.touch(screen.findViewById(R.id.rl_title_back), "Back");
        assertTrue(screen.isFinishing());
        // The movie option was tapped, but Back dropped it, so the stored value is still the false
        // default.
        assertEquals(false, SPUtil.get(app, "movie_playing_open", false));

        // A fresh screen reads the stored values again, and the unsaved tap from before is gone.
        screen = MyJobs.start(HKSystemSettingActivity.class, new Intent());
        screen.findViewById(R.id.movie_playing_open).performClick();
        screen.findViewById(R.id.push_notice_open).performClick();
        screen.findViewById(R.id.simply_chinese).performClick();
        ((SeekBar) screen.findViewById(R.id.progressBar)).setProgress(80);
        // rl_title_right saves every choice and finishes the screen.
        screen.findViewById(R.id.rl_title_right).performClick();
        assertTrue(screen.isFinishing());

        assertEquals(true, SPUtil.get(app, "movie_playing_open", false));
        assertEquals(true, SPUtil.get(app, "push_notice", false));
        assertEquals("zh", SPUtil.get(app, "language_in_setting", "zh-rTW"));
        // Each default passed to SPUtil.get differs from the expected value, so these pass only
        // when the save wrote them. Progress 80 must be stored as text size 130, not as the raw
        // progress.
        assertEquals(130, SPUtil.get(app, "text_size", 100));
        HKSystemSettingActivity again = MyJobs.start(HKSystemSettingActivity.class, new Intent());
        assertTrue(((RadioButton) again.findViewById(R.id.movie_playing_open)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.push_notice_open)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.simply_chinese)).isChecked());
        // the chosen option's white text stands on a dark background that the others don't have
        int chosen = background(again.findViewById(R.id.simply_chinese));
        // The chosen option's background must be opaque (alpha 255) with luminance below 0.4, and
        // the unchosen old_chinese option must have a different color.
        assertTrue(Color.alpha(chosen) == 255 && Color.luminance(chosen) < 0.4f);
        assertNotEquals(chosen, background(again.findViewById(R.id.old_chinese)));
        assertEquals(80, ((SeekBar) again.findViewById(R.id.progressBar)).getProgress());
        // The article screen must apply the saved 130 as its WebView text zoom; MyJobs.until idles
        // the main looper for up to 10 s while the screen sets itself up.
        CyneRexDetailsActivity story = MyJobs.start(CyneRexDetailsActivity.class,
                new Intent().putExtra("url", server.url() + "/api/v1/stories/s101").putExtra("id", "s101"));
        MyJobs.until(() -> story.findViewById(R.id.wv_content) != null
                && ((WebView) story.findViewById(R.id.wv_content)).getSettings().getTextZoom() == 130);
    }

    /**
     * Takes the drawable for the button's current state and returns its default fill color; a
     * background that is not a GradientDrawable throws ClassCastException.
     */
    private static int background(RadioButton option) {
        return ((GradientDrawable) option.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void loggingOutKeepsTheFirstRunMark() throws Exception {
        // MyJobs.login stores the tokens and the user the way the login screen does, so the
        // settings screen sees a logged-in user.
        MyJobs.login("demo@example.com", "demo1234");
        SPUtilHttpLibrary.setBooleanShareData("user_first", false); // the first launch is over
        HKSystemSettingActivity screen = MyJobs.start(HKSystemSettingActivity.class, new Intent());
        screen.findViewById(R.id.logout_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        // 201 is the result the settings screen sets after a confirmed logout; LogOutTest passes
        // this same code back to the tab screen.
        assertEquals(201, shadowOf(screen).getResultCode());
        assertFalse(HKLoginActivity.IsLogin(screen));
        // The mark is read with default true, so it passes only if the stored false survived the
        // logout.
        assertFalse(SPUtilHttpLibrary.getBooleanShareData("user_first", true));
    }

    @Test
    public void clearingTheCacheShowsZero() throws Exception {
        // Files in this cache subfolder count toward the size the screen shows.
        File images = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        images.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(images, "a.0"))) {
            // 3 × 1024 = 3072 bytes, which the screen must show as 3072 / 1024 = 3.00 with two
            // decimals and a K.
            out.write(new byte[3 * 1024]);
        }
        HKSystemSettingActivity screen = MyJobs.start(HKSystemSettingActivity.class, new Intent());
        TextView size = screen.findViewById(R.id.tv_clear_data);
        assertEquals("3.00K", size.getText().toString());
        size.performClick();
        // The dialog's positive button runs the clear; afterwards both the label and
        // CacheClearUtils must report 0.00K.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertEquals("0.00K", size.getText().toString());
        assertEquals("0.00K", CacheClearUtils.getTotalCacheSize(screen));
    }
}
