/*
 * Reads and writes string, int and boolean values in one private SharedPreferences file named by
 * FILE_NAME, taking the context from ContextUtil on every call. ContextUtil's context must be set
 * before any method here runs, or preferences() throws NullPointerException.
 */
package cn.com.miroria.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The HTTP library's own store (access_token, refresh_token, badgeCount, user_first), in
 * SharedPreferences of the context ContextUtil holds.
 */
public class SPUtilHttpLibrary {

    private static final String FILE_NAME = "http_library";

    private static SharedPreferences preferences() {
        return ContextUtil.getInstance().getsContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringShareData(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void setStringShareData(String key, String value) {
        // apply() writes to disk in the background and returns at once; a read right after still
        // sees the new value in memory.
        preferences().edit().putString(key, value).apply();
    }

    public static int getIntShareData(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static void setIntShareData(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static boolean getBooleanShareData(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void setBooleanShareData(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /** Logs out: drops the tokens; the app's own marks (user_first, badgeCount) stay. */
    public static void clearShareData() {
        // Both removals go in one edit, so they are applied together.
        preferences().edit().remove("access_token").remove("refresh_token").apply();
    }
}
