package com.neusoft.sdk;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @功能：对数据库操作类，再进行一次封装
 * 
 */
@SuppressWarnings("rawtypes")
public class DataCore {

	/**
	 * Created once at class load; getInstance always returns this object.
	 */
	private static DataCore dc = new DataCore();
	@SuppressWarnings("unchecked")
	private ArrayList<JSONObject> temp = new ArrayList();

	private DataCore() {

	}

	/** 创建DataCore单例对象 */
	public static DataCore getInstance() {
		return dc;
	}

	/** 存放用户数据对象到数据库 */
	@SuppressWarnings("unchecked")
	public void putUserInfo(Context c, JSONObject jo) {
		// temp is a shared scratch list, so each save clears it, adds one object and saves under
		// the lock. Other callers cannot mix entries into the batch.
		synchronized (temp) {
			temp.clear();
			temp.add(jo);
			DBOperate.saveJsonData(c, temp, "S");
		}
	}

	/** 存放用户事件信息到数据库 */
	@SuppressWarnings("unchecked")
	public void putRecordInfo(Context c, JSONObject jo) {
		synchronized (temp) {
			temp.clear();
			temp.add(jo);
			DBOperate.saveJsonData(c, temp, "D");
		}
	}

	/** 从数据库拿出Cache表数据， */
	@SuppressWarnings("unchecked")
	public JSONObject getAllCache(Context c) {
		ArrayList<JSONObject> list;
		synchronized (temp) {
			temp.clear();
			// The list returned by DBOperate replaces temp as the scratch list.
			list = temp = DBOperate.getAllCache(c, temp);
			// DBOperate always adds one object. It is read under the lock, before another store
			// call clears the shared list.
			return list.get(0);
		}
	}

	/** 根据Session ID从数据库拿出数据 */
	@SuppressWarnings("unchecked")
	public JSONObject getEventDate(Context c, String sessionid) {
		ArrayList<JSONObject> list;
		synchronized (temp) {
			temp.clear();
			list = temp = DBOperate.getEventDate(c, temp, sessionid);
			// DBOperate always adds one object. It is read under the lock, before another store
			// call clears the shared list.
			return list.get(0);
		}
	}

	/** 删除历史缓存数据 */
	public void deleteOldCache(Context c) {
		synchronized (temp) {
			DBOperate.deleteOldCache(c, temp);
		}
	}

	/** 删除所有缓存数据 */
	public void deleteAllCache(Context c) {
		synchronized (temp) {
			DBOperate.deleteAllCache(c, temp);
		}
	}

	/** 保存用户登陆的用户信息 */
	public void saveUsername(Context context, String loginUserName) {
		// Username calls do not touch temp but take its lock, so they run one at a time with the
		// other store calls.
		synchronized (temp) {
			DBOperate.saveUsername(context, loginUserName);
		}
	}

	/** 获取用户登陆的用户信息 */
	public String getUsername(Context context) {
		synchronized (temp) {
			return DBOperate.getUsername(context);
		}
	}

	/** 保存错误报文 */
	@SuppressWarnings("unchecked")
	public void saveErrorInfo(Context c, JSONObject jo) {
		synchronized (temp) {
			temp.clear();
			temp.add(jo);
			DBOperate.saveErrorInfo(c, temp);
		}
	}

	/** 保存位置信息 */
	@SuppressWarnings("unchecked")
	public void saveLocationInfo(Context c, JSONObject jo) {
		synchronized (temp) {
			temp.clear();
			temp.add(jo);
			DBOperate.saveLocationInfo(c, temp);
		}
	}

}
