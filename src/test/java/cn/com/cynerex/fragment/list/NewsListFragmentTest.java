/*
 * Drives the news columns of the tab screen under Robolectric against a StandInServer that is
 * started before each test and stopped after it. Four tests reach the columns through
 * HKTabActivity: they find the fragment tagged with NewsFragment's class name, then its ViewPager,
 * whose ViewPageAdapter hands out NewsListFragment pages by position. The last test builds a
 * NewsListAdapter by hand on a bare Activity. The NewsRun helpers tap, find text, wait and return
 * the started Intent, and the expected addresses are built from server.url(). Teardown has to let
 * the app's requests finish before the server stops.
 */
package cn.com.cynerex.fragment.list;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import cn.com.cynerex.R;
import cn.com.cynerex.adapter.NewsListAdapter;
import cn.com.cynerex.entity.NewsListEntity;
import cn.com.cynerex.fragment.home.NewsFragment;
import cn.com.cynerex.fragment.home.NewsRun;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.main.viewpager.ViewPageAdapter;
import cn.com.cynerex.news.HKMoreNewsActivity;
import cn.com.cynerex.news.HKSloganActivity;
import cn.com.cynerex.obj.StoryObj;
import com.google.gson.Gson;
import com.renravia.jsplayersdk.JSPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.com.cynerex.login.activity.Account;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {
    /**
     * Replaced in every test by start(). Tests build expected URLs from its url() and read the
     * requests it logged through its news field.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void stop() {
        // Waits on OkGo's dispatcher first, so calls begun in this test still get their answers
        // before the server goes away.
        Account.awaitRequests();
        server.stop();
    }

    /** The home list: header video (region allowed), notices, hot comments, banner, ad rows; paging to the end; a refresh; sub-column chips. */
    @Test
    public void homeListShowsItsRowsPagesToTheEndAndChipsPickASubColumn() throws Exception {
        HKTabActivity tabs = NewsRun.tabs();
        // The news fragment is found by its class-name tag, and its view holds the ViewPager of
        // columns.
        ViewPager pager = tabs.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName())
                .getView().findViewById(R.id.view_pager);
        // Position 0 of the pager is the home column.
        NewsListFragment home = (NewsListFragment) ((ViewPageAdapter) pager.getAdapter()).getItem(0);
        List<Integer> types = new ArrayList<>();
        // Collects each row's item type so that the check below can show what was actually loaded.
        for (NewsListEntity row : home.mList) {
            types.add(row.getItemType());
        }
        // The failure message is the full type list, so a failure shows which rows came instead;
        // 13 is also the type the ad-slot test expects at row 4.
        assertTrue(types.toString(), types.containsAll(java.util.Arrays.asList(9, 11, 5, 8, 13)));
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.player).getVisibility());
        assertNotNull(NewsRun.find(home.getView(), "【直播】行政長官出席記者會"));

        RecyclerView list = home.getView().findViewById(R.id.recycle_view);
        // The size of the first page, kept to check that paging adds rows and that a refresh drops
        // back to this size.
        int firstPage = home.mList.size();
        // Each time the condition is checked it scrolls to the current last row again, so newly
        // appended pages are reached until the "沒有更多了" footer text shows.
        NewsRun.await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return NewsRun.find(home.getView(), "沒有更多了") != null;
        });
        assertTrue(home.mList.size() > firstPage);
        home.onRefresh();
        // A refresh must reload only the first page and reset pageCount to 1.
        NewsRun.await(() -> home.mList.size() == firstPage && home.pageCount == 1);

        // Tapping the "港聞" tab makes the column at pager position 1 load, and its first list
        // includes the weather story.
        NewsRun.tap(tabs, "港聞");
        NewsListFragment hk = (NewsListFragment) ((ViewPageAdapter) pager.getAdapter()).getItem(1);
        NewsRun.await(() -> NewsRun.find(hk.getView(), "天文台：本周天氣轉涼") != null);
        // The "政情" chip picks a sub-column whose list no longer has the weather story.
        NewsRun.tap(tabs, "政情");
        NewsRun.await(() -> NewsRun.find(hk.getView(), "天文台：本周天氣轉涼") == null);
        // another tab's tap leaves this column on its chip
        NewsRun.tap(tabs, "內地");
        // When the test comes back to position 1 after another tab and allows 1500 ms to settle,
        // the column must still show the sub-column's story and not the default one.
        pager.setCurrentItem(1);
        NewsRun.settle(1500);
        assertNotNull(NewsRun.find(hk.getView(), "立法會通過新一年度財政預算案"));
        assertNull(NewsRun.find(hk.getView(), "天文台：本周天氣轉涼"));
    }

    /** The home header video starts muted; the small button shrinks it beside its tools, whose button unmutes and mutes it. */
    @Test
    public void headerVideoGoesSmallAndMutesAndUnmutes() throws Exception {
        HKTabActivity tabs = NewsRun.tabs();
        ViewPager pager = tabs.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName())
                .getView().findViewById(R.id.view_pager);
        // The home page's view, fetched the same way as in the first test.
        View home = ((ViewPageAdapter) pager.getAdapter()).getItem(0).getView();
        JSPlayer player = home.findViewById(R.id.player);
        // The header player must start muted.
        assertTrue(player.isMute());
        // The small button shrinks the player. The wait needs both tiny mode and the tools bar,
        // because the mute button lives on that bar.
        player.findViewById(R.id.smallBtn).performClick();
        NewsRun.await(() -> player.isTinyMode() && home.findViewById(R.id.tools_bottom).getVisibility() == View.VISIBLE);
        // Each click on the tools bar's mute button flips the player's mute state: first to sound
        // on, then back to muted.
        home.findViewById(R.id.tools_bottom_mute).performClick();
        assertFalse(player.isMute());
        home.findViewById(R.id.tools_bottom_mute).performClick();
        assertTrue(player.isMute());
    }

    /** The home ad slot reports its tap and opens HKSloganActivity, which shows its title and loads its page. */
    @Test
    public void adSlotOpensTheSloganPageWithItsUrlAndTitle() throws Exception {
        HKTabActivity tabs = NewsRun.tabs();
        // Shared lookup of the home column, see home() below.
        NewsListFragment home = home(tabs);
        RecyclerView list = home.getView().findViewById(R.id.recycle_view);
        // Checked before tapping, so a change in row order fails here rather than as a click on
        // the wrong row.
        assertEquals(13, home.mList.get(4).getItemType());
        list.scrollToPosition(4);
        // scrollToPosition only requests a scroll; the row has a ViewHolder only after layout, so
        // the test waits for one.
        NewsRun.await(() -> list.findViewHolderForAdapterPosition(4) != null);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The Intent the tap started; its page URL is on the test server under "/spec/bay-area/".
        Intent slogan = NewsRun.started(tabs);
        assertEquals(server.url() + "/spec/bay-area/", slogan.getStringExtra("web_slogan_url"));
        // The tap report reaches the server asynchronously, and its logged body carries the slot's
        // name "app首頁廣告1".
        NewsRun.await(() -> server.news.received.toString().contains("app首頁廣告1"));
        // The slogan screen is built from that same Intent, so its title and page come from the
        // Intent's extras.
        HKSloganActivity page = Robolectric.buildActivity(HKSloganActivity.class, slogan).setup().get();
        assertTrue(NewsRun.shows(page, "專題：灣區十年"));
        // The WebView shadow records the last loaded URL, which must match the one in the Intent.
        assertEquals(server.url() + "/spec/bay-area/", shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    /** "More" on the hot-comment row opens HKMoreNewsActivity, which lists the row's stories. */
    @Test
    public void moreOnHotCommentsListsTheirStories() throws Exception {
        HKTabActivity tabs = NewsRun.tabs();
        // "More" is found by its text on the tab screen; it is the hot-comment row's button.
        NewsRun.tap(tabs, "More");
        Intent more = NewsRun.started(tabs);
        assertEquals(HKMoreNewsActivity.class.getName(), more.getComponent().getClassName());
        // The page is built from the started Intent, and the test waits until both stories appear,
        // since they load from the server.
        HKMoreNewsActivity page = Robolectric.buildActivity(HKMoreNewsActivity.class, more).setup().get();
        NewsRun.await(() -> NewsRun.shows(page, "社評：築牢經濟復甦基礎") && NewsRun.shows(page, "多國領袖出席氣候峰會"));
    }

    /** A scroll row of six stories shows five and a "More" cell: a story cell opens its story, "More" opens none. */
    @Test
    public void aScrollRowsMoreCellOpensNoStory() throws Exception {
        // A plain Activity hosts the list, so only NewsListAdapter and this one row are exercised.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<StoryObj> stories = new ArrayList<>();
        // Six stories, r1 to r6, are parsed by Gson from JSON; each points its jsonUrl at story
        // s101 on the test server.
        for (int i = 1; i <= 6; i++) {
            stories.add(new Gson().fromJson("{\"id\":\"r" + i + "\",\"title\":\"滾動" + i + "\",\"contentType\":0,\"storyType\":\"COMPO\","
                    + "\"jsonUrl\":\"" + server.url() + "/api/v1/stories/s101\",\"thumbnails\":[]}", StoryObj.class));
        }
        NewsListEntity row = new NewsListEntity(0);
        // The row carries the six stories in a ScrollEntity, and the adapter gets a mutable list
        // holding only this row.
        row.setsClassEntity(new NewsListEntity.ScrollEntity(stories));
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(new NewsListAdapter(new ArrayList<>(Collections.singletonList(row)), screen));
        screen.setContentView(list);
        // Tapping a story cell starts a screen whose Intent carries the story's id, here "r1".
        NewsRun.tap(list, "滾動1");
        assertEquals("r1", NewsRun.started(screen).getStringExtra("id"));
        // The row's inner list of cells.
        RecyclerView cells = list.findViewById(R.id.scroll_view);
        // With six stories the row shows five, so adapter position 5 is the "More" cell; it is
        // scrolled in and laid out before use.
        cells.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        // a finger on the middle of the "More" cell
        View more = cells.findViewHolderForAdapterPosition(5).itemView;
        long now = SystemClock.uptimeMillis();
        // A real touch pair, down and then up 50 ms later at the cell's centre, goes through the
        // cell's touch handling instead of performClick.
        more.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, more.getWidth() / 2f, more.getHeight() / 2f, 0));
        more.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, more.getWidth() / 2f, more.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The "More" cell must start no screen at all.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Finds the home column the same way the first tests do: the NewsFragment's ViewPager, item 0.
     */
    private static NewsListFragment home(HKTabActivity tabs) {
        ViewPager pager = tabs.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName())
                .getView().findViewById(R.id.view_pager);
        return (NewsListFragment) ((ViewPageAdapter) pager.getAdapter()).getItem(0);
    }
}
