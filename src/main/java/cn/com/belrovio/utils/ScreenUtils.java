package cn.com.belrovio.utils;

import android.content.Context;

/**
 * @ClassName ScreenUtils
 * @Description 屏幕尺寸
 */
public class ScreenUtils {

    /**
     * Width of the screen in pixels, in the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
