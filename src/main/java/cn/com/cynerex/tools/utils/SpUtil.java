/*
 * Wraps one private SharedPreferences file named "sp_name", opened through a Context kept in a
 * static field. put picks the typed setter from the value's runtime type, the getters return the
 * caller's default for missing keys, and remove deletes a key. Writes use commit, so they run
 * synchronously on the calling thread.
 */
package cn.com.cynerex.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.cynerex.App;

/**
 * Function:sp的帮助类
 */
public class SpUtil {
    private static final String file_name = "sp_name";
    /**
     * Captured once, when the class first loads, and never refreshed afterwards.
     */
    private static Context mcontext = App.getInstance();
    private static final int sp_mode = Context.MODE_PRIVATE;

    /**
     * int,float,long,string,boolean可以使用sp
     *
     * @return
     */
    public static boolean put(String key, Object value) {
        SharedPreferences.Editor editor = mcontext.getSharedPreferences(file_name, sp_mode).edit();
        // Only String, Boolean, Float, Integer and Long are stored; a null or any other type, such
        // as Double, writes nothing, but commit still runs.
        if (value instanceof String) {
            //保存string类型
            String v = (String) value;
            // An empty or null string is skipped, so the old value stays; use remove to clear a
            // key.
            if (!TextUtils.isEmpty(v)) {
                editor.putString(key, (String) value);
            }
        } else if (value instanceof Boolean) {
            //保存boolean类型
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            //保存float类型
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            //保存int类型
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            //保存long类型
            editor.putLong(key, (Long) value);
        }
        // The returned flag is commit's result, reporting whether the write reached storage.
        return editor.commit();
    }

    public static String getString(String key, String defualt) {
        return mcontext.getSharedPreferences(file_name, sp_mode).getString(key, defualt);
    }

    public static int getInt(String key, int defualt) {
        return mcontext.getSharedPreferences(file_name, sp_mode).getInt(key, defualt);
    }

    public static boolean getBoolean(String key, boolean defualt) {
        return mcontext.getSharedPreferences(file_name, sp_mode).getBoolean(key, defualt);
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = mcontext.getSharedPreferences(file_name, sp_mode).edit();
        editor.remove(key);
        editor.commit();
    }
}
