/*
 * Drives the "my" tab of HKTabActivity in Robolectric, with a StandInServer started fresh for each
 * test. It covers the header in its logged-out and logged-in states, replacing the avatar through
 * the album and crop screens, and returning through settings and password change after logging in
 * again. MyJobs supplies the login, the opened tab and the polling waits. Results between screens
 * are handed back by hand with receiveResult. Native graphics mode makes bitmaps hold real pixels,
 * so the avatar's colour can be read and compared by near() within a tolerance.
 */
package cn.com.cynerex.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import cn.com.cynerex.R;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.my.HKChangePasswordActivity;
import cn.com.cynerex.my.HKSystemSettingActivity;
import cn.com.cynerex.my.MyJobs;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFragmentTest {

    /**
     * Started in setUp and stopped in tearDown, so no server state carries from one test to the
     * next.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() throws Exception {
        // MyJobs.leave runs while the server is still up; the server stops only after it.
        MyJobs.leave();
        server.stop();
        forgetFileRoots();
    }

    /** FileProvider keeps its roots in a static cache, which would outlive Robolectric's per-test folders. */
    private static void forgetFileRoots() throws Exception {
        // sCache is FileProvider's private static map of roots by authority; clearing it through
        // reflection makes the next lookup rebuild the roots from the current context.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void headerShowsTheUserAndOffersLoginWhenLoggedOut() throws Exception {
        // Opened before any login, so the name field shows the un_login string.
        HKTabActivity tabs = MyJobs.myTab();
        assertEquals(tabs.getString(R.string.un_login), text(tabs, R.id.tv_name));
        assertEquals("V1.4.15", text(tabs, R.id.tv_version));
        // In the logged-out state a tap on the header starts HKLoginActivity.
        tabs.findViewById(R.id.view_header).performClick();
        assertEquals(HKLoginActivity.class.getName(), MyJobs.next(tabs));

        MyJobs.login("demo@example.com", "demo1234");
        // The tab was built before the login, so the login-success broadcast is sent to it, and
        // the header is polled until the user's name appears.
        LocalBroadcastManager.getInstance(tabs).sendBroadcast(new Intent("broadcast_login_success"));
        MyJobs.until(() -> text(tabs, R.id.tv_name).equals("小明"));
        assertEquals("91234567", text(tabs, R.id.tv_phone));
        // the stand-in's picture for the user: its colour from the uuid
        int generated = java.awt.Color.getHSBColor(("u-demo".hashCode() & 0xffff) / 65535f, 0.45f, 0.75f).getRGB();
        // The hue is hashCode & 0xffff, a value from 0 to 65535, divided by 65535f, so it lies in
        // 0..1, with fixed saturation and brightness.
        MyJobs.until(() -> near(avatarColour(tabs), generated));
    }

    @Test
    public void avatarFromTheAlbumIsCroppedUploadedAndShown() throws Exception {
        // Cleared at the start as well as in tearDown, so the crop's output Uri resolves against
        // this test's folders even if a test outside this class filled the cache.
        forgetFileRoots();
        MyJobs.login("demo@example.com", "demo1234");
        HKTabActivity tabs = MyJobs.myTab();
        tabs.findViewById(R.id.iv_icon).performClick();
        // Item 1 is the second entry of the picture-source dialog; the intent it starts is checked
        // next to be ACTION_PICK.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The album picture is red and the cropped one blue, so a blue avatar shows that the
        // crop's output, and not the album file, ends up on screen.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            solid(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // No gallery runs here, so the pick's result is delivered by hand, with the file's Uri as
        // its data.
        shadowOf(tabs).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(tabs).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // the crop screen writes its square where the app asked
        Uri output = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // Writing through the content resolver to the Uri the app put in EXTRA_OUTPUT plays the
        // crop screen's part.
        try (OutputStream out = tabs.getContentResolver().openOutputStream(output)) {
            solid(Color.BLUE).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The crop result carries no data, so the app has to take the picture from the output Uri
        // alone.
        shadowOf(tabs).receiveResult(crop, Activity.RESULT_OK, null);
        // JPEG at quality 95 can shift a channel by a few levels; near's limit of under 12 per
        // channel absorbs that.
        MyJobs.until(() -> near(avatarColour(tabs), Color.BLUE));
    }

    @Test
    public void comingBackFromSettingsAfterLoggingInAgainKeepsTheUser() throws Exception {
        MyJobs.login("demo@example.com", "demo1234");
        HKTabActivity tabs = MyJobs.myTab();
        MyJobs.until(() -> text(tabs, R.id.tv_name).equals("小明"));
        // The settings row starts HKSystemSettingActivity, and MyJobs.start builds it from the
        // captured intent, so each screen in the chain is a real activity.
        tabs.findViewById(R.id.tv_sys_container).performClick();
        Intent settingsIntent = shadowOf(tabs).getNextStartedActivity();
        HKSystemSettingActivity settings = MyJobs.start(HKSystemSettingActivity.class, settingsIntent);
        settings.findViewById(R.id.tv_change_password).performClick();
        Intent changeIntent = shadowOf(settings).getNextStartedActivity();
        HKChangePasswordActivity change = MyJobs.start(HKChangePasswordActivity.class, changeIntent);
        ((EditText) change.findViewById(R.id.old_password_et)).setText("demo1234");
        ((EditText) change.findViewById(R.id.new_password_et)).setText("demo5678");
        ((EditText) change.findViewById(R.id.confine_password_et)).setText("demo5678");
        // The title bar's right button submits the change, and HKLoginActivity starts only after
        // that request returns. peekNextStartedActivity waits without consuming the intent, which
        // getNextStartedActivity then takes.
        change.findViewById(R.id.rl_title_right).performClick();
        MyJobs.until(() -> shadowOf(change).peekNextStartedActivity() != null);
        Intent loginIntent = shadowOf(change).getNextStartedActivity();
        assertEquals(HKLoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        // The new login and its broadcast come before the login screen reports back, so every
        // screen sees a logged-in user when its result arrives.
        MyJobs.login("demo@example.com", "demo5678");
        LocalBroadcastManager.getInstance(tabs).sendBroadcast(new Intent("broadcast_login_success"));
        // Robolectric does not route results between these separately built activities, so each
        // result is passed back by hand, innermost first: login to change, change's code to
        // settings, settings' code to tabs. Even a RESULT_CANCELED from login leaves the change
        // screen finishing.
        shadowOf(change).receiveResult(loginIntent, Activity.RESULT_CANCELED, null);
        assertTrue(change.isFinishing());
        shadowOf(settings).receiveResult(changeIntent, shadowOf(change).getResultCode(), null);
        assertTrue(settings.isFinishing());
        shadowOf(tabs).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), null);
        // settle lets the tab handle the result before the name is read; the test fails if coming
        // back cleared the user.
        MyJobs.settle();
        assertEquals("小明", text(tabs, R.id.tv_name));
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is absent.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Bitmap solid(int colour) {
        // ARGB_8888 keeps the exact colour, so only the PNG or JPEG encoding can change it.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /** The colour near the top middle of the avatar (inside its circle), 0 before a picture shows. */
    private static int avatarColour(Activity screen) {
        ImageView icon = screen.findViewById(R.id.iv_icon);
        // Before a picture is set, the drawable is null or of another type; returning 0 then makes
        // near fail, because alpha 0 is not 255, so the until keeps waiting.
        if (!(icon.getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 4);
    }

    /**
     * For example, (255,0,0) against (250,6,3) passes, since each difference is under 12. Only a's
     * alpha is checked, and it must be 255.
     */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 12 && Math.abs(Color.green(a) - Color.green(b)) < 12
                && Math.abs(Color.blue(a) - Color.blue(b)) < 12 && Color.alpha(a) == 255;
    }
}
