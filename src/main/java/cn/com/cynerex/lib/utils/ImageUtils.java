package cn.com.cynerex.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import cn.com.belrovio.utils.CustomToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Renders views that are not on screen (the share poster) into pictures and saves pictures to the
 * phone's album.
 */
public class ImageUtils {

    /** Measures and lays out a view that has no parent at exactly width x height pixels. */
    public static void layoutView(View view, int width, int height) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Lays the view, a scroll view, out again at its width and the whole height of its content, so
     * that texts set since it was last laid out show whole, draws it on white and saves it as JPEG
     * to the app's Documents folder under name + ".jpg". Returns the file's path, or null when it
     * can't be written.
     */
    public static String viewSaveToImage(Context context, View view, String name) {
        int width = view.getWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight();
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File file = new File(dir, name + ".jpg");
        if (!writeJpeg(bitmap, file)) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /** Saves the picture as JPEG at the path (under DCIM), lets the album know, and tells the user. */
    public static void savaBitmapToDCIM(Context context, String path, Bitmap bitmap) {
        File file = new File(path);
        if (writeJpeg(bitmap, file)) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            CustomToast.INSTANCE.showToast("圖片已保存到相冊");
        } else {
            CustomToast.INSTANCE.showToast("圖片保存失敗");
        }
    }

    private static boolean writeJpeg(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
