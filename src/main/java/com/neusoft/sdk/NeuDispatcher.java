package com.neusoft.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.neusoft.sdk.util.Const;
import com.neusoft.sdk.util.HttpsClient;
import com.neusoft.sdk.util.URLConfig;
import com.neusoft.sdk.util.Utils;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @功能：把NeuService的调用交给工作线程，按顺序执行（DispatcherThread → MainService → DataCore → DBOperate），
 * 管理session（indexID、sessionID），并上传缓存的数据。
 * All database and network work runs on the one worker thread, one task at a time, because
 * DBOperate shares its connection and cursors in static fields.
 */
public class NeuDispatcher {

	private static NeuDispatcher dispatcher = new NeuDispatcher();

	/** Path of the upload service on the SDK's host. */
	private static final String UPLOAD_PATH = "/ci-manager/rest/upload";

	/**
	 * True until the app starts, and again after NeuService.onExit: the next page opened then
	 * starts the app anew (new session and upload).
	 */
	public static boolean firstLoadFlag = true;
	/**
	 * Set by NeuService.onExit, so that MainService takes the next resume as a return to the app
	 * and not as a session timeout.
	 */
	public static boolean isFromBk = false;

	/** Row id of the running session in the database (userInfo.ID, recordInfo.PID); 1 before a session starts. */
	public int indexID = 1;
	public String sessionID = "";

	private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "NeuSoft SDK");
			thread.setDaemon(true);
			return thread;
		}
	});

	private NeuDispatcher() {
	}

	public static NeuDispatcher getInstance() {
		return dispatcher;
	}

	/**
	 * App start: copies the manifest settings, starts a new session and uploads what earlier
	 * sessions left in the cache.
	 */
	void onAppStart(final Context c) {
		firstLoadFlag = false;
		worker.execute(new SaveConfigThread(c));
		worker.execute(new Runnable() {
			@Override
			public void run() {
				setIndexID();
				onNewSesssion(c);
				onUpload(c, false);
			}
		});
	}

	private void checkFirstLoad() {
		if (firstLoadFlag) {
			onAppStart(NeuSdkApplication.neuSdkContext());
		}
	}

	private void post(final DispatcherThread thread) {
		worker.execute(new Runnable() {
			@Override
			public void run() {
				thread.run();
			}
		});
	}

	public void onResume(Context c, String name, long time) {
		checkFirstLoad();
		post(new DispatcherThread(time, time, c, null, null, 1, true, name, 0, ""));
	}

	public void onPause(Context c, String name, long time) {
		post(new DispatcherThread(time, time, c, null, null, 1, false, name, 0, ""));
	}

	public void onResume(Fragment f, String name, long time) {
		checkFirstLoad();
		post(new DispatcherThread(time, time, null, f, null, 2, true, name, 0, ""));
	}

	public void onPause(Fragment f, String name, long time) {
		post(new DispatcherThread(time, time, null, f, null, 2, false, name, 0, ""));
	}

	public void onResume(Object o, String name, long time) {
		checkFirstLoad();
		post(new DispatcherThread(time, time, null, null, o, 3, true, name, 0, ""));
	}

	public void onPause(Object o, String name, long time) {
		post(new DispatcherThread(time, time, null, null, o, 3, false, name, 0, ""));
	}

	public void onPageStart(Context c, String name, long time) {
		checkFirstLoad();
		post(new DispatcherThread(time, time, c, null, null, 4, true, name, 0, ""));
	}

	public void onPageEnd(Context c, String name, long time) {
		post(new DispatcherThread(time, time, c, null, null, 4, false, name, 0, ""));
	}

	public void onEventStart(Context c, String category, String action, long time) {
		post(new DispatcherThread(time, time, c, null, null, 5, true, category, 0, action));
	}

	public void onEventEnd(Context c, String category, String action, long time) {
		post(new DispatcherThread(time, time, c, null, null, 5, false, category, 0, action));
	}

	public void onEvent(Context c, String category, String action, long time) {
		post(new DispatcherThread(time, time, c, null, null, 6, false, category, 1, action));
	}

	public void eventCustom(Context c, String eventId, String custom, String value, long time) {
		post(new DispatcherThread(time, time, c, 8, false, 1, eventId, custom, value));
	}

	/**
	 * Without override, an account equal to the one already set is not stored again.
	 */
	public void setAccount(Context c, String name, boolean override) {
		if (override || !name.equals(MainService.getInstance().username)) {
			post(new DispatcherThread(0, 0, c, null, null, 7, false, name, 0, ""));
		}
	}

	public void doQueryRec(Context c, String scenarioId, String itemId, RecResultCallback callback) {
		worker.execute(new QueryRecThread(c, scenarioId, itemId, callback));
	}

	/**
	 * Takes the next session row id, counted in the SDK's preferences so that it stays unique
	 * among the sessions cached in the database across app runs.
	 */
	public void setIndexID() {
		SharedPreferences p = NeuSdkApplication.neuSdkContext().getSharedPreferences(Const.SHARED_PREF,
				Context.MODE_PRIVATE);
		indexID = p.getInt("indexID", 1) + 1;
		p.edit().putInt("indexID", indexID).commit();
	}

	/**
	 * Starts a session under the current indexID: a new session id, the device record and the
	 * location. Runs on the worker thread.
	 */
	public void onNewSesssion(Context c) {
		long now = System.currentTimeMillis() / 1000;
		sessionID = UUID.randomUUID().toString();
		new GetStaticDateThread(c, now).run();
		new SaveLocationInfo(c).run();
	}

	/**
	 * Uploads the cached sessions and, once the server has them, deletes them: all of them, or
	 * (all false) all but the running session while it has no records. Runs on the worker
	 * thread.
	 */
	public void onUpload(Context c, boolean all) {
		if (!canSend(c)) {
			return;
		}
		JSONObject cache = DataCore.getInstance().getAllCache(c);
		JSONArray data = cache.optJSONArray("Data");
		if (data == null || data.length() == 0) {
			return;
		}
		String result = new HttpsClient(serviceUrl(c) + UPLOAD_PATH).requestHttp(c, cache.toString(), "POST");
		Utils.logger("i", "onUpload " + data.length() + " sessions: " + result);
		if ("ok".equals(result)) {
			if (all) {
				DataCore.getInstance().deleteAllCache(c);
			} else {
				DataCore.getInstance().deleteOldCache(c);
			}
		}
	}

	/**
	 * Sends one event at once, with the running session's device record. Runs on the worker
	 * thread.
	 */
	public void onUpload2(Context c, String event) {
		if (canSend(c)) {
			JSONObject data = DataCore.getInstance().getEventDate(c, event);
			new HttpsClient(serviceUrl(c) + UPLOAD_PATH).requestHttp(c, data.toString(), "POST");
		}
	}

	private boolean canSend(Context c) {
		boolean onlyWifi = c.getSharedPreferences(Const.SHARED_PREF, Context.MODE_PRIVATE).getBoolean(Const.ONLY_WIFI, false);
		return Utils.isConnect(c) && (!onlyWifi || Utils.isWifiActive(c));
	}

	/**
	 * The host of the manifest's NeuSoftSDK_SERVICE_URL, else the SDK's own, which the setting
	 * cynerex.host replaces.
	 */
	private String serviceUrl(Context c) {
		String host = null;
		try {
			host = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA).metaData
					.getString("NeuSoftSDK_SERVICE_URL");
		} catch (Exception e) {
			Utils.logger("e", "NeuSoftSDK_SERVICE_URL error", e);
		}
		if (TextUtils.isEmpty(host)) {
			return System.getProperty("cynerex.host", "http://" + URLConfig.SERVICE_URL);
		}
		return "http://" + host;
	}
}
