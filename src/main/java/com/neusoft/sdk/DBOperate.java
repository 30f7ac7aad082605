/*
 * Caches analytics data in a local SQLite database opened through DBHelper, keyed by
 * NeuDispatcher's current indexID. Session JSON goes to userInfo, events to recordInfo (linked by
 * PID), crash details to errorInfo, location to locationInfo, and the username to accountList.
 * getAllCache turns stored sessions into one {"Data": [...]} payload and records in static fields
 * which IDs it included and whether it stopped at a limit. deleteOldCache and deleteAllCache read
 * that state, so they should run after getAllCache to remove only what was gathered. Each database
 * method creates a new DBHelper, reassigns the shared static db and cursor fields, and closes them
 * in finally.
 */
package com.neusoft.sdk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.neusoft.sdk.util.DBHelper;
import com.neusoft.sdk.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DBOperate {

	private static DBHelper dbHelper;
	private static SQLiteDatabase db;
	private static Cursor cur;
	private static Cursor cur2; //recordInfo & errorInfo

	/**
	 * IDs, as strings, of the userInfo rows that the last getAllCache call put into its payload,
	 * in the order they were read.
	 */
	private static ArrayList<String> m_arrayList = new ArrayList<String>();
	/**
	 * Number of sessions the last getAllCache call included; the delete methods loop over this
	 * many entries of m_arrayList.
	 */
	private static int m_icount=0;
	/**
	 * Largest number of sessions one getAllCache payload may hold.
	 */
	private static int max_icount=5;
	/**
	 * True only when the last getAllCache loop stopped early on the count or size limit; this
	 * selects the partial-delete branch in both delete methods.
	 */
	private static boolean isMaxCount=false;

	/**
	 * 保存数据到数据库，需要区分哪些是静态变量，哪些是动态变量
	 * 
	 * @param context
	 * @param arrayList
	 * @param sFlag
	 *            :S:静态变量 D:动态变量
	 */
	public static void saveJsonData(Context context, ArrayList<JSONObject> arrayList,
			String sFlag) {
		// Comparing from the literal means a null sFlag writes nothing instead of throwing; any
		// value other than "S" or "D" also writes nothing.
		if ("S".equals(sFlag))
			saveStaticDate(context, arrayList);

		if ("D".equals(sFlag))
			saveDynamicDate(context, arrayList);

	}

	/**
	 * 保存静态变量到数据库
	 * 
	 * @param context
	 * @param arrayList
	 */
	private static void saveStaticDate(Context context,
			ArrayList<JSONObject> arrayList) {
		dbHelper = new DBHelper(context);

		try {
			db = dbHelper.getWritableDatabase();
			JSONObject jsonobj;
			for (int i = 0; i < arrayList.size(); i++) {
				jsonobj = arrayList.get(i);
				// When indexID is exactly 1, setIndexID() runs before the insert, and the ID
				// written is read again after that call.
				if (NeuDispatcher.getInstance().indexID == 1) {
					NeuDispatcher.getInstance().setIndexID();
				}

				Utils.logger("d", "DBOperate:saveStaticDate() indexID: "
						+ NeuDispatcher.getInstance().indexID);
				// Each object becomes one (ID, msg) row holding its JSON text. An exception ends
				// the loop, and rows already inserted stay, since no transaction wraps them.
				db.execSQL("insert into userInfo values(?,?)", new String[] {
						NeuDispatcher.getInstance().indexID + "",
						Utils.nvl(jsonobj.toString()) });
			}

		} catch (Exception e) {
			Utils.logger("e", "save StaticDate error !", e);

		} finally {
			if (db != null)
				db.close();
			if (dbHelper != null)
				dbHelper.close();
		}
	}

	/**
	 * 保存动态变量到数据库
	 * 
	 * @param context
	 * @param arrayList
	 */
	private static void saveDynamicDate(Context context,
			ArrayList<JSONObject> arrayList) {
		dbHelper = new DBHelper(context);

		try {
			db = dbHelper.getWritableDatabase();
			JSONObject jsonobj;
			for (int i = 0; i < arrayList.size(); i++) {
				jsonobj = arrayList.get(i);
				Utils.logger("d", "DBOperate:saveDynamicDate() indexID: "
						+ NeuDispatcher.getInstance().indexID);
				// Events are stored under the current indexID, which getAllCache later matches
				// against userInfo.ID through the PID column.
				db.execSQL("insert into recordInfo values(?,?)", new String[] {
						NeuDispatcher.getInstance().indexID + "",
						Utils.nvl(jsonobj.toString()) });
			}

		} catch (Exception e) {
			Utils.logger("e", "save DynamicDate error !", e);

		} finally {
			if (db != null)
				db.close();
			if (dbHelper != null)
				dbHelper.close();
		}
	}

	/**
	 * 获取数据库中缓存的数据，并最终处理成jsonarray格式
	 * 
	 * @param context
	 * @param arrayList
	 * @return ArrayList<JSONObject>
	 */
	public static ArrayList<JSONObject> getAllCache(Context context,
			ArrayList<JSONObject> arrayList) {
		JSONObject json_Data = new JSONObject();
		JSONArray jsonarr_Data = new JSONArray();
		JSONArray jsonarr_operate_Data;

		dbHelper = new DBHelper(context);

		int id = 0;
		String sname = "";
		String sreason = "";
		Cursor cursor3 = null;
		String sLoc = "";
		String sCountry = "";
		String sProvince = "";
		String sCity = "";

		try {
			// The shared db is reused if it is still open; otherwise a readable database is
			// opened.
			if ((db == null) || (db != null && !db.isOpen()))
				db = dbHelper.getReadableDatabase();
			
			
			// Batch tracking is reset so the delete methods act only on what this call gathers.
			m_icount = 0;		
			m_arrayList.clear();

			if (cur != null)
				cur.close();
			cur = db.rawQuery("select * from userInfo ", new String[] {});
			
			while (cur.moveToNext()) {
				id = cur.getInt(0);

				jsonarr_operate_Data = new JSONArray();

				if (cur2 != null)
					cur2.close();// 关闭之前的cur2
				cur2 = db.rawQuery("select * from recordInfo where PID=?",new String[] { id + "" });

				// The event count is used only to decide whether the session below should be
				// skipped.
				int cur2_count = cur2.getCount();
				
				// The running session is left out while it has no events, and it is not added to
				// m_arrayList, so the partial delete keeps it.
				if(id == NeuDispatcher.getInstance().indexID && cur2_count == 0)
					continue;//对于正在运行，但是没有事件操作的不保存。
				
				JSONObject jsonObject;
				jsonObject = new JSONObject(cur.getString(cur
						.getColumnIndex("msg")));

				// 先从errorinfo中拿闪退信息，如果没有闪退信息再查recordinfo
				if (cur2 != null)
					cur2.close();// 关闭之前的cur2
				cur2 = db.rawQuery(
						"select name,reason from errorInfo where ID=?",
						new String[] { id + "" });

				// Crash data takes precedence. A session with an errorInfo row gets only the first
				// row's name and reason and no Operate array.
				if (cur2.moveToNext()) {
					// 有闪退信息
					sname = cur2.getString(cur2.getColumnIndex("name"));
					sreason = cur2.getString(cur2.getColumnIndex("reason"));
					jsonObject.put("exception_name", sname);
					jsonObject.put("exception_reason", sreason);

				} else {
					// 没有闪退信息，查询事件操作
					if (cur2 != null)
						cur2.close();// 关闭之前的cur2
					cur2 = db.rawQuery("select * from recordInfo where PID=?",
							new String[] { id + "" });

					// Each event msg is parsed back into a JSONObject, in the order the query
					// returns it.
					while (cur2.moveToNext()) {
						jsonarr_operate_Data.put(new JSONObject(cur2.getString(cur2
								.getColumnIndex("msg"))));
					}

					jsonObject.put("Operate", jsonarr_operate_Data);
				}

				if (cursor3 != null)
					cursor3.close();// 关闭之前的cursor3
				cursor3 = db.rawQuery(
						"select Loc,Country,Province,City from locationInfo where ID=?",
						new String[] { id + "" });
				// When several location rows share an ID, the values from the last row are used.
				while (cursor3.moveToNext()) {
					sLoc = cursor3.getString(cursor3.getColumnIndex("Loc"));
					sCountry = cursor3.getString(cursor3
							.getColumnIndex("Country"));
					sProvince = cursor3.getString(cursor3
							.getColumnIndex("Province"));
					sCity = cursor3.getString(cursor3.getColumnIndex("City"));
				}
				jsonObject.put("Loc", sLoc);
				jsonObject.put("Country", sCountry);
				jsonObject.put("Province", sProvince);
				jsonObject.put("City", sCity);

				jsonarr_Data.put(jsonObject);
				
				// A session is counted and remembered only after it has been added to the payload,
				// so the row that reaches a limit is still sent.
				m_icount++;
				m_arrayList.add(id+"");
				
				int iSize=jsonarr_Data.toString().length();
				isMaxCount=false;			
				// Example: with max_icount 5, the fifth session makes m_icount 5, so isMaxCount
				// becomes true and the loop stops. With three stored sessions the loop ends on its
				// own and isMaxCount stays false. The 1,000,000 check uses the character length of
				// the array built so far.
				if(m_icount >= max_icount || iSize >= 1000000)
				{
					isMaxCount=true;
					break;
				}
				
			}

			json_Data.put("Data", jsonarr_Data);

		} catch (Exception e) {
			Utils.logger("e", "save getAllCache error !", e);

		} finally {

			// 关闭所有cursor
			if (cursor3 != null)
				cursor3.close();
			if (cur2 != null)
				cur2.close();
			if (cur != null)
				cur.close();
			if (db != null)
				db.close();
			if (dbHelper != null)
				dbHelper.close();
		}

		// The wrapper is appended even when an exception stopped the query, in which case it may
		// have no "Data" key. The caller's list is changed and returned.
		arrayList.add(json_Data);

		return arrayList;
	}
	

	/**
	 * 获取当前用户事件信息
	 * 
	 */
	public static ArrayList<JSONObject> getEventDate(Context context,
			ArrayList<JSONObject> arrayList, String str) {
		JSONObject json_Data = new JSONObject();
		JSONArray jsonarr_Data = new JSONArray();

		dbHelper = new DBHelper(context);

		Cursor cursor3 = null;
		String sLoc = "";
		String sCountry = "";
		String sProvince = "";
		String sCity = "";

		try {
			db = dbHelper.getReadableDatabase();
			JSONObject jsonObject;
			// Only the current session's userInfo row is read, so Data holds at most one object
			// per row stored with this ID.
			int id = NeuDispatcher.getInstance().indexID;

			cur = db.rawQuery("select * from userInfo where ID=?",
					new String[] { id + "" });
			while (cur.moveToNext()) {
				jsonObject = new JSONObject(cur.getString(cur
						.getColumnIndex("msg")));

				// 只更新最新时间
				JSONArray jsonArray = new JSONArray();
				// Any stored events are replaced by a one-item Operate array that holds str as a
				// plain string, not as parsed JSON.
				jsonArray.put(str);
				jsonObject.put("Operate", jsonArray);

				if (cursor3 != null)
					cursor3.close();// 关闭之前的cursor3
				cursor3 = db.rawQuery("select name from accountList", null);
				if (cursor3 != null)
					cursor3.close();// 关闭之前的cursor3
				cursor3 = db.rawQuery(
						"select Loc,Country,Province,City from locationInfo where ID=?",
						new String[] { id + "" });
				while (cursor3.moveToNext()) {
					sLoc = cursor3.getString(cursor3.getColumnIndex("Loc"));
					sCountry = cursor3.getString(cursor3
							.getColumnIndex("Country"));
					sProvince = cursor3.getString(cursor3
							.getColumnIndex("Province"));
					sCity = cursor3.getString(cursor3.getColumnIndex("City"));
				}
				jsonObject.put("Loc", sLoc);
				jsonObject.put("Country", sCountry);
				jsonObject.put("Province", sProvince);
				jsonObject.put("City", sCity);

				jsonarr_Data.put(jsonObject);
			}

			json_Data.put("Data", jsonarr_Data);

		} catch (Exception e) {
			Utils.logger("e", "save getEventDate error !", e);

		} finally {

			// 关闭所有cursor
			if (cursor3 != null)
				cursor3.close();
			if (cur2 != null)
				cur2.close();
			if (cur != null)
				cur.close();
			if (db != null)
				db.close();
			if (dbHelper != null)
				dbHelper.close();
		}

		arrayList.add(json_Data);

		return arrayList;

	}

	/**
	 * 删除数据库中缓存的旧数据
	 * 
	 */
	public static void deleteOldCache(Context context, ArrayList<JSONObject> array) {
		dbHelper = new DBHelper(context);
		try {
			db = dbHelper.getReadableDatabase();

			cur = db.rawQuery("select * from userInfo ", new String[] {});
			cur.getCount();
			
			// After a limited batch, only the sessions that batch sent are removed from userInfo,
			// recordInfo and errorInfo; locationInfo rows stay.
			if(isMaxCount)
			{
				for(int i=0;i<m_icount;i++)
				{
					String sId=m_arrayList.get(i);
					db.execSQL("delete from userInfo where ID ==?",new String[]{sId});
					db.execSQL("delete from recordInfo where PID ==?",new String[]{sId});
					db.execSQL("delete from errorInfo where ID ==?",new String[]{sId});
				}
			}
			else
			{
				db = dbHelper.getWritableDatabase();
				// Otherwise every other session is dropped first, keeping the running session's
				// rows.
				db.execSQL("delete from userInfo where ID !=?",new String[] { NeuDispatcher.getInstance().indexID + "" });
				db.execSQL("delete from recordInfo where PID !=?",new String[] { NeuDispatcher.getInstance().indexID + "" });
				db.execSQL("delete from errorInfo where ID !=?",new String[] { NeuDispatcher.getInstance().indexID + "" });
				
				cur2 = db.rawQuery("select * from recordInfo where PID=?", new String[] { NeuDispatcher.getInstance().indexID + "" });
				int cur2_count = cur2.getCount();
				
				// 当前数据有事件记录时，清空所有缓存
				if (cur2_count != 0) {
					db.execSQL("delete from userInfo");
					db.execSQL("delete from recordInfo");
					db.execSQL("delete from errorInfo");
					db.execSQL("delete from locationInfo");
				}
			}

		} catch (Exception e) {
			Utils.logger("e", "save deleteOldCache error !", e);

		} finally {

			// 关闭所有cursor
			if (cur != null)
				cur.close();
			if (cur2 != null)
				cur2.close();
			if (db != null)
				db.close();
			if (dbHelper != null)
				dbHelper.close();
		}
	}

	/**
	 * 删除数据库中缓存的数据
	 * 
	 */
	public static void deleteAllCache(Context context, ArrayList<JSONObject> array) {
		dbHelper = new DBHelper(context);

		try {
			db = dbHelper.getReadableDatabase();

			cur = db.rawQuery("select * from userInfo ", new String[] {});
			cur.getCount();
				
			// Same partial delete as deleteOldCache after a limited batch; otherwise every row in
			// all four tables is removed.
			if(isMaxCount)
			{
				for(int i=0;i<m_icount;i++)
				{
					String sId=m_arrayList.get(i);
					db.execSQL("delete from userInfo where ID ==?",new String[]{sId});
					db.execSQL("delete from recordInfo where PID ==?",new String[]{sId});
					db.execSQL("delete from errorInfo where ID ==?",new String[]{sId});
				}
			}
			else
			{
				db = dbHelper.getWritableDatabase();
				db.execSQL("delete from userInfo");
				db.execSQL("delete from recordInfo");
				db.execSQL("delete from errorInfo");
				db.execSQL("delete from locationInfo");
			}

		} catch (Exception e) {
			Utils.logger("e", "save deleteOldCache error !", e);

		} finally {
			if (cur != null)
				cur.close();
			if (db != null)
				db.close();
			if (dbHelper != null)
				dbHelper.close();
		}
	}

	/**
	 * 将UserName保存到数据库
	 * 
	 * @param context
	 * @param str_username
	 */
	public static void saveUsername(Context context, String str_username) {
		dbHelper = new DBHelper(context);

		try {
			db = dbHelper.getWritableDatabase();
			// Emptying the table first keeps accountList to the single row inserted next, tied to
			// the current indexID.
			db.execSQL("delete from accountList");
			db.execSQL("insert into accountList values(?,?)", new String[] {
					NeuDispatcher.getInstance().indexID + "", str_username });

			if (db != null)
				db.close();

			// The session's own JSON is then updated. If no userInfo row exists for the current
			// indexID, only accountList changes.
			db = dbHelper.getReadableDatabase();
			cur = db.rawQuery("select * from userInfo where ID=?",
					new String[] { NeuDispatcher.getInstance().indexID
							+ "" });

			if (cur.getCount() > 0) {
				// If several rows share the ID, the last one's msg is taken, and the update below
				// rewrites every row with that ID to that value.
				cur.moveToLast();
				JSONObject userObj = new JSONObject(cur.getString(cur
						.getColumnIndex("msg")));

				userObj.put("username", str_username);

				if (db != null)
					db.close();
				db = dbHelper.getWritableDatabase();

				Utils.logger("d", "DBOperate:saveStaticDate() indexID: "
						+ NeuDispatcher.getInstance().indexID);
				db.execSQL("update userInfo set msg = ? where ID = ?",
						new String[] { Utils.nvl(userObj.toString()),
								NeuDispatcher.getInstance().indexID + "" });
			}

		} catch (Exception e) {
			Utils.logger("e", "saveUsername error !", e);

		} finally {

			if (cur != null)
				cur.close();
			if (db != null)
				db.close();
			if (dbHelper != null)
				dbHelper.close();
		}
	}

	/**
	 * 获取数据库中的UserName
	 * 
	 * @param context
	 * @return
	 */
	public static String getUsername(Context context) {
		dbHelper = new DBHelper(context);
		Cursor cursor = null;
		String result = "";
		try {
			db = dbHelper.getWritableDatabase();
			cursor = db.rawQuery("select name from accountList", null);

			// Returns the name from the last accountList row, or "" when the table is empty or the
			// query fails.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToLast();
				result = cursor.getString(cursor.getColumnIndex("name"));
			}

		} catch (Exception e) {
			Utils.logger("e", "saveUsername error !", e);

		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
			if (dbHelper != null)
				dbHelper.close();
		}
		return result;

	}

	/**
	 * 将闪退信息保存到数据库
	 * 
	 * @param context
	 * @param arrayList
	 */
	public static void saveErrorInfo(Context context, ArrayList<JSONObject> arrayList) {
		dbHelper = new DBHelper(context);

		try {
			db = dbHelper.getWritableDatabase();
			JSONObject jsonobj;
			for (int i = 0; i < arrayList.size(); i++) {
				jsonobj = arrayList.get(i);

				Utils.logger("d", "DBOperate:saveErrorInfo indexID: "
						+ NeuDispatcher.getInstance().indexID + "\n name:"
						+ jsonobj.getString("name") + "\n reason:"
						+ jsonobj.getString("reason"));

				// Each object must have both "name" and "reason". getString throws if either is
				// missing, the catch below logs it, and later objects are not saved.
				db.execSQL("insert into errorInfo values(?,?,?)", new String[] {
						NeuDispatcher.getInstance().indexID + "",
						Utils.nvl(jsonobj.getString("name")),
						Utils.nvl(jsonobj.getString("reason")) });
			}

		} catch (Exception e) {
			Utils.logger("e", "save ErrorInfo error !", e);

		} finally {
			if (db != null)
				db.close();
			if (dbHelper != null)
				dbHelper.close();
		}
	}

	/**
	 * 将位置信息保存到数据库
	 * 
	 * @param context
	 * @param arrayList
	 */
	public static void saveLocationInfo(Context context, ArrayList<JSONObject> arrayList) {
		dbHelper = new DBHelper(context);

		try {
			db = dbHelper.getWritableDatabase();
			JSONObject jsonobj;
			for (int i = 0; i < arrayList.size(); i++) {
				jsonobj = arrayList.get(i);
				Utils.logger("d", "DBOperate:saveLocationInfo indexID: "
						+ NeuDispatcher.getInstance().indexID);
				// All four keys are required for the same reason; each row stores the current
				// indexID plus Loc, Country, Province and City.
				db.execSQL("insert into locationInfo values(?,?,?,?,?)",
						new String[] {
								NeuDispatcher.getInstance().indexID + "",
								Utils.nvl(jsonobj.getString("Loc")),
								Utils.nvl(jsonobj.getString("Country")),
								Utils.nvl(jsonobj.getString("Province")),
								Utils.nvl(jsonobj.getString("City")) });
			}

		} catch (Exception e) {
			Utils.logger("e", "save saveLocationInfo error !", e);

		} finally {
			if (db != null)
				db.close();
			if (dbHelper != null)
				dbHelper.close();
		}
	}

}
