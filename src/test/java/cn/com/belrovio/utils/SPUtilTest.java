/*
 * Stores values through SPUtil the way the app's screens do (a saved list object, a string, a
 * boolean and an int) and reads each one back. It also checks that a key never stored gives the
 * default passed in, and that getObject gives null after remove.
 */
package cn.com.belrovio.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SPUtilTest {

    @Test
    public void storesWhatItsCallersStoreAndReadsItBack() {
        Context context = RuntimeEnvironment.getApplication();
        // the search history list, as HKSearchActivity keeps it
        ArrayList<String> history = new ArrayList<>(Arrays.asList("typhoon", "election"));
        SPUtil.saveObject(context, "search_history_list_key", history);
        // the settings, as HKSystemSettingActivity keeps them
        SPUtil.put(context, "language_in_setting", "zh");
        SPUtil.put(context, "push_notice", true);
        SPUtil.put(context, "text_size", 120);

        // Compared by content: the list read back equals the saved one element by element.
        assertEquals(history, SPUtil.getObject(context, "search_history_list_key"));
        assertEquals("zh", SPUtil.get(context, "language_in_setting", "zh-rTW"));
        assertEquals(true, SPUtil.get(context, "push_notice", false));
        assertEquals(120, SPUtil.get(context, "text_size", 100));
        // This key is never stored, so the default false comes back.
        assertEquals(false, SPUtil.get(context, "movie_playing_open", false));

        SPUtil.remove(context, "search_history_list_key");
        assertNull(SPUtil.getObject(context, "search_history_list_key"));
    }
}
