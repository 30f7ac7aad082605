/*
 * Owns the single SQLiteOpenHelper behind both local tables and hands its database to
 * CommonDaoUtils on every call. Calling getDatabase before init throws a NullPointerException,
 * because helper is still null.
 */
package cn.com.cynerex.tools.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the app's local database: the stored column order and the launch-screen ad.
 * init must run once (App.onCreate) before any table is used.
 */
public class DaoManager {

    private static final String DB_NAME = "cynerex.db";
    /**
     * Raise this when a CREATE_TABLE changes: the tables use IF NOT EXISTS, so an existing install
     * would otherwise keep its old columns.
     */
    private static final int DB_VERSION = 1;

    private static DaoManager instance;
    private SQLiteOpenHelper helper;

    public static synchronized DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    public void init(Context context) {
        helper = new OpenHelper(context.getApplicationContext());
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(ColumnObjDao.CREATE_TABLE);
            db.execSQL(AdvertisementDao.CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops both tables, so the stored column order and ads are lost
            // and the tables are rebuilt empty.
            db.execSQL("DROP TABLE IF EXISTS " + ColumnObjDao.TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + AdvertisementDao.TABLE);
            onCreate(db);
        }
    }
}
