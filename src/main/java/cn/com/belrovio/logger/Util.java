package cn.com.belrovio.logger;

import android.util.Log;

/**
 * @ClassName Util
 * @Description 日志输出的边框
 */
public class Util {

    /**
     * Prints the top or the bottom line of the box whose side lines start with "\u2551 ".
     */
    public static void printLine(String tag, boolean top) {
        String line = "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
                + "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550";
        Log.d(tag, (top ? "\u2554" : "\u255a") + line);
    }
}
