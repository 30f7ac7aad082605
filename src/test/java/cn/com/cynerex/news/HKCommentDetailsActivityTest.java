/*
 * Exercises a story's comment list, opened with a StoryObj that carries only an id under "object".
 * The tests cover paging to the end, likes and unlikes as the server counts them across reopened
 * screens and other users, blocking a commenter and finding them in the blocked list, and refusing
 * an empty comment. Rows are found by their text through CommentScreens, and results are awaited
 * by polling. The screen is 360dp wide and 3000dp tall.
 */
package cn.com.cynerex.news;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.com.cynerex.R;
import cn.com.cynerex.my.HKMyBannedActivity;
import cn.com.cynerex.obj.StoryObj;
import standin.StandInServer;

import static cn.com.cynerex.news.CommentScreens.liked;
import static cn.com.cynerex.news.CommentScreens.likes;
import static cn.com.cynerex.news.CommentScreens.login;
import static cn.com.cynerex.news.CommentScreens.open;
import static cn.com.cynerex.news.CommentScreens.row;
import static cn.com.cynerex.news.CommentScreens.texts;
import static cn.com.cynerex.news.CommentScreens.waitForText;
import static cn.com.cynerex.news.CommentScreens.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A story's comments (HKCommentDetailsActivity, opened with the story as "object"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HKCommentDetailsActivityTest {

    /**
     * Comment and reply texts double as row keys for row(), so they must match the seeded data
     * exactly.
     */
    private static final String COMMENT = "薪俸稅寬減幅度可以更大。";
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

    /**
     * Only the id is set, so the screen must load everything else from the server by that id.
     */
    private static Intent story(String id) {
        StoryObj story = new StoryObj();
        story.setId(id);
        return new Intent().putExtra("object", story);
    }

    @Test
    public void readsAllCommentsPageByPageToTheEnd() {
        HKCommentDetailsActivity screen = open(HKCommentDetailsActivity.class, story("s104"));
        waitForText(screen, "氣候評論11");
        // Seeing both "氣候評論11" and "氣候評論1" and then the end-of-list text shows that loading went
        // on page after page until there was nothing left.
        waitForText(screen, "氣候評論1");
        waitForText(screen, "沒有更多了");
        // All eleven must be present together, so pages loaded later were added to the list and
        // did not replace it.
        for (int i = 1; i <= 11; i++) {
            assertTrue(texts(screen).contains("氣候評論" + i));
        }
    }

    @Test
    public void likesAndUnlikesACommentAndAReplyAsTheServerCounts() {
        // Likes need a logged-in user.
        login("demo@example.com", "demo1234");
        HKCommentDetailsActivity screen = open(HKCommentDetailsActivity.class, story("s101"));
        waitForText(screen, REPLY);
        // A comment row likes through tv_good, while a reply row likes through iv_good.
        row(screen, COMMENT).findViewById(R.id.tv_good).performClick();
        waitUntil(() -> likes(row(screen, COMMENT)).equals("1") && liked(row(screen, COMMENT)));
        row(screen, REPLY).findViewById(R.id.iv_good).performClick();
        waitUntil(() -> likes(row(screen, REPLY)).equals("1") && liked(row(screen, REPLY)));

        // A newly opened screen reads the likes back from the server, proving they were stored and
        // not only shown.
        HKCommentDetailsActivity again = open(HKCommentDetailsActivity.class, story("s101"));
        waitForText(again, REPLY);
        assertTrue(liked(row(again, COMMENT)) && likes(row(again, COMMENT)).equals("1") && liked(row(again, REPLY)));
        // another reader, who has not liked the reply, sees its count
        login("chan@example.com", "chan1234");
        HKCommentDetailsActivity other = open(HKCommentDetailsActivity.class, story("s101"));
        waitForText(other, REPLY);
        assertTrue(!liked(row(other, REPLY)) && likes(row(other, REPLY)).equals("1"));
        // Logs back in as the first user before acting on the screen opened earlier as that user,
        // so the unlikes are made in that user's name.
        login("demo@example.com", "demo1234");
        row(again, COMMENT).findViewById(R.id.tv_good).performClick();
        // With no likes left, the count shows empty instead of "0".
        waitUntil(() -> likes(row(again, COMMENT)).isEmpty() && !liked(row(again, COMMENT)));
        // The reply's unlike goes through tv_good, not iv_good as the like did.
        row(again, REPLY).findViewById(R.id.tv_good).performClick();
        waitUntil(() -> !liked(row(again, REPLY)));

        HKCommentDetailsActivity third = open(HKCommentDetailsActivity.class, story("s101"));
        waitForText(third, REPLY);
        // A third fresh screen shows both unlikes were stored on the server.
        assertFalse(liked(row(third, COMMENT)) || liked(row(third, REPLY)));
    }

    @Test
    public void blocksACommenterWhoseCommentsThenLeaveTheListAndWhoShowsAmongTheBlocked() {
        login("demo@example.com", "demo1234");
        HKCommentDetailsActivity screen = open(HKCommentDetailsActivity.class, story("s101"));
        waitForText(screen, COMMENT);
        row(screen, COMMENT).findViewById(R.id.tv_banned).performClick();
        // Blocking takes effect only once the dialog's positive button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        waitUntil(() -> !texts(screen).contains(COMMENT));
        // A comment by another author stays, so the block removes only the blocked author's
        // comments.
        assertTrue(texts(screen).contains("希望紓困措施盡快落實。"));
        // The blocked author, "李小姐", must then be listed on the blocked-users screen.
        waitForText(open(HKMyBannedActivity.class, new Intent()), "李小姐");
    }

    @Test
    public void postsNoEmptyComment() {
        login("demo@example.com", "demo1234");
        HKCommentDetailsActivity screen = open(HKCommentDetailsActivity.class, story("s103"));
        // "s103" has no comments, so the empty-state text appears instead of rows.
        waitForText(screen, "暫無評論");
        screen.findViewById(R.id.ll_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        // Committing with no text must leave the input dialog open, since nothing was posted.
        input.findViewById(R.id.tv_commit).performClick();
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.comment_editText)).setText("灣區");
        input.findViewById(R.id.tv_commit).performClick();
        // Once text is entered, the same commit posts it and it appears in the list.
        waitForText(screen, "灣區");
    }
}
