/*
 * Sends one HTTP or HTTPS request to the URL given at construction and reports the outcome.
 * requestHttp returns only a status word, while requestHttpCodeLess returns the parsed JSON
 * response body. For https URLs the constructor first installs a TLS socket factory as the
 * process-wide default for HttpsURLConnection. Both request methods set their headers and method
 * before connect(), write a body only for non-empty POST input, and then read the response code,
 * logging errors instead of throwing them.
 */
package com.neusoft.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class HttpsClient {
	private String mUrl;
	public static final String TAG = "Neusoft SDK";

	public HttpsClient(String url){
		mUrl = url;
		if(url.startsWith("https://")){
			contextInit();
		}
	}

	//使用系统默认的证书校验初始化TLS上下文
	public void contextInit(){
		SSLContext sslContext = null;
		try {
			sslContext = SSLContext.getInstance("TLS");
			// Null key and trust managers make the context use the platform's default keys and
			// certificate validation.
			sslContext.init(null, null, new SecureRandom());
		 } catch (GeneralSecurityException e) {
		 }
		if (sslContext != null) {
			// This default applies to every HttpsURLConnection opened later in the process, not
			// only to this client's connections.
			HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());//javax.net.ssl
		}
	}

	public String requestHttp(Context context, String reqInfo, String requestMethod) {
		String rtnMsg = "";
		HttpURLConnection connect = null;
		/// 取出编译时压缩开关状态，如果flag==true，则表示压缩请求flag==false，则表示关闭压缩请求（默认关闭）
		boolean compress_flag = false;
		try {
			// The compression switch comes from the app's manifest meta-data and stays off when
			// the key is absent.
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
			if(appInfo != null && appInfo.metaData != null){
				if (appInfo.metaData.containsKey("NeuSoftSDK_COMPRESS_FLAG")){
					compress_flag = appInfo.metaData.getBoolean("NeuSoftSDK_COMPRESS_FLAG");
				}
			}
			URL mURL = new URL(mUrl);
			connect = (HttpURLConnection) mURL.openConnection();
			// Timeouts are in milliseconds: 10 s for each read and 30 s to connect.
			connect.setReadTimeout(10000);
			connect.setConnectTimeout(30000);
			connect.setDoInput(true);
			connect.setUseCaches(false);
			connect.setRequestProperty("content-type", "text/html");///post请求时的content-type为"content-type", "application/json";
			if(compress_flag){
				connect.setRequestProperty("ziptype", "gzip");
			}
			// Any other method string, such as "DELETE", matches no branch, so the connection
			// keeps HttpURLConnection's default GET and sends no body.
			if(requestMethod.equals("GET")){
				connect.setRequestMethod("GET");
			}else if (requestMethod.equals("PUT")){
				connect.setRequestMethod("PUT");
			}else if (requestMethod.equals("POST")){
				connect.setDoOutput(true);
				connect.setRequestMethod("POST");
				connect.setRequestProperty("content-type", "application/json");///post请求时的content-type
			}
			connect.connect();
			// doOutput is set only in the POST branch, which is why the body is written only for
			// POST, and only when reqInfo is non-empty.
			if (!reqInfo.equals("") && requestMethod.equals("POST")) {// 判断可向服务器发起POST请求
				OutputStream out = connect.getOutputStream();

				byte[] bytes = reqInfo.getBytes("UTF-8");
				InputStream is= null;
				/// 将请求数据进行压缩
				if(compress_flag) {
					// When the manifest switch is on, the UTF-8 bytes pass through
					// ZipHelperNeu.compress, matching the ziptype header set above.
					byte[] readStr = ZipHelperNeu.compress(bytes);
					is = new ByteArrayInputStream(readStr);
				}else{
					is = new ByteArrayInputStream(bytes);
				}
				BufferedInputStream bis = new BufferedInputStream(is);
	            byte[] bb = new byte[1024];
	            //写出请求数据
	            int len = 0;
	            try {
					while ((len = bis.read(bb)) != -1) {
						out.write(bb, 0, len);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}finally{
		            try {
		            	bis.close();
		               is.close();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception error.", e);
		}

		// connect stays null only when URL parsing or openConnection failed, and then "" is
		// returned without any network call.
		if (connect == null) {
			return rtnMsg;
		}
		try {
			// The response body is never read. Code 200 gives "ok", any other code such as 404
			// gives "error", and an IOException here leaves "".
			if (connect.getResponseCode() == HttpURLConnection.HTTP_OK) {
				rtnMsg = "ok";
			} else {
				rtnMsg = "error";
			}
			Utils.logger("i", "HttpsClient:connect.getResponseCode() = " + rtnMsg);
		} catch (IOException e) {
			Log.e(TAG, "Exception error.", e);
		} finally {
			// disconnect runs in finally, so the connection is released whichever branch ran.
			connect.disconnect();
		}
		return rtnMsg;
	}
	
	/**
	 * Same request flow as requestHttp but without compression. The result is the 200 response
	 * body parsed as JSON, or null otherwise.
	 */
	public JSONObject requestHttpCodeLess(Context context, String reqInfo, String requestMethod) {
		String rtnMsg = "";
		JSONObject rtnJSONObject = null;
		HttpURLConnection connect = null;
		try {
			URL mURL = new URL(mUrl);
			connect = (HttpURLConnection) mURL.openConnection();
			connect.setReadTimeout(10000);
			connect.setConnectTimeout(30000);
			connect.setDoInput(true);
			connect.setUseCaches(false);
			connect.setRequestProperty("content-type", "text/html");///post请求时的content-type为"content-type", "application/json";
			if(requestMethod.equals("GET")){
				connect.setRequestMethod("GET");
			}else if (requestMethod.equals("PUT")){
				connect.setRequestMethod("PUT");
			}else if (requestMethod.equals("POST")){
				connect.setDoOutput(true);
				connect.setRequestMethod("POST");
				connect.setRequestProperty("content-type", "application/json");///post请求时的content-type
			}
			connect.connect();
			if (!reqInfo.equals("") && requestMethod.equals("POST")) {// 判断可向服务器发起POST请求
				OutputStream out = connect.getOutputStream();

				byte[] bytes = reqInfo.getBytes("UTF-8");
				InputStream is= new ByteArrayInputStream(bytes);
				BufferedInputStream bis = new BufferedInputStream(is);
	            byte[] bb = new byte[1024];
	            //写出请求数据
	            int len = 0;
	            try {
					while ((len = bis.read(bb)) != -1) {
						out.write(bb, 0, len);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}finally{
		            try {
		            	bis.close();
		               is.close();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception error.", e);
		}

		try {
			// Only a 200 response has its body read. Any other code leaves the result null.
			if (connect.getResponseCode() == HttpURLConnection.HTTP_OK) {
				//得到响应流---接收服务器返回数据
				InputStream inputStream = connect.getInputStream();
				ByteArrayOutputStream outPut = new ByteArrayOutputStream();
				byte buffer[] = new byte[1024];
				int len = -1;
				while ((len = inputStream.read(buffer)) != -1) {
					outPut.write(buffer, 0, len);
				}
				inputStream.close();
				outPut.close();
				// The body is decoded with the platform default charset.
				String responseData = new String(outPut.toByteArray());
				rtnMsg = "ok";

				// A body that is not a JSON object throws JSONException, which the generic catch
				// below logs, so null is returned even though rtnMsg was set to "ok".
				rtnJSONObject = new JSONObject(responseData);
			} else {
				rtnMsg = "error";
			}
			Utils.logger("i", "HttpsClient:connect.getResponseCode() = " + rtnMsg);
		} catch (IOException e) {
			Log.e(TAG, "Exception error.", e);
		} catch (Exception e){
			Log.e(TAG, "Exception error.", e);
		}
		return rtnJSONObject;
	}
	
	/** 
     * 把输入流转化为String 
     * @param in 输入流
     * @return 流中的全部内容
     * @throws IOException 读取失败时
     */  
    public static String inputStream2String(InputStream in) throws IOException {
    	// Reads one byte per call until -1, so the stream is consumed to its end. toString then
    	// decodes with the platform default charset.
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i=-1;
        while( (i=in.read()) != -1){
        	out.write(i);
        }
    	return out.toString();  
    }
}
