package cn.com.cynerex.fragment.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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

        page.findViewById(R.id.suspension_bar).performClick();
        NewsRun.settle(200);
        List<View> views = new ArrayList<>();
        all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        View submit = null;
        for (View view : views) {
            if (view instanceof NumberPicker) {
                wheels.add((NumberPicker) view);
            } else if (view instanceof TextView && "確定".equals(((TextView) view).getText().toString())) {
                submit = view;
            }
        }
        assertEquals(views.toString(), 3, wheels.size());
        wheels.get(2).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        submit.performClick();
        Intent day = NewsRun.started(tabs);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()), day.getStringExtra("title"));
        HKDayNewsActivity news = Robolectric.buildActivity(HKDayNewsActivity.class, day).setup().get();
        NewsRun.await(() -> NewsRun.shows(news, "天文台：本周天氣轉涼"));
    }

    private static void all(View view, List<View> found) {
        found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
