/*
 * Opens HKSloganActivity with a story's url and object, and HKSimpleWebViewActivity with a title,
 * a share flag and a url. For each screen it checks that the web view was asked to load the
 * expected server page, that the title bar shows the expected title and that sharing is offered.
 * loaded() reads the last URL handed to the WebView and also fetches it, confirming the server
 * answers it with 200.
 */
package cn.com.cynerex.news;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import cn.com.cynerex.R;
import cn.com.cynerex.login.activity.HKSimpleWebViewActivity;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.ConstantsUtil;
import standin.StandInServer;

import static cn.com.cynerex.news.StoryRun.open;
import static cn.com.cynerex.news.StoryRun.story;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job: web, ad and special pages and the simple web pages load from the server, with title and share. */
@RunWith(RobolectricTestRunner.class)
public class HKSloganActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page the web view was asked for, which the server serves. */
    private static String loaded(WebView web) throws Exception {
        // Robolectric's WebView records the URL it is given instead of rendering it, so the fetch
        // below is what proves the page exists.
        String url = shadowOf(web).getLastLoadedUrl();
        // Any status other than 200 fails here, and a refused connection throws.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        return url;
    }

    @Test
    public void webPagesLoadWithTitleAndShare() throws Exception {
        // The StoryObj for "s112" supplies both the page URL and the object the screen takes its
        // title from.
        StoryObj page = story("s112");
        HKSloganActivity slogan = open(HKSloganActivity.class, new Intent()
                .putExtra("web_slogan_url", page.getUrl()).putExtra("web_slogan_obj", page));
        // The story's URL resolves to the "/spec/heritage/" page on the test server.
        assertEquals(server.url() + "/spec/heritage/", loaded(slogan.findViewById(R.id.wv_content)));
        assertEquals("網上展覽：百年老店", ((TextView) slogan.findViewById(R.id.title)).getText().toString());
        // img_right opens the share dialog; finding ll_weChat in the latest dialog shows the share
        // options appeared.
        slogan.findViewById(R.id.img_right).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ll_weChat));

        HKSimpleWebViewActivity about = open(HKSimpleWebViewActivity.class, new Intent()
                .putExtra("web_view_title", "關於我們").putExtra("web_view_share", true)
                .putExtra("web_view_url", RequestUrl.createUrl(ConstantsUtil.URL_ABOUTUS)));
        assertEquals(server.url() + ConstantsUtil.URL_ABOUTUS, loaded(about.findViewById(R.id.wv_content)));
        assertEquals("關於我們", ((TextView) about.findViewById(R.id.title)).getText().toString());
        // "web_view_share" set to true makes the share button visible.
        assertEquals(View.VISIBLE, about.findViewById(R.id.img_right).getVisibility());
    }
}
