/*
 * Robolectric tests for JSPlayer, placed at 640x360 in a FrameLayout of a bare Activity. Each test
 * either registers a ShadowMediaPlayer source and calls setup and start, or calls ready with a
 * room id. It then gives the TextureView a surface and advances the main looper's clock through
 * preparing, playing and completion, checking the player's state and the views found by id. setUp
 * starts a StandInServer and reports connected Wi-Fi; tearDown ends the player and then stops the
 * server.
 */
package com.renravia.jsplayersdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renravia.jsplayersdk.player.SmallModeListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.LiveRoomStandIn;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JSPlayerTest {
    StandInServer server;
    Activity activity;
    JSPlayer player;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed, and tests build addresses from server.url() rather than from a fixed
        // port.
        server = new StandInServer(0).start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Code that reads the active network sees a connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        FrameLayout holder = new FrameLayout(activity);
        activity.setContentView(holder);
        player = new JSPlayer(activity);
        // The 640x360 size matches the size that surface() passes to onSurfaceTextureAvailable.
        holder.addView(player, new FrameLayout.LayoutParams(640, 360));
    }

    @After
    public void tearDown() {
        player.end();
        server.stop();
    }

    /** Robolectric's MediaPlayer plays a known source: prepared after 500 ms, first frame at 1 ms. */
    static void media(String url, int duration) {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, 500);
        info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), info);
    }

    /** The surface that the window gives the TextureView on a device. */
    void surface() {
        player.onSurfaceTextureAvailable(new SurfaceTexture(false), 640, 360);
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the stand-in's replies have come in and done their work. */
    void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms, about 5 s, and idles the main looper each round so
        // that work posted to it runs; the assert below fails if done is still false.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    int icon(int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the tests
        // compare icons with R.drawable ids.
        return shadowOf(((ImageButton) view(id)).getDrawable()).getCreatedFromResId();
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void playsUrlWithControls() {
        media("http://127.0.0.1/video/a.mp4", 60000);
        player.setup("http://127.0.0.1/video/a.mp4", null);
        player.start();
        surface();
        // The media registered in media() prepares only after 500 ms, so the player is still
        // preparing right after the surface arrives.
        assertTrue(player.isPreparing());
        assertEquals(View.VISIBLE, view(R.id.loading).getVisibility());

        // 600 ms covers the 500 ms prepare and the rendering-start info at 1 ms, so loading is
        // hidden and the pause icon is shown.
        idle(600);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, view(R.id.loading).getVisibility());
        assertEquals(R.drawable.junshi_pause, icon(R.id.pause));

        view(R.id.pause).performClick();
        assertTrue(player.isPaused());
        assertEquals(R.drawable.junshi_play, icon(R.id.pause));
        view(R.id.pause).performClick();
        assertTrue(player.isPlaying());

        // The first click turns mute off, so the player starts muted, with no mute() call in this
        // test.
        view(R.id.mute).performClick();
        assertFalse(player.isMute());
        assertEquals(R.drawable.junshi_unmute_icon, icon(R.id.mute));
        view(R.id.mute).performClick();
        assertTrue(player.isMute());
        assertEquals(R.drawable.junshi_mute_icon, icon(R.id.mute));

        // Playback began at about 500 ms, so the position is near 5.1 s and shows as "00:05",
        // while 60000 ms shows as "01:00"; updateProgress is called directly to refresh both
        // texts.
        idle(5000);
        player.controller.updateProgress();
        assertEquals("00:05", text(R.id.time_current));
        assertEquals("01:00", text(R.id.time));

        // 60 s more is past the roughly 55 s left, so playback completes and the icon goes back to
        // play.
        idle(60000);
        assertTrue(player.isCompleted());
        assertEquals(R.drawable.junshi_play, icon(R.id.pause));
    }

    @Test
    public void resumesWhereItStopped() {
        media("http://127.0.0.1/video/b.mp4", 60000);
        player.setup("http://127.0.0.1/video/b.mp4", null);
        player.start();
        surface();
        // 500 ms prepare plus about 20 s of play; updateProgress runs before end, and the check
        // below expects the second start to resume within 200 ms of 20000.
        idle(20600);
        player.controller.updateProgress();
        player.end();

        player.setup("http://127.0.0.1/video/b.mp4", null);
        player.start();
        surface();
        idle(600);
        assertEquals(20000, player.getCurrentPosition(), 200);
    }

    @Test
    public void fullScreenAndBack() {
        assertEquals(view(R.id.overlay), player.getControllerView());
        assertEquals(view(R.id.root), player.getControllerLayoutView());
        view(R.id.zoomButton).performClick();
        assertTrue(player.isFullScreen());
        assertEquals(View.VISIBLE, view(R.id.backBtn).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        // In full screen, root's great-grandparent is the activity's android.R.id.content
        // container, and after going back it is the player again.
        assertEquals(android.R.id.content, ((View) view(R.id.root).getParent().getParent().getParent()).getId());

        view(R.id.backBtn).performClick();
        assertTrue(player.isNormal());
        assertEquals(View.GONE, view(R.id.backBtn).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(player, view(R.id.root).getParent().getParent().getParent());
    }

    @Test
    public void smallModeInListHeader() {
        final List<String> clicks = new ArrayList<>();
        // onSmallClick switches tiny mode on and onExitClick ends the player; clicks records the
        // order in which they are called.
        player.setSmallMode(new SmallModeListener() {
            @Override
            public void onSmallClick() {
                clicks.add("small");
                player.setTinyMode(true);
            }

            @Override
            public void onExitClick() {
                clicks.add("exit");
                player.end();
            }
        });
        player.mute();
        media("http://127.0.0.1/video/c.mp4", 60000);
        player.setup("http://127.0.0.1/video/c.mp4", null);
        player.start();
        surface();
        idle(600);
        assertEquals(View.VISIBLE, view(R.id.smallBtn).getVisibility());

        view(R.id.smallBtn).performClick();
        assertTrue(player.isTinyMode());
        assertEquals(View.GONE, view(R.id.smallBtn).getVisibility());
        assertEquals(View.GONE, view(R.id.loading_txt).getVisibility());
        // Leaving tiny mode shows the exit button again.
        player.setTinyMode(false);
        assertEquals(View.VISIBLE, view(R.id.exitBtn).getVisibility());
        view(R.id.exitBtn).performClick();
        assertEquals("[small, exit]", clicks.toString());
        // The exit listener called end, which leaves the player idle.
        assertTrue(player.isIdle());
    }

    @Test
    public void liveRoomPlaysItsAddress() throws Exception {
        // The HLS address is built from the server URL and the room id and is registered as one
        // hour (3600000 ms) long.
        String hls = server.url() + "/live/" + LiveRoomStandIn.OPEN_ROOM + ".m3u8";
        media(hls, 3600000);
        player.ready(LiveRoomStandIn.OPEN_ROOM);
        // ready gets the address from the server, so the test waits until currentUrl matches and a
        // MediaPlayer exists before it gives the surface.
        await(() -> hls.equals(player.currentUrl()) && player.getMediaPlayer() != null);
        surface();
        idle(600);
        assertTrue(player.isPlaying());
        // The MediaPlayer's data source equals the address from the server.
        assertEquals(DataSource.toDataSource(hls), shadowOf(player.getMediaPlayer()).getDataSource());
    }

    @Test
    public void closedRoomShowsTip() throws Exception {
        player.ready(LiveRoomStandIn.CLOSED_ROOM);
        // No media is registered for the closed room; the test waits for the tip text and expects
        // the player to stay idle.
        await(() -> view(R.id.postText).getVisibility() == View.VISIBLE);
        assertEquals("直播已結束", text(R.id.postText));
        assertTrue(player.isIdle());
    }
}
