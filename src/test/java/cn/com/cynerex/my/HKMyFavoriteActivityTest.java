/*
 * Adds every home story to the favorites through HttpManager, one request at a time. It then
 * drives HKMyFavoriteActivity through paged loading, opening the newest entry, and deleting two
 * chosen entries in edit mode. At the end the server's total is read, to check that exactly two
 * favorites were removed.
 */
package cn.com.cynerex.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.news.HKSloganActivity;
import cn.com.cynerex.obj.MyFavoriteContentObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.manager.HttpManager;
import com.lzy.okgo.model.Response;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKMyFavoriteActivityTest {

    private StandInServer server;
    /**
     * Stays at -1 until the final favorite list answers; a total is 0 or more.
     */
    private int left = -1;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        MyJobs.leave();
        server.stop();
    }

    @Test
    public void listsLoadsMoreOpensAndDeletesTheChosen() throws Exception {
        MyJobs.login("demo@example.com", "demo1234");
        List<StoryObj> stories = MyJobs.homeStories();
        // Each add waits for its answer before the next one starts, so the stories are stored in
        // list order and the last one is the newest.
        for (StoryObj story : stories) {
            final boolean[] done = new boolean[1];
            HttpManager.getInstance().addFavorite(story, new JsonCallback<LzyResponse<JavaBean>>() {
                @Override
                public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                    done[0] = true;
                }
            });
            MyJobs.until(() -> done[0]);
        }
        HKMyFavoriteActivity screen = MyJobs.start(HKMyFavoriteActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.favorite_list);
        // Waits for a first page of at least 10 rows; scrolling to the last row should load the
        // rest, until every added story shows.
        MyJobs.until(() -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        MyJobs.until(() -> list.getAdapter().getItemCount() >= stories.size());
        list.scrollToPosition(0);

        // Row 0 is expected to be the last story added, so the list must put the newest first.
        StoryObj newest = stories.get(stories.size() - 1); // a web-page story: it opens its page
        MyJobs.row(list, 0).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(HKSloganActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(newest.getUrl(), opened.getStringExtra("web_slogan_url"));

        // The title's right button switches to choose mode, so the next two taps choose rows 0 and
        // 1 instead of opening them.
        screen.findViewById(R.id.rl_title_right).performClick();
        MyJobs.row(list, 0).performClick();
        MyJobs.row(list, 1).performClick();
        screen.findViewById(R.id.delete_text_view).performClick();
        // Waits for any drop below the full count before reading the delete button's label.
        MyJobs.until(() -> list.getAdapter().getItemCount() < stories.size());
        // the chosen are gone, so the count on the button starts again from none
        assertEquals(screen.getString(R.string.delete) + "（0)",
                ((TextView) screen.findViewById(R.id.delete_text_view)).getText().toString());
        HttpManager.getInstance().getMyFavoriteList(0, new JsonCallback<LzyResponse<MyFavoriteContentObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MyFavoriteContentObj>> response) {
                left = response.body().data.getTotalElements();
            }
        });
        MyJobs.until(() -> left >= 0);
        // With n stories added and two deleted, the server total must be n - 2; for example, 12
        // stories leave 10.
        assertEquals(stories.size() - 2, left);
    }
}
