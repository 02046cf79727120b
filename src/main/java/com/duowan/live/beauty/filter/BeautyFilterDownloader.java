/*
 * Downloads one beauty filter's zip archive to the local path BeautyFilterUtil derives from the
 * bean, as a task in the shared DownloaderManager. doJob marks the loader running, registers it
 * with the manager, deletes any existing file at that path and starts the download through the
 * DownloadApi. Callbacks report progress and errors by posting runnables on mHandler, while the
 * success path and doActionAfterFailure remove the task from the manager again. The derived path
 * also serves as the task id.
 */
package com.duowan.live.beauty.filter;

import com.duowan.auk.util.L;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.download.DownloadApi;
import com.dallevex.live.common.api.download.DownloadCallback;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.downloader.TaskEntity;

import java.io.File;

public class BeautyFilterDownloader extends AbstractLoader {

    private static final String TAG = "BeautyFilter/BeautyFilterDownloader";
    /**
     * Filter being fetched: its file URL is the source and its derived path the destination.
     */
    public LiveBeautyFilterConfigBean mLiveBeautyFilterConfigBean;

    private BeautyFilterDownloader(TaskEntity taskEntity) {
        super(taskEntity);
    }

    public BeautyFilterDownloader(LiveBeautyFilterConfigBean liveBeautyFilterConfigBean) {
        super(null);
        mLiveBeautyFilterConfigBean = liveBeautyFilterConfigBean;

        String path = BeautyFilterUtil.getBeautyFilterFilePath(mLiveBeautyFilterConfigBean);
        // The task id is the destination path, so two loaders for the same bean carry the same id.
        mTaskEntity = new TaskEntity.Builder().taskId(path).build();
    }

    @Override
    protected void doJob() {
        super.doJob();
        isRunning = true;
        DownloaderManager.getInstance().addTask(this);

        String path = BeautyFilterUtil.getBeautyFilterFilePath(mLiveBeautyFilterConfigBean);
        File file = new File(path);
        // Any file already at the destination is removed before the download writes there.
        if (file.exists()) {
            file.delete();
        }
        L.info(TAG, "start download zip " + mLiveBeautyFilterConfigBean.getFileUrl());
        // The path is split into its parent directory and file name, which the download API takes
        // as separate arguments.
        downloadZipFile(mLiveBeautyFilterConfigBean.getFileUrl(), file.getParent(), file.getName());
    }

    /**
     * Clears the running flag and posts the error runnable; used both for a failed download and
     * when no DownloadApi is available.
     */
    protected void handleError() {
        isRunning = false;
        mHandler.post(mErrorRunnable);
    }

    private void handleProgress() {
        mHandler.post(mProgressRunnable);
    }

    @Override
    public void doActionAfterSuccess() {
        super.doActionAfterSuccess();
        updateItemStatus();
    }

    /**
     * Step run after a successful download; here it only removes the task from the manager.
     */
    protected void updateItemStatus() {
        doActionAfterUpdateStatus();
    }

    private void doActionAfterUpdateStatus() {
        DownloaderManager.getInstance().removeTask(this);
    }

    @Override
    public void doActionAfterFailure() {
        super.doActionAfterFailure();
        DownloaderManager.getInstance().removeTask(this);
    }

    private void downloadZipFile(String url, String outPutPath, String tempName) {
        DownloadApi downloadApi = BaseApi.getDownloadApi();
        if (downloadApi != null) {
            downloadApi.downloadZip(url, outPutPath, tempName, DownloadApi.PRIORITY_SILENT_HIGH, "beauty_filter", new DownloadCallback() {
                @Override
                public void onSuccess(String url, String outPutFilePath, String tempName) {
                    doActionAfterSuccess();
                }

                @Override
                public void onFailed(String url, String outPutFilePath, String tempName, Throwable e) {
                    handleError();
                    L.error(TAG, "download zip fail " + mLiveBeautyFilterConfigBean.getFileUrl());
                }

                @Override
                public void onProgress(String url, String outPutFilePath, String tempName, int progress, long bytesRead, long totalRead) {
                    // The value is kept in mProgress before the progress runnable is posted.
                    mProgress = progress;
                    handleProgress();
                }
            });
        } else {
            handleError();
        }
    }

}
