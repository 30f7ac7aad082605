package com.flyco.tablayout;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.cynerex.adapter.NoScrollViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SlidingTabLayoutTest {

    /** As on the e-paper screen: the pager can't be swiped, the tabs turn it and follow it. */
    @Test
    public void tabTurnsThePageAndFollowsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        SlidingTabLayout tabs = new SlidingTabLayout(activity);
        NoScrollViewPager pager = new NoScrollViewPager(activity);
        pager.setId(View.generateViewId());
        root.addView(tabs);
        root.addView(pager);
        activity.setContentView(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        tabs.setViewPager(pager, new String[]{"A", "B", "C"});
        List<String> events = new ArrayList<>();
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                events.add("select " + position);
            }

            @Override
            public void onTabReselect(int position) {
                events.add("reselect " + position);
            }
        });
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);

        tabViews.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        tabViews.getChildAt(2).performClick();
        pager.setCurrentItem(1);
        assertTrue(tabViews.getChildAt(1).isSelected());
        assertFalse(tabViews.getChildAt(2).isSelected());
        assertEquals("[select 2, reselect 2]", events.toString());
    }
}
