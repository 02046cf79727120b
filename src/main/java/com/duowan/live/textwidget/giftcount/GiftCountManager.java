/*
 * Holds the latest gift tally records, keyed by item type, in one shared instance, together with
 * the snapshot taken before the last accepted update, so callers can compare current and previous
 * counts for a type. Every method is synchronized, so an update and the reads never interleave.
 */
package com.duowan.live.textwidget.giftcount;

import com.duowan.auk.util.L;
import com.duowan.live.textwidget.HUYA.ItemTallyRecord;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftCountManager {
    private static final String TAG = "GiftCountManager";
    private Map<Integer, ItemTallyRecord> mItemTallyRecordMap = new HashMap<>();
    private Map<Integer, ItemTallyRecord> mPreItemTallyRecordMap = new HashMap<>();
    private long mExeTime = 0;

    public static GiftCountManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public synchronized void updateInfo(List<ItemTallyRecord> mItemTallyRecords, long exeTime) {
        // Equal times are accepted; only a strictly older exeTime is dropped.
        if (exeTime < mExeTime) {  //首先根据exetime排除乱序问题
            L.error(TAG, "exeTime < mExeTime return");
            return;
        }
        // The current map becomes the previous snapshot on every accepted call, and the current map
        // is then emptied before the check below.
        mPreItemTallyRecordMap.clear();
        mPreItemTallyRecordMap.putAll(mItemTallyRecordMap);
        mItemTallyRecordMap.clear();
        if (FP.empty(mItemTallyRecords)) {
            // An empty list returns before mExeTime moves, so it clears the current map but keeps
            // the old time. For example, after exeTime 100 an empty update at 120 clears the map,
            // and a later update at 110 is still accepted.
            return;
        }
        mExeTime = exeTime;
        for (ItemTallyRecord itemTallyRecord : mItemTallyRecords) {
            // When a type appears more than once, the last record for it wins.
            mItemTallyRecordMap.put(itemTallyRecord.iItemType, itemTallyRecord);
        }

    }
    public synchronized int getItemCount(int itemType) {
        ItemTallyRecord itemTallyRecord = mItemTallyRecordMap.get(itemType);
        // A type missing from the map counts as 0.
        if (itemTallyRecord == null) {
            return 0;
        }
        return itemTallyRecord.iItemCount;
    }

    public synchronized int getPreItemCount(int itemType) {
        ItemTallyRecord itemTallyRecord = mPreItemTallyRecordMap.get(itemType);
        if (itemTallyRecord == null) {
            return 0;
        }
        return itemTallyRecord.iItemCount;
    }

    private static class SingletonHolder {
        /**
         * The holder class builds the instance on first use, and JVM class initialization makes
         * that thread-safe.
         */
        private static final GiftCountManager INSTANCE = new GiftCountManager();
    }

}
