package cn.com.cynerex.tools.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

/**
 * Opens the phone maker's auto-start (background launch) settings, so that the user can let the
 * app receive pushes while it is closed.
 */
public class ModelUtils {

    /** Maker (Build.MANUFACTURER, lower case) and its auto-start screen. */
    private static final String[][] AUTO_START_SCREENS = {
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
    };

    /**
     * Starts the maker's auto-start screen when the phone has it, else the app's own page of the
     * system settings.
     */
    public static void startToAutoStartSetting(Context context) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        Intent intent = null;
        for (String[] screen : AUTO_START_SCREENS) {
            Intent candidate = new Intent().setComponent(new ComponentName(screen[1], screen[2]));
            if (maker.equals(screen[0]) && candidate.resolveActivity(context.getPackageManager()) != null) {
                intent = candidate;
            }
        }
        if (intent == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
