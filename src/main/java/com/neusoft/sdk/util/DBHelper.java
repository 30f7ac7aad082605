/*
 * Creates and upgrades the SDK's local SQLite database, which holds five tables. A new install
 * runs onCreate and gets all five at once. An existing database at an older version runs
 * onUpgrade, which adds only the tables that appeared in later versions.
 */
package com.neusoft.sdk.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	private static final String NAME = "neusoft_sdk.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases. It also
	 * moves every threshold in onUpgrade, because those are written relative to VERSION.
	 */
	private static final int VERSION = 4;

	public static final String USER_INFO_TABLE = "userInfo";
	public static final String RECORD_INFO_TABLE = "recordInfo";// 记录信息表
	// 账号名单表
	public static final String ACCOUNT_TABLE = "accountList";
	//errorInfo表
	public static final String ERROR_INFO_TABLE = "errorInfo";
	//locationInfo表
	public static final String LOCATION_INFO_TABLE = "locationInfo";

	public DBHelper(Context context) {
		super(context, NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS makes each statement harmless when the table is already there.
		db.execSQL("CREATE table IF NOT EXISTS " + USER_INFO_TABLE
				+ " (ID int,msg varchar(1000));");

		db.execSQL("CREATE table IF NOT EXISTS " + RECORD_INFO_TABLE
				+ " (PID int,msg varchar(1000));");

		db.execSQL("CREATE table IF NOT EXISTS " + ACCOUNT_TABLE
				+ " (ID int,name varchar(100));");

		db.execSQL("CREATE table IF NOT EXISTS " + ERROR_INFO_TABLE
				+ " (ID int,name varchar(200),reason varchar(3000));");

		db.execSQL("CREATE table IF NOT EXISTS " + LOCATION_INFO_TABLE
				+ " (ID int,Loc varchar(50),Country varchar(50),Province varchar(50),City varchar(50));");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//由VERSION1升到VERSION2，创建accountList表
		if (oldVersion <= VERSION - 3) {
			db.execSQL("CREATE table IF NOT EXISTS " + ACCOUNT_TABLE
					+ " (ID int,name varchar(100));");
		}
		//由VERSION2升到VERSION3，创建errorInfo表
		if (oldVersion <= VERSION - 2) {
			db.execSQL("CREATE table IF NOT EXISTS " + ERROR_INFO_TABLE
					+ " (ID int,name varchar(200),reason varchar(3000));");
		}
		//由VERSION3升到VERSION4，创建locationInfo表
		if (oldVersion <= VERSION - 1) {
			db.execSQL("CREATE table IF NOT EXISTS " + LOCATION_INFO_TABLE
					+ " (ID int,Loc varchar(50),Country varchar(50),Province varchar(50),City varchar(50));");
		}
	}
}
