/*
 * Listener for the life of one download: onStart, then onConnecting and onConnected with the total
 * size and range support, repeated onProgress, and then success, file-already-exists, failure,
 * pause or cancel. Each call carries the NewDownloadInfo of that download, so one listener can
 * tell several downloads apart.
 */
package com.dallevex.downloadmanager.callback;

import com.dallevex.downloadmanager.NewDownloadInfo;

public interface NewDownloadCallback {

    /**
     * 开始线程. 之后可能去连接网络，获取文件大小等等，还未真正开始下载
     */
    void onStart(NewDownloadInfo downloadInfo);

    /**
     * 连接构建中，还未实际开始下载
     */
    void onConnecting(NewDownloadInfo downloadInfo);

    /**
     * 连接构建成功，准备下载，携带着此时的一些下载信息
     */
    void onConnected(NewDownloadInfo downloadInfo, long total, boolean isRangeSupport);

    /**
     * 进度 当前的进度值
     */
    void onProgress(NewDownloadInfo downloadInfo, long current, long total);

    /**
     * 成功  下载成功的savepath
     */
    void onSuccess(NewDownloadInfo downloadInfo, String downloadDirPath, String downloadFileName);

    /**
     * 失败
     */
    void onFailed(NewDownloadInfo downloadInfo, String errorMsg);

    /**
     * 暂停
     */
    void onPause(NewDownloadInfo downloadInfo);

    /**
     * 取消
     */
    void onCancel(NewDownloadInfo downloadInfo);

    /**
     * 文件已存在
     */
    void onFileAlreadyExist(NewDownloadInfo downloadInfo, String downloadDirPath, String downloadFileName);


}
