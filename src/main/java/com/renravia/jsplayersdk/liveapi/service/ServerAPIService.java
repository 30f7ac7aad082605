/*
 * Runs server API calls off the caller's thread and reports the results through callbacks.
 * invokeService wraps a call in an ApiTask, which queues itself on a HandlerThread shared by every
 * instance. Requests from all instances therefore run one at a time, in posting order. Before
 * sending, each request is filled with the account's userCode and validcode. The callback then
 * receives the parsed response, a status and an error message, all on that background thread.
 */
package com.renravia.jsplayersdk.liveapi.service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.renravia.jsplayersdk.liveapi.service.model.server.base.RequestEntity;
import com.renravia.jsplayersdk.liveapi.service.model.server.base.ResponseEntity;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.client.ClientProtocolException;

public class ServerAPIService {

	protected Context context = null;
	protected String userCode = null;
	protected String userPasswd = null;
	protected String validcode = null;

	protected ServerAPIExcutor apiExcutor;

	HandlerThread ht = null;
	Handler handler = null;

	/**
	 * Created and started on first use under the class lock, and never stopped here.
	 */
	private static HandlerThread sharedThread = null;

	private static synchronized HandlerThread getSharedThread() {
		if (sharedThread == null) {
			sharedThread = new HandlerThread("ServerAPIService");
			sharedThread.start();
		}
		return sharedThread;
	}

	IOnNotifyCallback onNotifyCallback = null;

	public ServerAPIService(IServerAPI api){
		apiExcutor = new ServerAPIExcutor(api);

		// All instances share one thread.
		ht = getSharedThread();
		// Each instance gets its own Handler, but all of these Handlers feed the same looper.
		handler = new Handler(ht.getLooper());
	}

	private RequestEntity prepareRequetEntity(RequestEntity request){
		// userCode is filled in when it is null or empty, but validcode only when it is null, so
		// an empty validcode on the request is kept; the passed request is changed in place.
		if (request.getUserCode() == null || request.getUserCode().length() == 0) {
			request.setUserCode(userCode);
		}
		if (request.getValidcode() == null) {
			request.setValidcode(validcode);
		}
		return request;
	}

	public void setNotifyCallback(IOnNotifyCallback onNotifyCallback) {
		this.onNotifyCallback = onNotifyCallback;
	}

	/**
	 * Runs the callback synchronously on the calling thread and does nothing when no callback is
	 * set.
	 */
	protected void sendNotify(String event,Object data){
		if (onNotifyCallback != null) {
			onNotifyCallback.onNotify(event, data);
		}
	}

	public static interface IOnNotifyCallback{
		public void onNotify(String event,Object data);
	}

	public static interface ServerAPICallback<T>{

		public static enum CallbackStatus {
			Success,
			Error,
			ErrorWithMsg,
			LoginFailed,
			Flag_ManaulLogin, // 手动登录
			Flag_AutoLogin // 自动登录
		}

		public void complete(T resp,CallbackStatus status,String message);
	}

	// posts itself to the service's handler thread on creation
	public abstract class ApiTask implements Runnable{

		/**
		 * Creating any subclass instance is enough to queue it, and run executes later on the
		 * shared thread.
		 */
		public ApiTask(){
			handler.post(this);
		}
	}

	public static String translateErrorMsg(String msg){
		if (msg != null && msg.contains("refused")) {
			return "服务器连接失败，请检查网络";
		}
		return msg;
	}

	public void setAccount(Context context,String userCode,String userPassword){
		// Only the first call that sets a non-null code or password takes effect; later calls log
		// and return, leaving the context unchanged as well.
		if (this.userCode != null || this.userPasswd != null) {
			Log.e("ServerAPIService", "userCode and userPassword could not reset , you should recreate ServerAPIService.");
			return;
		}
		this.userCode = userCode;
		this.userPasswd = userPassword;
		this.context = context;
	}

	public String getUserCode() {
		return userCode;
	}

	public <T extends ResponseEntity> void invokeService(final String service,final RequestEntity request,
			final Class<T> rClass,final ServerAPICallback<T> serverCallback){

		new ApiTask(){
			@Override
			public void run() {
				T result = null;
				String message = null;
				try {
					// An unknown service name or a null request ends in the generic catch and gets
					// the fallback message.
					result = apiExcutor.invoke(service,prepareRequetEntity(request),rClass);

				}catch (ClientProtocolException e) {
					e.printStackTrace();
					message = e.getMessage();
				}catch (SocketTimeoutException e) {
					e.printStackTrace();

					message = "连接超时，请检查网络";
				} catch (IOException e) {
					e.printStackTrace();
					message = "无法连接服务器，请检查网络";
				} catch(Exception e){
					e.printStackTrace();
					message = "未能完成服务器请求";
				}
				// The status is Success only when a response was parsed; a non-200 reply gives
				// Error with a null message.
				ServerAPICallback.CallbackStatus status = ServerAPICallback.CallbackStatus.Error;
				if (result != null) {
					status = ServerAPICallback.CallbackStatus.Success;
				}
				if (serverCallback != null) {
					serverCallback.complete(result,status,translateErrorMsg(message));
				}
			}
		};
	}
}
