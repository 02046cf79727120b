package com.dallevex.downloadmanager.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the download manager's DAOs. Every DAO in a process shares one DBOpenHelper, so all of
 * them use the same connection.
 */
public abstract class AbstractDao<T> {
    private static DBOpenHelper sHelper;

    public AbstractDao(Context context) {
        synchronized (AbstractDao.class) {
            if (sHelper == null) {
                sHelper = new DBOpenHelper(context.getApplicationContext());
            }
        }
    }

    protected SQLiteDatabase getWritableDatabase() {
        return sHelper.getWritableDatabase();
    }

    protected SQLiteDatabase getReadableDatabase() {
        return sHelper.getReadableDatabase();
    }
}
