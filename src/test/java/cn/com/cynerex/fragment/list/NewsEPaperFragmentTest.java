/*
 * Uses the news pager of HKTabActivity against a StandInServer. It taps the 今日大公 tab, switches to
 * a sub-column and opens a story, then taps the 健康 tab. Each tab's fragment is read from the pager
 * adapter at the current page.
 */
package cn.com.cynerex.fragment.list;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import cn.com.cynerex.R;
import cn.com.cynerex.fragment.home.NewsFragment;
import cn.com.cynerex.fragment.home.NewsRun;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.main.viewpager.ViewPageAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.cynerex.login.activity.Account;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsEPaperFragmentTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void stop() {
        Account.awaitRequests();
        server.stop();
    }

    /** The e-paper tab lists its columns' stories and opens them as from the paper; the health tab shows its column's page. */
    @Test
    public void ePaperTabOpensItsStoriesAndHealthTabShowsItsPage() throws Exception {
        HKTabActivity tabs = NewsRun.tabs();
        ViewPager pager = tabs.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName())
                .getView().findViewById(R.id.view_pager);
        NewsRun.tap(tabs, "今日大公");
        // Read after the tap, which idles the main looper, so the current page is already the
        // e-paper fragment.
        NewsEPaperFragment paper = (NewsEPaperFragment) ((ViewPageAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        NewsRun.await(() -> NewsRun.find(paper.getView(), "今日頭條：樓市交投回暖") != null);
        NewsRun.tap(tabs, "副刊精選");
        NewsRun.await(() -> NewsRun.find(paper.getView(), "副刊：茶樓裏的舊時光") != null);
        // NewsRun.tap climbs from the title to its nearest clickable parent, so the whole row is
        // tapped.
        NewsRun.tap(tabs, "副刊：茶樓裏的舊時光");
        Intent story = NewsRun.started(tabs);
        assertTrue(story.getBooleanExtra("isFromDagong", false));
        // The story opens by its API address on the server, with the flag that marks it as coming
        // from the paper.
        assertEquals(server.url() + "/api/v1/stories/s123", story.getStringExtra("url"));

        NewsRun.tap(tabs, "健康");
        HealthFragment health = (HealthFragment) ((ViewPageAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        WebView page = health.getView().findViewById(R.id.wv_content);
        // No wait is needed: the tab tap idles the looper while the page loads. The address comes
        // from the server's column data, unlike the fixed one in HealthFragmentTest.
        assertEquals(server.url() + "/spec/health/", shadowOf(page).getLastLoadedUrl());
    }
}
