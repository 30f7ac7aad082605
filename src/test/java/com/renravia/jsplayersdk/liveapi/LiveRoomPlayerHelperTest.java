/*
 * Robolectric test of LiveRoomPlayerHelper's polling, built over a ServerApiController whose
 * ServerAPI uses a StandInServer's URL. It checks that calling startPooling after stopPooling sets
 * poolingTmr again.
 */
package com.renravia.jsplayersdk.liveapi;

import android.os.Looper;

import com.renravia.jsplayersdk.liveapi.service.ServerAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.LiveRoomStandIn;
import standin.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The live room's status polling, against the stand-in's open room. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomPlayerHelperTest {
    private StandInServer server;
    private LiveRoomPlayerHelper helper;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        helper = new LiveRoomPlayerHelper(LiveRoomStandIn.OPEN_ROOM,
                new ServerApiController(new ServerAPI(server.url()), "", "", RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        // Stops polling before the server goes down, so no timer outlives the test.
        helper.stopPooling();
        server.stop();
    }

    @Test
    public void pollingStartsAgainAfterAStop() throws Exception {
        helper.stopPooling();
        helper.startPooling(5, false);
        // Allows about 5 s, idling the main looper each round so that work posted to it can set
        // poolingTmr.
        for (int i = 0; i < 500 && helper.poolingTmr == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(helper.poolingTmr);
    }
}
