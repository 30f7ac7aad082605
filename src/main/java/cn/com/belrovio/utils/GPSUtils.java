/*
 * Reports location as enabled only when both the GPS and network location providers are enabled,
 * logging each provider's state.
 */
package cn.com.belrovio.utils;

import android.content.Context;
import android.location.LocationManager;

import cn.com.belrovio.logger.JLog;

public class GPSUtils {

  private static final String TAG = "GPSUtils";

  public static final boolean isOPen(final Context context) {
    // 通过LocationManager服务检测GPS是否打开
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    JLog.d(TAG, "isOPen: gps " + gps + "  network " + network);
    // If either provider is off, for example GPS on but network off, the result is false.
    return gps && network;
  }

}
