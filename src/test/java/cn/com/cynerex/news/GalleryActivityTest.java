/*
 * Drives GalleryActivity in its two modes. In the first, a story is fetched from the server by url
 * and id and shown with numbered captions, a like button, a horizontal swipe to the next photo and
 * a downward pull that finishes the screen. In the second, a list of image paths is opened at a
 * given index, with a download button that writes the image to a file. drag() synthesizes each
 * gesture as touch events on the pager's view, then idles the main looper so queued work runs
 * before the asserts.
 */
package cn.com.cynerex.news;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import cn.com.cynerex.R;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.utils.FileUtil;
import standin.StandInServer;

import static cn.com.cynerex.news.StoryRun.login;
import static cn.com.cynerex.news.StoryRun.open;
import static cn.com.cynerex.news.StoryRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: a photo gallery story with captions, swipe and pull to close; an image set opened at an index and saved. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a TextView's text by id; the cast fails if the id names any other kind of view.
     */
    private static String text(GalleryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger drag over the view, from one point to another, in steps. */
    private static void drag(View view, float x0, float y0, float x1, float y1) throws Exception {
        // Every event in the gesture shares this down time, which is how MotionEvent ties a move
        // and an up to their down; later event times are offsets from it.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten moves at even steps, 30 ms apart: step i lies i/10 of the way, so from x0 = 0.9w to
        // x1 = 0.05w, step 5 is at 0.475w and step 10 at 0.05w.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 30, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        // The up comes 30 ms after the last move (at 300 ms) and at the end point, so the gesture
        // ends where the last move left it.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 330, MotionEvent.ACTION_UP, x1, y1, 0));
        // Advances the main looper's clock by one second and runs the work due in that time, so
        // page changes and finish calls have happened before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void galleryStory() throws Exception {
        // The returned user's uuid is the key under which the server records this user's likes,
        // checked below.
        UserMessageObj me = login("chan@example.com", "chan1234");
        GalleryActivity activity = open(GalleryActivity.class, new Intent()
                .putExtra("url", server.url() + "/api/v1/stories/s105").putExtra("id", "s105"));
        // An empty caption means the story hasn't loaded yet; every assert after this depends on
        // it.
        until(() -> text(activity, R.id.tv_text).length() > 0);
        // The caption is "position/total", two spaces, then the photo's caption: the first of
        // three photos shows "1/3".
        assertEquals("1/3  煙花於晚上九時開始", text(activity, R.id.tv_text));
        assertTrue(activity.findViewById(R.id.tv_text).isShown());
        View like = activity.findViewById(R.id.iv_zan);
        assertTrue(like.isShown());
        like.performClick();
        // Waits for the count to read "1" and to be visible, not just for the click to return.
        until(() -> "1".equals(text(activity, R.id.tv_zan)) && activity.findViewById(R.id.tv_zan).isShown());
        // The server keeps likes per user uuid, each holding a map keyed by story id; the like
        // must be recorded there for "s105".
        assertTrue(server.news.likes.get(me.getUuid()).containsKey("s105"));
        // The pager is the view of the fragment in R.id.content, and its measured size sets the
        // drag coordinates below.
        View pager = activity.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        int w = pager.getWidth(), h = pager.getHeight();
        // A right-to-left drag across most of the width at mid-height moves to the next photo, so
        // the caption becomes "2/3".
        drag(pager, w * 0.9f, h / 2f, w * 0.05f, h / 2f);
        assertEquals("2/3  市民在海濱長廊欣賞", text(activity, R.id.tv_text));
        // A vertical drag from 20% to 95% of the height is the pull that closes the screen, so the
        // activity must be finishing.
        drag(pager, w / 2f, h * 0.2f, w / 2f, h * 0.95f);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imageSetOpensAtIndexAndSaves() throws Exception {
        // Three images, all served by the test server.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(server.url() + "/images/p1.png",
                server.url() + "/images/p2.png", server.url() + "/images/p3.png"));
        GalleryActivity activity = open(GalleryActivity.class, new Intent()
                .putStringArrayListExtra("show_image_path_list", paths).putExtra("show_image_current_index", 1));
        assertEquals("2/3", text(activity, R.id.tv_num));
        assertTrue(activity.findViewById(R.id.iv_download).isShown());
        activity.findViewById(R.id.iv_download).performClick();
        // The saved copy keeps the last path segment of the URL, so index 1 gives "p2.png" in the
        // saved-pictures folder under the app's external files directory.
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), FileUtil.FOLDER_PIC_SAVED + "/p2.png");
        // File.length() is 0 for a file that doesn't exist, so this waits until the save has
        // written content.
        until(() -> saved.length() > 0);
    }
}
