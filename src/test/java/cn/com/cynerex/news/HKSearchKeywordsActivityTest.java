package cn.com.cynerex.news;

import android.content.Intent;

import cn.com.cynerex.R;
import cn.com.cynerex.fragment.home.NewsRun;
import cn.com.cynerex.video.HKVideoDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HKSearchKeywordsActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A story's keyword chip and its tag label open their searches, which list the matching stories. */
    @Test
    public void keywordAndTagChipsListTheirStories() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HKVideoDetailsActivity.class)
                .putExtra("url", server.url() + "/api/v1/stories/s106").putExtra("id", "s106");
        HKVideoDetailsActivity story = Robolectric.buildActivity(HKVideoDetailsActivity.class, open).setup().get();
        NewsRun.tap(story, "亞錦賽");
        Intent keyword = NewsRun.started(story);
        assertEquals(HKSearchKeywordsActivity.class.getName(), keyword.getComponent().getClassName());
        HKSearchKeywordsActivity keywords = Robolectric.buildActivity(HKSearchKeywordsActivity.class, keyword).setup().get();
        NewsRun.await(() -> NewsRun.shows(keywords, "【視頻】港隊奪亞錦賽團體金牌"));

        story.findViewById(R.id.tv_column).performClick();
        Intent tag = NewsRun.started(story);
        assertEquals("體育", tag.getStringExtra("search_key_word"));
        HKSearchTagsActivity tags = Robolectric.buildActivity(HKSearchTagsActivity.class, tag).setup().get();
        NewsRun.await(() -> NewsRun.shows(tags, "港超聯：傑志主場大勝"));
    }
}
