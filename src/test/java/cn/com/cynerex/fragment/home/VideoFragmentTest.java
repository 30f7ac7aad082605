/*
 * Checks the video tab of HKTabActivity against a StandInServer. The exclusive-story list loads,
 * pages until its no-more footer shows, and returns to its first page on refresh. A tapped story
 * then opens HKLiveDetailsActivity with the story's id.
 */
package cn.com.cynerex.fragment.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.cynerex.R;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.video.HKLiveDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.cynerex.login.activity.Account;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {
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

    /** The video tab lists the exclusive stories, pages to the end, refreshes, and a tap opens the story. */
    @Test
    public void exclusiveStoriesListPageRefreshAndOpen() throws Exception {
        HKTabActivity tabs = NewsRun.tabs();
        tabs.findViewById(R.id.tab_layout_video).performClick();
        VideoFragment video = (VideoFragment) tabs.getSupportFragmentManager().findFragmentByTag(VideoFragment.class.getName());
        View page = video.getView();
        NewsRun.await(() -> NewsRun.find(page, "【回放】國際論壇開幕式") != null);
        RecyclerView list = page.findViewById(R.id.recycle_view);
        // Each round scrolls to the last item, which asks for the next page, until the footer text
        // appears.
        NewsRun.await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return NewsRun.find(page, "沒有更多了") != null;
        });
        // Called directly, not through a swipe; the wait below needs the footer gone and the first
        // story back, which shows that paging started over.
        video.onRefresh();
        NewsRun.await(() -> NewsRun.find(page, "沒有更多了") == null && NewsRun.find(page, "【回放】國際論壇開幕式") != null);

        NewsRun.tap(tabs, "【回放】國際論壇開幕式");
        Intent story = NewsRun.started(tabs);
        assertEquals(HKLiveDetailsActivity.class.getName(), story.getComponent().getClassName());
        // The id extra comes from the tapped row's data as served.
        assertEquals("s115", story.getStringExtra("id"));
    }
}
