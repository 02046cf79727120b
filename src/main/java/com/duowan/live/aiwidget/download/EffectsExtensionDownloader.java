/*
 * Downloads the extension zip for an AI widget extension bean and unpacks it into a path built
 * from the selected widget plus that bean. Completion is reported through AbstractLoader's
 * runnables. doJob registers with DownloaderManager, clears the target and starts a single
 * request. Its onSuccess unpacks, deletes the archive and calls doActionAfterSuccess, which
 * removes the task. There is no icon step, so progress spans the full 0–100 range.
 */
package com.duowan.live.aiwidget.download;

import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.downloader.TaskEntity;
import com.dallevex.mtp.utils.FileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileInputStream;

public class EffectsExtensionDownloader extends AbstractLoader {
    private static final String TAG = "EffectsExtensionDownloader";
    /**
     * Extension bean supplying the zip URL through getExtFileUrl; together with mSeleltAiWidget it
     * determines the target path.
     */
    private AiWidgetExtensionBean mAiWidget;
    private AiWidget mSeleltAiWidget;

    private EffectsExtensionDownloader(TaskEntity taskEntity) {
        super(taskEntity);
    }

    public EffectsExtensionDownloader(AiWidget seleltAiWidget, AiWidgetExtensionBean aiWidget) {
        super(null);
        mAiWidget = aiWidget;
        mSeleltAiWidget = seleltAiWidget;
        String path = AIWidgetFileUtil.getAIWidgetExtensionFilePath(mSeleltAiWidget, mAiWidget);
        // The task id is the extension path, which depends on both the selected widget and the
        // bean.
        mTaskEntity = new TaskEntity.Builder().taskId(path).build();


    }

    @Override
    protected void doJob() {
        super.doJob();
        isRunning = true;
        DownloaderManager.getInstance().addTask(this);
        String path = AIWidgetFileUtil.getAIWidgetExtensionFilePath(mSeleltAiWidget, mAiWidget);
        File file = new File(path);
        if (file.exists()) {
            // Existing files at the path are removed so the new unpack starts from an empty
            // target.
            FileUtils.removeDirOrFile(file);
        }
        L.info(TAG, "start download zip " + mAiWidget.getExtFileUrl());
        downloadZipFile(mAiWidget.getExtFileUrl(), path, "data.zip");
    }

    /**
     * isRunning is cleared first, so the loader is already marked stopped when the error runnable
     * runs.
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
        OkGo.<File>get(url).tag(this).execute(new FileCallback(dir, name) {
            @Override
            public void onSuccess(Response<File> response) {
                try {
                    File file = response.body();
                    // The archive is deleted only after a successful unpack. If unZipFolder
                    // throws, data.zip remains and the catch reports an error instead of success.
                    unZipFolder(file.getAbsolutePath(), dir);
                    file.delete();
                    doActionAfterSuccess();
                } catch (Exception e) {
                    handleError();
                    L.error(TAG, "start download zip error " + e);
                }

            }

            @Override
            public void downloadProgress(Progress progress) {
                // A single stage, so a fraction of 0.25 reports 25.
                mProgress = progress.fraction * 100;
                handleProgress();
            }

            @Override
            public void onError(Response<File> response) {
                handleError();
                L.error(TAG, "download zip fail " + mAiWidget.getExtFileUrl());
            }
        });
    }


    /**
     * Resolves each entry against outPathString, creates directories, and copies files one entry
     * at a time; both streams close in finally blocks.
     */
    public static void unZipFolder(String zipFileString, String outPathString)
            throws Exception {
        java.util.zip.ZipInputStream inZip = new java.util.zip.ZipInputStream(
                new FileInputStream(zipFileString));
        java.util.zip.ZipEntry zipEntry;
        String szName = "";
        try {
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                // strip the trailing separator from the directory name
                szName = szName.substring(0, szName.length() - 1);
                File folder = resolveZipEntry(outPathString, szName);
                folder.mkdirs();
                L.info(TAG, "unZipFolder dir " + outPathString + File.separator + szName);
                continue;
            }

            File file = resolveZipEntry(outPathString, szName);
            if (file.getParentFile() != null) {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
            }

            file.createNewFile();

            java.io.FileOutputStream out = new java.io.FileOutputStream(file);
            try {
                int len;
                byte[] buffer = new byte[1024];
                // The loop stops at the end of the current entry, and getNextEntry then advances
                // to the next one.
                while ((len = inZip.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
            } finally {
                out.close();
            }
            L.info(TAG, "unZipFolder file " + outPathString + File.separator + szName);
        }
        } finally {
            inZip.close();
        }

    }

    /**
     * Throws IOException for any entry whose canonical path is neither outPathString itself nor
     * beneath it, e.g. ../x or a/../../x. downloadZipFile's catch turns that exception into an
     * error report.
     */
    private static File resolveZipEntry(String outPathString, String szName) throws java.io.IOException {
        String basePath = new File(outPathString).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        File target = new File(outPathString + File.separator + szName);
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new java.io.IOException("zip entry outside target directory: " + szName);
        }
        return target;
    }
}
