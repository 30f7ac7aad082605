/*
 * Checks that a toast which CustomToast is asked to show from another thread appears once the main
 * looper runs.
 */
package cn.com.belrovio.utils;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomToastTest {

    @Test
    public void showsAToastPostedFromABackgroundThread() throws InterruptedException {
        CustomToast.INSTANCE.init(RuntimeEnvironment.getApplication());
        Thread worker = new Thread(() -> CustomToast.INSTANCE.showToast("Saved"));
        worker.start();
        // Joining makes sure the request has been made before the looper is idled; otherwise the
        // check could run too early.
        worker.join();

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }
}
