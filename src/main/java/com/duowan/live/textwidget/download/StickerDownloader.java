/*
 * Downloads one sticker's zip through the shared download API, reporting progress, failure and
 * success back through the loader base class. The public constructor keys the task by the
 * sticker's file path. doJob registers the loader with DownloaderManager, clears the sticker's
 * directory and starts the download. The callback records an APM result and forwards progress, and
 * on success it finishes the loader, which also unregisters it.
 */
package com.duowan.live.textwidget.download;

import com.duowan.auk.util.L;
import com.duowan.live.textwidget.helper.StickerUtils;
import com.duowan.live.textwidget.model.StickerBean;
import com.duowan.live.textwidget.report.StickerAPMCode;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.download.DownloadCallback;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.downloader.TaskEntity;
import com.dallevex.live.utils.cache.MD5;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class StickerDownloader extends AbstractLoader {

    private static final String TAG = "StickerDownloader";
    private static final String FUNC_STICKER = "sticker";

    public StickerBean mStickerBean;

    private StickerDownloader(TaskEntity taskEntity) {
        super(taskEntity);
    }

    public StickerDownloader(StickerBean stickerBean) {
        // No entity exists yet, so the inherited mTaskEntity is assigned below with the sticker's
        // file path as its task id.
        super(null);
        mStickerBean = stickerBean;
        String filePath = StickerUtils.getStickerFilePath(mStickerBean);
        mTaskEntity = new TaskEntity.Builder()
                .taskId(filePath)
                .build();
    }

    @Override
    protected void doJob() {
        super.doJob();
        isRunning = true;

        // Paired with removeTask in doActionAfterSuccess and doActionAfterFailure.
        DownloaderManager.getInstance().addTask(this);

        String filePath = StickerUtils.getStickerDirectoryPathById(mStickerBean.id);
        try {
            // The digest covers the URL string's bytes, not the file, and is passed as
            // downloadZip's md5 argument.
            String md5 = MD5.getMD5(mStickerBean.fileUrl.getBytes());

            File file = new File(filePath);
            // Earlier output for this sticker id is deleted so the download starts from an empty
            // location.
            if (file.exists()) {
                FileUtils.removeDirOrFile(file);
            }

            L.info(TAG, "start download zip " + mStickerBean.fileUrl);
            BaseApi.getDownloadApi().downloadZip(mStickerBean.fileUrl, filePath, md5,
                    400, FUNC_STICKER, getDownloadCallback());
        } catch (Exception e) {
            e.printStackTrace();
            handleError();
        }
    }

    private DownloadCallback getDownloadCallback() {
        return new DownloadCallback() {
            @Override
            public void onSuccess(String url, String path, String md5) {
                try {
                    Map<String, Object> param = new HashMap<>();
                    param.put("name", mStickerBean == null ? "" : mStickerBean.pasterName);
                    Func.report(StickerAPMCode.Code.DOWNLOAD_SUCCESS, param);

                    // Runs after the APM report; an exception from either step becomes an error
                    // rather than a success.
                    doActionAfterSuccess();
                } catch (Exception e) {
                    handleError();
                    L.error(TAG, "start download zip error " + e);
                }
            }

            @Override
            public void onFailed(String url, String path, String md5, Throwable e) {
                Map<String, Object> param = new HashMap<>();
                param.put("name", mStickerBean == null ? "" : mStickerBean.pasterName);
                Func.report(StickerAPMCode.Code.DOWNLOAD_FAILED, param);

                handleError();
                L.error(TAG, "download zip fail " + mStickerBean.fileUrl);
            }

            @Override
            public void onProgress(String url, String path, String md5, int progress, long current, long total) {
                // Stored on the loader before the progress runnable is posted.
                mProgress = progress;
                handleProgress();
            }
        };
    }

    /**
     * Shared by failed downloads and by exceptions in doJob or onSuccess; the running flag is
     * cleared before the error runnable is posted.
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
        DownloaderManager.getInstance().removeTask(this);
    }

    @Override
    public void doActionAfterFailure() {
        super.doActionAfterFailure();
        DownloaderManager.getInstance().removeTask(this);
    }
}
