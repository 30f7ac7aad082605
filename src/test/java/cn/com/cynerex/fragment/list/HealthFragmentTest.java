/*
 * Hosts HealthFragment alone in a bare SupportActivity, with no server, and reads Robolectric's
 * record of the WebView's last loaded URL. Adding the fragment loads nothing, and refreshData
 * loads the column's URL.
 */
package cn.com.cynerex.fragment.list;

import android.os.Bundle;

import me.yokeyword.fragmentation.SupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.cynerex.obj.ColumnObj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HealthFragmentTest {

    public static class HostActivity extends SupportActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so the AppCompat views inflated later can
            // resolve their attributes.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /** NewsFragment's health tab: the column's page shows once the tab is selected (refreshData). */
    @Test
    public void showsTheColumnsPageWhenSelected() {
        ColumnObj column = new ColumnObj();
        column.setUuid("6093b58de4b0c6fb6f68833b");
        column.setUrl("http://127.0.0.1/spec/health/");
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        HealthFragment health = HealthFragment.newInstance(column);
        // commitNow attaches the fragment synchronously, so mBinding is set when it is read below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, health).commitNow();
        assertNull(shadowOf(health.mBinding.wvContent).getLastLoadedUrl());

        // Only the URL is recorded, and no request is made, so the fixed address needs no server.
        health.refreshData();
        assertEquals("http://127.0.0.1/spec/health/", shadowOf(health.mBinding.wvContent).getLastLoadedUrl());
    }
}
