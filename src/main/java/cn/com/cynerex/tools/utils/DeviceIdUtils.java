package cn.com.cynerex.tools.utils;

import android.content.Context;

public class DeviceIdUtils {

    /** The device id that analytics reports: the same hashed id as Util.getUniqueId. */
    public static String getDeviceId(Context context) {
        return Util.getUniqueId(context);
    }
}
