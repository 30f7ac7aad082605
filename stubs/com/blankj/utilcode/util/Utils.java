/*
 * Stand-in for Blankj's AndroidUtilCode (com.blankj.utilcode.util), whose served version is AndroidX only:
 * the running Application, which the library's static helpers work with. Not called by the app itself.
 */
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {

    private Utils() {
    }

    /** The process's Application, as the framework's ActivityThread knows it. */
    static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no Application", e);
        }
    }
}
