/*
 * Keeps metric records in a local SQLite table so they can be read back in batches, marked after
 * each send attempt and removed later. Rows are written singly or in one transaction per list,
 * read lowest id first up to a creation-time cutoff, and updated or deleted by uuid in chunks of
 * at most 400 bound parameters. Two cleanup passes remove rows older than a configurable age and
 * trim the lowest-id rows while the database file exceeds 15 MiB. Each method that touches the
 * database is synchronized on the instance and logs and swallows its own exceptions, and a write
 * switch makes inserts, updates, deletes and reads return early.
 */
package com.duowan.monitor.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MetricDetailDBManager implements  IDiskCacheManager{

    private final static String TAG = "MetricDetailDBManager";
    /**
     * 默认的缓存数据过期时间
     */
    private static long DATA_TIME_OUT = 15 * 24 * 60 * 60 * 1000L;
    /**
     * 15 MiB, that is 15,728,640 bytes; cleanOverSizeData compares the database file length
     * against it.
     */
    private static final long DB_MAX_SIZE = 15 * 1024 * 1024;
    /**
     * Chunk size: the number of uuids bound per UPDATE or DELETE statement and the number of rows
     * removed per size-trimming pass.
     */
    private static final int DATA_BLOCK_SIZE = 400;
    /**
     * Appended to the caller's prefix, so a prefix of "app" opens the file "app_huya_monitors".
     */
    private static final String DB_NAME = "huya_monitors";

    private MetricDetailDBHelper dbHelper;
    /**
     * When false, saves, updates, deletes and getMetricList return early; cleanExpiredData,
     * cleanOverSizeData and getCount ignore it.
     */
    private boolean writeDbEnable = true;

    /**
     * Only builds the helper; the file is opened lazily on the first getWritableDatabase or
     * getReadableDatabase call.
     */
    public MetricDetailDBManager(Context context,String dbNamePrefix) {
        dbHelper = new MetricDetailDBHelper(context,dbNamePrefix+"_"+DB_NAME);
    }

    /**
     * Inserts one row with lastSendTime, sendCount and isSuccess all set to 0; id is left out, so
     * SQLite assigns it as the integer primary key. A failure is only logged, so callers cannot
     * tell whether the row was stored.
     */
    @Override
    public synchronized void saveMetricData(final MetricData data) {
        if (writeDbEnable) {
            long start = System.currentTimeMillis();
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                db.execSQL("INSERT INTO metric_data( uuid,content , createTime, lastSendTime , sendCount , isSuccess) VALUES(?,?,?,?,?,?)", new Object[]{
                        data.getUuid(), data.getContent(), data.getCreateTime(),0,0,0
                });
            } catch (Exception e) {
                MTPApi.LOGGER.error(TAG,"saveMetricData "+e.getMessage());
                e.printStackTrace();
            }finally {

                // Runs whether or not the insert succeeded, so the logged time includes failed
                // attempts.
                MTPApi.LOGGER.info(TAG,"saveTask CostTime:"+(System.currentTimeMillis()-start));
            }
        }
    }

    /**
     * Inserts the whole list through one compiled statement inside a single transaction, so the
     * batch is all or nothing.
     */
    @Override
    public synchronized void saveMetricList(final List<MetricData> dataList) {
        if (!writeDbEnable) {
            MTPApi.LOGGER.error(TAG, "saveMetricList writeDbEnable: "+writeDbEnable);
            return;
        }
        MTPApi.LOGGER.debug(TAG, "saveMetricList = " + dataList.size());
        long start = System.currentTimeMillis();
        SQLiteStatement statement = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            statement = db.compileStatement("INSERT INTO metric_data( uuid,content , createTime, lastSendTime , sendCount , isSuccess) VALUES(?,?,?,?,?,?)");
            // Committing once for the whole list avoids a separate SQLite commit per row.
            db.beginTransaction();
            for (MetricData data :
                    dataList) {
                statement.bindString(1, data.getUuid());
                statement.bindBlob(2, data.getContent());
                statement.bindLong(3, data.getCreateTime());
                statement.bindLong(4, 0);
                statement.bindLong(5, 0);
                statement.bindLong(6, 0);
                statement.executeInsert();
            }
            // Reached only when every row was inserted; any throw, such as a bind call rejecting a
            // null uuid or content, skips it and endTransaction then rolls back every row of the
            // batch.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG,"saveMetricList "+e.getMessage());
            e.printStackTrace();
        }finally {
            try {
                if (statement != null) {
                    statement.close();
                }
                // Commits or rolls back depending on whether setTransactionSuccessful ran.
                if (db != null) {
                    db.endTransaction();
                }
                MTPApi.LOGGER.info(TAG,"saveMetricList CostTime:"+(System.currentTimeMillis()-start));
            }catch (Exception e){

            }
        }

    }

    /**
     * Replaces the retention age used by cleanExpiredData (default 15 days, 1,296,000,000 ms);
     * zero or negative values are ignored. The field is static, so the new age applies to every
     * instance.
     */
    @Override
    public void setCacheValidTime(long validTime){
        if(validTime > 0){
            DATA_TIME_OUT = validTime;
            MTPApi.LOGGER.info(TAG,"cache valid time: "+validTime);
        }
    }

    /**
     * Runs regardless of writeDbEnable and returns nothing, so a failed delete is visible only in
     * the log.
     */
    @Override
    public synchronized void cleanExpiredData() {
        long start = System.currentTimeMillis();
        //超时的数据
        final long timeOutDataTimeStamp = start - DATA_TIME_OUT;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL("DELETE FROM metric_data WHERE createTime<?", new Object[]{
                    timeOutDataTimeStamp
            });
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG,"cleanExpiredData "+e.getMessage());
            e.printStackTrace();
        } finally {
            MTPApi.LOGGER.info(TAG,"cleanExpiredData CostTime:"+(System.currentTimeMillis()-start));
        }
    }

    /**
     * Trims rows while the database file is larger than DB_MAX_SIZE, then closes the database;
     * later calls reopen it through the helper.
     */
    @Override
    public synchronized void cleanOverSizeData() {
        SQLiteDatabase db = null;
        long start = System.currentTimeMillis();
        try {
            // Opening the writable database first creates the file if needed, so its path and
            // length can be read.
            String path = dbHelper.getWritableDatabase().getPath();

            if(TextUtils.isEmpty(path)){//path为空，直接返回
                return ;
            }

            File dbFile = new File(path);

            if(!dbFile.exists()){
                return;
            }

            long dbSize = dbFile.length();
            db = dbHelper.getWritableDatabase();
            // Each pass deletes the 400 rows with the lowest id and re-reads the file length; the
            // loop ends once the length is 15,728,640 bytes or less, or a statement throws.
            while (dbSize > DB_MAX_SIZE) {
                // 每次删除400条数据
                db.execSQL("DELETE FROM metric_data WHERE rowid IN (SELECT rowid FROM metric_data ORDER BY id LIMIT "+DATA_BLOCK_SIZE+")");
                dbSize = dbFile.length();
                MTPApi.LOGGER.debug(TAG,"size = " + dbSize);
            }
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG,"cleanOverSizeData "+e.getMessage());
            e.printStackTrace();

        }finally {

            // Closing here means the next caller's getWritableDatabase opens a fresh connection.
            if(db != null){
                db.close();
            }

            MTPApi.LOGGER.info(TAG,"cleanOverSizeData CostTime:"+(System.currentTimeMillis()-start));
        }

    }

    /**
     * Marks each row whose uuid is in the array: sets isSuccess to 1 or 0, stamps lastSendTime
     * with the current time and increments sendCount. Returns false if writes are disabled or any
     * statement throws; blocks already executed stay applied because no transaction wraps them.
     */
    @Override
    public synchronized boolean updateDbMetricData(Object[] uuidArray, boolean isSuccess) {
        if (!writeDbEnable) {
            return false;
        }
        long start = System.currentTimeMillis();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            int uuidArrayLen = uuidArray.length;

            // Full blocks are taken from the end of the array backward and the remainder from the
            // front: for 1000 uuids the first block binds indices 999 to 600, the second 599 to
            // 200, and the remaining 200 (indices 0 to 199) go to the final statement.
            while (uuidArrayLen > DATA_BLOCK_SIZE) {
                Object[] params = new Object[DATA_BLOCK_SIZE];
                StringBuilder sbs = new StringBuilder("UPDATE  metric_data ");
                // The flag and timestamp are written into the SQL text rather than bound, so each
                // block carries its own send time.
                sbs.append(" SET isSuccess=").append(isSuccess ? "1":"0")
                        .append(",lastSendTime= ").append(String.valueOf(System.currentTimeMillis()))
                        .append(",sendCount=sendCount+1");
                sbs.append( " WHERE  uuid in(");
                for (int i = 0; i < DATA_BLOCK_SIZE; i++) {
                    sbs.append("?");
                    // Decrementing before indexing makes the counter both the next index to take
                    // and, after the loop, the count still left.
                    uuidArrayLen--;
                    sbs.append(",");
                    params[i] = uuidArray[uuidArrayLen];
                }
                // Removes the comma appended after the last placeholder.
                sbs.deleteCharAt(sbs.lastIndexOf(","));
                sbs.append(")");
                db.execSQL(sbs.toString(), params);
            }

            if (uuidArrayLen > 0) {
                Object[] params = new Object[uuidArrayLen];
                StringBuilder sbs = new StringBuilder("UPDATE  metric_data ");
                sbs.append(" SET isSuccess=").append(isSuccess ? "1":"0")
                        .append(",lastSendTime= ").append(String.valueOf(System.currentTimeMillis()))
                        .append(",sendCount=sendCount+1");
                sbs.append(" WHERE  uuid in(");
                // A comma goes after every placeholder but the last, so nothing needs trimming
                // here.
                for (int i = 0; i < uuidArrayLen; i++) {
                    sbs.append("?");
                    if (i < uuidArrayLen - 1) {
                        sbs.append(",");
                    }
                    params[i] = uuidArray[i];
                }
                sbs.append(")");
                db.execSQL(sbs.toString(), params);
            }
            db.close();

        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG,"updateDbMetricData "+e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            MTPApi.LOGGER.debug(TAG, "updateDbMetricData CostTime:" + (System.currentTimeMillis() - start));
        }
        return true;
    }

    /**
     * Deletes rows by uuid with the same chunking as updateDbMetricData: full 400-uuid blocks from
     * the array's end, then one statement for the rest from index 0. Returns true whenever no
     * statement throws, even if no uuid matched a row.
     */
    @Override
    public synchronized boolean delete(Object[] uuidArray){
        if (!writeDbEnable) {
            return false;
        }
        MTPApi.LOGGER.debug(TAG, "deleteDbCache uuids length: "+uuidArray.length);
        long start = System.currentTimeMillis();
        int uuidArrayLen = uuidArray.length;
        try{
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            while (uuidArrayLen > DATA_BLOCK_SIZE) {
                Object[] params = new Object[DATA_BLOCK_SIZE];
                StringBuilder sbs = new StringBuilder("DELETE FROM metric_data WHERE uuid IN(");
                for (int i = 0; i < DATA_BLOCK_SIZE; i++) {
                    sbs.append("?");
                    uuidArrayLen--;
                    params[i] = uuidArray[uuidArrayLen];
                    sbs.append(",");
                }

                sbs.deleteCharAt(sbs.lastIndexOf(","));
                sbs.append(")");
                db.execSQL(sbs.toString(), params);

            }
            if (uuidArrayLen > 0) {
                Object[] params = new Object[uuidArrayLen];
                StringBuilder sbs = new StringBuilder("DELETE FROM metric_data WHERE uuid IN(");

                for (int i = 0; i < uuidArrayLen; i++) {
                    sbs.append("?");
                    if (i < uuidArrayLen - 1) {
                        sbs.append(",");
                    }
                    params[i] = uuidArray[i];
                }
                sbs.append(")");
                db.execSQL(sbs.toString(), params);
            }
            db.close();
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "delete " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            MTPApi.LOGGER.info(TAG, "delete CostTime:" + (System.currentTimeMillis() - start));
        }
        return true;
    }

    /**
     * Returns up to limit rows with createTime at or before lastCreateTime, lowest id first, so
     * repeated calls read the oldest data first. Returns null when writes are disabled, but an
     * empty or partly filled list when the query fails.
     */
    @Override
    public synchronized Collection<MetricData> getMetricList(int limit, long lastCreateTime) {
        if (!writeDbEnable) {
            MTPApi.LOGGER.info(TAG, "getMetricList null writeDbEnable = "+writeDbEnable);
            return null;
        }
        List<MetricData> metrics = new ArrayList<>();
        Cursor cursor = null;
        long start = System.currentTimeMillis();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Both arguments are bound as strings; SQLite converts them to numbers for the
            // createTime comparison and the LIMIT.
            cursor = db.rawQuery("SELECT id,uuid,content , createTime, lastSendTime , sendCount , isSuccess FROM metric_data  WHERE  createTime <=? ORDER BY id  limit ?", new String[]{String.valueOf(lastCreateTime),String.valueOf(limit)});
            if (cursor != null) {
               // Column indexes follow the SELECT list order.
               while (cursor.moveToNext()){
                   MetricData data = new MetricData();
                   data.setId(cursor.getLong(0));
                   data.setUuid(cursor.getString(1));
                   data.setContent(cursor.getBlob(2));
                   data.setCreateTime(cursor.getLong(3));
                   data.setLastSendTime(cursor.getLong(4));
                   data.setSendCount(cursor.getInt(5));
                   data.setIsSuccess(cursor.getInt(6));
                   metrics.add(data);
               }
            }
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG,"getMetricList "+e.getMessage());
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
            MTPApi.LOGGER.info(TAG,"getMetricList CostTime:"+(System.currentTimeMillis()-start));
        }
        return metrics;
    }

    /**
     * Counts rows through a read-only handle; count(id) equals the row count because id, as the
     * integer primary key, is never null. Returns 0 if the query fails, and ignores writeDbEnable.
     */
    @Override
    public synchronized long getCount() {
        long count = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery("select count(id) from metric_data", null);
            cursor.moveToFirst();
            count = cursor.getLong(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG,"getCount "+e.getMessage());
        }finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Toggles the switch read by saves, updates, deletes and getMetricList; it is not
     * synchronized, so a call already inside one of those methods finishes with the value it read
     * at entry.
     */
    @Override
    public void setWriteDbEnable(boolean enable) {
        this.writeDbEnable = enable;
        MTPApi.LOGGER.error(TAG, "writeDbEnable: "+writeDbEnable);
    }
}
