/*
 * Shared string constants for the SDK: the version, key names for locally stored settings and
 * session values, and the meta-data names that an app declares in its manifest to configure the
 * SDK. Only the values are defined here; the code that reads or writes under these keys lives
 * elsewhere.
 */
package com.neusoft.sdk.util;

public class Const {
	public static final String SDK_VERSION = "1.1";/// sdk版本
	/**
	 * Unlike the other constants these two are not final, so any code can reassign them at
	 * runtime, and every later reader sees the new name.
	 */
	public static String pathMatchConfInfo = "pathmatchconfinfo";/// 本地存放路径匹配规则的表名
	public static String pathMatchRequest = "pathmatchrequest";/// 路径匹配规则请求标识
	public static final String SHARED_PREF = "Neusoft_Stat_SDK_SendRem";/// 本地存放sessionid值和路径匹配规则生效时间value的文件名
	public static final String SESSION_TIMEOUT = "sessionTimeout";/// sessionId刷新时长
	public static final String LAST_START_TIME = "lastStartTime";/// 本地存放路径匹配规则生效时间key
	public static final String ONLY_WIFI = "onlyWIFI";/// 是否只能在wifi下发送数据
	public static final String DEBUG_FLAG = "debugFlag";/// 是否debug
	public static final String SEND_STRATEGY = "sendStrategy";/// 数据发送策略
	public static final String EXCEPTION_LOG = "exceptionLog";/// 是否获取ExceptionLog
	public static final String CHANNEL = "channel";/// 渠道
	public static final String APP_ID = "appId";/// appid
	public static final String APP_START = "APP_START";/// 每次App启动时生成
	public static final String TIME_INTERVAL = "timeInterval";/// 发送策略时间间隔
	public static final String SESSIONID_CHANG = "SESSIONID_CHANG";/// sessionID变化广播过滤条件
	public static final String ENCRYPT_FLAG = "encryptFlag";/// 是否加密
	
	/**============================================SDK meta配置常量，开发者需要在AndroidManifest.xml设置 ========================================================*/
	public static final String NeuSoftSDK_APP_ID = "NeuSoftSDK_APP_ID";
	public static final String NeuSoftSDK_CHANNEL = "NeuSoftSDK_CHANNEL";
	public static final String NeuSoftSDK_DEBUG_FLAG = "NeuSoftSDK_DEBUG_FLAG";
	public static final String NeuSoftSDK_SEND_STRATEGY = "NeuSoftSDK_SEND_STRATEGY";
	public static final String NeuSoftSDK_SESSION_TIMEOUT = "NeuSoftSDK_SESSION_TIMEOUT";
	public static final String NeuSoftSDK_ONLY_WIFI = "NeuSoftSDK_ONLY_WIFI";
	public static final String NeuSoftSDK_TIME_INTERVAL = "NeuSoftSDK_TIME_INTERVAL";
	public static final String NeuSoftSDK_EXCEPTION_LOG = "NeuSoftSDK_EXCEPTION_LOG";
	public static final String NeuSoftSDK_ENCIPHERMENT_FLAG = "NeuSoftSDK_ENCIPHERMENT_FLAG";
}
