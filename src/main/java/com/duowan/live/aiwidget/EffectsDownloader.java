/*
 * Downloads an AI widget package in two chained OkGo requests: the zip goes into the widget's
 * folder and is unpacked there, then the icon is fetched. Progress is split so that the zip fills
 * 0–50 and the icon fills 50–100. The task registers with DownloaderManager under the widget's
 * file path and removes itself in doActionAfterSuccess and doActionAfterFailure. Errors and
 * progress reach listeners through AbstractLoader's handler runnables, and unZipFolder is a static
 * extraction helper.
 */
package com.duowan.live.aiwidget;

import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.model.AiWidget;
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

public class EffectsDownloader extends AbstractLoader {
    private static final String TAG = "AIWidget/EffectsDownloader";

    /**
     * Supplies fileUrl and iconUrl, and is the key AIWidgetFileUtil uses to derive the zip folder
     * and the icon path.
     */
    private AiWidget mAiWidget;

    private EffectsDownloader(TaskEntity taskEntity) {
        super(taskEntity);
    }

    public EffectsDownloader(AiWidget aiWidget) {
        super(null);
        mAiWidget = aiWidget;
        String aiWidgetFilePath = AIWidgetFileUtil.getAIWidgetFilePath(aiWidget);
        // The task entity is built after super(null) so its id equals the widget's local path; two
        // downloaders for the same widget share that id.
        mTaskEntity = new TaskEntity.Builder().taskId(aiWidgetFilePath).build();
    }

    @Override
    protected void doJob() {
        super.doJob();
        isRunning = true;
        DownloaderManager.getInstance().addTask(EffectsDownloader.this);
        String aiWidgetFilePath = AIWidgetFileUtil.getAIWidgetFilePath(mAiWidget);
        File file = new File(aiWidgetFilePath);
        // The existing folder is deleted first so files left by a previous download do not mix
        // with the newly unpacked ones.
        if (file.exists()) {
            FileUtils.removeDirOrFile(file);
        }

        // downloadZipFile
        L.info(TAG, "start download zip " + mAiWidget.fileUrl);
        // The zip is saved as data.zip inside the target folder itself, and later unpacked into
        // that same folder.
        downloadZipFile(mAiWidget.fileUrl, aiWidgetFilePath, "data.zip");
    }

    /**
     * isRunning is cleared before the error runnable is posted, so the loader no longer reports
     * running when listeners hear of the failure.
     */
    protected void handleError() {
        isRunning = false;
        mHandler.post(mErrorRunnable);
    }

    private void handleProgress() {
        mHandler.post(mProgressRunnable);
    }

    /**
     * Only the icon request's onSuccess calls this, so the task completes once both the unpacked
     * zip and the icon exist.
     */
    @Override
    public void doActionAfterSuccess() {
        super.doActionAfterSuccess();
        updateItemStatus();
    }

    protected void updateItemStatus() {
        doActionAfterUpdateStatus();
    }

    private void doActionAfterUpdateStatus() {
        DownloaderManager.getInstance().removeTask(EffectsDownloader.this);
    }

    @Override
    public void doActionAfterFailure() {
        super.doActionAfterFailure();
        DownloaderManager.getInstance().removeTask(EffectsDownloader.this);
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
                            // If unpacking throws, the catch reports an error and the icon
                            // download never starts. Deleting body afterwards leaves only the
                            // extracted contents in the folder.
                            unZipFolder(body.getAbsolutePath(), path);
                            body.delete();

                            String aiWidgetIconPath = AIWidgetFileUtil.getAIWidgetIconPath(mAiWidget);
                            L.info(TAG, "start download icon " + mAiWidget.iconUrl);
                            downloadIcon(mAiWidget.iconUrl, aiWidgetIconPath, "icon.png");
                        } catch (Exception e) {
                            handleError();
                            L.error(TAG, "start download zip error " + e);
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                        // A fraction of 0..1 maps to 0..50; for example, 0.4 becomes 20.
                        mProgress = progress.fraction * 50;
                        handleProgress();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        handleError();
                        L.error(TAG, "download zip fail " + mAiWidget.fileUrl);
                    }

                });
    }


    /**
     * 下载Icon
     *
     * @param url
     * @param path
     * @param fileName
     */
    protected void downloadIcon(String url, final String path, final String fileName) {
        OkGo.<File>get(url).tag(this).
                execute(new FileCallback(path, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        try {
                            // This is where the whole two-step task finishes, after both files
                            // have arrived.
                            doActionAfterSuccess();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                        // The icon fills the second half: a fraction of 0.4 gives 0.4 * 50 + 50 =
                        // 70.
                        mProgress = progress.fraction * 50 + 50;
                        handleProgress();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        handleError();
                        L.error(TAG, "download icon fail " + mAiWidget.iconUrl);
                    }
                });
    }

    /**
     * 将zip文件解压缩到指定路径
     */
    public static void unZipFolder(String zipFileString, String outPathString) throws Exception {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        try {
            // The separator is appended so that a sibling folder such as "out2" cannot pass the
            // prefix check meant for "out"; an entry like "../x" resolves outside and is skipped.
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
                    // Missing parent folders are created, because a file entry can come before its
                    // directory entry or have none.
                    if (file.getParentFile() != null && !file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                    // 获取文件的输出流
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        int len;
                        // read returns -1 at the end of the current entry, not of the archive, so
                        // each file gets exactly its own bytes.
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
            // Closing the ZipInputStream also closes the FileInputStream it wraps.
            inZip.close();
        }
    }
}
