/*
 * Tests the channel picker started from the news tab of HKTabActivity. A drag that reorders two
 * channels must be saved to the column database and shown in the tab strip, tapping a channel must
 * move the news pager to it, and tapping a group entry must start a web page. open() taps the news
 * view's channel button and builds the activity that tap started. Each of the three rounds ends
 * the picker's lifecycle before checking the news tab, which the three rounds share.
 */
package cn.com.cynerex.news;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.cynerex.R;
import cn.com.cynerex.adapter.ChannelSelectedAdapter;
import cn.com.cynerex.StartApp;
import cn.com.cynerex.fragment.home.NewsFragment;
import cn.com.cynerex.fragment.home.NewsRun;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.obj.ColumnObj;
import cn.com.cynerex.tools.database.DaoUtilsStore;
import cn.com.cynerex.login.activity.HKSimpleWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HKChannelSelectedActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A dragged channel's new order is saved and shown by the news tab; a tapped channel is shown; a group page opens. */
    @Test
    public void dragReordersTapJumpsAndGroupPagesOpen() throws Exception {
        HKTabActivity tabs = NewsRun.tabs();
        // The news fragment is looked up with its class name as the tag; its view holds both the
        // channel button and the pager checked later.
        View news = tabs.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName()).getView();
        ActivityController<HKChannelSelectedActivity> channels = open(tabs, news);
        RecyclerView grid = channels.get().findViewById(R.id.recycle_view);
        // a long press on the first channel starts the drag; the drag's move over the second lands in the adapter
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        // performLongClick returns true only if a listener handled the press, so this fails if the
        // long press did not start the drag.
        assertTrue(first.itemView.findViewById(R.id.channel_title).performLongClick());
        ((ChannelSelectedAdapter) grid.getAdapter()).onItemDragMoving(first, grid.findViewHolderForAdapterPosition(1));
        ((ChannelSelectedAdapter) grid.getAdapter()).onItemDragEnd(first);
        // The back button leaves the picker, and the reorder must survive leaving.
        channels.get().findViewById(R.id.rl_title_back).performClick();
        // Moves the picker through the rest of its lifecycle, so whatever it does on leaving has
        // run before the database and the tab strip are checked.
        channels.pause().stop().destroy();
        // Swapping positions 0 and 1 makes "港聞" the first stored column; the wait covers the save
        // finishing on its own time.
        NewsRun.await(() -> "港聞".equals(DaoUtilsStore.getInstance().getColumnDaoUtils().queryAll().get(0).getName()));
        ColumnObj second = DaoUtilsStore.getInstance().getColumnDaoUtils().queryAll().get(1);
        assertEquals("要聞", second.getName());
        ViewPager pager = news.findViewById(R.id.view_pager);
        // The first three tab titles must show the new order, so the news tab has been rebuilt
        // from the saved columns.
        assertEquals("[港聞, 要聞, 內地]", StartApp.visibleTexts(news.findViewById(R.id.tab_layout)).subList(0, 3).toString());

        channels = open(tabs, news);
        NewsRun.tap(channels.get(), "內地");
        channels.pause().stop().destroy();
        // "內地" is third in the strip, so the pager's zero-based current item must become 2.
        NewsRun.await(() -> pager.getCurrentItem() == 2);

        channels = open(tabs, news);
        NewsRun.tap(channels.get(), "集團簡介");
        // The group entry starts an activity instead of changing the tab; this reads the intent
        // that the tap started.
        Intent page = NewsRun.started(channels.get());
        assertEquals(HKSimpleWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page address is the server's base URL plus the agreement path, so it follows
        // whichever server the test started.
        assertEquals(server.url() + "/agreement/group-initiative-615.html", page.getStringExtra("web_view_url"));
    }

    /**
     * Opening has two steps: the tap makes the tab activity start the picker, and Robolectric then
     * builds that intent and runs it through setup (create, start and resume).
     */
    private static ActivityController<HKChannelSelectedActivity> open(HKTabActivity tabs, View news) throws Exception {
        news.findViewById(R.id.view_channel).performClick();
        return Robolectric.buildActivity(HKChannelSelectedActivity.class, NewsRun.started(tabs)).setup();
    }

}
