/*
 * Downloads one AI model package as a zip and unpacks it into the folder AiModuleFileUtils picks
 * for it. On success it stores that folder under the model's name through AiModuleConfigHelper.
 * The loader registers itself with DownloaderManager when its job starts and removes itself once
 * it succeeds or fails. Progress is reported through the base class's handler.
 */
package com.duowan.live.aimodule.downloader;

import com.duowan.auk.util.L;
import com.duowan.live.aimodule.bean.AiModuleResBean;
import com.duowan.live.aimodule.util.AiModuleConfigHelper;
import com.duowan.live.aimodule.util.AiModuleFileUtils;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.download.DownloadApi;
import com.dallevex.live.common.api.download.DownloadCallback;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.downloader.TaskEntity;

import java.io.File;

/**
 * Downloads one AI model zip and unpacks it to the model's folder, then records that folder as
 * the model's path.
 */
public class AiModuleDownloader extends AbstractLoader {
    private static final String TAG = "AiModuleDownloader";

    public final AiModuleResBean mAiModuleResBean;

    public AiModuleDownloader(AiModuleResBean aiModuleResBean) {
        // The package URL serves as the task id.
        super(new TaskEntity.Builder().taskId(aiModuleResBean.getAiModuleResUrl()).build());
        mAiModuleResBean = aiModuleResBean;
    }

    @Override
    protected void doJob() {
        isRunning = true;
        DownloaderManager.getInstance().addTask(this);
        final String path = AiModuleFileUtils.getAiModuleFilePath(mAiModuleResBean);
        DownloadApi downloadApi = BaseApi.getDownloadApi();
        // Without a target folder or a download service the job cannot run, so it fails at once,
        // before any network call.
        if (path == null || downloadApi == null) {
            L.error(TAG, "no path or download api for " + mAiModuleResBean.getAiModuleResName());
            fail();
            return;
        }
        File dir = new File(path);
        // The folder path is split into parent and name, so the zip is unpacked into exactly the
        // folder stored on success.
        downloadApi.downloadZip(mAiModuleResBean.getAiModuleResUrl(), dir.getParent(), dir.getName(),
                DownloadApi.PRIORITY_USER_ACTION, "ai_module", new DownloadCallback() {
                    @Override
                    public void onSuccess(String url, String parentPath, String fileName) {
                        // The path is recorded before the success action runs, so listeners told
                        // of success can already look it up by name.
                        AiModuleConfigHelper.setAiModuleFilePath(mAiModuleResBean.getAiModuleResName(), path);
                        mProgress = 100;
                        doActionAfterSuccess();
                        DownloaderManager.getInstance().removeTask(AiModuleDownloader.this);
                    }

                    @Override
                    public void onFailed(String url, String parentPath, String fileName, Throwable throwable) {
                        L.error(TAG, "download failed " + url + " " + throwable);
                        fail();
                    }

                    @Override
                    public void onProgress(String url, String parentPath, String fileName, int progress,
                                           long currentSize, long totalSize) {
                        // Capped at 99 so progress shows 100 only after onSuccess; a reported 100
                        // stays at 99 until then.
                        mProgress = Math.min(progress, 99);
                        mHandler.post(mProgressRunnable);
                    }
                });
    }

    private void fail() {
        // Listeners are told of the failure before the task leaves the manager.
        doActionAfterFailure();
        DownloaderManager.getInstance().removeTask(this);
    }
}
