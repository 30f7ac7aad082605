/*
 * Reads device, network and app details through Android system services, with no state besides the
 * application context taken in the constructor. Most getters catch exceptions or check for a
 * missing service and fall back to an empty string; getUdidNew, getRamInfo and the screen sizes
 * have no guard, so a failure there reaches the caller.
 */
package com.neusoft.sdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.List;
import java.util.UUID;

/**
 * @功能：采集设备及应用信息。取不到的项返回空串。
 */
public class DeviceInfoUtil {

	private Context context;

	public DeviceInfoUtil(Context context) {
		// Keeps the application context, not the one passed in, so an activity given here is not
		// held by this object.
		this.context = context.getApplicationContext();
	}

	/** IMEI，需要READ_PHONE_STATE权限，新系统不再提供 */
	@SuppressWarnings("deprecation")
	public String getImei() {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Any failure, such as a missing permission (SecurityException) or a null manager,
			// ends in the empty string.
			return Utils.nvl(tm.getDeviceId());
		} catch (Exception e) {
			return "";
		}
	}

	/** 设备唯一标识：ANDROID_ID与序列号的MD5（UUID格式），同一设备不变 */
	@SuppressWarnings("deprecation")
	public String getUdidNew() {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// nameUUIDFromBytes builds a version 3 (MD5-based) UUID, so the same ANDROID_ID and serial
		// always give the same id; a null ANDROID_ID becomes the text "null" through string
		// concatenation.
		return UUID.nameUUIDFromBytes((androidId + Build.SERIAL).getBytes()).toString();
	}

	/** WLAN网卡的MAC地址 */
	public String getMac() {
		try {
			NetworkInterface wlan = NetworkInterface.getByName("wlan0");
			byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
			if (mac == null) {
				return "";
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : mac) {
				// Each byte becomes two upper-case hex digits joined by colons; %02X prints a
				// negative byte as unsigned, so -1 becomes "FF".
				sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/** 网络类型：WIFI、MOBILE等，无网络时为空串 */
	public String getNetworkStatus() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() ? Utils.nvl(info.getTypeName()) : "";
	}

	/** 运营商名称 */
	public String getOperator() {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm == null ? "" : Utils.nvl(tm.getNetworkOperatorName());
	}

	/** 内存总量（MB） */
	public String getRamInfo() {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		// totalMem is in bytes; dividing by 1024*1024 gives whole megabytes, rounded down, so
		// 3221225472 bytes gives "3072".
		return (mi.totalMem / (1024 * 1024)) + "";
	}

	public String getOSVersion() {
		return Utils.nvl(Build.VERSION.RELEASE);
	}

	/** 设备型号 */
	public String getDevide() {
		return Utils.nvl(Build.MODEL);
	}

	public int getScreenWidth() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public int getScreenHeight() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/** CPU最大频率（kHz） */
	public String getMaxCpuFreq() {
		try {
			BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
			try {
				return Utils.nvl(reader.readLine()).trim();
			} finally {
				// The finally closes the reader even when readLine throws; the outer catch then
				// turns that into the empty string.
				reader.close();
			}
		} catch (Exception e) {
			return "";
		}
	}

	/** 应用版本名 */
	public String getVersion() {
		try {
			return Utils.nvl(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 最近一次定位：{经纬度, 国家, 省, 市}，需要定位权限，取不到的项为空串
	 */
	public String[] getLocation() {
		String[] location = {"", "", "", ""};
		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			Location last = null;
			// Of the enabled providers, the last known fix with the newest time wins; providers
			// with no fix are skipped.
			for (String provider : lm.getProviders(true)) {
				Location l = lm.getLastKnownLocation(provider);
				if (l != null && (last == null || l.getTime() > last.getTime())) {
					last = l;
				}
			}
			if (last != null) {
				location[0] = last.getLatitude() + "," + last.getLongitude();
				// Only one address is asked for; if the geocoder returns none or throws, country,
				// province and city stay empty while the coordinates already set remain.
				List<Address> addresses = new Geocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
				if (addresses != null && !addresses.isEmpty()) {
					location[1] = Utils.nvl(addresses.get(0).getCountryName());
					location[2] = Utils.nvl(addresses.get(0).getAdminArea());
					location[3] = Utils.nvl(addresses.get(0).getLocality());
				}
			}
		} catch (Exception e) {
			Utils.logger("e", "getLocation error", e);
		}
		return location;
	}
}
