/*
 * Starts the keyword search and tag search screens directly, with the extras that a story passes
 * them: "search_key_word" and the story "id". It then waits until each screen lists a story
 * expected for its term. Both screens go through Robolectric's setup(), and NewsRun.await polls
 * NewsRun.shows for the title.
 */
package cn.com.cynerex.news;

import android.content.Intent;

import cn.com.cynerex.fragment.home.NewsRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;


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

    /** Started as a story's keyword chip and tag label start them, the two searches list their matching stories. */
    @Test
    public void keywordAndTagSearchesListTheirStories() throws Exception {
        // Both searches start from story "s106" and differ only in the target class and the term.
        Intent keyword = new Intent(RuntimeEnvironment.getApplication(), HKSearchKeywordsActivity.class)
                .putExtra("search_key_word", "亞錦賽").putExtra("id", "s106");
        HKSearchKeywordsActivity keywords = Robolectric.buildActivity(HKSearchKeywordsActivity.class, keyword).setup().get();
        // Results arrive from the server later, so the check polls instead of asserting once.
        NewsRun.await(() -> NewsRun.shows(keywords, "【視頻】港隊奪亞錦賽團體金牌"));

        Intent tag = new Intent(RuntimeEnvironment.getApplication(), HKSearchTagsActivity.class)
                .putExtra("search_key_word", "體育").putExtra("id", "s106");
        HKSearchTagsActivity tags = Robolectric.buildActivity(HKSearchTagsActivity.class, tag).setup().get();
        NewsRun.await(() -> NewsRun.shows(tags, "港超聯：傑志主場大勝"));
    }
}
