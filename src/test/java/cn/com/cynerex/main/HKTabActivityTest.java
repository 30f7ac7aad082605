/*
 * Checks the app's start and its tab screen. The launcher WelcomeActivity must hand over to
 * HKTabActivity and finish, and the news tab must show the first channel's stories. Each bottom
 * tab button must show only its own fragment, and two Back presses must exit. Permissions are
 * granted before each test, and afterwards Account.awaitRequests runs before the StandInServer
 * stops. The waits poll the main looper with short real sleeps, because the content comes from the
 * server.
 */
package cn.com.cynerex.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import cn.com.cynerex.StartApp;
import cn.com.cynerex.R;
import cn.com.cynerex.obj.ColumnObj;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import cn.com.cynerex.login.activity.Account;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher's splash hands over to the tabs, each bottom tab opens its page, double Back exits. */
@RunWith(RobolectricTestRunner.class)
public class HKTabActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        // the user accepts HKTabActivity's permission prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartApp.PERMISSIONS);
    }

    @After
    public void tearDown() {
        // Requests still in flight are awaited first, so none is left running when the server
        // stops.
        Account.awaitRequests();
        server.stop();
    }

    @Test
    public void launchReachesTheTabsWithTheFirstChannelsNews() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next = null;
        // Polls for up to ten seconds of real time, running the main looper every 50 ms, until the
        // splash starts its next activity. If nothing starts, next stays null and the line below
        // throws.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(welcome).getNextStartedActivity();
        }
        assertEquals(HKTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The tabs are built from the intent the splash started, so they get whatever extras it
        // passed.
        HKTabActivity tabs = Robolectric.buildActivity(HKTabActivity.class, next).setup().get();
        List<String> texts = null;
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The news pager's adapter appears only after the channels load, so each round checks
            // for it before reading the current page.
            if (tabs.news.mBinding.viewPager.getAdapter() != null) {
                Fragment page = ((android.support.v4.app.FragmentStatePagerAdapter) tabs.news.mBinding.viewPager.getAdapter())
                        .getItem(tabs.news.mBinding.viewPager.getCurrentItem());
                // A page whose view is not yet created gives null texts, and the round is simply
                // retried.
                texts = page.getView() == null ? null : StartApp.visibleTexts(page.getView());
                // s107, a story of the first channel alone (seed.json)
                if (texts != null && texts.contains("【直播】行政長官出席記者會")) {
                    // The story text alone does not prove which channel is showing; the page's
                    // column argument confirms it is the first one.
                    assertEquals("要聞", ((ColumnObj) page.getArguments().getSerializable("column")).getName());
                    assertFalse(tabs.news.isHidden());
                    return;
                }
            }
        }
        fail("the first channel's stories never showed: " + texts);
    }

    @Test
    public void eachBottomTabOpensItsPage() {
        HKTabActivity tabs = Robolectric.buildActivity(HKTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Buttons and pages pair by index. News comes last so its own button is pressed after
        // another tab has hidden it.
        int[] buttons = {R.id.tab_layout_video, R.id.tab_layout_meeting, R.id.tab_layout_service, R.id.tab_layout_my,
                R.id.tab_layout_news};
        Fragment[] pages = {tabs.video, tabs.time, tabs.newServiceFragment, tabs.my, tabs.news};
        for (int i = 0; i < buttons.length; i++) {
            tabs.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment page : pages) {
                // Every fragment is checked after each click, and only the paired one may be
                // visible. The failure message names the fragment class.
                assertEquals(page.getClass().getSimpleName(), page == pages[i], page.isVisible());
            }
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void doubleBackExits() {
        HKTabActivity tabs = Robolectric.buildActivity(HKTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first Back must not finish the activity; only the second press exits.
        tabs.onBackPressed();
        assertFalse(tabs.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // The second Back calls System.exit, which would end the test JVM. A manager that permits
        // everything except exit turns that call into a SecurityException carrying the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            tabs.onBackPressed();
            fail("the second Back didn't exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The previous manager is restored even when the assertions fail.
            System.setSecurityManager(before);
        }
        // The activity is finishing although exit was blocked, which shows finish ran before the
        // exit call.
        assertTrue(tabs.isFinishing());
    }
}
