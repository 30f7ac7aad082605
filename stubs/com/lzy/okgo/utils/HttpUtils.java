package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for OkGo 3.x's HttpUtils (HTTP library, not served): hands work to
 * the main thread, where OkGo delivers every callback.
 */
public class HttpUtils {

    private static Handler delivery;

    public static void runOnUiThread(Runnable runnable) {
        synchronized (HttpUtils.class) {
            if (delivery == null) {
                delivery = new Handler(Looper.getMainLooper());
            }
        }
        delivery.post(runnable);
    }
}
