package com.renravia.jsplayersdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JSPlayerTest {
    Activity activity;
    JSPlayer player;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        FrameLayout holder = new FrameLayout(activity);
        activity.setContentView(holder);
        player = new JSPlayer(activity);
        holder.addView(player, new FrameLayout.LayoutParams(640, 360));
    }

    static void media(String url, int duration) {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, 500);
        info.scheduleInfoAtOffset(0, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), info);
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsUrlWithControls() {
        String url = "http://127.0.0.1/video/a.mp4";
        media(url, 60000);
        player.setup(url, null);
        player.start();
        idle(10);
        System.out.println("state preparing? " + player.isPreparing() + " idle " + player.isIdle());
        player.onSurfaceTextureAvailable(new SurfaceTexture(false), 640, 360);
        System.out.println("state preparing? " + player.isPreparing());
        assertTrue(player.isPreparing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        idle(600);
        System.out.println("state playing? " + player.isPlaying() + " prepared " + player.isPrepared());
    }
}
