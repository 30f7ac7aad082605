/*
 * Checks the topic ("專題") column of the tab screen against a StandInServer. The topic list loads,
 * and tapping a topic starts HKSloganActivity with the topic and its page URL.
 * HKSpecialListActivity, started by hand from that topic, then lists the topic's stories. Teardown
 * waits on the app's requests before stopping the server.
 */
package cn.com.cynerex.fragment.list;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.com.cynerex.R;
import cn.com.cynerex.fragment.home.NewsFragment;
import cn.com.cynerex.fragment.home.NewsRun;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.main.viewpager.ViewPageAdapter;
import cn.com.cynerex.news.HKSloganActivity;
import cn.com.cynerex.news.HKSpecialListActivity;
import cn.com.cynerex.obj.ColumnObj;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.cynerex.login.activity.Account;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsSpecialFragmentTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void stop() {
        Account.awaitRequests();
        server.stop();
    }

    /** The special tab lists the topics; a tap opens HKSloganActivity with the topic, whose stories HKSpecialListActivity lists. */
    @Test
    public void topicsListAndOpen() throws Exception {
        HKTabActivity tabs = NewsRun.tabs();
        NewsRun.tap(tabs, "專題");
        ViewPager pager = tabs.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName())
                .getView().findViewById(R.id.view_pager);
        // After the tap, the pager's current page is the topic column, cast to
        // NewsSpecialFragment.
        NewsSpecialFragment special = (NewsSpecialFragment) ((ViewPageAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // Topics load from the server, so the test waits for "灣區發展" to show.
        NewsRun.await(() -> NewsRun.find(special.getView(), "灣區發展") != null);
        NewsRun.tap(tabs, "非遺之美");
        Intent slogan = NewsRun.started(tabs);
        assertEquals(HKSloganActivity.class.getName(), slogan.getComponent().getClassName());
        // The flag tells HKSloganActivity that web_slogan_obj holds a ColumnObj, which is read
        // back on the next line.
        assertTrue(slogan.getBooleanExtra("isColumnObj", false));
        ColumnObj topic = (ColumnObj) slogan.getSerializableExtra("web_slogan_obj");
        assertEquals(server.url() + "/spec/heritage/", slogan.getStringExtra("web_slogan_url"));

        // The list screen gets the topic's uuid as "columnUrl" and its name as "columnTitle"; the
        // title is checked below as shown text.
        Intent stories = new Intent(tabs, HKSpecialListActivity.class)
                .putExtra("columnUrl", topic.getUuid()).putExtra("columnTitle", topic.getName());
        HKSpecialListActivity list = Robolectric.buildActivity(HKSpecialListActivity.class, stories).setup().get();
        NewsRun.await(() -> NewsRun.shows(list, "網上展覽：百年老店") && NewsRun.shows(list, "經緯：老城區的新生活"));
        assertTrue(NewsRun.shows(list, "非遺之美"));
    }
}
