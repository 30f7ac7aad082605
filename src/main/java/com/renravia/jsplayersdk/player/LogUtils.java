/*
 * Writes debug and info messages to logcat under one shared tag.
 */
package com.renravia.jsplayersdk.player;

import android.util.Log;

/**
 * 
 * <br>类描述: 播放器状态日志
 *
 */
public class LogUtils {

    private static final String TAG = "VideoPlayer";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
