/*
 * Checks CustomLoadMoreView as the footer of a BaseQuickAdapter list. The adapter calls the
 * load-more listener when the footer is reached. The listener adds one row for each of the first
 * two requests and then signals the end. After that the footer must show its end view and hide its
 * loading view.
 */
package cn.com.cynerex.view;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.cynerex.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomLoadMoreViewTest {

    /** As in the news lists: reaching the end asks for the next page until the last, then shows the end. */
    @Test
    public void loadsPagesThenReportsTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        List<String> rows = new ArrayList<>(Arrays.asList("a", "b"));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, rows) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // A one-slot array lets the lambda change the count, since a captured local must be
        // effectively final.
        int[] requests = {0};
        adapter.setOnLoadMoreListener(() -> {
            // two more pages, then the end
            if (++requests[0] > 2) {
                adapter.loadMoreEnd();
            } else {
                rows.add("page " + requests[0]);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            }
        }, list);
        list.setAdapter(adapter);
        // Each pass measures and lays out a 4000-pixel-tall list, so all rows and the footer fit,
        // and then drains the main looper so callbacks the adapter posted can run. Six passes
        // leave room for all three requests.
        for (int i = 0; i < 6; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(3, requests[0]);
        assertEquals(4, rows.size());
        // Rows take positions 0 to 3, so position 4 is the load-more footer.
        View end = list.getLayoutManager().findViewByPosition(4);
        assertEquals(View.VISIBLE, end.findViewById(R.id.load_more_load_end_view).getVisibility());
        assertEquals(View.GONE, end.findViewById(R.id.load_more_loading_view).getVisibility());
    }
}
