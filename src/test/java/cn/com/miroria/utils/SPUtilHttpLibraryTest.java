/*
 * Stores two token strings, an int and a boolean through SPUtilHttpLibrary and reads each one
 * back. It then calls clearShareData and checks that only the two tokens are gone while the badge
 * count and the first-use flag keep their values. The application is handed to ContextUtil before
 * any of these calls.
 */
package cn.com.miroria.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SPUtilHttpLibraryTest {

    @Test
    public void storesReadsBackAndClears() {
        ContextUtil.getInstance().setsContext(RuntimeEnvironment.getApplication());
        SPUtilHttpLibrary.setStringShareData("access_token", "a1");
        SPUtilHttpLibrary.setStringShareData("refresh_token", "r1");
        SPUtilHttpLibrary.setIntShareData("badgeCount", 3);
        SPUtilHttpLibrary.setBooleanShareData("user_first", true);
        assertEquals("a1", SPUtilHttpLibrary.getStringShareData("access_token", null));
        assertEquals("r1", SPUtilHttpLibrary.getStringShareData("refresh_token", null));
        assertEquals(3, SPUtilHttpLibrary.getIntShareData("badgeCount", 0));
        assertTrue(SPUtilHttpLibrary.getBooleanShareData("user_first", false));

        // clearShareData is not a full wipe: access_token and refresh_token fall back to the null
        // default, and the other keys are untouched.
        SPUtilHttpLibrary.clearShareData();
        assertNull(SPUtilHttpLibrary.getStringShareData("access_token", null));
        assertNull(SPUtilHttpLibrary.getStringShareData("refresh_token", null));
        assertEquals(3, SPUtilHttpLibrary.getIntShareData("badgeCount", 0));
        assertTrue(SPUtilHttpLibrary.getBooleanShareData("user_first", false));
    }
}
