/*
 * Checks the push flow through MyReceiver with a StandInServer. First comes the device
 * registration the app sends once the push SDK connects, then a notification-opened broadcast
 * whose extra JSON names a gallery story. The server's received log is the only view the test has
 * of what the app sent.
 */
package cn.com.cynerex.jpush.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.com.cynerex.news.GalleryActivity;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Push: the device is registered with the backend once connected; a tapped notification opens its story. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /**
     * New for each test; the story URL in the payload is built from its url().
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registersTheDeviceThenATappedNotificationOpensItsStory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // App.onCreate has started the push SDK: its "connected" reaches MyReceiver
        JsonObject device = null;
        // Up to 200 passes of 25 ms each, about 5 s in all. Each pass runs the main looper and
        // scans the logged requests for one of kind "device", keeping its body.
        for (int i = 0; i < 200 && device == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (JsonObject o : server.news.received) {
                if ("device".equals(o.get("kind").getAsString())) device = o.getAsJsonObject("body");
            }
            Thread.sleep(25);
        }
        // The body must carry the registration ID that the push SDK reports for this app.
        assertEquals(JPushInterface.getRegistrationID(app), device.get("registrationId").getAsString());

        // The extra mimics a notification payload: story s105, of type GALLERY, whose JSON lives
        // on the test server.
        app.sendBroadcast(JPushMessageReceiver.broadcast(app, JPushMessageReceiver.TYPE_NOTIFICATION_OPENED)
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, "{\"storyId\":\"s105\",\"contentType\":1,\"storyType\":\"GALLERY\",\"jsonUrl\":\""
                        + server.url() + "/api/v1/stories/s105\"}"));
        // Delivers the broadcast and whatever the receiver posts before the started Intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent story = shadowOf(app).getNextStartedActivity();
        // A GALLERY story opens GalleryActivity, which is given the storyId as "id".
        assertEquals(GalleryActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("s105", story.getStringExtra("id"));
    }
}
