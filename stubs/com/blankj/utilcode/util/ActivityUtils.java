/*
 * Stand-in for Blankj's AndroidUtilCode (com.blankj.utilcode.util), whose served version is AndroidX only:
 * starts an activity from the application context, in a new task. Called members only.
 */
package com.blankj.utilcode.util;

import android.content.Intent;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Intent intent) {
        Utils.getApp().startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
