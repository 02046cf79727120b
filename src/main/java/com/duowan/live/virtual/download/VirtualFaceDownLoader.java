/*
 * Downloads one file with OkGo into the virtual face directory under a given name, as a task run
 * by the shared downloader. doJob starts the request. On success, if both face bundles are now
 * present, the face is set up and a VirtualFaceEvent is sent; on error, any partial file is
 * removed. Progress is stored as a percentage in mProgress.
 */
package com.duowan.live.virtual.download;

import android.util.Log;

import com.duowan.auk.ArkUtils;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.TaskEntity;
import com.dallevex.live.virtualbase.constant.VirtualResourceConstant;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public class VirtualFaceDownLoader extends AbstractLoader {

    private final String mUrl;
    private final String mFileName;

    public VirtualFaceDownLoader(TaskEntity taskEntity) {
        super(taskEntity);
        mUrl = "";
        mFileName = "";
    }

    /**
     * The URL doubles as the task id, which VirtualFaceManager compares against each queued
     * loader's getKey() so that the same download is not queued twice.
     */
    public VirtualFaceDownLoader(String url, String fileName) {
        super(null);
        mUrl = url;
        mFileName = fileName;
        mTaskEntity = new TaskEntity.Builder()
                .taskId(url)
                .build();
    }

    @Override
    protected void doJob() {
        super.doJob();
        downloadZipFile(mUrl, VirtualResourceConstant.getVirtualFacePath(), mFileName);
    }

    protected void downloadZipFile(String url, String path, String fileName) {
        // Tagging the request with this loader lets OkGo cancel it by tag.
        OkGo.<File>get(url).tag(this)
                .execute(new FileCallback(path, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        try {
                            Log.i("mProgress", "onSuccess: " + "absolutePath = " + response.body().getAbsolutePath());
                            // The two bundles download separately, so only a completion that finds
                            // both files on disk sets up the face.
                            if (VirtualFaceManager.checkHasDownloadNeed()) {
                                VirtualFaceManager.initFaceAfterDown();
                                ArkUtils.send(new VirtualFaceEvent());
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        Log.e("mProgress", "onError: " + url, response.getException());
                        // Removing the partial file matters because VirtualFaceManager treats any
                        // existing file as already downloaded.
                        File partial = new File(path, fileName);
                        if (partial.exists()) {
                            partial.delete();
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // fraction runs from 0 to 1, so 0.25 becomes 25.
                        mProgress = progress.fraction * 100;
                        Log.i("mProgress", "downloadProgress: ");
                    }
                });
    }
}
