/*
 * Exercises the e-paper screen against a StandInServer started fresh for each test: switching
 * papers by their tabs, jumping pages through the page grid, picking days in the calendar, and
 * saving, scanning and sharing a page. Screens are started through open, which pauses the one
 * shown before and records each controller in OPENED, and tearDown's closeAll takes them down
 * newest first. waitFor pumps the main looper in 20 ms steps until a condition holds, and
 * openPaper and tapRow build on it. The other paper test classes reuse these static helpers, and
 * the FileProvider cache is cleared both before and after each test.
 */
package cn.com.cynerex.paper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.cynerex.R;
import cn.com.cynerex.StartApp;
import cn.com.cynerex.adapter.PagerAdapter;
import cn.com.cynerex.login.activity.HKSimpleWebViewActivity;
import cn.com.cynerex.news.HKSloganActivity;
import cn.com.cynerex.paper.fragment.EPaperFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The e-paper as a user browses it against the stand-in's books (seed.json "books": tkp 大公報, wwp 文匯報). */
@RunWith(RobolectricTestRunner.class)
public class EPaperActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        forgetFileRoots();
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() throws Exception {
        // closeAll also empties OPENED, which is static and so would otherwise carry this test's
        // controllers into the next one.
        closeAll();
        server.stop();
        forgetFileRoots();
    }

    /**
     * FileProvider keeps the folders it shares from for the process, while each test has folders of its own:
     * a test that shares files starts and ends with them forgotten.
     */
    static void forgetFileRoots() throws ReflectiveOperationException {
        // sCache is a private static field of the support library's FileProvider, reached by
        // reflection; if the field is not there, getDeclaredField throws NoSuchFieldException, a
        // ReflectiveOperationException, and setUp or tearDown fails.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Controllers of the screens started by open, oldest first; static so helpers called from
     * other test classes share it, and emptied by closeAll.
     */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /** Starts the screen as Android does: the one shown before is paused first. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Only the newest screen is still resumed, so only it needs pausing; the older ones were
        // paused when the screen after them opened.
        if (!OPENED.isEmpty()) {
            OPENED.get(OPENED.size() - 1).pause();
        }
        // setup runs create, start, postCreate, resume and visible, so the returned screen is
        // resumed and shown.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Leaves the screens opened, the last first. */
    static void closeAll() {
        // Walks from newest to oldest, as a back stack unwinds. With two screens: index 1 is
        // paused, stopped and destroyed, then index 0, already paused by open, is only stopped and
        // destroyed.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = OPENED.get(i);
            if (i == OPENED.size() - 1) {
                controller.pause();
            }
            controller.stop().destroy();
        }
        OPENED.clear();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Each turn advances the looper's clock by 20 ms and runs what is due, checks the
        // condition, then sleeps 20 ms of wall time so other threads can answer; the 10 s deadline
        // is wall time.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // Fails the test naming what never happened, e.g. "never: row 2".
        fail("never: " + what);
    }

    /** Opens the e-paper as the channel screen does and waits for the page'th paper's issue of today. */
    static EPaperFragment openPaper(Activity activity, int page) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The adapter must hold more than page items for getItem(page) to be in range: page 1
        // needs a count of at least 2.
        waitFor("the paper tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > page);
        EPaperFragment paper = (EPaperFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        // mBinding stays null until the fragment's view exists, so it is checked before the page
        // list; the issue counts as loaded once that list holds at least one page.
        waitFor("the issue's pages", () -> paper.mBinding != null && paper.mBinding.recycleView.getAdapter().getItemCount() > 0);
        return paper;
    }

    static void tapRow(RecyclerView list, int row) throws InterruptedException {
        // row is a child index, and a RecyclerView has children only for rows it has laid out, so
        // the wait also needs the row to be on screen.
        waitFor("row " + row, () -> list.getChildCount() > row);
        list.getChildAt(row).performClick();
        // Runs what the click posted to the main thread before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browsesThePapersTheirPagesAndThePageGrid() throws Exception {
        // Opened with isFromChannelSelect, as the channel screen opens it; the end of this test
        // checks that the logo closes the screen with RESULT_OK.
        Activity activity = open(EPaperActivity.class, new Intent().putExtra("isFromChannelSelect", true));
        EPaperFragment tkp = openPaper(activity, 0);
        assertTrue(StartApp.visibleTexts(activity.findViewById(R.id.tab_layout)).containsAll(java.util.Arrays.asList("大公報", "文匯報")));
        // Today's 大公報 issue opens on its first page, A1, with three pages in the list.
        assertEquals("A1", tkp.mBinding.tvPager.getText().toString());
        assertEquals(3, tkp.mBinding.recycleView.getAdapter().getItemCount());

        // the page grid: open it, tap the second page
        tkp.mBinding.suspensionPager.performClick();
        assertEquals(View.VISIBLE, tkp.mBinding.framePage.getVisibility());
        tapRow(tkp.mBinding.recycleView, 1);
        assertEquals("A2", tkp.mBinding.tvPager.getText().toString());
        assertEquals(View.GONE, tkp.mBinding.framePage.getVisibility());
        // The page gallery is reached by position, the first child of the content's first child;
        // tapping grid row 1 should have moved it to item 1, the same index.
        ViewPager gallery = (ViewPager) ((ViewGroup) tkp.mBinding.content.getChildAt(0)).getChildAt(0);
        assertEquals(1, gallery.getCurrentItem());

        // the second paper's tab
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1).performClick();
        // openPaper with page 1 waits for a second tab and for that paper's pages.
        EPaperFragment wwp = openPaper(activity, 1);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("A1", wwp.mBinding.tvPager.getText().toString());

        activity.findViewById(R.id.rl_logo).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** Picks the day in the calendar through its month picker, as a user does. */
    static void pickDay(EPaperFragment paper, Calendar day) throws InterruptedException {
        // suspensionData shows the calendar (weekFl); the month title then opens the date picker.
        paper.mBinding.suspensionData.performClick();
        assertEquals(View.VISIBLE, paper.mBinding.weekFl.getVisibility());
        // the month title above the days
        ((ViewGroup) paper.mBinding.calendarView.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, paper.mBinding.datePickerContainer.getVisibility());
        // Calendar.MONTH is 0-based, as DatePicker.updateDate expects, so the month passes through
        // unchanged.
        paper.mBinding.datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        paper.mBinding.tvConfirm.performClick();
        assertEquals(View.GONE, paper.mBinding.datePickerContainer.getVisibility());
        // The confirmed month is shown, and the day is tapped by the first view in findText's
        // order whose text is its number, e.g. "10" for the tenth; no match returns null and the
        // click throws.
        findText(paper.mBinding.calendarView, String.valueOf(day.get(Calendar.DAY_OF_MONTH))).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first: a view is tested before its children, and children in index order, so
     * the first match in that order wins. It returns null when nothing matches, and a view that is
     * not a ViewGroup has no children to search. contentEquals compares the view's CharSequence
     * with the String.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void picksADateInTheCalendarAndOldIssuesOpenAsWebPages() throws Exception {
        Activity activity = open(EPaperActivity.class, new Intent());
        EPaperFragment tkp = openPaper(activity, 0);
        // 大公報 has issues 0, 1, 2 and 4 days back (seed.json): 3 days back has none
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        pickDay(tkp, day);
        // ShadowToast keeps the latest toast shown in the test, so the text can be checked after
        // the app shows it; the calendar is then expected to be hidden.
        waitFor("the no-issue toast", () -> "暫無數據".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, tkp.mBinding.weekFl.getVisibility());

        // One more day back, 4 days, is a day with an issue.
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDay(tkp, day);
        // Locale.ROOT keeps the digits ASCII whatever the default locale, so the text matches the
        // uuid's yyyyMMdd part.
        String date = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(day.getTime());
        PagerAdapter pages = (PagerAdapter) tkp.mBinding.recycleView.getAdapter();
        // The first page's uuid reads tkp_<yyyyMMdd>_p1, so its change to the picked day shows
        // that issue was loaded; the adapter is the app's PagerAdapter, whose getData gives the
        // pages.
        waitFor("the issue of " + date, () -> pages.getData().get(0).getUuid().equals("tkp_" + date + "_p1"));
        // tvData shows year.month.day without zero padding, with MONTH + 1 because Calendar months
        // start at 0.
        assertEquals(day.get(Calendar.YEAR) + "." + (day.get(Calendar.MONTH) + 1) + "." + day.get(Calendar.DAY_OF_MONTH),
                tkp.mBinding.tvData.getText().toString());
        tkp.mBinding.suspensionPager.performClick();
        // Grid row 2 is this issue's third page, B1.
        tapRow(tkp.mBinding.recycleView, 2);
        assertEquals("B1", tkp.mBinding.tvPager.getText().toString());

        // 文匯報 before 2020-06-12: a web page
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1).performClick();
        EPaperFragment wwp = openPaper(activity, 1);
        // Calendar.Builder takes a 0-based month, so Calendar.JUNE is the sixth month; the day is
        // before the cut-off in the comment above, so picking it starts a web screen instead of
        // loading pages.
        pickDay(wwp, new Calendar.Builder().setDate(2020, Calendar.JUNE, 10).build());
        // getNextStartedActivity removes the intent from Robolectric's record of started screens,
        // so each started intent is read once.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(HKSimpleWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("文匯報", web.getStringExtra("web_view_title"));
        // The URL's path carries the picked day as yyyy/MM/dd under the server's address.
        assertEquals(server.url() + "/2020/06/10/pdf1.htm", web.getStringExtra("web_view_url"));
        assertEquals(View.GONE, wwp.mBinding.weekFl.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savesSharesAndScansAPage() throws Exception {
        Activity activity = open(EPaperActivity.class, new Intent());
        EPaperFragment tkp = openPaper(activity, 0);
        // Today's date as yyyyMMdd, the form the page uuids and file names below use.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        // Saved pictures go into DCIM under Robolectric's external storage, which the test expects
        // to start empty, so one file there is this save.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");

        tkp.mBinding.txtSaveBottom.performClick();
        // list() returns null while DCIM does not exist yet, so it is checked before the length.
        waitFor("the saved page", () -> dcim.list() != null && dcim.list().length == 1);
        try (java.io.InputStream saved = new java.io.FileInputStream(dcim.listFiles()[0])) {
            // NATIVE graphics mode makes BitmapFactory decode the file's real pixels, so the width
            // of 600 is the width of the saved picture.
            assertEquals(600, BitmapFactory.decodeStream(saved).getWidth());
        }

        // the page prints a QR code of its first article's web page (the stand-in's page pictures)
        // Robolectric's native bitmap decoding can race Glide's threads still decoding the pages, and a
        // garbled decode finds no code: scan again then, as a user would
        Intent slogan = null;
        // Up to three scans. Each resets the toasts first, so a toast from an earlier try cannot
        // end this try's wait at once; a try ends on a started screen or a toast. If no screen
        // starts in three tries, slogan stays null and the next line throws.
        for (int tries = 0; slogan == null && tries < 3; tries++) {
            ShadowToast.reset();
            tkp.mBinding.txtIdentifyQrcode.performClick();
            Intent[] started = new Intent[1];
            // The assignment inside the condition keeps the intent, since getNextStartedActivity
            // removes it from the record as it returns it.
            waitFor("the scan's result", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
                    || ShadowToast.shownToastCount() > 0);
            slogan = started[0];
        }
        assertEquals(HKSloganActivity.class.getName(), slogan.getComponent().getClassName());
        // The scanned code is expected to hold the article page of today's first page, article a1,
        // under the server's address.
        assertEquals(server.url() + "/epaper/view/newsDetail/tkp_" + today + "_p1_a1.html", slogan.getStringExtra("web_slogan_url"));

        tkp.mBinding.txtShareBottom.performClick();
        // The share button starts the share screen, carrying the paper's id as bookId.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("tkp", share.getStringExtra("bookId"));
        // Started by hand with the captured intent; open pauses the e-paper screen first.
        Activity sharing = open(EPaperShareActivity.class, share);
        shadowOf(Looper.getMainLooper()).idle();
        // (the names go by the second: the page saved above may share it)
        assertTrue(dcim.listFiles()[0].delete());
        // With DCIM emptied above, a count of 1 is the album save made from the share screen.
        sharing.findViewById(R.id.ll_save_album).performClick();
        assertEquals(1, dcim.list().length);
        sharing.findViewById(R.id.ll_share).performClick();
        // The share starts a chooser whose EXTRA_INTENT is the send intent carrying the picture as
        // EXTRA_STREAM.
        Intent send = shadowOf(sharing).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The name joins today's date and the page uuid: for today T and uuid tkp_T_p1 it is
        // T_tkp_T_p1.png.
        String name = today + "_tkp_" + today + "_p1.png";
        assertEquals(name, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        // The shared file is expected in the app's external files directory under that name, and
        // not empty.
        assertTrue(new File(sharing.getExternalFilesDir(null), name).length() > 0);
    }
}
