/*
 * Checks that ActivityRequest.goDetailsActivity starts the details screen that matches a story,
 * called from a bare Robolectric activity. Stories are fetched by id through StoryRun.story from a
 * StandInServer that is started before each test and stopped after it. settle lets the routing
 * finish, and next() then returns the intent that was started. A story with no route must start
 * nothing and show the news_open_error toast instead.
 */
package cn.com.cynerex.tools.manager;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.cynerex.news.CyneRexDetailsActivity;
import cn.com.cynerex.news.GalleryActivity;
import cn.com.cynerex.news.HKSloganActivity;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.paper.NewsletterFloatDetailsActivity;
import cn.com.cynerex.video.HKLiveDetailsActivity;
import cn.com.cynerex.video.HKVideoDetailsActivity;
import standin.StandInServer;

import static cn.com.cynerex.news.StoryRun.next;
import static cn.com.cynerex.news.StoryRun.settle;
import static cn.com.cynerex.news.StoryRun.story;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job: a tapped story opens the screen for its content type. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRequestTest {

    private StandInServer server;
    /**
     * A plain empty activity that acts as the calling screen; the routed intents are started from
     * its context.
     */
    private Activity list;

    @Before
    public void setUp() throws Exception {
        // The server must be up before any test calls story(), because the stories are read from
        // it.
        server = new StandInServer(0).start();
        list = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Routes one story and returns the intent it started, or null when nothing was started, which
     * the error case relies on. settle(300) runs first so that routing still in progress is done
     * before next() looks.
     */
    private Intent open(StoryObj story) throws Exception {
        ActivityRequest.goDetailsActivity(list, story);
        settle(300);
        return next();
    }

    @Test
    public void routesByContentType() throws Exception {
        assertEquals(CyneRexDetailsActivity.class.getName(), open(story("s101")).getComponent().getClassName());
        Intent href = open(story("s112"));
        assertEquals(HKSloganActivity.class.getName(), href.getComponent().getClassName());
        // A story routed to HKSloganActivity carries its page address in the web_slogan_url extra,
        // built on the server's own base URL.
        assertEquals(server.url() + "/spec/heritage/", href.getStringExtra("web_slogan_url"));
        assertEquals(GalleryActivity.class.getName(), open(story("s105")).getComponent().getClassName());
        // Two different ids, s108 and ad201, must both end up at HKSloganActivity.
        assertEquals(HKSloganActivity.class.getName(), open(story("s108")).getComponent().getClassName());
        assertEquals(HKSloganActivity.class.getName(), open(story("ad201")).getComponent().getClassName());
        Intent video = open(story("s106"));
        assertEquals(HKVideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        // The video screen gets the story id in the id extra.
        assertEquals("s106", video.getStringExtra("id"));
        assertEquals(HKLiveDetailsActivity.class.getName(), open(story("s107")).getComponent().getClassName());
        assertEquals(HKVideoDetailsActivity.class.getName(), open(story("s111")).getComponent().getClassName());
    }

    @Test
    public void paperOpensWithoutJsonUrlOthersShowError() throws Exception {
        // contentType 10086 with a paperName must open NewsletterFloatDetailsActivity and pass the
        // name in the name extra, even though this story has no jsonUrl.
        StoryObj paper = new Gson().fromJson("{id:'tkp_1',contentType:10086,paperName:'晨報'}", StoryObj.class);
        Intent intent = open(paper);
        assertEquals(NewsletterFloatDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("晨報", intent.getStringExtra("name"));
        // contentType 0 with no storyType has no route, so nothing starts and the latest toast
        // must equal the news_open_error string.
        assertNull(open(new Gson().fromJson("{id:'x',contentType:0}", StoryObj.class)));
        assertEquals(list.getString(cn.com.cynerex.R.string.news_open_error), ShadowToast.getTextOfLatestToast());
        // an HREF page whose story has no thumbnails still opens
        StoryObj href = new Gson().fromJson("{id:'h',contentType:0,storyType:'HREF',url:'http://x/'}", StoryObj.class);
        assertEquals(HKSloganActivity.class.getName(), open(href).getComponent().getClassName());
    }
}
