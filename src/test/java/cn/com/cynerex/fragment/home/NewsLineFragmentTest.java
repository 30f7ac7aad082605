package cn.com.cynerex.fragment.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.com.cynerex.R;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.news.HKDayNewsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import cn.com.cynerex.login.activity.Account;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NewsLineFragmentTest {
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

    /** The time line pages to its end; the date bar's picker opens HKDayNewsActivity for the picked day, listing its stories. */
    @Test
    public void timeLinePagesAndThePickedDayListsItsStories() throws Exception {
        HKTabActivity tabs = NewsRun.tabs();
        tabs.findViewById(R.id.tab_layout_meeting).performClick();
        View page = tabs.getSupportFragmentManager().findFragmentByTag(NewsLineFragment.class.getName()).getView();
        NewsRun.await(() -> NewsRun.find(page, "立法會通過新一年度財政預算案") != null);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        NewsRun.await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return NewsRun.find(page, "沒有更多了") != null;
        });

        // the floating date bar (the rows hold hidden bars under the same id)
        for (int i = 0; i < ((ViewGroup) page).getChildCount(); i++) {
            if (((ViewGroup) page).getChildAt(i).getId() == R.id.suspension_bar) {
                ((ViewGroup) page).getChildAt(i).performClick();
            }
        }
        NewsRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "確定");
        Intent day = NewsRun.started(tabs);
        // the picker opens on today (its wheels can't be turned without a drawn window here)
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()), day.getStringExtra("title"));
        HKDayNewsActivity news = Robolectric.buildActivity(HKDayNewsActivity.class, day).setup().get();
        NewsRun.await(() -> NewsRun.shows(news, "立法會通過新一年度財政預算案"));
    }
}
