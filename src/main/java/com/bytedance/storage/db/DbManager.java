/*
 * Lazily created process-wide singleton that opens a writable SQLite database and sends event
 * inserts and lookups through an EventDao. init must run first: until then insert does nothing and
 * contains returns false. If opening the database throws, the error is only logged and the dao is
 * still created.
 */
package com.bytedance.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.core.db.dao.EventDao;
import com.bytedance.sdk.core.db.model.Event;
import com.bytedance.sdk.core.util.ErrorLogger;

public class DbManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile DbManager instance;
    private EventDao dao;
    private SQLiteDatabase database;

    private DbManager() {
    }

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        try {
            this.database = new DbOpenHelper(context).getWritableDatabase();
        } catch (Throwable th) {
            ErrorLogger.log(th);
        }
        this.dao = new EventDao();
    }

    public synchronized void insert(Event event) {
        if (this.dao != null) {
            this.dao.insert(this.database, event);
        }
    }

    public boolean contains(String str) {
        synchronized (this) {
            if (this.dao == null) {
                return false;
            }
            boolean contains = this.dao.contains(this.database, str);
            return contains;
        }
    }
}
