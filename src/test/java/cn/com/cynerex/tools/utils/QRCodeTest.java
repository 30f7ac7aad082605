/*
 * Encodes a link as a 400-pixel QR bitmap with a 40-pixel red logo drawn in, then reads the pixels
 * back through ZXing's hybrid binarizer and QR reader. The decoded text must equal the link,
 * non-ASCII query included, so the code still reads with the logo in place.
 */
package cn.com.cynerex.tools.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QRCodeTest {

    @Test
    public void thePostersCodeWithItsLogoReadsBackAsTheLink() throws Exception {
        String link = "http://127.0.0.1:8080/story/abc123.html?lang=中文";
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);

        Bitmap code = QRCode.createQRCodeWithLogo(link, 400, logo);

        int[] pixels = new int[400 * 400];
        // The stride of 400 fills the array row by row, which is the layout RGBLuminanceSource
        // reads with the same width and height.
        code.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels)));
        assertEquals(link, new QRCodeReader().decode(image).getText());
    }
}
