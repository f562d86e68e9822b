/*
 * Opens the event database file and, on first creation, makes the events table from the schema
 * text EventDao holds.
 */
package com.bytedance.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.core.db.dao.EventDao;

/** Opens (and on first use creates) the event database. */
public class DbOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "events.db";
    private static final int DB_VERSION = 1;

    public DbOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate only while the file has no tables yet, so the table is
        // made once per install.
        db.execSQL(EventDao.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
