package com.dallevex.downloadmanager.db;

import android.content.Context;

import java.util.List;

/**
 * Stores per-thread download progress grouped by downloadKey; one key may own several thread rows.
 */
public interface DataBaseManager {

    /**
     * init database helper
     */
    void init(Context context);

    /**
     * save downloadThreadInfo
     * @param downloadThreadInfo
     */
    void insert(DownloadThreadInfo downloadThreadInfo);

    /**
     * delete downloadThreadInfo
     * @param downloadKey
     */
    void delete(String downloadKey);

    /**
     * update thread progress
     * @param threadId
     * @param downloadKey
     * @param finished
     */
    void update(int threadId, String downloadKey, long finished);

    /**
     * return list of DownloadThreadInfo
     * @param downloadKey
     * @return
     */
    List<DownloadThreadInfo> getThreadInfoList(String downloadKey);

    /**
     * return true is downloadKey and threadId has exist
     * @param threadId
     * @param downloadKey
     * @return
     */
    boolean existsThread(int threadId, String downloadKey);

    /**
     * Returns true when at least one thread row exists for downloadKey.
     */
    boolean existsTask(String downloadKey);
}
