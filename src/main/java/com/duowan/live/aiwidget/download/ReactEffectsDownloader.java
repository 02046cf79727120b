/*
 * Downloads a React AI widget's zip through the app's DownloadApi and reports through the
 * HYExtAIAbstractLoader listener. doJob registers with DownloaderManager and passes the URL, the
 * id-based directory and the id as file name to downloadZip. The download callbacks map to
 * doActionAfterSuccess, handleError and progress updates that carry both progress and total.
 */
package com.duowan.live.aiwidget.download;

import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.model.ReactAiWidget;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.download.DownloadApi;
import com.dallevex.live.common.api.download.DownloadCallback;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.downloader.TaskEntity;

public class ReactEffectsDownloader extends HYExtAIAbstractLoader {

    private static final String TAG = "AIWidget/ReactEffectsDownloader";

    private ReactAiWidget mAiWidget;

    private ReactEffectsDownloader(TaskEntity taskEntity) {
        super(taskEntity);
    }

    public ReactEffectsDownloader(ReactAiWidget aiWidget) {
        super(null);
        mAiWidget = aiWidget;
        String path = AIWidgetFileUtil.getReactAIWidgetFilePath(aiWidget);
        // The task id is the widget's file path, while the download itself targets the directory
        // built from the widget id.
        mTaskEntity = new TaskEntity.Builder().taskId(path).build();
    }

    @Override
    protected void doJob() {
        super.doJob();
        isRunning = true;
        // No existing files are removed before this request.
        DownloaderManager.getInstance().addTask(this);
        L.info(TAG, "start download zip " + mAiWidget.fileUrl);
        downloadZipFile(mAiWidget.fileUrl,
                AIWidgetFileUtil.getReactAIWidgetDirectoryPathById(mAiWidget.id), mAiWidget.id);
    }

    /**
     * isRunning is cleared before mErrorRunnable is posted, so any later progress runnable returns
     * early.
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
        // The listener gets onFinish only if isSuccess(); the task is removed from
        // DownloaderManager either way.
        super.doActionAfterSuccess();

        updateItemStatus();
    }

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

    private void downloadZipFile(String url, String dir, String name) {
        DownloadApi downloadApi = BaseApi.getDownloadApi();
        // Without a DownloadApi the job fails at once through handleError.
        if (downloadApi == null) {
            L.error(TAG, "downloadZipFile: downloadApi == null");
            handleError();
        } else {
            // The request uses user-action priority and the label react_effect; each callback
            // receives the url, dir and dst of this request.
            downloadApi.downloadZip(url, dir, name, DownloadApi.PRIORITY_USER_ACTION,"react_effect", new DownloadCallback() {
                @Override
                public void onSuccess(String url, String dir, String dst) {
                    L.info(TAG, "onSuccess: ");
                    doActionAfterSuccess();
                }

                @Override
                public void onFailed(String url, String dir, String dst, Throwable e) {
                    handleError();
                    L.error(TAG, "download zip fail " + mAiWidget.fileUrl);
                }

                @Override
                public void onProgress(String url, String dir, String dst, int zipVersion, long progress, long total) {
                    // Raw progress and total are stored, not a percentage, and the listener
                    // receives both, e.g. 300 and 1200.
                    mProgress = progress;
                    mTotal = total;
                    handleProgress();
                }
            });
        }

    }
}
