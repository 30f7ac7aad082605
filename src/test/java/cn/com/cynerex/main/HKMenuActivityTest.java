/*
 * Checks three content screens reached from HKMenuActivity. The history item must start
 * HKHistoryActivity, whose WebView loads the server's whg page. An AboutCompanyFragment added over
 * the menu must load the URL it was given. A HotNewsPagerAdapter built from guide entities must
 * show an image on its first page. NewsRun supplies the started intent and a settling wait, and
 * the server runs for the single test.
 */
package cn.com.cynerex.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.com.cynerex.R;
import cn.com.cynerex.fragment.home.NewsRun;
import cn.com.cynerex.history.HKHistoryActivity;
import cn.com.cynerex.main.fragment.AboutCompanyFragment;
import cn.com.cynerex.main.obj.GuideWelcomeEntity;
import cn.com.cynerex.main.viewpager.HotNewsPagerAdapter;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKMenuActivityTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The menu opens the history page (HKHistoryActivity shows web_slogan_url); the about page and the guide images show their content. */
    @Test
    public void menuHistoryAboutAndGuidePagesShowTheirContent() throws Exception {
        ActivityController<HKMenuActivity> controller = Robolectric.buildActivity(HKMenuActivity.class).setup();
        HKMenuActivity menu = controller.get();
        menu.findViewById(R.id.menuHistory).performClick();
        // NewsRun.started returns the intent the menu launched. Its web_slogan_url must point at
        // the server's whg page, and the history screen must load exactly that URL.
        Intent history = NewsRun.started(menu);
        assertEquals(server.url() + "/whg/index.html", history.getStringExtra("web_slogan_url"));
        HKHistoryActivity page = Robolectric.buildActivity(HKHistoryActivity.class, history).setup().get();
        assertEquals(server.url() + "/whg/index.html", shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());

        // commitNow attaches the fragment synchronously, so its view and WebView already exist on
        // the next line.
        menu.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AboutCompanyFragment.newInstance(server.url() + "/agreement/about_us_tkww.html", "關於我們"), "about")
                .commitNow();
        WebView about = menu.getSupportFragmentManager().findFragmentByTag("about").getView().findViewById(R.id.wv_content);
        assertEquals(server.url() + "/agreement/about_us_tkww.html", shadowOf(about).getLastLoadedUrl());

        // The guide entity is parsed from JSON holding only its pic field, which points at an
        // image path on the server.
        GuideWelcomeEntity guide = new Gson().fromJson("{\"pic\":\"" + server.url() + "/images/guide1.png\"}", GuideWelcomeEntity.class);
        ViewPager pager = new ViewPager(menu);
        pager.setId(R.id.view_pager);
        // The pager gets its id and a place in the activity's window before the adapter is set, so
        // its pages are laid out there.
        menu.setContentView(pager);
        pager.setAdapter(new HotNewsPagerAdapter(menu, Arrays.asList(guide, guide), menu.getSupportFragmentManager()));
        // NewsRun.settle(300) gives the image load time before the first page's ImageView is
        // checked for a drawable.
        NewsRun.settle(300);
        ImageView image = pager.getChildAt(0).findViewById(R.id.image_news);
        assertNotNull(image.getDrawable());
        // The activity is paused, stopped and destroyed in order here, before the server stops in
        // the @After method.
        controller.pause().stop().destroy();
    }
}
