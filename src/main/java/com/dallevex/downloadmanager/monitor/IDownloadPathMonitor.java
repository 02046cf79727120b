/*
 * Defines the single callback through which download progress is reported as numbered events, each
 * paired with the download's info and extra measurements such as cost time and retry counts.
 */
package com.dallevex.downloadmanager.monitor;

import com.dallevex.downloadmanager.NewDownloadInfo;

/**
 * 下载路径监控
 */
public interface IDownloadPathMonitor {

    /**
     * Codes run from 1 to 32 without gaps, grouped by stage; they travel as plain ints, so
     * changing a value alters what a receiver decodes from one already sent.
     */
    public interface Event {
        // 下载流程
        int NEW_DOWNLOAD = 1;
        int INTENT_FINISH = 2;
        int INTENT_FAIL = 3;
        int IMPL_DOWNLOAD = 4;
        int FILE_EXIST = 5;
        int DOWNLOADER_EXIST = 6;
        // ConnectCallback 下载状态
        int CONNECT_ENQUEUE = 7;
        int CONNECT_RUN = 8;
        int CONNECT_RETRY = 9;
        int CONNECT_INTERRUPTED = 10;
        int CONNECT_FAIL = 11;
        int CONNECT_CANCEL = 12;
        int CONNECT_PAUSE = 13;
        int CONNECT_SUCCESS = 14;

        // DownloadCallback 下载状态
        int DOWNLOAD_ENQUEUE = 15;
        /**
         * These DOWNLOAD codes repeat the CONNECT states in the same order, each eight higher, for
         * example CONNECT_RUN 8 and DOWNLOAD_RUN 16.
         */
        int DOWNLOAD_RUN = 16;
        int DOWNLOAD_RETRY = 17;
        int DOWNLOAD_INTERRUPTED = 18;
        int DOWNLOAD_FAIL = 19;
        int DOWNLOAD_CANCEL = 20;
        int DOWNLOAD_PAUSE = 21;
        int DOWNLOAD_SUCCESS = 22;

        // 外层下载状态
        int DOWNLOADER_SUCCESS = 23;
        int DOWNLOADER_FAIL = 24;
        int DOWNLOADER_CANCEL = 25;
        int DOWNLOADER_PAUSE = 26;
        int DOWNLOADER_DESTROY = 27;

        // Service 相关
        int SERVICE_DISCONNECT_RETRY_BIND = 28;
        int SERVICE_DISCONNECT_DISABLE_REMOTE = 29;
        int SERVICE_DISCONNECT_CALLBACK_FAIL = 30;

        // 补偿任务
        int RETRY_INTENT_FINISH = 31;
        int RETRY_INTENT_FAIL = 32;
    }

    /**
     * 上报事件
     * @param event see {@link com.dallevex.downloadmanager.monitor.IDownloadPathMonitor.Event}
     * @param info 下载信息
     * @param extraData 上报数据
     */
    void reportEvent(int event, NewDownloadInfo info, MonitorExtraData extraData);
}
