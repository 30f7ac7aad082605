/*
 * Checks the send button of HKFeedbackActivity against a StandInServer. With only a phone number
 * typed, the screen shows the content error toast, sends nothing and stays open. With text typed,
 * it sends one feedback record and finishes. feedbacks reads back what the server recorded, so the
 * test can check the body's content, phone and user id.
 */
package cn.com.cynerex.my;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import cn.com.cynerex.R;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HKFeedbackActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        // MyJobs.leave runs before the server stops, the reverse of the setup order.
        MyJobs.leave();
        server.stop();
    }

    @Test
    public void sendsTheTextAndRefusesAnEmptyOne() throws Exception {
        MyJobs.login("demo@example.com", "demo1234");
        HKFeedbackActivity screen = MyJobs.start(HKFeedbackActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.feedback_phone)).setText("91234567");
        screen.findViewById(R.id.tv_operate).performClick();
        // Lets pending work run, so a request sent by mistake would already have reached the
        // server before the empty check.
        MyJobs.settle();
        assertEquals(screen.getString(R.string.feedback_content_error), ShadowToast.getTextOfLatestToast());
        assertTrue(feedbacks().isEmpty());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.feedback_content)).setText("字體可以再大一點");
        screen.findViewById(R.id.tv_operate).performClick();
        // Waits for the screen to finish, then checks the success toast and the recorded body.
        MyJobs.until(screen::isFinishing);
        assertEquals(screen.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        JsonObject sent = feedbacks().get(0).getAsJsonObject("body");
        assertEquals("字體可以再大一點", sent.get("content").getAsString());
        assertEquals("91234567", sent.get("phone").getAsString());
        // userId is not typed on the form; it comes from the logged-in account.
        assertEquals("u-demo", sent.get("userId").getAsString());
    }

    private List<JsonObject> feedbacks() {
        List<JsonObject> feedbacks = new ArrayList<>();
        // Keeps only received records whose kind is "feedback", in arrival order, so get(0) is the
        // first feedback sent; a record without a kind field would throw.
        for (JsonObject o : server.news.received) {
            if ("feedback".equals(o.get("kind").getAsString())) feedbacks.add(o);
        }
        return feedbacks;
    }
}
