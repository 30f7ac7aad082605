/*
 * Covers the reply thread screen, HKCommentReplyDetailsActivity, reached by tapping a row's
 * tv_comment in a story's comment list. The tests reply to a comment and to a reply, open a nested
 * thread under a reply, delete the user's own reply and comment, and block a reply's author.
 * replies() turns the intent started by the tap into a built screen, and reply() fills in and
 * commits the latest dialog, so each reply() must follow the click that opened its dialog.
 */
package cn.com.cynerex.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.com.cynerex.R;
import cn.com.cynerex.obj.CommentObj;
import cn.com.cynerex.obj.StoryObj;
import standin.StandInServer;

import static cn.com.cynerex.news.CommentScreens.login;
import static cn.com.cynerex.news.CommentScreens.open;
import static cn.com.cynerex.news.CommentScreens.row;
import static cn.com.cynerex.news.CommentScreens.texts;
import static cn.com.cynerex.news.CommentScreens.waitForText;
import static cn.com.cynerex.news.CommentScreens.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A comment's replies (HKCommentReplyDetailsActivity, opened with the comment as "data"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HKCommentReplyDetailsActivityTest {

    /**
     * A reply to a reply is shown as its text, then "//@", the replied-to author, ":" and the
     * quoted text; this one belongs to the "lee" account.
     */
    private static final String MINE = "對長者幫助很大//@陳大文:同意，尤其是長者。";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the row's "回應" and opens the screen it starts. */
    private static HKCommentReplyDetailsActivity replies(Activity screen, String text) {
        // getNextStartedActivity takes the next intent recorded, so each call must follow its own
        // tap or it picks up the wrong intent.
        row(screen, text).findViewById(R.id.tv_comment).performClick();
        return open(HKCommentReplyDetailsActivity.class, shadowOf(screen).getNextStartedActivity());
    }

    private static void reply(Activity screen, String text) {
        // Uses whichever dialog opened last, from the click just made on any screen.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.comment_editText)).setText(text);
        input.findViewById(R.id.tv_commit).performClick();
    }

    @Test
    public void repliesToACommentAndToAReplyAndReadsThem() {
        // This account's display name, "李小姐", appears in the quoted form expected below.
        login("lee@example.com", "lee12345");
        StoryObj story = new StoryObj();
        story.setId("s101");
        HKCommentDetailsActivity comments = open(HKCommentDetailsActivity.class, new Intent().putExtra("object", story));
        waitForText(comments, "電費補貼很實際。");
        HKCommentReplyDetailsActivity screen = replies(comments, "電費補貼很實際。");
        waitForText(screen, "同意，尤其是長者。");

        // ll_input opens the dialog for replying to the comment itself.
        screen.findViewById(R.id.ll_input).performClick();
        reply(screen, "我也同意");
        waitForText(screen, "我也同意");
        // Tapping tv_comment on a reply row opens a dialog that answers that reply, so the result
        // is shown quoting it.
        row(screen, "我也同意").findViewById(R.id.tv_comment).performClick();
        reply(screen, "謝謝");
        waitForText(screen, "謝謝//@李小姐:我也同意");

        // The reply's time is kept so the nested screen's header can be compared with it.
        String time = ((TextView) row(screen, "同意，尤其是長者。").findViewById(R.id.tv_time)).getText().toString();
        HKCommentReplyDetailsActivity nested = replies(screen, "同意，尤其是長者。");
        // The nested thread still carries the story's id "s101" as its itemId, so replies posted
        // there stay on the same story.
        assertEquals("s101", ((CommentObj) nested.getIntent().getSerializableExtra("data")).getItemId());
        waitForText(nested, MINE);
        // The nested screen's header shows the same time as the row it was opened from.
        assertEquals(time, ((TextView) nested.findViewById(R.id.tv_time)).getText().toString());
        nested.findViewById(R.id.ll_input).performClick();
        reply(nested, "說得好");
        waitForText(nested, "說得好");
    }

    @Test
    public void deletesOnesOwnReplyAndComment() {
        login("lee@example.com", "lee12345");
        StoryObj story = new StoryObj();
        story.setId("s101");
        HKCommentDetailsActivity comments = open(HKCommentDetailsActivity.class, new Intent().putExtra("object", story));
        waitForText(comments, "電費補貼很實際。");
        HKCommentReplyDetailsActivity screen = replies(comments, "電費補貼很實際。");
        waitForText(screen, MINE);
        // The user deletes their own reply from the thread screen.
        row(screen, MINE).findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> !texts(screen).contains(MINE));
        // The comment list is still alive underneath, so the user's own top-level comment is
        // deleted there too.
        row(comments, "薪俸稅寬減幅度可以更大。").findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> !texts(comments).contains("薪俸稅寬減幅度可以更大。"));

        // Fresh screens reload from the server, showing both deletions were stored.
        HKCommentDetailsActivity again = open(HKCommentDetailsActivity.class, new Intent().putExtra("object", story));
        waitForText(again, "電費補貼很實際。");
        assertFalse(texts(again).contains("薪俸稅寬減幅度可以更大。") || texts(again).contains(MINE));
        HKCommentReplyDetailsActivity thread = replies(again, "電費補貼很實際。");
        waitForText(thread, "同意，尤其是長者。");
        assertFalse(texts(thread).contains(MINE));
    }

    @Test
    public void blocksTheAuthorOfAReply() {
        // A different user from the reply's author, so tv_banned blocks someone else.
        login("demo@example.com", "demo1234");
        StoryObj story = new StoryObj();
        story.setId("s101");
        HKCommentDetailsActivity comments = open(HKCommentDetailsActivity.class, new Intent().putExtra("object", story));
        waitForText(comments, "電費補貼很實際。");
        HKCommentReplyDetailsActivity screen = replies(comments, "電費補貼很實際。");
        waitForText(screen, MINE);
        row(screen, MINE).findViewById(R.id.tv_banned).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        waitUntil(() -> !texts(screen).contains(MINE));
        // The other author's reply stays, so only the blocked author's replies leave the thread.
        assertTrue(texts(screen).contains("同意，尤其是長者。"));
    }
}
