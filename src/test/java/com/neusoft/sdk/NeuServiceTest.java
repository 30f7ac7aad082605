/*
 * Exercises NeuService analytics against a local server that records uploaded sessions. Setup
 * registers lifecycle callbacks that report every activity's resume and pause under one fixed page
 * name, registers the SDK, resets its static page flags and starts one plain activity. Tests
 * record events, call restart, and then poll the received sessions for those events. Other tests
 * cover the local record table, the account attached to sessions, uploads while the host is
 * unreachable, and recommendation queries.
 */
package com.neusoft.sdk;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.neusoft.sdk.bean.ActivityBean;
import com.neusoft.sdk.util.DBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.AnalyticsStandIn;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Drives the SDK the way App and CiCustom call it; the stand-in server is the analytics host. */
@RunWith(RobolectricTestRunner.class)
public class NeuServiceTest {

    private StandInServer server;
    private Application app;
    /**
     * The one activity each test drives. Its pause and resume fire the callbacks below, which call
     * NeuService.onPause and onResume.
     */
    private ActivityController<Activity> page;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        app = RuntimeEnvironment.getApplication();
        // as App.onCreate: page views from the lifecycle callbacks, for a page that CiCustom names
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Every resumed activity reports the same page name, so events recorded during these
            // tests carry it in their na field.
            public void onActivityResumed(Activity activity) {
                NeuService.onResume(activity, "首頁");
            }

            public void onActivityPaused(Activity activity) {
                NeuService.onPause(activity, "首頁");
            }

            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
        NeuSdkApplication.onRegister(app);
        // the SDK's page state is static: a screen an earlier test left open would still hold it
        ActivityBean.getInstance().setResumeFlag(false);
        ActivityBean.getInstance().setPauseFlag(true);
        // setup() runs the activity through create, start and resume, so the first page view opens
        // here, after the SDK is registered.
        page = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The app is left and opened again: a new session starts and the cache goes to the server. */
    private void restart() {
        // Pausing before onExit closes the open page view so it is stored first, as the first test
        // shows with stored(), and resume then starts the next session.
        page.pause();
        NeuService.onExit();
        page.resume();
    }

    /** The first session record received that holds an event whose JSON contains the text. */
    private static JsonObject awaitSession(String text) throws InterruptedException {
        // Polls 200 times every 50 ms, about ten seconds, because sessions reach the server from
        // another thread.
        for (int i = 0; i < 200; i++) {
            for (JsonObject session : AnalyticsStandIn.sessions()) {
                // Matching is done on the Operate array's JSON text, so the text may sit in any
                // field of any event.
                if (session.getAsJsonArray("Operate").toString().contains(text)) {
                    return session;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not received: " + text);
    }

    /**
     * Returns the first event in Operate whose JSON text holds the given text, and fails the test
     * when none does.
     */
    private static JsonObject event(JsonObject session, String text) {
        for (int i = 0; i < session.getAsJsonArray("Operate").size(); i++) {
            JsonObject event = session.getAsJsonArray("Operate").get(i).getAsJsonObject();
            if (event.toString().contains(text)) {
                return event;
            }
        }
        throw new AssertionError("no event " + text);
    }

    private boolean stored(String text) {
        // Reads the SDK's recordInfo table directly through its DBHelper and matches each msg
        // value as plain text.
        Cursor cursor = new DBHelper(app).getReadableDatabase().rawQuery("select msg from recordInfo", null);
        try {
            while (cursor.moveToNext()) {
                if (cursor.getString(0).contains(text)) {
                    return true;
                }
            }
            return false;
        } finally {
            // The cursor is closed on both return paths.
            cursor.close();
        }
    }

    @Test
    public void pageViewIsStoredThenUploadedWithItsName() throws Exception {
        // Pausing ends the page view opened in setup and writes it to the local table. The loop
        // waits because the write may land after pause returns.
        page.pause();
        for (int i = 0; i < 200 && !stored("首頁"); i++) {
            Thread.sleep(50);
        }
        assertTrue(stored("首頁"));

        // The stored view reaches the server only after onExit and the next resume.
        NeuService.onExit();
        page.resume();
        JsonObject view = event(awaitSession("首頁"), "首頁");
        assertEquals("P", view.get("ty").getAsString());
        assertEquals("A", view.get("cl").getAsString());
        assertEquals("首頁", view.get("na").getAsString());
    }

    @Test
    public void customEventAndItemBrowseAreUploaded() throws Exception {
        // as CiCustom.CIWithType and CiCustom.CIWithTypeWhenBrowse
        NeuService.eventCustom("AUTHOR_STATISTICS", Collections.<String, Object>singletonMap("author_browse", "Lee"));
        // The map given to eventCustom becomes the event's attr object with its first argument as
        // eid, and eventBrowse sends eid BROWSE with the id under attr.itemId.
        NeuService.eventBrowse("story-12");
        restart();

        JsonObject custom = event(awaitSession("author_browse"), "author_browse");
        assertEquals("AUTHOR_STATISTICS", custom.get("eid").getAsString());
        assertEquals("Lee", custom.getAsJsonObject("attr").get("author_browse").getAsString());
        // The custom event also carries the name of the page that was resumed.
        assertEquals("首頁", custom.get("na").getAsString());
        JsonObject browse = event(awaitSession("story-12"), "story-12");
        assertEquals("BROWSE", browse.get("eid").getAsString());
        assertEquals("story-12", browse.getAsJsonObject("attr").get("itemId").getAsString());
    }

    @Test
    public void accountGoesWithLaterEventsAndEmptyAccountIsRefused() throws Exception {
        // CiCustom.CIWithUserId: login, then logout (an empty id)
        NeuService.setAccount(app, "user-7", false);
        // After setAccount with a non-empty id, later sessions carry it as username.
        NeuService.eventBrowse("story-1");
        restart();
        assertEquals("user-7", awaitSession("story-1").get("username").getAsString());

        // The empty id does not replace the earlier account, so story-2's session still names
        // user-7.
        NeuService.setAccount(app, "", false);
        NeuService.eventBrowse("story-2");
        restart();
        assertEquals("user-7", awaitSession("story-2").get("username").getAsString());
    }

    @Test
    public void withTheHostDownTheCacheWaitsForTheNextStart() throws Exception {
        // Pointing the host at loopback port 1 makes the upload fail to connect.
        System.setProperty(StandInServer.HOST_SETTING, "http://127.0.0.1:1");
        NeuService.eventBrowse("story-5");
        restart();
        // the query runs after the failed upload, on the same worker, and gets nothing
        assertEquals("", queryRec());

        // Restoring the host and restarting again sends the cached event that the failed upload
        // kept.
        System.setProperty(StandInServer.HOST_SETTING, server.url());
        restart();
        assertEquals("story-5", event(awaitSession("story-5"), "story-5").getAsJsonObject("attr").get("itemId").getAsString());
    }

    private static String queryRec() throws InterruptedException {
        // A one-slot queue hands the callback's answer to the test thread. poll waits up to ten
        // seconds, and a null result fails the assert.
        final BlockingQueue<String> result = new ArrayBlockingQueue<>(1);
        RecResultCallback callback = new RecResultCallback() {
            @Override
            public void resultHandle(String recData) {
                result.add(recData);
            }
        };
        NeuService.queryRec("home", callback);
        String body = result.poll(10, TimeUnit.SECONDS);
        assertNotNull(body);
        return body;
    }

    /** Callers pass a callback that nothing else holds; it still gets the answer after a collection. */
    @Test
    public void aRecommendationReachesACallbackThatOnlyTheQueryHolds() throws Exception {
        final BlockingQueue<String> result = new ArrayBlockingQueue<>(1);
        // The callback is held only by this query object, with nothing else pointing to it.
        QueryRecThread query = new QueryRecThread(app, "home", null, new RecResultCallback() {
            @Override
            public void resultHandle(String recData) {
                result.add(recData);
            }
        });
        // System.gc is called until a fresh unreferenced object is collected, which shows that at
        // least one collection ran before the query.
        WeakReference<Object> collected = new WeakReference<>(new Object());
        while (collected.get() != null) {
            System.gc();
        }
        // run() is called on the test thread, not started as a thread, and the answer still
        // arrives through the queue.
        query.run();
        assertNotNull(result.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void recommendationsComeFromTheServersBrowses() throws Exception {
        // Reader a browses stories 1 and 2 and reader b browses 1 and 3. Each session is waited
        // for before the account changes, so the server has both readers' browses.
        NeuService.setAccount(app, "reader-a", false);
        NeuService.eventBrowse("story-1");
        NeuService.eventBrowse("story-2");
        restart();
        awaitSession("story-2");
        NeuService.setAccount(app, "reader-b", false);
        NeuService.eventBrowse("story-1");
        NeuService.eventBrowse("story-3");
        restart();
        awaitSession("story-3");
        // Switching back to reader-a makes the query below run for that user.
        NeuService.setAccount(app, "reader-a", false);

        JsonObject rec = new JsonParser().parse(queryRec()).getAsJsonObject();
        assertEquals("reader-a", rec.get("userId").getAsString());
        // story-3 is the only item: reader b shares story-1 with reader a, and story-3 is the one
        // b browsed that a has not.
        assertEquals("[\"story-3\"]", rec.getAsJsonArray("items").toString());
    }
}
