/*
 * Opens the codeless WebSocket connection and reacts to server messages. _run takes the host from
 * app meta-data or a default, builds a wss URL and connects a client held in a static field.
 * onOpen sends a type 1 message with device details. onMessage closes the socket on three
 * type/code pairs or, for type 2 code 5, posts a snapshot request to m_handler, which
 * ViewInfoNeu.connectServer installs. The static width, height, densityDpi and app_version values
 * are read in onOpen and stay 0 unless they are set before it runs.
 */
package com.neusoft.sdk.codeless;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.neusoft.sdk.NeuSdkApplication;
import com.neusoft.sdk.codeless.java_websocket.drafts.Draft_17;
import com.neusoft.sdk.util.DeviceInfoUtil;
import com.neusoft.sdk.util.Utils;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketServerC {
    public static Handler m_handler;
    public static int width;
    public static int height;
    public static int iStart;
    public static int densityDpi;
    public static float app_version;
    public static float os_version;
    public WebSocketServerC(Handler handler) {
        m_handler = handler;
    }
	/**
	 * Passed to the client as its connect timeout, in milliseconds.
	 */
	private final static int CONNECT_TIMEOUT = 30000;
    public static WebSocketClient webSocketClient;
    public static void _run() {
        Map<String, String> headerMap=new HashMap<String, String>();
        Context mcontext = NeuSdkApplication.neuSdkContext();

		String service_url = null;

        try {
			service_url = mcontext.getApplicationContext().getPackageManager().getApplicationInfo(mcontext.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("NeuSoftSDK_SERVICE_URL");
		} catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

		// A missing or empty meta-data value, including a failed lookup, falls back to the default
		// host.
		if(!(service_url==null)&&!("".equals(service_url))){

		}else {
			service_url = "ws-server.example";
		}
			String url = "wss://" + service_url + "/ci-manager/websocket/codeless";
				// Each call replaces the static client, which the snapshot handler also sends
				// through.
				webSocketClient = new WebSocketClient(URI.create(url), new Draft_17(), headerMap, CONNECT_TIMEOUT) {

					@Override
					public void onError(Exception exception) {
						Utils.logger("i", "websocket onError");
					}

					@Override
					public void onOpen(ServerHandshake handshakedata) {
						System.out.println("client onOpen");
						JSONObject responseObject = new JSONObject();
						try
						{
							Context mcontext = NeuSdkApplication.neuSdkContext();
							String appId = null;
							appId = mcontext.getApplicationContext().getPackageManager().getApplicationInfo(mcontext.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA)
									.metaData.getString("NeuSoftSDK_APP_ID");

							// Applies the same 8-character suffix rule as the snapshot message, so
							// both messages carry the same appkey.
							if (appId != null && appId.length() <= 8 ) {
								appId = appId + "android";
							}

							DeviceInfoUtil deviceInfoUtil = new DeviceInfoUtil(mcontext);
							String deviceMes = deviceInfoUtil.getDevide();
							String version = Build.VERSION.RELEASE == null ? "UNKNOWN" : Build.VERSION.RELEASE;
							String manufacturer = Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER;
							String brand = Build.BRAND == null ? "UNKNOWN" : Build.BRAND;
							String model = Build.MODEL == null ? "UNKNOWN" : Build.MODEL;
							responseObject.put("type", "1");
							responseObject.put("appkey", appId);
							JSONObject deviceinfo = new JSONObject();
							deviceinfo.put("sdk", "android");
							deviceinfo.put("sdk_version", "1.1");
							deviceinfo.put("os", "Android");
							deviceinfo.put("os_version", version);
							deviceinfo.put("manufacturer", manufacturer);
							deviceinfo.put("brand", brand);
							// Numbers go out as strings, and an app_version of 2 becomes 2.0
							// because the field is a float.
							deviceinfo.put("dpi",densityDpi+"");
							deviceinfo.put("model", model);
							deviceinfo.put("width",width+"");
							deviceinfo.put("height",height+"");
							deviceinfo.put("app_version",app_version+"");
							responseObject.put("deviceinfo", deviceinfo);
							String responseJSON = responseObject.toString();
							webSocketClient.send(responseJSON);
							Utils.logger("i", "web socket open");
						}catch (JSONException e)
						{
							e.printStackTrace();
						}catch (PackageManager.NameNotFoundException e)
						{
							e.printStackTrace();
						}
					}

					@Override
					public void onMessage(String message) {
						try {
							JSONObject responseObject = new JSONObject(message);
							// A message lacking type or code throws JSONException here and is
							// ignored.
							String type = responseObject.getString("type");
							String code = responseObject.getString("code");
							if (type.equals("2") && code.equals("6")) {
								webSocketClient.close();
							} else if (type.equals("1") && code.equals("3")) {
								webSocketClient.close();
							} else if (type.equals("1") && code.equals("4")) {
								webSocketClient.close();
							} else if (type.equals("2") && code.equals("5")) {
								// ask the UI handler to take and send a snapshot
								Message msg = new Message();
								// ViewInfoNeu's handler treats an arg1 of 1 as a snapshot request.
								// The message is queued, so the capture runs after this callback
								// on the handler's thread.
								msg.arg1 = 1;
								m_handler.sendMessage(msg);
								iStart = 1;
								ViewInfoNeu.getViewInfo().dispatchLayout();
								Utils.logger("i", "web socket send msg");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onClose(int code, String reason, boolean remote) {
						// Only a non-null close reason is logged.
						if (null != reason) {
							Utils.logger("i", "web socketonClose " + reason);
						}
					}
				};
				webSocketClient.connect();
    }
}
