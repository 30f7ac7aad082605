/*
 * Sends HTTP requests for named API actions and returns their results. Each call resolves a URL
 * through the IServerAPI. It then either POSTs a RequestEntity as JSON and parses the reply into a
 * ResponseEntity subclass, or GETs raw bytes. All calls share one DefaultHttpClient and one
 * HttpContext that holds a cookie store, so cookies set by one response are sent with later
 * requests.
 */
package com.renravia.jsplayersdk.liveapi.service;

import android.os.Build;
import android.util.Log;

import com.renravia.jsplayersdk.liveapi.service.model.server.base.RequestEntity;
import com.renravia.jsplayersdk.liveapi.service.model.server.base.ResponseEntity;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class ServerAPIExcutor {

	IServerAPI api;
	
	/**
	 * Attached to context at the end of the constructor and kept for the life of this executor.
	 */
	BasicCookieStore cookie;
	BasicHttpContext context;
	DefaultHttpClient client2;
	
	public ServerAPIExcutor(IServerAPI api){
		this.api = api;

		// Changes the hostname verifier on the default SSL socket factory returned by
		// getSocketFactory; any Throwable here is printed and construction continues.
		try{
			SSLSocketFactory ss = SSLSocketFactory.getSocketFactory();
			ss.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		}catch(Throwable t){
			t.printStackTrace();
		}
		cookie = new BasicCookieStore();
		context = new BasicHttpContext();
		client2 = new DefaultHttpClient();
		// Timeouts are in milliseconds: 1 second to connect, and 5 seconds of socket inactivity
		// while reading.
		client2.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 1000);
		client2.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);
		client2.getParams().setParameter(CoreProtocolPNames.USER_AGENT, "Apache-HttpClient/release Android " + Build.VERSION.RELEASE);
		// This allows 3 retries, but none once a request was sent, so one POST reaches the server
		// at most once.
		client2.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(3, false));
		context.setAttribute(ClientContext.COOKIE_STORE, cookie);
	}
	/**
	 * Both request paths take their client from here, so a subclass can override this to supply
	 * another client.
	 */
	protected HttpClient getHttpClient(){
		return client2;
	}



	/**
	 * POSTs the request to the URL for apiname and returns null if the server answers with any
	 * status other than 200.
	 */
	public <T extends ResponseEntity> T invoke(String apiname,RequestEntity request,Class<T> responseClass) throws ClientProtocolException, IOException, SocketTimeoutException{
		T result = null;
		String url = api.getApiUrl(apiname);
		result = invokeUrl(url,request,responseClass);
		return result;
	}

	/**
	 * Fetches the body for apiname with GET, using the shared client and context; returns null on
	 * a non-200 status or if reading the body fails.
	 */
	public byte[] invoke(String apiname) throws ClientProtocolException, IOException{
		String url = api.getApiUrl(apiname);
		byte[] result = invokeUrl(getHttpClient(),context,url);
		return result;
	}

	public <T extends ResponseEntity> T invokeUrl(String url,RequestEntity request,Class<T> responseClass) throws ClientProtocolException, IOException{
		T result = null;
		HttpClient client = this.getHttpClient();
		String requestString = request.toJsonString();
		HttpPost httpPost = new HttpPost(url);
		httpPost.setEntity(new StringEntity(requestString, "UTF-8"));
		Log.d("ServerAPI","requesting:" + url);
		HttpResponse httpResponse = client.execute(httpPost,context);
		if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

			String resp = EntityUtils.toString(httpResponse.getEntity());
			Log.d("ServerAPI","responsed:" + url);

			// strip a leading blank line before parsing
			if (resp.indexOf("\r\n\r\n") == 0) {
				resp = resp.substring(4);
			}
			result = ResponseEntity.fromJsonString(resp, (Class<T>) responseClass);
		} else if (httpResponse.getEntity() != null) {
			// The body of a non-200 reply is read out and discarded so the connection can be
			// reused; the method then returns null.
			httpResponse.getEntity().consumeContent();
		}
		return result;
	}
	public byte[] invokeUrl(HttpClient client,HttpContext context, String url) throws ClientProtocolException, IOException{

		HttpGet httpGet = new HttpGet(url);
		// Exceptions from execute propagate to the caller; only failures while reading the body
		// are caught below.
		HttpResponse httpResponse = client.execute(httpGet,context);
		if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

			try {
				byte[] resp = EntityUtils.toByteArray(httpResponse.getEntity());
				return resp;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
