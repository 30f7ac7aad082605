/*
 * Maps ColumnObj to rows of the COLUMN_OBJ table and back for CommonDaoUtils. fromCursor looks
 * every column up by name, so the names in CREATE_TABLE, toValues and fromCursor must stay the
 * same, or reading throws IllegalArgumentException.
 */
package cn.com.cynerex.tools.database;

import android.content.ContentValues;
import android.database.Cursor;

import cn.com.cynerex.obj.ColumnObj;

/**
 * The stored columns (tabs) in the user's order. Sub-columns are not stored.
 */
public class ColumnObjDao implements CommonDaoUtils.EntityTable<ColumnObj> {

    static final String TABLE = "COLUMN_OBJ";
    /**
     * POSITION is NOT NULL, so a null position would make the insert fail. queryAll still sorts
     * rows by _id, not by POSITION.
     */
    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, UUID TEXT, NAME TEXT, ALIAS TEXT, LINK TEXT, URL TEXT, "
            + "THUMBNAIL1_URL TEXT, CURRENT_URL TEXT, POSITION INTEGER NOT NULL)";

    @Override
    public String getTableName() {
        return TABLE;
    }

    @Override
    public ContentValues toValues(ColumnObj entity) {
        ContentValues values = new ContentValues();
        // Only an existing id is written, so a fresh ColumnObj gets the next _id and keeps its
        // insertion order when read back.
        if (entity.getId() != null) {
            values.put("_id", entity.getId());
        }
        values.put("UUID", entity.getUuid());
        values.put("NAME", entity.getName());
        values.put("ALIAS", entity.getAlias());
        values.put("LINK", entity.getLink());
        values.put("URL", entity.getUrl());
        values.put("THUMBNAIL1_URL", entity.getThumbnail1Url());
        values.put("CURRENT_URL", entity.getCurrentUrl());
        values.put("POSITION", entity.getPosition());
        return values;
    }

    @Override
    public ColumnObj fromCursor(Cursor cursor) {
        ColumnObj entity = new ColumnObj();
        entity.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        entity.setUuid(cursor.getString(cursor.getColumnIndexOrThrow("UUID")));
        entity.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));
        entity.setAlias(cursor.getString(cursor.getColumnIndexOrThrow("ALIAS")));
        entity.setLink(cursor.getString(cursor.getColumnIndexOrThrow("LINK")));
        entity.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("URL")));
        entity.setThumbnail1Url(cursor.getString(cursor.getColumnIndexOrThrow("THUMBNAIL1_URL")));
        entity.setCurrentUrl(cursor.getString(cursor.getColumnIndexOrThrow("CURRENT_URL")));
        // No column is mapped from NULL specially here, unlike DOWNLOAD in AdvertisementDao; a
        // NULL text column simply reads back as null.
        entity.setPosition(cursor.getInt(cursor.getColumnIndexOrThrow("POSITION")));
        return entity;
    }
}
