package cn.com.cynerex.news.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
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
import cn.com.cynerex.tools.manager.RequestUrl;
import standin.StandInServer;

import static cn.com.cynerex.news.CommentScreens.login;
import static cn.com.cynerex.news.CommentScreens.open;
import static cn.com.cynerex.news.CommentScreens.waitForText;
import static cn.com.cynerex.news.CommentScreens.waitUntil;
import static org.robolectric.Shadows.shadowOf;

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
        CyneRexDetailsActivity story = open(CyneRexDetailsActivity.class, new Intent()
                .putExtra("url", RequestUrl.createUrl("/api/v1/stories/s103")).putExtra("id", "s103"));
        WebView page = story.findViewById(R.id.wv_content);
        waitUntil(() -> shadowOf(page).getWebChromeClient() != null);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100); // the page has loaded
        waitForText(story, "暫無評論");
        story.findViewById(R.id.ll_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.comment_editText)).setText("科技合作好");
        input.findViewById(R.id.tv_commit).performClick();
        waitForText(story, "科技合作好");
    }
}
