/*
 * Reads the SDK settings from the app's manifest meta-data, supplies a default for each absent
 * key, clamps the session timeout, and writes every value to the private SharedPreferences file
 * Neusoft_Stat_SDK_SendRem in one commit. It also sets Utils.LOG_FLAG to the configured debug
 * flag. Any exception, including one from a cleared context, is logged, and because the commit is
 * the last step, the stored preferences are then left as they were.
 */
package com.neusoft.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.neusoft.sdk.util.Utils;

import java.lang.ref.WeakReference;

public class SaveConfigThread implements Runnable {

	private WeakReference<Context> contextRef;

	public SaveConfigThread(Context context) {
		contextRef = new WeakReference<Context>(context);
	}

	@Override
	public void run() {
		if (contextRef != null) {
			try {
				Context context = contextRef.get();

				ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA);

				if (ai != null) {
					// channel and appId fall back to empty strings only when their keys are
					// absent. A key that is present but holds a non-string value makes
					// Bundle.getString return null.
					String channel = "";
					String appId = "";
					String sendStrategy;
					boolean onlyWIFI;
					boolean exceptionLog;
					boolean debugFlag;
					boolean encryptFlag;
					int sessionTimeout;

					if (ai.metaData.containsKey("NeuSoftSDK_CHANNEL")) {
						channel = ai.metaData.getString("NeuSoftSDK_CHANNEL");
					} else {
						Utils.logger("E", "channel is null");
					}

					if (ai.metaData.containsKey("NeuSoftSDK_APP_ID")) {
						appId = ai.metaData.getString("NeuSoftSDK_APP_ID");
						// Length 8 still counts as short: "abcd1234" becomes "abcd1234android",
						// while a 9-character id is kept as is.
						if (appId != null && appId.length() <= 8) {
							// 短 appId 追加 android 后缀
							appId += "android";
						}
					} else {
						Utils.logger("E", "app id is null");
					}

					if (ai.metaData.containsKey("NeuSoftSDK_SEND_STRATEGY")) {
						sendStrategy = ai.metaData.getString("NeuSoftSDK_SEND_STRATEGY");
					} else {
						// Default used when the manifest sets no send strategy.
						sendStrategy = "SESSIONID_CHANG";
					}

					if (ai.metaData.containsKey("NeuSoftSDK_EXCEPTION_LOG")) {
						exceptionLog = ai.metaData.getBoolean("NeuSoftSDK_EXCEPTION_LOG");
					} else {
						exceptionLog = false;
					}

					if (ai.metaData.containsKey("NeuSoftSDK_ONLY_WIFI")) {
						onlyWIFI = ai.metaData.getBoolean("NeuSoftSDK_ONLY_WIFI");
					} else {
						onlyWIFI = false;
					}

					if (ai.metaData.containsKey("NeuSoftSDK_SESSION_TIMEOUT")) {
						// Bundle.getInt returns 0 for a value of another type, such as a string,
						// and the clamp below then raises that 0 to 1.
						sessionTimeout = ai.metaData.getInt("NeuSoftSDK_SESSION_TIMEOUT");
					} else {
						sessionTimeout = 30;
					}

					if (ai.metaData.containsKey("NeuSoftSDK_DEBUG_FLAG")) {
						debugFlag = ai.metaData.getBoolean("NeuSoftSDK_DEBUG_FLAG");
					} else {
						debugFlag = false;
					}

					if (ai.metaData.containsKey("NeuSoftSDK_ENCIPHERMENT_FLAG")) {
						encryptFlag = ai.metaData.getBoolean("NeuSoftSDK_ENCIPHERMENT_FLAG");
					} else {
						encryptFlag = false;
					}

					// Keeps the timeout within 1 to 600: 900 is stored as 600, 0 or any negative
					// value as 1, and the absent-key default of 30 passes unchanged.
					if (sessionTimeout > 600) {
						Utils.logger("E", "SESSION 600");
						sessionTimeout = 600;
					} else if (sessionTimeout < 1) {
						Utils.logger("E", "SESSION 1");
						sessionTimeout = 1;
					}

					SharedPreferences p = context.getSharedPreferences("Neusoft_Stat_SDK_SendRem", Context.MODE_PRIVATE);

					SharedPreferences.Editor editor = p.edit();
					editor.putString("channel", channel);
					editor.putString("appId", appId);
					editor.putString("sendStrategy", sendStrategy);
					editor.putInt("sessionTimeout", sessionTimeout);
					editor.putBoolean("onlyWIFI", onlyWIFI);
					editor.putBoolean("exceptionLog", exceptionLog);
					editor.putBoolean("debugFlag", debugFlag);
					editor.putBoolean("encryptFlag", encryptFlag);

					// Set before the log call below, so that call already runs under the newly
					// configured flag.
					Utils.LOG_FLAG = debugFlag;
					Utils.logger("d", "metaData: " + "channel -> " + channel + ", " + "appID -> " + appId + ", " + "sendStrategy -> "
							+ sendStrategy + ", " + "sessionTimeout -> " + sessionTimeout + ", " + "onlyWIFI -> " + onlyWIFI + ", "
							+ "exceptionLog -> " + exceptionLog);
					// commit writes synchronously on this worker thread, and all eight values are
					// stored together.
					editor.commit();
				}
			} catch (Exception e) {
				Utils.logger("e", "SaveConfigThread error", e);
			}
		} else {
			Utils.logger("e", "SaveConfigThread context is null");
		}
	}

}
