/*
 * Runs the live-stream detail screen against a local server that is started before each test and
 * stopped after it. One test logs in, opens story s107 and waits for both the message and intro
 * fragments. It then checks the player's stream URL, the dark Back label and the intro HTML, and
 * sends a message through the input dialog until it shows up in the barrage list. The other test
 * opens an id the server does not know and expects the screen to finish by itself.
 */
package cn.com.cynerex.video;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.renravia.jsplayersdk.JSPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.cynerex.R;
import cn.com.cynerex.adapter.BarrageAdapter;
import cn.com.cynerex.fragment.home.NewsRun;
import cn.com.cynerex.obj.BarrageObj;
import cn.com.cynerex.video.fragment.IntroFragment;
import cn.com.cynerex.video.fragment.MessageFragment;
import standin.StandInServer;

import static cn.com.cynerex.news.StoryRun.login;
import static cn.com.cynerex.news.StoryRun.open;
import static cn.com.cynerex.news.StoryRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: watch a live stream, read its intro and send a live message. */
@RunWith(RobolectricTestRunner.class)
public class HKLiveDetailsActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the first attached fragment of the given type, or null when none is attached yet, so
     * the waits below can poll it until the pages appear.
     */
    private static <T extends Fragment> T page(HKLiveDetailsActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void watchesAndSendsAMessage() throws Exception {
        login("demo@example.com", "demo1234");
        HKLiveDetailsActivity activity = open(HKLiveDetailsActivity.class, new Intent()
                .putExtra("url", server.url() + "/api/v1/stories/s107").putExtra("id", "s107"));
        // Both fragments must be attached and the intro's view created before the player, Back
        // label and WebView are looked up below.
        until(() -> page(activity, MessageFragment.class) != null && page(activity, IntroFragment.class).getView() != null);
        JSPlayer player = activity.findViewById(R.id.player);
        assertEquals(server.url() + "/media/s107.m3u8", player.currentUrl());
        // the clear top bar lies on the screen's light background: Back is written dark
        int back = ((TextView) NewsRun.find(activity.findViewById(R.id.rl_title_back), "Back")).getCurrentTextColor();
        // Color.luminance runs from 0 for black to 1 for white, so a value under 0.4 counts as
        // dark text on the light bar.
        assertTrue(Color.luminance(back) < 0.4f);
        WebView intro = page(activity, IntroFragment.class).getView().findViewById(R.id.wv_content);
        // The intro HTML is loaded through loadDataWithBaseURL, which the shadow records, so
        // polling waits until that call has happened before its data is read.
        until(() -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("行政長官將於今日下午出席記者會"));

        activity.findViewById(R.id.ll_input).performClick();
        // Tapping the input bar opens a dialog, and getLatestDialog returns the one just shown so
        // its edit field and commit button can be used.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.comment_editText)).setText("現場直擊");
        input.findViewById(R.id.tv_commit).performClick();
        BarrageAdapter messages = (BarrageAdapter) ((RecyclerView) page(activity, MessageFragment.class).getView()
                .findViewById(R.id.recycle_view)).getAdapter();
        // The sent text must come back as a BarrageObj in the adapter's data, and it is waited for
        // because it is not there the moment commit is clicked.
        until(() -> messages.getData().stream().map(BarrageObj::getContent).anyMatch("現場直擊"::equals));
    }

    @Test
    public void outsideTheRegionCloses() throws Exception {
        HKLiveDetailsActivity activity = open(HKLiveDetailsActivity.class, new Intent()
                .putExtra("url", server.url() + "/api/v1/stories/nowhere").putExtra("id", "nowhere"));
        // The method reference lets until poll isFinishing until the activity closes itself, with
        // no user action.
        until(activity::isFinishing);
    }
}
