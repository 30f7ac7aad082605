package cn.com.miroria.utils;

import android.content.Context;

/**
 * Holds the application context for this library's helpers (App sets it in onCreate).
 */
public class ContextUtil {

    private static final ContextUtil instance = new ContextUtil();
    private Context sContext;

    public static ContextUtil getInstance() {
        return instance;
    }

    public Context getsContext() {
        return sContext;
    }

    public void setsContext(Context context) {
        sContext = context;
    }
}
