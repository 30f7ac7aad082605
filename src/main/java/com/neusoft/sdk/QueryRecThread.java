/*
 * Builds a recommendation URL from the app's manifest meta-data, the scenario and the user id from
 * NeuService.getRecUID, performs a blocking HTTP GET, and passes the response text to the
 * callback. When Utils.isConnect reports no connection, no request is made and the callback is not
 * called. Any failure while reading the meta-data or building the URL is caught by the outer
 * handler and logged.
 */
package com.neusoft.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.neusoft.sdk.util.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Fetches recommendations with an HTTP GET and hands the body to the callback. Context is held
 * weakly, so a queued task does not keep it alive. The callback is held strongly, since callers
 * often pass one that nothing else holds.
 */
public class QueryRecThread implements Runnable {

	private WeakReference<Context> contextRef;

	private String scenarioId;
	private RecResultCallback callback;
	/**
	 * A null itemId selects the URL form without an itemId query parameter.
	 */
	private String itemId;

	public QueryRecThread(Context context, String scenarioId, String itemId, RecResultCallback callback) {
		contextRef = new WeakReference<Context>(context);
		this.scenarioId = scenarioId;
		this.callback = callback;
		this.itemId = itemId;
	}

	@Override
	public void run() {
		// Starts empty, so the callback receives "" when the request throws or the response has no
		// entity.
		String recData = "";
		Context context = null;
		if (contextRef != null) {
			try {
				context = contextRef.get();
				if (Utils.isConnect(context)) {
					// get service url
					String serviceUrl = "";

					ApplicationInfo ai = context.getApplicationContext().getPackageManager()
							.getApplicationInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);

					Bundle abb = ai.metaData;

					serviceUrl = abb.getString("NeuSoftSDK_SERVICE_URL");

					// The app id becomes a path segment as is; unlike the scenario id, it is not
					// URI-encoded.
					String key = abb.getString("NeuSoftSDK_APP_ID");
					
					if (serviceUrl == null || "".equals(serviceUrl)) {
						serviceUrl = java.net.URI.create(System.getProperty("cynerex.host", "http://ci.realsight.cn")).getAuthority();
					}
					
					String recUID = NeuService.getRecUID(context);

					String recUrl = null;

					if (itemId == null) {
						recUrl = "http://" + serviceUrl + "/prophet-rest/rest/scenario/" + key
								+ "/" + Uri.encode(scenarioId) + "?" + "userId=" + Uri.encode(recUID);
					} else {
						recUrl = "http://" + serviceUrl + "/prophet-rest/rest/scenario/" + key 
								+ "/" + Uri.encode(scenarioId) + "?" + "userId=" 
								+ Uri.encode(recUID) + "&" + "itemId=" + Uri.encode(itemId);
					}

					Utils.logger("i", "queryREC url : " + recUrl);

					HttpClient client = new DefaultHttpClient();
					HttpGet get = new HttpGet(recUrl);
					try {
						HttpResponse response = client.execute(get);
						HttpEntity resEntity = response.getEntity();
						if (resEntity != null) {
							InputStream in = resEntity.getContent();
							BufferedReader buff = new BufferedReader(new InputStreamReader(in));
							// The lines are concatenated with their line breaks dropped, so a
							// multi-line body reaches the callback as a single line.
							String line = buff.readLine();
							StringBuffer buffer = new StringBuffer();
							while (line != null) {
								buffer.append(line);
								line = buff.readLine();
							}
							recData = buffer.toString();
						}
					} catch (Exception e) {
						Utils.logger("e", "QueryRecThread request error", e);
						
					} finally {
						// Each run creates its own client, so its connection manager is shut down
						// here whether the request succeeded or threw.
						client.getConnectionManager().shutdown();
					}
					// Also reached after a request error, in which case the callback gets the
					// empty string. Failures before the request, such as absent meta-data, skip
					// the callback and are only logged.
					if (callback != null) {
						callback.resultHandle(recData);
					}
				}
			} catch (Exception e) {
				Utils.logger("e", "QueryRecThread error", e);
			}
		} else {
			Utils.logger("e", "QueryRecThread context is null");
		}
	}
	
}
