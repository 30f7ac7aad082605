/*
 * A Robolectric test that each start of the app into the foreground sends one open_app action to
 * the server started in setUp, while a second screen opened over the first sends none. It also
 * checks that the stored badgeCount is reset to 0 and that the search page's view is uploaded. The
 * server is started on port 0 before each test and stopped after it.
 */
package cn.com.cynerex;

import android.os.Looper;

import cn.com.cynerex.main.HKSearchActivity;
import cn.com.miroria.utils.SPUtilHttpLibrary;

import com.google.gson.JsonObject;
import com.neusoft.sdk.NeuService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.AnalyticsStandIn;
import cn.com.cynerex.login.activity.Account;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App's start-up bookkeeping: open_app once per foreground start, page views, the badge cleared. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        Account.track();
    }

    @After
    public void tearDown() {
        Account.leave();
        server.stop();
    }

    @Test
    public void eachForegroundStartReportsOpenAppAndClearsTheBadge() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // Set to 1 first, so reading 0 afterwards shows that the start cleared it.
        SPUtilHttpLibrary.setIntShareData("badgeCount", 1);
        ActivityController<HKSearchActivity> page = Robolectric.buildActivity(HKSearchActivity.class).setup();
        // a second screen over the first is no new start
        Robolectric.buildActivity(HKSearchActivity.class).setup().pause().stop();
        assertEquals(0, SPUtilHttpLibrary.getIntShareData("badgeCount", -1));
        // the user leaves the app and comes back
        page.pause().stop();
        NeuService.onExit();
        page.restart().start().resume();
        // Reports reach the server from other threads, so the test polls up to 200 times, 50 ms
        // apart (about 10 s), idling the looper each time, and stops as soon as both results are
        // seen.
        for (int i = 0; i < 200 && (openApps() < 2 || !uploaded("搜索首页")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, openApps());
        assertTrue(uploaded("搜索首页"));
    }

    private int openApps() {
        int n = 0;
        // Locked on the list because the server adds to it from its own threads while this loop
        // reads it.
        synchronized (server.news.received) {
            for (JsonObject o : server.news.received) {
                // Counts only entries of kind ci-action whose JSON text contains open_app.
                if ("ci-action".equals(o.get("kind").getAsString()) && o.toString().contains("open_app")) n++;
            }
        }
        return n;
    }

    private static boolean uploaded(String page) {
        for (JsonObject session : AnalyticsStandIn.sessions()) {
            // True when any uploaded session's Operate array contains the page name anywhere in
            // its text.
            if (session.getAsJsonArray("Operate").toString().contains(page)) return true;
        }
        return false;
    }
}
