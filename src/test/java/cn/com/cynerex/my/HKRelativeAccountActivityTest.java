package cn.com.cynerex.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.com.cynerex.R;
import standin.GoogleSignInStandIn;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKRelativeAccountActivityTest {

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
    public void bindsGoogleThroughItsSignInAndShowsTheBind() throws Exception {
        MyJobs.login("demo@example.com", "demo1234");
        HKRelativeAccountActivity screen = MyJobs.start(HKRelativeAccountActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.relative_account_list);
        String unbound = screen.getString(R.string.relative_account_login);
        MyJobs.until(() -> list.getAdapter().getItemCount() == 3 && !((android.support.v4.widget.SwipeRefreshLayout) screen.findViewById(R.id.sr_layout)).isRefreshing());
        assertEquals(unbound, login(list, 1).getText().toString());

        login(list, 1).performClick();
        ShadowActivity.IntentForResult google = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(102, google.requestCode);
        shadowOf(screen).receiveResult(google.intent, Activity.RESULT_OK,
                GoogleSignInStandIn.answer(google.intent, "demo.google@example.com", "Demo Chan"));
        String bound = screen.getString(R.string.relative_account_bind);
        MyJobs.until(() -> bound.equals(login(list, 1).getText().toString()));
        assertEquals(unbound, login(list, 0).getText().toString());
        assertEquals(unbound, login(list, 2).getText().toString());
    }

    private static TextView login(RecyclerView list, int row) {
        return MyJobs.row(list, row).findViewById(R.id.account_login);
    }
}
