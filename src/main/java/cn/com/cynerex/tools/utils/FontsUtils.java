package cn.com.cynerex.tools.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of the system's default typefaces (Typeface.SERIF, MONOSPACE ...) by a font of the
 * app's assets, so that every view using that family (e.g. android:typeface="serif") shows it.
 */
public class FontsUtils {
    private static final String TAG = "FontsUtils";

    /**
     * Loads the asset font and puts it in the Typeface static field of that name. A missing asset or
     * a runtime that refuses the swap is logged, and the system font stays.
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        try {
            Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, regular);
        } catch (Exception e) {
            Log.w(TAG, "font " + fontAssetName + " not set as " + staticTypefaceFieldName, e);
        }
    }
}
