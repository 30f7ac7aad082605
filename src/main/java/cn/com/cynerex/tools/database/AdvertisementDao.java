/*
 * Maps Advertisement objects to rows of the ADVERTISEMENT table and back, for CommonDaoUtils to
 * insert, clear and read. DaoManager runs CREATE_TABLE when the database is first made. The column
 * names here must match it, because fromCursor looks every column up by name. DownloadService's
 * save clears the table before each insert, so it leaves one row.
 */
package cn.com.cynerex.tools.database;

import android.content.ContentValues;
import android.database.Cursor;

import cn.com.cynerex.main.obj.Advertisement;

/**
 * The stored launch-screen ads; the first one is shown by the welcome screen.
 */
public class AdvertisementDao implements CommonDaoUtils.EntityTable<Advertisement> {

    static final String TABLE = "ADVERTISEMENT";
    /**
     * DOWNLOAD may hold NULL, while ADVERTISEMENT_DURATION may not. If the duration is null,
     * SQLite rejects the row, insert returns -1 and CommonDaoUtils.insert gives false.
     */
    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, UUID TEXT, CONTENT_TYPE TEXT, ADVERTISEMENT_URL TEXT, "
            + "ADVERTISEMENT_DURATION INTEGER NOT NULL, START_TIME TEXT, END_TIME TEXT, DOWNLOAD INTEGER)";

    @Override
    public String getTableName() {
        return TABLE;
    }

    @Override
    public ContentValues toValues(Advertisement entity) {
        ContentValues values = new ContentValues();
        // A null id leaves _id out, so AUTOINCREMENT picks the next number. DownloadService sets
        // the id to null before saving, so each saved ad gets a new _id.
        if (entity.getId() != null) {
            values.put("_id", entity.getId());
        }
        values.put("UUID", entity.getUuid());
        values.put("CONTENT_TYPE", entity.getContentType());
        values.put("ADVERTISEMENT_URL", entity.getAdvertisementUrl());
        values.put("ADVERTISEMENT_DURATION", entity.getAdvertisementDuration());
        values.put("START_TIME", entity.getStartTime());
        values.put("END_TIME", entity.getEndTime());
        values.put("DOWNLOAD", entity.getDownload());
        return values;
    }

    @Override
    public Advertisement fromCursor(Cursor cursor) {
        Advertisement entity = new Advertisement();
        entity.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        entity.setUuid(cursor.getString(cursor.getColumnIndexOrThrow("UUID")));
        entity.setContentType(cursor.getString(cursor.getColumnIndexOrThrow("CONTENT_TYPE")));
        entity.setAdvertisementUrl(cursor.getString(cursor.getColumnIndexOrThrow("ADVERTISEMENT_URL")));
        entity.setAdvertisementDuration(cursor.getInt(cursor.getColumnIndexOrThrow("ADVERTISEMENT_DURATION")));
        entity.setStartTime(cursor.getString(cursor.getColumnIndexOrThrow("START_TIME")));
        entity.setEndTime(cursor.getString(cursor.getColumnIndexOrThrow("END_TIME")));
        int download = cursor.getColumnIndexOrThrow("DOWNLOAD");
        // NULL reads back as null, any nonzero value as true and 0 as false, so all three states
        // written by toValues survive.
        entity.setDownload(cursor.isNull(download) ? null : cursor.getInt(download) != 0);
        return entity;
    }
}
