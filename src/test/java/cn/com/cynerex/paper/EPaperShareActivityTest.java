/*
 * Covers the fallback of the share on EPaperShareActivity: a folder takes the place of the framed
 * picture, and the shared file must then come from the page picture fetched from the server. It
 * borrows open, closeAll, waitFor and forgetFileRoots from EPaperActivityTest, starting a fresh
 * StandInServer and clearing the FileProvider cache around each test as that class does.
 */
package cn.com.cynerex.paper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.com.cynerex.R;
import cn.com.cynerex.obj.NewsLetterObj;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.StandInServer;

import static cn.com.cynerex.paper.EPaperActivityTest.closeAll;
import static cn.com.cynerex.paper.EPaperActivityTest.forgetFileRoots;
import static cn.com.cynerex.paper.EPaperActivityTest.open;
import static cn.com.cynerex.paper.EPaperActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EPaperShareActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        forgetFileRoots();
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() throws Exception {
        closeAll();
        server.stop();
        forgetFileRoots();
    }

    /** When the framed picture can't be written, the page's own picture is downloaded and shared instead. */
    @Test
    public void sharesTheDownloadedPageWhenTheFramedPictureCantBeSaved() throws Exception {
        String image = server.url() + "/images/tkp_20240301_p1.png?w=600&h=900";
        // Only uuid, bookId and imgFastPath are set; Gson leaves the other fields at their
        // defaults, null for objects.
        NewsLetterObj page = new Gson().fromJson("{\"uuid\":\"tkp_20240301_p1\",\"bookId\":\"tkp\",\"imgFastPath\":\"" + image + "\"}", NewsLetterObj.class);
        // The file name asserted below is publishDate, an underscore, then the page uuid:
        // 20240301_tkp_20240301_p1.png.
        Intent intent = new Intent().putExtra("image", image).putExtra("bookId", "tkp")
                .putExtra("publishDate", "20240301").putExtra("NewsLetterObj", page);
        Activity sharing = open(EPaperShareActivity.class, intent);
        // a folder stands where the framed picture would go
        assertTrue(new File(sharing.getExternalFilesDir(null), "20240301_tkp_20240301_p1.png").mkdirs());

        sharing.findViewById(R.id.ll_share).performClick();
        Intent[] chooser = new Intent[1];
        // The picture is fetched before the share starts, so the chooser is waited for; the
        // assignment keeps the intent that getNextStartedActivity removes.
        waitFor("the share", () -> (chooser[0] = shadowOf(sharing).getNextStartedActivity()) != null);
        Uri stream = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("20240301_tkp_20240301_p1.png", stream.getLastPathSegment());
        // The fetched picture is written to a TkwwPic subfolder, away from the blocked path, under
        // the same name.
        assertTrue(new File(new File(sharing.getExternalFilesDir(null), "TkwwPic"), "20240301_tkp_20240301_p1.png").length() > 0);
    }
}
