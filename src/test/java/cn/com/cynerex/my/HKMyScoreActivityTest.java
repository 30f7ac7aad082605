/*
 * Opens HKMyScoreActivity from the score area on the My tab and checks that the started intent
 * targets it. The screen built from that intent must show the my_score title and finish when its
 * back button is tapped.
 */
package cn.com.cynerex.my;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.cynerex.R;
import cn.com.cynerex.main.HKTabActivity;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKMyScoreActivityTest {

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
    public void opensFromTheMyTabWithItsTitle() throws Exception {
        MyJobs.login("demo@example.com", "demo1234");
        HKTabActivity tabs = MyJobs.myTab();
        tabs.findViewById(R.id.tv_score_container).performClick();
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        // Checks only the target class; the same intent is then used to build the screen.
        assertEquals(HKMyScoreActivity.class.getName(), intent.getComponent().getClassName());

        HKMyScoreActivity screen = MyJobs.start(HKMyScoreActivity.class, intent);
        assertEquals(screen.getString(R.string.my_score), ((TextView) screen.findViewById(R.id.title)).getText().toString());
        screen.findViewById(R.id.rl_title_back).performClick();
        // Finishing is checked right after the click, with no waiting, so the back button must
        // finish the screen at once.
        assertTrue(screen.isFinishing());
    }
}
