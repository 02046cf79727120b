/*
 * Downloads an extension package that belongs to a selected AI widget. A single OkGo request saves
 * a zip into a folder derived from both the widget and the extension, and the zip is unpacked
 * there and deleted. There is no icon step, so progress runs 0–100 on the zip alone and success is
 * declared right after unpacking. The task registers with DownloaderManager under that folder path
 * and removes itself in doActionAfterSuccess and doActionAfterFailure.
 */
package com.duowan.live.aiwidget;

import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.model.AiWidget;
import com.duowan.live.aiwidget.model.AiWidgetExtensionBean;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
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
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class EffectsExtensionDownloader extends AbstractLoader {
    private static final String TAG = "EffectsExtensionDownloader";

    /**
     * The selected widget is used only to derive the extension's folder path.
     */
    private AiWidget mSeleltAiWidget;
    private AiWidgetExtensionBean mAiWidget;

    private EffectsExtensionDownloader(TaskEntity taskEntity) {
        super(taskEntity);
    }

    public EffectsExtensionDownloader(AiWidget selectAiWidget, AiWidgetExtensionBean aiWidget) {
        super(null);
        mAiWidget = aiWidget;
        mSeleltAiWidget = selectAiWidget;
        String aiWidgetExtensionFilePath = AIWidgetFileUtil.getAIWidgetExtensionFilePath(mSeleltAiWidget, mAiWidget);
        // The task id is the extension folder path, so the same extension under the same widget
        // always maps to the same id.
        mTaskEntity = new TaskEntity.Builder().taskId(aiWidgetExtensionFilePath).build();
    }

    @Override
    protected void doJob() {
        super.doJob();
        isRunning = true;
        DownloaderManager.getInstance().addTask(EffectsExtensionDownloader.this);
        String aiWidgetExtensionFilePath = AIWidgetFileUtil.getAIWidgetExtensionFilePath(mSeleltAiWidget, mAiWidget);
        File file = new File(aiWidgetExtensionFilePath);
        // The old folder is cleared so a re-download starts from an empty target.
        if (file.exists()) {
            FileUtils.removeDirOrFile(file);
        }

        // downloadZipFile
        L.info(TAG, "start download zip " + mAiWidget.getExtFileUrl());
        downloadZipFile(mAiWidget.getExtFileUrl(), aiWidgetExtensionFilePath, "data.zip");
    }

    /**
     * isRunning is cleared before the error runnable is posted, so listeners never see the task as
     * still running.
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
        DownloaderManager.getInstance().removeTask(EffectsExtensionDownloader.this);
    }

    @Override
    public void doActionAfterFailure() {
        super.doActionAfterFailure();
        DownloaderManager.getInstance().removeTask(EffectsExtensionDownloader.this);
    }


    /**
     * 下载zip
     *
     * @param url
     * @param path
     * @param fileName
     */
    private void downloadZipFile(String url, final String path, final String fileName) {
        OkGo.<File>get(url).tag(this).
                execute(new FileCallback(path, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        try {
                            File body = response.body();
                            unZipFolder(body.getAbsolutePath(), path);
                            body.delete();
                            // Success is declared only after the unpack has finished and data.zip
                            // is deleted; a failed unpack goes to the catch and reports an error
                            // instead.
                            doActionAfterSuccess();
                        } catch (Exception e) {
                            handleError();
                            L.error(TAG, "start download zip error " + e);
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                        // The whole range belongs to the zip; for example, a fraction of 0.25
                        // gives 25.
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
     * 将zip文件解压缩到指定路径
     */
    public static void unZipFolder(String zipFileString, String outPathString) throws Exception {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        try {
            // The trailing separator keeps a sibling folder with the same prefix from passing the
            // check, so only entries resolving inside the target are written.
            String outCanonicalPath = new File(outPathString).getCanonicalPath() + File.separator;
            ZipEntry zipEntry;
            String szName = "";
            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();
                // 跳过会解压到目标目录之外的条目
                if (!new File(outPathString + File.separator + szName).getCanonicalPath().startsWith(outCanonicalPath)) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    //获取部件的文件夹名
                    String folderName = szName.substring(0, szName.length() - 1);
                    new File(outPathString + File.separator + folderName).mkdirs();
                    L.info(TAG, "unZipFolder dir " + outPathString + File.separator + folderName);
                } else {
                    File file = new File(outPathString + File.separator + szName);
                    // Parent folders are created for file entries whose directory entry came later
                    // or is absent from the archive.
                    if (file.getParentFile() != null && !file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                    // 获取文件的输出流
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        int len;
                        byte[] buffer = new byte[1024];
                        // 读取（字节）字节到缓冲区
                        while ((len = inZip.read(buffer)) != -1) {
                            // 从缓冲区（0）位置写入（字节）字节
                            out.write(buffer, 0, len);
                            out.flush();
                        }
                    } finally {
                        out.close();
                    }
                    L.info(TAG, "unZipFolder file " + outPathString + File.separator + szName);
                }
            }
        } finally {
            // Closing the zip stream also closes the underlying file stream.
            inZip.close();
        }
    }
}
