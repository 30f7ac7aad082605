/*
 * Follows a report from a comment row to HKCommentReportActivity and checks the request the server
 * received. The comment list starts the report screen, which is built from that intent; picking a
 * reason and confirming it must finish the screen and leave a "report" entry as the last item in
 * server.news.received.
 */
package cn.com.cynerex.news;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.com.cynerex.R;
import cn.com.cynerex.obj.StoryObj;
import standin.StandInServer;

import static cn.com.cynerex.news.CommentScreens.login;
import static cn.com.cynerex.news.CommentScreens.open;
import static cn.com.cynerex.news.CommentScreens.row;
import static cn.com.cynerex.news.CommentScreens.waitForText;
import static cn.com.cynerex.news.CommentScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reporting a comment (HKCommentReportActivity, opened with KEY_UUID and KEY_CONTENT). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HKCommentReportActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void reportsACommentForThePickedReason() {
        login("demo@example.com", "demo1234");
        StoryObj story = new StoryObj();
        story.setId("s101");
        HKCommentDetailsActivity comments = open(HKCommentDetailsActivity.class, new Intent().putExtra("object", story));
        waitForText(comments, "薪俸稅寬減幅度可以更大。");
        row(comments, "薪俸稅寬減幅度可以更大。").findViewById(R.id.tv_report).performClick();
        // The tap starts the report screen with the comment's uuid and text as extras; the screen
        // is built from that recorded intent.
        HKCommentReportActivity report = open(HKCommentReportActivity.class, shadowOf(comments).getNextStartedActivity());
        waitForText(report, "人身攻擊");
        // Reasons are rows found by their text; tapping one asks for confirmation in a dialog.
        row(report, "人身攻擊").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        // isFinishing turns true once the screen calls finish, which here follows the report being
        // sent.
        waitUntil(report::isFinishing);

        // Only the last received entry is checked, so earlier requests don't matter; with none
        // received, index -1 would throw.
        JsonObject sent = server.news.received.get(server.news.received.size() - 1);
        assertEquals("report", sent.get("kind").getAsString());
        JsonObject body = sent.getAsJsonObject("body");
        // The test pins the type sent for the reason picked here to "3".
        assertEquals("3", body.get("type").getAsString());
        // The comment's id "c3" and its text go out as itemId and itemTitle, and the reporter is
        // the logged-in demo user's uuid.
        assertEquals("c3", body.get("itemId").getAsString());
        assertEquals("薪俸稅寬減幅度可以更大。", body.get("itemTitle").getAsString());
        assertEquals("u-demo", body.get("reporter").getAsString());
    }
}
