/*
 * Checks the service tab and the ServiceFragment grid against a StandInServer. The tab's WebView
 * loads the service page from the server's address, and its e-paper button starts EPaperActivity.
 * Then a ServiceFragment added to the same activity opens a tapped grid item in
 * HKSimpleWebViewActivity, with the item's title and page address.
 */
package cn.com.cynerex.fragment.home;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import cn.com.cynerex.R;
import cn.com.cynerex.login.activity.HKSimpleWebViewActivity;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.paper.EPaperActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.cynerex.login.activity.Account;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {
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

    /** The service tab shows its web page and opens the e-paper; ServiceFragment's grid opens a tapped item's page. */
    @Test
    public void serviceTabShowsItsPageAndTheGridOpensItsItems() throws Exception {
        HKTabActivity tabs = NewsRun.tabs();
        tabs.findViewById(R.id.tab_layout_service).performClick();
        View page = tabs.getSupportFragmentManager().findFragmentByTag(NewServiceFragment.class.getName()).getView();
        WebView web = page.findViewById(R.id.new_service_content);
        // Robolectric's WebView shadow only records the URL it was asked to load, so the test
        // waits until that record matches the address built from server.url().
        NewsRun.await(() -> (server.url() + "/spec/service/").equals(shadowOf(web).getLastLoadedUrl()));
        page.findViewById(R.id.iv_ep).performClick();
        assertEquals(EPaperActivity.class.getName(), NewsRun.started(tabs).getComponent().getClassName());

        // commitNow adds the fragment synchronously, so its view exists on the next line, found by
        // the tag.
        tabs.getSupportFragmentManager().beginTransaction().add(R.id.content, ServiceFragment.newInstance(), "grid").commitNow();
        View grid = tabs.getSupportFragmentManager().findFragmentByTag("grid").getView();
        // NewsRun.touch sends a real down and up through the window root, so the grid's own touch
        // handling picks the item, rather than a performClick.
        NewsRun.touch(grid, "交通");
        Intent item = NewsRun.started(tabs);
        assertEquals(HKSimpleWebViewActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("交通", item.getStringExtra("web_view_title"));
        assertEquals(server.url() + "/spec/traffic/", item.getStringExtra("web_view_url"));
    }
}
