/*
 * Likes a web-page story through HttpManager, then checks that HKMyZanActivity lists it. Opening
 * the entry must work the way the news list does, starting HKSloganActivity with the story's URL.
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

import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.news.HKSloganActivity;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import com.lzy.okgo.model.Response;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKMyZanActivityTest {

    private StandInServer server;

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
    public void listsMyLikesAndOpensTheStoryAsItsKindOpens() throws Exception {
        // login returns the account object that the like is sent for.
        UserMessageObj me = MyJobs.login("demo@example.com", "demo1234");
        StoryObj page = null;
        // Goes through all home stories and keeps the last one of type HREF with content type 0,
        // so the seed must hold at least one such story.
        for (StoryObj story : MyJobs.homeStories()) {
            if ("HREF".equals(story.getStoryType()) && story.getContentType() == 0) page = story;
        }
        final boolean[] done = new boolean[1];
        HttpManager.getInstance().commitZan(page, me, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                done[0] = true;
            }
        });
        // Waits for the like to be stored before the screen loads its list.
        MyJobs.until(() -> done[0]);

        HKMyZanActivity screen = MyJobs.start(HKMyZanActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.zan_list);
        MyJobs.until(() -> list.getAdapter().getItemCount() > 0);
        // Row 0 must show the liked story's title.
        assertEquals(page.getTitle(), ((TextView) MyJobs.row(list, 0).findViewById(R.id.tv_title)).getText().toString());

        MyJobs.row(list, 0).performClick(); // a web-page story opens its page, as from the news list
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(HKSloganActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(page.getUrl(), opened.getStringExtra("web_slogan_url"));
    }
}
