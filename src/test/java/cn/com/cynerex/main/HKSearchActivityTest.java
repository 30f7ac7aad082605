/*
 * Walks the search flow from the news tab. Hot words must load, and an empty search must start
 * nothing. A typed keyword must be kept in the history and open HKSearchResultActivity, whose list
 * pages to its end marker. Clearing must empty the history and hide its clear button. The history
 * is read straight from SPUtil under search_history_list_key. NewsRun.await polls the conditions
 * that depend on server results.
 */
package cn.com.cynerex.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.fragment.home.NewsFragment;
import cn.com.cynerex.fragment.home.NewsRun;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKSearchActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Hot words show; an empty keyword is not searched; a typed one is kept in the history and its results page to the end; clearing empties the history. */
    @Test
    public void searchKeepsHistoryShowsPagedResultsAndClears() throws Exception {
        HKTabActivity tabs = NewsRun.tabs();
        tabs.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName())
                .getView().findViewById(R.id.rl_search_btn).performClick();
        ActivityController<HKSearchActivity> search = Robolectric.buildActivity(HKSearchActivity.class, NewsRun.started(tabs)).setup();
        NewsRun.await(() -> NewsRun.find(search.get().findViewById(R.id.hot_search_list), "經濟") != null);
        EditText box = search.get().findViewById(R.id.search_key_word_edit_text);
        // With the box still empty, the search action must start nothing.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search.get()).getNextStartedActivity());

        box.setText("經濟");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent result = NewsRun.started(search.get());
        assertEquals("經濟", result.getStringExtra("search_key_word"));
        // The history is stored as a list, so with the single keyword its toString reads [經濟].
        assertEquals("[經濟]", SPUtil.getObject(search.get(), "search_history_list_key").toString());
        HKSearchResultActivity results = Robolectric.buildActivity(HKSearchResultActivity.class, result).setup().get();
        NewsRun.await(() -> NewsRun.shows(results, "社評：築牢經濟復甦基礎") && NewsRun.shows(results, "國際油價連續三日上升"));
        RecyclerView list = results.findViewById(R.id.search_result_list);
        // Each poll scrolls to the last row so further pages can load, and stops once the
        // end-of-list text shows. This carries the wait across results that span several pages.
        NewsRun.await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return NewsRun.shows(results, "沒有更多了");
        });
        // another search from the results pages on through all of its 25 results
        EditText again = results.findViewById(R.id.search_key_word_edit_text);
        again.setText("。");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The data size is checked together with the end text, because the end text left over from
        // the first keyword would otherwise satisfy the wait at once.
        NewsRun.await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 25 && NewsRun.shows(results, "沒有更多了");
        });

        // The history list is checked after a pause and resume, so it must show the keyword saved
        // while the results screen was in front.
        search.pause().resume();
        assertTrue(NewsRun.find(search.get().findViewById(R.id.search_history_list), "經濟") != null);
        search.get().findViewById(R.id.clear_all_history).performClick();
        // Clearing must leave an empty list stored rather than a missing entry, so its size is 0.
        assertEquals(0, ((List<?>) SPUtil.getObject(search.get(), "search_history_list_key")).size());
        assertEquals(View.GONE, search.get().findViewById(R.id.clear_all_history).getVisibility());
        search.pause().stop().destroy();
    }
}
