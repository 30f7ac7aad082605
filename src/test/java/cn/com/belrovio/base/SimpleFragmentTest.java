/*
 * A Robolectric test of the order in which SimpleFragment's hooks run when tabs are switched with
 * showHideFragment, and after the activity is recreated. TabActivity loads two Page fragments into
 * one container, with news shown. Each Page adds the hooks it receives to calls, and the test
 * checks those lists after each step. The main looper is idled first so that posted work has run.
 */
package cn.com.belrovio.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.yokeyword.fragmentation.SupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SimpleFragmentTest {

    /**
     * Made once per class load, so the recreated activity gives its container the same id, which
     * the restored fragments need in order to find it.
     */
    private static final int CONTAINER = View.generateViewId();

    /** A tab host as HKTabActivity is one: root fragments in one container, one shown at a time. */
    public static class TabActivity extends SupportActivity {
        final Page news = new Page();
        final Page video = new Page();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(CONTAINER);
            setContentView(content);
            // After recreate the fragment manager restores the pages itself; loading them again
            // would add a second pair.
            if (savedInstanceState == null) {
                // Index 0, news, is shown; video is added hidden.
                loadMultipleRootFragment(CONTAINER, 0, news, video);
            }
        }
    }

    /** Records the calls SimpleFragment and SupportFragment make; its view needs no layout. */
    public static class Page extends SimpleFragment<ViewDataBinding> {
        final List<String> calls = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // with an id, as the app's layouts have, the view is saved with the page's state
            FrameLayout view = new FrameLayout(inflater.getContext());
            view.setId(View.generateViewId());
            return view;
        }

        /**
         * Not used, since onCreateView is overridden.
         */
        @Override protected int getLayoutId() { return 0; }
        @Override protected void initEventAndData() { calls.add("init"); }
        @Override protected void registerListener() { }
        @Override protected void showFragmentData() { calls.add("show"); }
        @Override protected void hideFragmentData() { calls.add("hide"); }
        @Override public void onSupportVisible() { calls.add("visible"); }
        @Override public void onSupportInvisible() { calls.add("invisible"); }
    }

    @Test
    public void showHideFragmentSwitchesTheVisibleTabAndInitialisesItOnFirstShow() {
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class).setup();
        TabActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("init", "visible"), activity.news.calls);
        // added hidden: not initialised, not visible (a hide reaches hideFragmentData even before init)
        assertEquals(Arrays.asList("hide"), activity.video.calls);
        assertTrue(activity.video.isHidden());

        activity.showHideFragment(activity.video);
        shadowOf(Looper.getMainLooper()).idle();
        // A tab's first show makes it visible before it is initialised.
        assertEquals(Arrays.asList("hide", "visible", "init"), activity.video.calls);
        assertEquals(Arrays.asList("init", "visible", "invisible", "hide"), activity.news.calls);
        assertTrue(activity.news.isHidden());
        assertFalse(activity.video.isHidden());

        activity.showHideFragment(activity.news);
        shadowOf(Looper.getMainLooper()).idle();
        // A second show does not initialise again; showFragmentData runs instead.
        assertEquals(Arrays.asList("init", "visible", "invisible", "hide", "visible", "show"), activity.news.calls);
        assertEquals(Arrays.asList("hide", "visible", "init", "invisible", "hide"), activity.video.calls);

        // restored from its saved state, the shown tab initialises again and the hidden one waits
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> restored = controller.get().getSupportFragmentManager().getFragments();
        // The shown tab, news, is a new instance after recreation, so its list starts empty and
        // records a fresh init.
        assertEquals(Arrays.asList("init", "visible"), ((Page) restored.get(0)).calls);
        // The hidden tab, also a new instance, receives no hook until it is shown.
        assertTrue(((Page) restored.get(1)).calls.isEmpty());
    }
}
