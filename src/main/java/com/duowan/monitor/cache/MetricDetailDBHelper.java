/*
 * Opens a caller-named SQLite file at version 1 and, on first creation, builds the single table
 * that holds queued metric rows with their send bookkeeping; the upgrade callback does nothing.
 */
package com.duowan.monitor.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MetricDetailDBHelper extends SQLiteOpenHelper {

    public final static int DB_VERSION = 1;
    /**
     * Serves as the table name inside the file, not as the file name.
     */
    public final static String DB_NAME = "metric_data";

    public MetricDetailDBHelper(Context context,String name) {
        super(context, name, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE IF NOT EXISTS " + DB_NAME + "(id integer primary key ,uuid blob, content blob, createTime integer, lastSendTime integer, sendCount integer, isSuccess integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
