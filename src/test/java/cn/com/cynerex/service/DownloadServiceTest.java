/*
 * Starts DownloadService the way the welcome flow does and checks what it leaves: one stored
 * advertisement in the database and its picture in the app's external files directory. setUp gives
 * the three singletons the Robolectric application before any service runs. run drives the main
 * looper until the service stops itself, and the second test calls it twice.
 */
package cn.com.cynerex.service;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.List;

import cn.com.cynerex.main.obj.Advertisement;
import cn.com.cynerex.tools.database.DaoManager;
import cn.com.cynerex.tools.database.DaoUtilsStore;
import cn.com.miroria.okgo.OKGOUtils;
import cn.com.miroria.utils.ContextUtil;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        // Robolectric creates a new application for each test, so these singletons are pointed at
        // it again every time.
        ContextUtil.getInstance().setsContext(RuntimeEnvironment.getApplication());
        OKGOUtils.getInstence().init(RuntimeEnvironment.getApplication());
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** WelcomePresenter starts it: the launch ad is stored, with its picture where WelcomeActivity reads it. */
    @Test
    public void storesTheLaunchAdWithItsPicture() throws Exception {
        run();
        List<Advertisement> ads = DaoUtilsStore.getInstance().getAdvertisementUtils().queryAll();
        assertEquals(1, ads.size());
        assertEquals("ad-launch-1", ads.get(0).getUuid());
        // The stored link is built from the server's address, so it changes with each server
        // started.
        assertEquals(server.url() + "/spec/launch-ad/", ads.get(0).getAdvertisementUrl());
        assertTrue(ads.get(0).getDownload());
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "tkww.png");
        assertTrue(picture.length() > 0);
    }

    /** On the next launch the welcome screen may be showing the stored picture: the same ad is not fetched again. */
    @Test
    public void keepsTheDownloadedPictureOfTheSameAd() throws Exception {
        run();
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "tkww.png");
        // Setting the time to 1000 ms after the epoch marks the file; a rewrite by the second run
        // would change it.
        assertTrue(picture.setLastModified(1000));
        run();
        assertEquals(1000, picture.lastModified());
        assertTrue(DaoUtilsStore.getInstance().getAdvertisementUtils().queryAll().get(0).getDownload());
    }

    /** Starts the service as WelcomePresenter does and runs the main thread until it stops itself. */
    private void run() throws InterruptedException {
        // startCommand passes flags 0 and start id 1.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        // At most 1000 turns of idling and sleeping 10 ms, at least 10 s in all; the assert below
        // fails if the service never stopped itself.
        for (int i = 0; i < 1000 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
