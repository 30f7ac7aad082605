/*
 * Robolectric test that adds a GalleryFragment with three image URLs, opened at index 1, to a
 * FragmentActivity. It records each listener callback as a string in events and drives the gallery
 * by page calls and by synthetic touch gestures on its root.
 */
package com.ui.fragment;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {

    private final List<String> events = new ArrayList<>();

    /** The gallery screens: paging is reported, a tap is a click, a long pull down closes, a short one is cancelled. */
    @Test
    public void reportsPagesTapsAndPulls() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GalleryFragment gallery = GalleryFragment.newInstance(new ArrayList<>(Arrays.asList("file:///gallery/a.png",
                "file:///gallery/b.png", "file:///gallery/c.png")), 1);
        // commitNow creates the view at once, so getView below is not null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gallery).commitNow();
        gallery.setOnAlbumEventListener(new GalleryFragment.OnAlbumEventListener() {
            public void onClick() { events.add("click"); }
            public void onLongClick() { events.add("long"); }
            public void onPageChanged(int page) { events.add("page " + page); }
            public void onStartPull() { events.add("pull"); }
            public void onPullFinished() { events.add("finished"); }
            public void onPullCancel() { events.add("cancel"); }
        });
        View root = gallery.getView();
        // Gives the root a 400x800 size so that the touch coordinates fall inside it.
        root.layout(0, 0, 400, 800);

        // Starting at page 1: next gives page 2, next on the last of three pages reports nothing,
        // and previous gives page 1.
        gallery.scrollNextPage();
        gallery.scrollNextPage();
        gallery.scrollPrePage();
        assertEquals(Arrays.asList("page 2", "page 1"), events);
        events.clear();

        touch(root, 200, 200, 200, 200);
        // Idling a second lets tap handling posted to the looper run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("click"), events);
        events.clear();

        // A 400 px pull down reports pull then finished, while a 50 px pull reports pull then
        // cancel and leaves the first child's translationY at 0.
        touch(root, 200, 100, 200, 500);
        touch(root, 200, 100, 200, 150);
        assertEquals(Arrays.asList("pull", "finished", "pull", "cancel"), events);
        assertEquals(0f, ((android.view.ViewGroup) root).getChildAt(0).getTranslationY(), 0f);
    }

    /** A press at (x0, y0), moved in steps to (x1, y1) and let go there. */
    private static void touch(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, each a tenth of the way; for y 100 to 500 they fall at 140,
            // 180, … 500, and the release comes at t + 110.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
