/*
 * Checks HKMyMessageActivity against the server's seeded data. The first row must show a reply's
 * preview text and its author's name. Tapping it must open CyneRexDetailsActivity for story s101,
 * with that story's API address built from server.url().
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

import cn.com.cynerex.R;
import cn.com.cynerex.news.CyneRexDetailsActivity;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKMyMessageActivityTest {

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
    public void listsTheRepliesToMyCommentsAndOpensTheStory() throws Exception {
        MyJobs.login("demo@example.com", "demo1234"); // chan answered demo's comment on s101 (seed)
        HKMyMessageActivity screen = MyJobs.start(HKMyMessageActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.my_message_list);
        // Rows come from an async load, so the list is polled before row 0 is read.
        MyJobs.until(() -> list.getAdapter().getItemCount() > 0);
        TextView preview = MyJobs.row(list, 0).findViewById(R.id.tv_preview);
        assertEquals("同意，尤其是長者。", preview.getText().toString());
        assertEquals("陳大文", ((TextView) MyJobs.row(list, 0).findViewById(R.id.tv_username)).getText().toString());

        // The tap goes to the row's view_item child, not to the row itself.
        MyJobs.row(list, 0).findViewById(R.id.view_item).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(CyneRexDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s101", opened.getStringExtra("id"));
        // The detail screen gets both the story id and its full address on the server.
        assertEquals(server.url() + "/api/v1/stories/s101", opened.getStringExtra("url"));
    }
}
