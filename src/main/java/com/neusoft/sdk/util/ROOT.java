/*
 * Guesses whether the device is rooted from the build tags and from su files at fixed paths,
 * returning at the first hit.
 */
package com.neusoft.sdk.util;

import android.os.Build;

import java.io.File;

/**
 * @功能：判断设备是否已root
 */
public class ROOT {

	private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
			"/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su"};

	/** 测试签名的系统，或存在su程序，视为已root */
	public static boolean isDeviceRooted() {
		if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
			return true;
		}
		for (String path : SU_PATHS) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}
}
