/*
 * Stand-in for Blankj's AndroidUtilCode (com.blankj.utilcode.util), whose served version is AndroidX only.
 * Called members only.
 */
package com.blankj.utilcode.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
