/*
 * Opens video story s106 from a local server with the autoplay preference on, and follows the
 * screen through its parts. The article HTML loads, the play is counted on the server and the item
 * list fills. A tag chip then opens keyword search and the detail ad opens a slogan page, with the
 * share bar still showing.
 */
package cn.com.cynerex.video;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.android.flexbox.FlexboxLayoutManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.news.HKSearchKeywordsActivity;
import cn.com.cynerex.news.HKSloganActivity;
import standin.StandInServer;

import static cn.com.cynerex.news.StoryRun.next;
import static cn.com.cynerex.news.StoryRun.open;
import static cn.com.cynerex.news.StoryRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: watch a video story, with its page, chips, related stories and detail ad; the play is counted. */
@RunWith(RobolectricTestRunner.class)
public class HKVideoDetailsActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void watchesAVideoStory() throws Exception {
        // The preference is written before the activity is created, so the screen already finds it
        // set when it starts and the play count below can reach 1.
        SPUtil.put(RuntimeEnvironment.getApplication(), "movie_playing_open", true);
        HKVideoDetailsActivity activity = open(HKVideoDetailsActivity.class, new Intent()
                .putExtra("url", server.url() + "/api/v1/stories/s106").putExtra("id", "s106"));
        WebView web = activity.findViewById(R.id.wv_content);
        until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("港隊於亞錦賽團體決賽以三比一勝出"));
        // Robolectric's WebView loads nothing, so the test calls the captured chrome client with
        // 100 itself to mark the page as fully loaded.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // autoplay is on: the player starts the story's video and the play is reported
        until(() -> server.news.plays.getOrDefault("s106", 0) == 1);
        // The chips are not touched until mList holds at least one entry of item type 2.
        until(() -> activity.mList.stream().anyMatch(e -> e.getItemType() == 2));

        RecyclerView chips = activity.findViewById(R.id.tag_layout);
        assertTrue(chips.getLayoutManager() instanceof FlexboxLayoutManager);
        assertEquals(2, chips.getAdapter().getItemCount());
        // A RecyclerView makes no child views until it is measured and laid out, so this pass is
        // needed before getChildAt(1) can return the second chip.
        chips.measure(0, 0);
        chips.layout(0, 0, 1000, 200);
        chips.getChildAt(1).performClick();
        // The click on the second chip starts keyword search, and the started intent is checked
        // for its target screen and for the chip's word under search_key_word.
        Intent keyword = next();
        assertEquals(HKSearchKeywordsActivity.class.getName(), keyword.getComponent().getClassName());
        assertEquals("亞錦賽", keyword.getStringExtra("search_key_word"));

        View ad = activity.findViewById(R.id.iv_icon);
        // The ad icon becomes visible only once its data has arrived, so the click waits for
        // VISIBLE.
        until(() -> ad.getVisibility() == View.VISIBLE);
        ad.performClick();
        Intent page = next();
        assertEquals(HKSloganActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "/spec/expo/", page.getStringExtra("web_slogan_url"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share_container).getVisibility());
    }
}
