/*
 * Drives a logged-in user commenting on story s103 from the story's bottom bar, with a new
 * StandInServer started before each test and stopped after it. The helpers imported from
 * CommentScreens do the logging in, the opening and the waiting. The qualifiers give a screen
 * 360dp wide and 2000dp tall.
 */
package cn.com.cynerex.news.fragment;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.com.cynerex.R;
import cn.com.cynerex.news.CyneRexDetailsActivity;
import standin.StandInServer;

import static cn.com.cynerex.news.CommentScreens.login;
import static cn.com.cynerex.news.CommentScreens.openStory;
import static cn.com.cynerex.news.CommentScreens.waitForText;

/** The story's bottom bar (CommentFragment) on the article screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CommentFragmentTest {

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
    public void commentFromTheInputBarReachesTheServerAndShows() {
        login("demo@example.com", "demo1234");
        CyneRexDetailsActivity story = openStory("s103");
        // Waiting for the no-comments text first means the wait for the comment's text below can
        // only be met by the comment posted here.
        waitForText(story, "暫無評論");
        story.findViewById(R.id.ll_input).performClick();
        // The tap on the input bar shows a dialog, and getLatestDialog returns the most recently
        // shown one, so it is the dialog that tap opened.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.comment_editText)).setText("科技合作好");
        input.findViewById(R.id.tv_commit).performClick();
        waitForText(story, "科技合作好");
    }
}
