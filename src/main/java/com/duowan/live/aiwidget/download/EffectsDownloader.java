/*
 * Downloads one AI widget's resource zip, unpacks it into the widget's directory, then downloads
 * its icon, reporting through AbstractLoader's handler runnables. doJob registers the loader with
 * DownloaderManager, clears the old directory and starts the zip request. The zip's onSuccess
 * unpacks and deletes the archive, and only then starts the icon request. The icon's onSuccess
 * runs doActionAfterSuccess, which removes the task from DownloaderManager. A failure at any step
 * posts mErrorRunnable and ends the chain; the zip covers progress 0–50 and the icon 50–100.
 */
package com.duowan.live.aiwidget.download;

import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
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

public class EffectsDownloader extends AbstractLoader {
    private static final String TAG = "AIWidget/EffectsDownloader";
    /**
     * Widget whose fileUrl, iconUrl and derived paths drive both requests; set only by the public
     * constructor.
     */
    private AiWidget mAiWidget;

    private EffectsDownloader(TaskEntity taskEntity) {
        super(taskEntity);
    }

    public EffectsDownloader(AiWidget aiWidget) {
        super(null);
        mAiWidget = aiWidget;
        String path = AIWidgetFileUtil.getAIWidgetFilePath(aiWidget);
        // The task id is the widget's file path, so two loaders for the same widget carry the same
        // task id.
        mTaskEntity = new TaskEntity.Builder().taskId(path).build();


    }

    @Override
    protected void doJob() {
        super.doJob();
        isRunning = true;
        DownloaderManager.getInstance().addTask(this);
        String path = AIWidgetFileUtil.getAIWidgetFilePath(mAiWidget);
        File file = new File(path);
        // Earlier content at the target path is deleted first, so files from a previous unpack are
        // not mixed with the new ones.
        if (file.exists()) {
            FileUtils.removeDirOrFile(file);
        }
        L.info(TAG, "start download zip " + mAiWidget.fileUrl);
        // The zip is saved as data.zip inside the widget directory and later unpacked into that
        // same directory.
        downloadZipFile(mAiWidget.fileUrl, path, "data.zip");
    }

    protected void handleError() {
        // isRunning is cleared before the error runnable is posted, marking the loader stopped;
        // the runnable itself runs later on mHandler's thread.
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
                    // Unpacking must succeed before the archive is deleted and the icon request
                    // starts. An exception from unZipFolder, including an entry resolving outside
                    // dir, skips the icon and reports an error.
                    unZipFolder(file.getAbsolutePath(), dir);
                    file.delete();
                    String iconDir = AIWidgetFileUtil.getAIWidgetIconPath(mAiWidget);

                    L.info(TAG, "start download icon " + mAiWidget.iconUrl);
                    downloadIcon(mAiWidget.iconUrl, iconDir, "icon.png");

                } catch (Exception e) {
                    handleError();
                    L.error(TAG, "start download zip error " + e);
                }

            }

            @Override
            public void downloadProgress(Progress progress) {
                // the zip covers the first half of the overall progress
                mProgress = progress.fraction * 50;
                // A zip fraction of 0.4 reports 20; handleProgress then posts the progress
                // runnable.
                handleProgress();
            }

            @Override
            public void onError(Response<File> response) {
                handleError();
                L.error(TAG, "download zip fail " + mAiWidget.fileUrl);

            }
        });
    }

    protected void downloadIcon(String url, String dir, String name) {
        OkGo.<File>get(url).tag(this).execute(new FileCallback(dir, name) {
            @Override
            public void onSuccess(Response<File> response) {
                try {
                    // Reaching this point means both the zip and the icon were saved, so the whole
                    // job is reported as done.
                    doActionAfterSuccess();
                } catch (Exception e) {
                }

            }

            @Override
            public void downloadProgress(Progress progress) {
                // the icon covers the second half of the overall progress
                mProgress = progress.fraction * 50 + 50;
                // An icon fraction of 0.4 reports 70, so progress reaches 100 only when the icon
                // finishes.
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
     * Extracts every entry into outPathString, creating directories and missing parent folders and
     * overwriting same-named files. Both streams close in finally blocks, and the first exception
     * aborts the rest of the archive.
     */
    public static void unZipFolder(String zipFileString, String outPathString)
            throws Exception {
        java.util.zip.ZipInputStream inZip = new java.util.zip.ZipInputStream(
                new FileInputStream(zipFileString));
        try {
            java.util.zip.ZipEntry zipEntry;
            String szName = "";
            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();
                if (zipEntry.isDirectory()) {
                    // strip the trailing separator from the directory name
                    szName = szName.substring(0, szName.length() - 1);
                    // For example, entry res/ becomes res, resolves to outPathString/res, and is
                    // created with mkdirs.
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
                    // read returns -1 at the end of the current entry, not the whole archive, so
                    // this loop copies exactly one entry in 1024-byte chunks.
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
     * Returns outPathString/szName only after comparing canonical paths, which resolves ".."
     * segments. For base /data/w, entry ../x canonicalizes to /data/x, which neither equals
     * /data/w nor starts with /data/w/, so an IOException is thrown. The trailing separator in
     * prefix stops a sibling such as /data/w2 from passing startsWith.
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
