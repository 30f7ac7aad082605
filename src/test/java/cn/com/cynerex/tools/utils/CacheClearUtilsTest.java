/*
 * Checks that clearing the cache empties it but keeps the cache directory: it writes one 3 KB file
 * into a folder under the cache directory, reads the size string, calls clearAllCache, reads the
 * size again and then checks that the cache directory still exists.
 */
package cn.com.cynerex.tools.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CacheClearUtilsTest {

    @Test
    public void clearingEmptiesTheCacheAndKeepsItsFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File images = new File(context.getCacheDir(), "image_manager_disk_cache");
        images.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(images, "a.0"));
        out.write(new byte[3 * 1024]);
        out.close();

        // The 3 * 1024 bytes written above read back as "3.00K", so the size is given in kilobytes
        // with two decimals, and an empty cache gives "0.00K".
        assertEquals("3.00K", CacheClearUtils.getTotalCacheSize(context));
        CacheClearUtils.clearAllCache(context);
        assertEquals("0.00K", CacheClearUtils.getTotalCacheSize(context));
        assertTrue(context.getCacheDir().isDirectory());
    }
}
