/*
 * Stores and queries per-thread download progress in one SQLite table, with rows grouped by a
 * download key and told apart within it by thread id. DBOpenHelper calls the static createTable
 * and dropTable during schema setup, while the instance methods take a database from the
 * AbstractDao base and pass every value as a bound argument. A download inserts a row per thread,
 * updates finished as it goes, reads the rows back to resume, and deletes them by key.
 */
package com.dallevex.downloadmanager.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ThreadInfoDao extends AbstractDao<DownloadThreadInfo> {

    /**
     * These names are used both in the schema and in every query, so renaming one changes the
     * stored layout and existing databases only match it after DBOpenHelper recreates the table.
     */
    private static final String TABLE_NAME = "ThreadInfoDao";
    private static final String THREAD_ID = "threadId";
    private static final String DOWNLOAD_KEY = "downloadKey";
    private static final String URL = "url";
    private static final String THREAD_START = "threadStart";
    private static final String THREAD_END = "threadEnd";
    private static final String FINISHED = "finished";
    private static final String LENGTH = "length";
    private static final String _ID = "_id";

    public ThreadInfoDao(Context context) {
        super(context);
    }

    public static void createTable(SQLiteDatabase sqLiteDatabase){
        // Columns declared long get SQLite's numeric affinity. There is no uniqueness constraint
        // on downloadKey and threadId, so inserting the same pair twice stores two rows and a
        // later update changes both.
        sqLiteDatabase.execSQL("create table "+TABLE_NAME+"(_id integer primary key autoincrement,"
                +THREAD_ID+" integer,"+DOWNLOAD_KEY+" text,"+URL+" text,"+THREAD_START+" long,"+THREAD_END+" long,"+FINISHED+" long,"+LENGTH+" long)");
    }

    public static void dropTable(SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("drop table if exists "+TABLE_NAME);
    }

    /**
     * 下载的时候保存 DownloadThreadInfo 到数据库中
     * @param downloadThreadInfo
     */
    public void insert(DownloadThreadInfo downloadThreadInfo){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL("insert into "+TABLE_NAME+"("+THREAD_ID+", "+DOWNLOAD_KEY+", "+URL+", "
                +THREAD_START+", "+THREAD_END+", "+FINISHED+", "+LENGTH+") values(?, ?, ?, ?, ?, ?, ?)",
                new Object[]{downloadThreadInfo.getThreadId(), downloadThreadInfo.getDownloadKey(),
                        downloadThreadInfo.getUrl(), downloadThreadInfo.getThreadStart(), downloadThreadInfo.getThreadEnd(),
                        downloadThreadInfo.getFinished(), downloadThreadInfo.getLength()});
    }

    /**
     * 下载完成后，删除数据库中的数据
     * @param downlaodKey
     */
    public void delete(String downlaodKey){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Removes all thread rows for the key in one statement; a key with no rows changes
        // nothing.
        sqLiteDatabase.execSQL("delete from "+TABLE_NAME+" where "+DOWNLOAD_KEY+" = ?", new Object[]{downlaodKey});
    }

    /**
     * 下载的时候不停的更新数据库中各条线程已经下载的文件长度
     * @param downlaodKey
     * @param threadId
     * @param finished
     */
    public void update(String downlaodKey, int threadId, long finished){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Matching on both key and thread id keeps the other threads of the same download
        // untouched; if no row matches, nothing is written and no error is raised.
        sqLiteDatabase.execSQL("update "+TABLE_NAME+" set "+FINISHED+" = ? where "+DOWNLOAD_KEY+" = ? and "+THREAD_ID+" = ? ",
                new Object[]{finished, downlaodKey, threadId});
    }

    public List<DownloadThreadInfo> getThreadInfoList(String downlaodKey){
        List<DownloadThreadInfo> list = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Columns are looked up by name below, so the order returned by select * does not matter;
        // an unknown key yields an empty list, not null.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from "+TABLE_NAME+" where downloadKey = ?", new String[]{downlaodKey});
        try {
            while (cursor.moveToNext()) {
                DownloadThreadInfo threadInfo = new DownloadThreadInfo();
                threadInfo.setThreadId(cursor.getInt(cursor.getColumnIndex(THREAD_ID)));
                threadInfo.setDownloadKey(cursor.getString(cursor.getColumnIndex(DOWNLOAD_KEY)));
                threadInfo.setUrl(cursor.getString(cursor.getColumnIndex(URL)));
                threadInfo.setThreadEnd(cursor.getLong(cursor.getColumnIndex(THREAD_END)));
                threadInfo.setThreadStart(cursor.getLong(cursor.getColumnIndex(THREAD_START)));
                threadInfo.setFinished(cursor.getLong(cursor.getColumnIndex(FINISHED)));
                threadInfo.setLength(cursor.getLong(cursor.getColumnIndex(LENGTH)));
                list.add(threadInfo);
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws partway.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public boolean existsThread(String downloadKey, int threadId){
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME + " where " + DOWNLOAD_KEY +
                    " = ? and " + THREAD_ID + " = ?", new String[]{downloadKey, "" + threadId});

            // moveToNext is true only when at least one row matches, which answers existence
            // without reading any column.
            return cursor.moveToNext();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public boolean existsTask(String downloadKey){
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME + " where " + DOWNLOAD_KEY +
                    " = ?", new String[]{downloadKey});

            // getCount is the number of matching rows, for example 3 for a download saved as three
            // threads; zero means nothing is stored for the key.
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
