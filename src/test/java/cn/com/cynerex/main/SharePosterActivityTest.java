/*
 * Checks SharePosterActivity with native graphics. Opened for a story, it must write a poster file
 * into the app's documents folder and lay out its date fields and multi-line title to fit their
 * text. It must save the poster to the DCIM album with a QR code that decodes to the story's share
 * link, and offer the file through a send chooser under the app's file provider. A second test
 * shows that a poster is still written without a picture or publish time. StoryRun supplies the
 * story, opens the screen, waits on conditions and returns the next started intent.
 */
package cn.com.cynerex.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;

import cn.com.cynerex.R;
import cn.com.cynerex.StartApp;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.utils.DateUtil;
import standin.StandInServer;

import static cn.com.cynerex.news.StoryRun.next;
import static cn.com.cynerex.news.StoryRun.open;
import static cn.com.cynerex.news.StoryRun.story;
import static cn.com.cynerex.news.StoryRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: a share poster is rendered with its QR code, saved to the album and shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharePosterActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartApp.PERMISSIONS);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Posters are expected as the articleId followed by poster.jpg under the app's external
     * documents directory; this builds that path.
     */
    private static File documents(String name) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name);
    }

    @Test
    public void makesSavesAndSharesAPoster() throws Exception {
        StoryObj s = story("s101");
        // A long sentence is appended to the story's title so the title has to wrap onto several
        // lines.
        SharePosterActivity poster = open(SharePosterActivity.class, new Intent()
                .putExtra("picUrl", s.getThumbnails().get(0).getUrl()).putExtra("LogoUrl", s.getShareUrl())
                .putExtra("articleId", "20261217120000").putExtra("title", s.getTitle() + "：港珠澳大橋旅客量創新高，粵港澳大灣區跨境交通與旅遊合作持續深化，多項便利措施下月起實施")
                .putExtra("publishTime", s.getPublishTime()));
        File made = documents("20261217120000poster.jpg");
        // Waiting for a nonzero length rather than mere existence skips the moment the file exists
        // but is still empty.
        until(() -> made.length() > 0);
        // the date row shows the story's day, month and year ("yyyy-MM-dd HH:mm" in local time)
        String day = DateUtil.getNormalByFormat(s.getPublishTime());
        // In a yyyy-MM-dd HH:mm string, substring(8, 10) is the day, substring(5, 7) is the month,
        // shown with 月, and substring(0, 4) is the year, shown with 年.
        String[] expected = {day.substring(8, 10), day.substring(5, 7) + "月", day.substring(0, 4) + "年"};
        String[] fields = {"txtDay", "txtMonth", "txtYear"};
        for (int i = 0; i < fields.length; i++) {
            // The views are read from the activity's fields by name, so renaming those fields
            // breaks this test.
            TextView text = ReflectionHelpers.getField(poster, fields[i]);
            assertEquals(View.VISIBLE, text.getVisibility());
            assertEquals(expected[i], text.getText().toString());
            // laid out for its text, not at the width it had while empty
            assertTrue(text.getWidth() >= text.getTotalPaddingLeft() + text.getTotalPaddingRight() + text.getPaint().measureText(expected[i]));
        }
        // the title of several lines is tall enough for all of them
        TextView title = ReflectionHelpers.getField(poster, "tvTitle");
        assertTrue(title.getLineCount() > 1);
        // The height must cover the padding plus the full text layout, so no wrapped line of the
        // title is clipped.
        assertTrue(title.getHeight() >= title.getTotalPaddingTop() + title.getTotalPaddingBottom() + title.getLayout().getHeight());

        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        poster.findViewById(R.id.ll_save_album).performClick();
        // The album save must put at least one file into DCIM at the root of external storage
        // before its toast is checked.
        until(() -> dcim.list() != null && dcim.list().length > 0);
        until(() -> ShadowToast.showedToast("圖片已保存到相冊"));
        // the saved poster carries the story's QR code, which reads back as its link
        Bitmap saved = BitmapFactory.decodeFile(dcim.listFiles()[0].getPath());
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        // The pixels are fed through ZXing's RGB luminance source and hybrid binarizer, and
        // TRY_HARDER makes the reader trade speed for a more thorough search.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(saved.getWidth(), saved.getHeight(), pixels)));
        assertEquals(s.getShareUrl(), new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.TRY_HARDER, true)).getText());

        poster.findViewById(R.id.ll_share_system).performClick();
        // The share starts a chooser whose EXTRA_INTENT is the real ACTION_SEND. Its stream must
        // be a content URI under the app's file provider authority that ends with this poster's
        // file name.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().startsWith("content://com.bravatec.hk.fileprovider/")
                && stream.toString().endsWith("20261217120000poster.jpg"));
    }

    @Test
    public void columnPosterWithoutPublishTime() throws Exception {
        // This intent has no picUrl and no publishTime, yet a poster must still be written for its
        // articleId.
        open(SharePosterActivity.class, new Intent().putExtra("LogoUrl", server.url() + "/spec/bay-area/")
                .putExtra("articleId", "20261217120001").putExtra("title", "專題"));
        until(() -> documents("20261217120001poster.jpg").length() > 0);
    }
}
