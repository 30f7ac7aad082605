package cn.com.cynerex.news;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.cynerex.obj.StoryObj;
import standin.StandInServer;

import static cn.com.cynerex.news.CommentScreens.open;
import static cn.com.cynerex.news.CommentScreens.texts;
import static cn.com.cynerex.news.CommentScreens.waitForText;
import static org.junit.Assert.assertTrue;

/** A story's comments (HKCommentDetailsActivity, opened with the story as "object"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HKCommentDetailsActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent story(String id) {
        StoryObj story = new StoryObj();
        story.setId(id);
        return new Intent().putExtra("object", story);
    }

    @Test
    public void readsAllCommentsPageByPageToTheEnd() {
        HKCommentDetailsActivity screen = open(HKCommentDetailsActivity.class, story("s104"));
        waitForText(screen, "氣候評論11");
        waitForText(screen, "氣候評論1");
        waitForText(screen, "沒有更多了");
        for (int i = 1; i <= 11; i++) {
            assertTrue(texts(screen).contains("氣候評論" + i));
        }
    }
}
