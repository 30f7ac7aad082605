/*
 * Starts HKTabActivity through NewsRun, with a StandInServer for each test, and checks the news
 * tab. One test covers how channels saved in the column database merge with the server's columns
 * and map to pager pages. The other covers how the floating ad on the home column drags and snaps,
 * opens a story, reports to the server and closes. NewsRun.await does the waiting, running the
 * main looper until a view shows the expected text.
 */
package cn.com.cynerex.fragment.home;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import cn.com.cynerex.R;
import cn.com.cynerex.fragment.list.HealthFragment;
import cn.com.cynerex.fragment.list.NewsEPaperFragment;
import cn.com.cynerex.fragment.list.NewsSpecialFragment;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.news.HKSloganActivity;
import cn.com.cynerex.obj.ColumnObj;
import cn.com.cynerex.tools.database.CommonDaoUtils;
import cn.com.cynerex.tools.database.DaoUtilsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.com.cynerex.login.activity.Account;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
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

    /** The saved order leads, the server's columns follow with the e-paper, special and health tabs; a tap shows that channel. */
    @Test
    public void channelsMergeTheSavedOrderAndShowTheTappedChannel() throws Exception {
        CommonDaoUtils<ColumnObj> dao = DaoUtilsStore.getInstance().getColumnDaoUtils();
        // Cleared first, so only the two rows below form the saved order, whatever earlier tests
        // stored.
        dao.deleteAll();
        for (String[] saved : new String[][]{{"5ee72b82e4b0cc64d0f5d572", "港聞"}, {"5ee72b9be4b0cc64d0f5d574", "要聞"}}) {
            ColumnObj column = new ColumnObj();
            column.setUuid(saved[0]);
            column.setName(saved[1]);
            column.setLink("");
            dao.insert(column);
        }
        HKTabActivity tabs = NewsRun.tabs();
        NewsFragment news = (NewsFragment) tabs.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName());
        List<String> names = new ArrayList<>();
        // Read back after the tabs start, so this checks the merged order the fragment wrote to
        // the database, not only what it shows.
        for (ColumnObj column : dao.queryAll()) {
            names.add(column.getName());
        }
        // Pager positions follow this list: 內地 is index 2, 體育 4, 專題 6, 健康 7 and 今日大公 9, so those
        // three special columns get their own fragment types.
        assertEquals("[港聞, 要聞, 內地, 國際, 體育, 評論, 專題, 健康, 經緯, 今日大公]", names.toString());
        assertTrue(news.adapter.getItem(6) instanceof NewsSpecialFragment);
        assertTrue(news.adapter.getItem(7) instanceof HealthFragment);
        assertTrue(news.adapter.getItem(9) instanceof NewsEPaperFragment);

        // Tapping the 內地 title moves the pager to index 2; its stories arrive from the server
        // later, hence the wait.
        NewsRun.tap(tabs, "內地");
        ViewPager pager = news.getView().findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        NewsRun.await(() -> NewsRun.find(news.adapter.getItem(2).getView(), "【視頻】高鐵新站啟用") != null);
        // Paging by index rather than by tapping must also load the page's stories; index 4 is 體育.
        pager.setCurrentItem(4);
        NewsRun.await(() -> NewsRun.find(news.adapter.getItem(4).getView(), "港超聯：傑志主場大勝") != null);
    }

    /** The home column's floating ad: dragged it snaps to the near side, tapped it reports and opens the story, X closes it. */
    @Test
    public void floatingAdDragsOpensAndCloses() throws Exception {
        HKTabActivity tabs = NewsRun.tabs();
        View news = tabs.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName()).getView();
        View drag = news.findViewById(R.id.view_drag);
        // The ad appears only after its data arrives and layout runs, so both visibility and a
        // non-zero width are awaited.
        NewsRun.await(() -> drag.getVisibility() == View.VISIBLE && drag.getWidth() > 0);
        assertEquals(View.VISIBLE, drag.findViewById(R.id.tv_ad).getVisibility());
        // The centre of the view, in its parent's coordinates.
        int x = drag.getLeft() + drag.getWidth() / 2;
        int y = drag.getTop() + drag.getHeight() / 2;
        // Down at the centre, then a move to x 10 and 100 pixels higher; the settles let the
        // release and the snap run.
        touch(drag, MotionEvent.ACTION_DOWN, x, y);
        touch(drag, MotionEvent.ACTION_MOVE, 10, y - 100);
        NewsRun.settle(300);
        touch(drag, MotionEvent.ACTION_UP, 10, y - 100);
        NewsRun.settle(100);
        // Released near the left edge, the view snaps to left 0, and its top, first y minus half
        // its height, must have risen.
        assertEquals(0, drag.getLeft());
        assertTrue(drag.getTop() < y - drag.getHeight() / 2);

        // A down and an up with no move between them count as a tap on the ad.
        touch(drag, MotionEvent.ACTION_DOWN, 10, 10);
        touch(drag, MotionEvent.ACTION_UP, 10, 10);
        Intent opened = NewsRun.started(tabs);
        assertEquals(HKSloganActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.url() + "/spec/subscribe/", opened.getStringExtra("web_slogan_url"));
        // The tap's report reaches the server asynchronously, so its received log is polled for
        // the ad's label.
        NewsRun.await(() -> server.news.received.toString().contains("懸浮窗廣告"));

        drag.findViewById(R.id.iv_cancel).performClick();
        assertEquals(View.INVISIBLE, drag.getVisibility());
    }

    /**
     * Both times are now and the meta state is 0; unlike NewsRun.touch, these events go to the
     * view directly, not through the window root.
     */
    private static void touch(View view, int action, int x, int y) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }
}
