package com.neusoft.sdk;

import android.app.Application;
import android.content.Context;

/**
 * Starts the SDK from Application.onCreate and keeps the application context for the calls that
 * take none (NeuService.eventCustom, setAccount(String, boolean), queryRec).
 */
public class NeuSdkApplication {

	private static Context context;

	/**
	 * 在Application.onCreate中调用：保存配置，开始新的session，上传缓存的数据
	 */
	public static void onRegister(Application application) {
		context = application.getApplicationContext();
		NeuDispatcher.getInstance().onAppStart(context);
	}

	public static Context neuSdkContext() {
		return context;
	}
}
