/*
 * Downloads one typeface file with OkGo under a temporary name inside the typeface directory, and
 * renames it to its final name once the transfer completes. The task is keyed by the bean's path.
 * doJob registers the loader with DownloaderManager and starts the request. Progress is turned
 * into a percentage and posted. Any failure, including a failed rename, deletes the temporary file
 * and posts the error.
 */
package com.duowan.live.textwidget.download;

import com.duowan.auk.util.L;
import com.duowan.live.textwidget.helper.TypefaceUtils;
import com.duowan.live.textwidget.model.TypefaceBean;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.downloader.TaskEntity;
import com.dallevex.mtp.utils.FileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public class TypefaceDownloader extends AbstractLoader {

    private static final String TAG = TypefaceDownloader.class.getSimpleName();

    private TypefaceBean mTypefaceBean;

    public TypefaceDownloader(TypefaceBean typefaceBean) {
        // The task id comes from typefaceBean.path, so a null bean throws here.
        super(new TaskEntity.Builder().taskId(typefaceBean.path).build());
        mTypefaceBean = typefaceBean;
    }

    @Override
    protected void doJob() {
        super.doJob();
        isRunning = true;

        DownloaderManager.getInstance().addTask(this);

        // Both names derive from the download link: a temporary one for the transfer and, in
        // onSuccess, the final one.
        download(mTypefaceBean.downloadLink, TypefaceUtils.getTypefaceDir(),
                TypefaceUtils.getTypefaceTempFileName(mTypefaceBean.downloadLink));
    }

    private void download(String url, String dir, String fileName) {
        L.info(TAG, "download() called with: url = [" + url + "], dir = [" + dir + "], fileName = [" + fileName + "]");
        // Full path of the temporary file; it is both the rename source and the file that
        // handleError deletes.
        String path = dir + File.separator + fileName;

        // The request is tagged with this loader, so OkGo can cancel it by that tag.
        OkGo.<File>get(url).tag(this)
                .execute(new FileCallback(dir, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        L.info(TAG, "onSuccess: " + url);
                        try {
                            // The rename happens only here, so only a finished transfer is given
                            // the final file name.
                            String correctPath = dir + File.separator + TypefaceUtils.getTypefaceFileName(mTypefaceBean.downloadLink);
                            FileUtils.renameFile(path, correctPath);
                            doActionAfterSuccess();
                        } catch (Exception e) {
                            handleError(path);
                            L.error(TAG, "start download zip error " + e);
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // OkGo reports fraction from 0 to 1, and multiplying gives a percentage,
                        // e.g. 0.25 becomes 25.
                        mProgress = progress.fraction * 100;
                        handleProgress();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        handleError(path);
                        L.error(TAG, "download zip fail " + mTypefaceBean.downloadLink);
                    }
                });
    }

    /**
     * Unlike the sticker loader, this one also deletes the temporary file at the given path before
     * posting the error.
     */
    protected void handleError(String path) {
        isRunning = false;
        FileUtils.removeFile(path);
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
