/*
 * Gathers device and application details into one JSON record and stores it through
 * DataCore.putUserInfo. The constructor keeps the context weakly, along with a timestamp. run()
 * reads the channel and app id from the manifest meta-data and checks them. It then fills the
 * record from DeviceInfoUtil, the NeuDispatcher session ID, the saved user name and a root check.
 * Any exception is logged and nothing is stored.
 */
package com.neusoft.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

import com.neusoft.sdk.util.DeviceInfoUtil;
import com.neusoft.sdk.util.ROOT;
import com.neusoft.sdk.util.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * @功能：采集设备及应用信息，存入数据库
 */
public class GetStaticDateThread {
	
	/**
	 * Written to the record as "Time".
	 */
	long _time;
	private WeakReference<Context> re;
	/**
	 * 构造器，用户信息的存放以及获取
	 * 
	 * @param time
	 *            创建当前类的时间
	 */
	@SuppressWarnings("static-access")
	public GetStaticDateThread(Context context, long time) {
		this.re=new WeakReference<Context>(context);
		_time = time;
	}

	/**
	 * 采集设备及应用信息，存入数据库。
	 */
	public void run() {
		// re is always set by the constructor. A collected context shows up instead as an
		// exception in the calls below, which the catch logs.
		if(re!=null){
			try {
				Context context=re.get();
				JSONObject json = new JSONObject();
				String channel = null;
				String appid = null;
				// A missing meta-data key gives null; an application with no meta-data throws,
				// which ends run() in the catch.
				channel = context.getApplicationContext().getPackageManager()
						.getApplicationInfo(
								context.getApplicationContext()
										.getPackageName(),
								PackageManager.GET_META_DATA).metaData
						.getString("NeuSoftSDK_CHANNEL");// 获取配置表的Channel

				// 这里防止用户把app_id配错
				appid = context
						.getApplicationContext()
						.getPackageManager()
						.getApplicationInfo(
								context.getApplicationContext()
										.getPackageName(),
								PackageManager.GET_META_DATA).metaData
						.getString("NeuSoftSDK_APP_ID");// 获取配置表的APPID
				// Ids of eight or fewer characters get a suffix, e.g. "12345678" becomes
				// "12345678android", while a nine-character id is kept as is.
				if (appid != null && appid.length() <= 8) {
					appid = appid + "android";
				}
				// A missing channel is logged and stored as an empty string, so the record is
				// still built.
				if (channel == null || "".equals(channel)) {
					Utils.logger("E", "channel error");
					channel = "";
				}
				// Without an app id the record is not built or stored.
				if (appid == null || "".equals(appid)) {
					Utils.logger("E", "appid error");
				} else {
					DeviceInfoUtil cu = new DeviceInfoUtil(context);
					json.put("Time", _time); // 当前创建类的时间
					json.put("IMEI", cu.getImei()); // 获取imei号
					json.put("UDID", cu.getUdidNew()); // 获取UDID
					json.put("APPID", Utils.nvl(appid)); // 获取应用id
					json.put("Mac", cu.getMac()); // 获取MAC地址
					// Takes whatever session ID NeuDispatcher holds when run() executes.
					json.put("SessionID",
							NeuDispatcher.getInstance().sessionID);
					json.put("Net", cu.getNetworkStatus()); // 获取网络类型
					json.put("Ope", cu.getOperator()); // 获取运营商
					json.put("Ram", cu.getRamInfo()); // 获取Ram
					json.put("OS", "android"); // Android
					// Read straight from DBOperate, outside DataCore's lock; an empty or null name
					// is stored as "".
					String loginUserName = DBOperate.getUsername(context);
					if (loginUserName != null && loginUserName.length() > 0) {
						json.put("username", loginUserName);
					} else {
						json.put("username", "");
					}
					// Stored as the string "1" or "0", not as a boolean.
					if (ROOT.isDeviceRooted()) {
						json.put("Broken", "1"); // 已root
					} else {
						json.put("Broken", "0"); // 未root
					}
					json.put("SDK", "1.1"); // SDK版本
					json.put("OSV", cu.getOSVersion()); // 获取OSVersion
					json.put("Device", cu.getDevide()); // 获取设备型号
					json.put("Width", cu.getScreenWidth()); // 获取宽
					json.put("Height", cu.getScreenHeight()); // 获取高
					json.put("CPU", cu.getMaxCpuFreq()); // 获取CPU频率
					json.put("Channel", Utils.nvl(channel)); // 获取Channel
					json.put("AppV", cu.getVersion()); // 获取版本号
					Utils.logger("d", json.toString());
					// DataCore saves the record with type "S".
					DataCore.getInstance().putUserInfo(context, json);
				}
			} catch (Exception e) {
				// Covers every failure above, including missing meta-data; no partial record is
				// saved.
				Utils.logger("e", "GetStaticDateThread error", e);
			}
		}else{
			Utils.logger("e", "GetStaticDateThread context is null");
		}
		
	}
}
