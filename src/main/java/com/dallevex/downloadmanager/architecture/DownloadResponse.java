/*
 * Declares the events a Downloader reports while a download runs: start, connecting, connected
 * with its byte range and resume flag, progress with speed, and the completed, failed, paused and
 * canceled ends for both the connect and download phases. Implementations decide how each event
 * reaches listeners.
 */
package com.dallevex.downloadmanager.architecture;

import com.dallevex.downloadmanager.DownloadException;
import com.dallevex.downloadmanager.callback.NewDownloadCallback;

/**
 * downloader对外的响应通知有两种方式：
 *
 * <ol>
 *     <li>{@link com.dallevex.downloadmanager.callback.NewDownloadCallback}:在客户端使用</li>
 *     <li>{@link android.os.ResultReceiver}:在服务端使用，通过ipc跨进程回调客户端</li>
 * </ol>
 *
 * 作为{@link Downloader}对外的响应接口，DownloadResponse为这两种响应机制提供统一接口，
 * 而具体通知形式由其实现类来决定
 */
public interface DownloadResponse {

    void onStarted();

    /**
     * 连接构建中，还未实际开始下载
     */
    void onConnecting();

    /**
     * 连接构建成功，准备下载，携带着此时的一些下载信息
     */
    void onConnected(long startPosition, long endPosition, boolean isContinueDownload);

    void onDownloadProgress(long bytesWritten, long totalSize, float speedKb);

    void onDownloadCompleted();

    void onDownloadFailed(DownloadException e);

    void onDownloadPaused();

    void onDownloadCanceled();

    void onConnectPaused();

    void onConnectFailed(DownloadException e);

    void onConnectCanceled();

    /**
     * Lets further NewDownloadCallback listeners receive the same events.
     */
    void addCallBack(NewDownloadCallback callBack);

}
