/*
 * Checks, on a 360dp by 3000dp screen, that a logged-in user can like a reply shown on a story's
 * own screen, open the report screen for it and block its author. Rows are found by their shown
 * text, and each outcome is awaited by polling through the CommentScreens helpers until the row or
 * the list reflects the server's answer. A StandInServer is started before the test and stopped
 * after it.
 */
package cn.com.cynerex.news;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.com.cynerex.R;
import standin.StandInServer;

import static cn.com.cynerex.news.CommentScreens.liked;
import static cn.com.cynerex.news.CommentScreens.likes;
import static cn.com.cynerex.news.CommentScreens.login;
import static cn.com.cynerex.news.CommentScreens.openStory;
import static cn.com.cynerex.news.CommentScreens.row;
import static cn.com.cynerex.news.CommentScreens.texts;
import static cn.com.cynerex.news.CommentScreens.waitForText;
import static cn.com.cynerex.news.CommentScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The replies shown under a comment on a story's own screen: like, report, block. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CyneRexDetailsRepliesTest {

    /**
     * Rows are looked up by this exact text, so it must match the reply as the server returns it,
     * character for character.
     */
    private static final String REPLY = "同意，尤其是長者。";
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
    public void likesReportsAndBlocksAReplyUnderAComment() {
        login("demo@example.com", "demo1234");
        CyneRexDetailsActivity story = openStory("s101");
        // The reply loads asynchronously, so nothing may touch its row until the text has
        // appeared.
        waitForText(story, REPLY);
        row(story, REPLY).findViewById(R.id.iv_good).performClick();
        // Both the count "1" and the liked state must hold, so the wait ends only once the like
        // has come back and the row has been updated, not merely on the click.
        waitUntil(() -> likes(row(story, REPLY)).equals("1") && liked(row(story, REPLY)));

        row(story, REPLY).findViewById(R.id.tv_report).performClick();
        // The report tap only starts an intent; Robolectric records it, and this reads it without
        // launching the screen, so the test can check the target class and the "r1" uuid and text
        // extras.
        Intent report = shadowOf(story).getNextStartedActivity();
        assertEquals(HKCommentReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("r1", report.getStringExtra("KEY_UUID"));
        assertEquals(REPLY, report.getStringExtra("KEY_CONTENT"));

        row(story, REPLY).findViewById(R.id.tv_banned).performClick();
        // Blocking asks for confirmation first; the positive button of the most recent dialog
        // confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        waitUntil(() -> !texts(story).contains(REPLY));
        // After the block, this second text must be gone as well, so the block removes more than
        // the single reply that was tapped.
        assertFalse(texts(story).contains("希望紓困措施盡快落實。"));
    }
}
