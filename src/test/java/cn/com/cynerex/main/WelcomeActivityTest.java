/*
 * Drives WelcomeActivity under Robolectric against a fresh StandInServer and checks which screen
 * the splash starts next. One test launches the splash twice. The first launch leads to
 * HKTabActivity and records a DownloadService start, which the test runs by hand until the service
 * stops itself. The second launch can then show the ad, and a tap on it goes to HKSloganActivity.
 * The other test puts story extras on the launch intent and checks that HKTabActivity, built from
 * the intent the splash passes on, then starts GalleryActivity for that story. Both tests advance
 * the main looper by hand while real time also passes.
 */
package cn.com.cynerex.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.com.cynerex.R;
import cn.com.cynerex.StartApp;
import cn.com.cynerex.news.GalleryActivity;
import cn.com.cynerex.news.HKSloganActivity;
import cn.com.cynerex.service.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import cn.com.cynerex.login.activity.Account;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash: the launch ad that DownloadService fetched, and a push handed in with the launch. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * A new server for each test; its url() is the base that the expected ad and story addresses
     * are built from.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        Account.track();
        // Grants the app's permission list before any launch, so each splash runs with those
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartApp.PERMISSIONS);
    }

    @After
    public void tearDown() {
        // Undoes setUp in reverse order: Account first, then the server.
        Account.leave();
        server.stop();
    }

    @Test
    public void theNextLaunchShowsTheFetchedAdAndItsTapOpensTheAdPage() throws Exception {
        // the first launch goes straight to the tabs, and its DownloadService stores the ad
        assertEquals(HKTabActivity.class.getName(), awaitStart(launch(new Intent())).getComponent().getClassName());
        // Robolectric only records service starts, so the test takes the recorded intent from the
        // first launch and runs DownloadService itself.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Creates the service from that intent and delivers one start command with flags 0 and
        // start id 1.
        ServiceController<DownloadService> download = Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        // Polls up to 400 times with a 25 ms sleep each, about 10 s in all, idling the main looper
        // each round so the service's main-thread work runs; the loop ends quietly if the service
        // never stops itself.
        for (int i = 0; i < 400 && !shadowOf(download.get()).isStoppedBySelf(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        // Second launch, now with the ad stored, so the splash should show launch_view.
        Activity welcome = launch(new Intent());
        // Up to 200 rounds of 50 ms looper time plus 50 ms of sleep, about 10 s of wall time,
        // waiting for launch_view to be shown.
        for (int i = 0; i < 200 && !welcome.findViewById(R.id.launch_view).isShown(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(welcome.findViewById(R.id.tv_btn_skip).isShown());
        // A tap on the ad background must start HKSloganActivity with type "Launch" and the ad
        // address on the server, and must finish the splash.
        welcome.findViewById(R.id.iv_bg).performClick();
        Intent ad = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HKSloganActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("Launch", ad.getStringExtra("web_slogan_type"));
        assertEquals(server.url() + "/spec/launch-ad/", ad.getStringExtra("web_slogan_url"));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aPushInTheLaunchIntentOpensItsStoryAfterTheTabs() throws Exception {
        // Extras on the launch intent, as a push would carry them; jsonUrl points at the story on
        // the server.
        Intent push = new Intent().putExtra("storyId", "s105").putExtra("contentType", "1")
                .putExtra("storyType", "GALLERY").putExtra("jsonUrl", server.url() + "/api/v1/stories/s105");
        Intent tabs = awaitStart(launch(push));
        assertEquals(HKTabActivity.class.getName(), tabs.getComponent().getClassName());
        // Builds the tabs from the intent the splash passed on, so the push extras reach it; the
        // story start is read right after setup(), with no idling.
        Activity tab = Robolectric.buildActivity(HKTabActivity.class, tabs).setup().get();
        Intent story = shadowOf(tab).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("s105", story.getStringExtra("id"));
    }

    private static Activity launch(Intent intent) {
        // Changes the caller's intent in place, so any push extras already on it go to the splash
        // with the launcher action and category.
        intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }

    /** Runs the splash (its 3 s wait is wall time) until it starts the next screen. */
    private static Intent awaitStart(Activity welcome) throws InterruptedException {
        // Each round moves the looper clock 50 ms and sleeps 50 ms; after 200 rounds, about 10 s,
        // the method returns null if nothing was started.
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(welcome).getNextStartedActivity();
            Thread.sleep(50);
        }
        return next;
    }
}
