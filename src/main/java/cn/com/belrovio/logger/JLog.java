package cn.com.belrovio.logger;

import android.util.Log;

/**
 * @ClassName JLog
 * @Description 日志工具类，通过android.util.Log输出
 */
public class JLog {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Tag of the calls that give none.
     */
    private static final String TAG = "JLog";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // Log refuses a null message, so it is logged as the text "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
