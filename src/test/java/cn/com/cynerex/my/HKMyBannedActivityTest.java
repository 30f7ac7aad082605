/*
 * Blocks a user directly through HttpManager, then checks that HKMyBannedActivity lists that user.
 * It also checks that the unblock button empties both the list and the server's record. The async
 * callbacks write into a one-element array or the blocked field, and MyJobs.until polls these
 * until each request answers.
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
import cn.com.cynerex.entity.MyBannedBean;
import cn.com.cynerex.entity.MyBannedListBean;
import cn.com.cynerex.tools.manager.HttpManager;
import com.lzy.okgo.model.Response;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HKMyBannedActivityTest {

    /**
     * Holds -1 until the final list request answers; any size it returns is 0 or more, so
     * until(blocked >= 0) waits for that answer.
     */
    private int blocked = -1;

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
    public void listsTheBlockedUsersAndUnblocks() throws Exception {
        MyJobs.login("demo@example.com", "demo1234");
        // A one-element array lets the anonymous callback set a flag that the lambda below can
        // read.
        final boolean[] done = new boolean[1];
        HttpManager.getInstance().postBanUser("u-lee", new JsonCallback<LzyResponse<MyBannedBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MyBannedBean>> response) {
                done[0] = true;
            }
        });
        MyJobs.until(() -> done[0]);

        // The screen opens only after the block request has answered, so its first load can
        // include the block.
        HKMyBannedActivity screen = MyJobs.start(HKMyBannedActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.banned_list);
        MyJobs.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("李小姐", ((TextView) MyJobs.row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        // Unblocking the first row should leave the adapter empty once the server replies.
        MyJobs.row(list, 0).findViewById(R.id.tv_unbanned).performClick();
        MyJobs.until(() -> list.getAdapter().getItemCount() == 0);
        // Asks the server for page 0 separately, so the result does not rest on the adapter alone.
        HttpManager.getInstance().getMyBannedList(0, new JsonCallback<LzyResponse<MyBannedListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MyBannedListBean>> response) {
                blocked = response.body().data.getContent().size();
            }
        });
        MyJobs.until(() -> blocked >= 0);
        assertEquals(0, blocked);
    }
}
