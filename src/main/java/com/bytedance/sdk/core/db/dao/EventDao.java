package com.bytedance.sdk.core.db.dao;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.core.db.model.Event;

/** Reads and writes the events table. A null database (it could not be opened) holds nothing. */
public class EventDao {
    public static final String TABLE = "events";
    public static final String COL_ID = "id";
    public static final String COL_DATA = "data";
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COL_ID + " TEXT PRIMARY KEY, " + COL_DATA + " TEXT)";

    /** Stores the event, replacing one with the same id. */
    public void insert(SQLiteDatabase db, Event event) {
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COL_ID, event.id);
        values.put(COL_DATA, event.data);
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean contains(SQLiteDatabase db, String id) {
        if (db == null) {
            return false;
        }
        return DatabaseUtils.queryNumEntries(db, TABLE, COL_ID + " = ?", new String[]{id}) > 0;
    }
}
