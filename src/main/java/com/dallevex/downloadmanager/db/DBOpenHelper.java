/*
 * Opens the SQLite database that holds per-thread download progress and delegates the schema to
 * ThreadInfoDao's static helpers. Any version change, up or down, drops the table and recreates it
 * empty, so saved progress is discarded rather than migrated.
 */
package com.dallevex.downloadmanager.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallevex.downloadmanager.util.L;

public class DBOpenHelper extends SQLiteOpenHelper {

    private static final String TAG = "DBOpenHelper";
    private static final String DB_NAME = "huyaDownloadManager.db";
    private static final int DB_VERSION = 2;

    public DBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTable(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // The drop must come first because createTable issues a plain create table, which fails if
        // the table already exists.
        dropTable(sqLiteDatabase);
        createTable(sqLiteDatabase);
    }

    /**
     * Overriding replaces SQLiteOpenHelper's default, which throws on a lower version, so a
     * downgrade resets the table instead of failing to open.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        L.e(TAG, "onDowngrade oldVersion %s newVersion %s", oldVersion, newVersion);
        dropTable(db);
        createTable(db);
    }

    /**
     * 创建表
     * @param sqLiteDatabase
     */
    void createTable(SQLiteDatabase sqLiteDatabase) {
        ThreadInfoDao.createTable(sqLiteDatabase);
    }

    /**
     * 删除表
     *
     * @param sqLiteDatabase
     */
    void dropTable(SQLiteDatabase sqLiteDatabase) {
        ThreadInfoDao.dropTable(sqLiteDatabase);
    }
}
