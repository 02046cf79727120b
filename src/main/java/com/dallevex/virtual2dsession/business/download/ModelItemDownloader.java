/*
 * Runs one download task for a 2D archive. doJob starts an OkGo file request that saves name.zip
 * into downLoadDir. On an IO thread, onDownloaded checks the md5, unpacks the archive, deletes it
 * and writes the version and md5 files into downLoadDir/name. Success and failure both finish on
 * mHandler: the base class's after-action runs, the raw listeners hear onFinish or onCancel, and
 * the task removes itself from DownloaderManager. Request progress is capped at 99, so 100 appears
 * only after unpacking.
 */
package com.dallevex.virtual2dsession.business.download;

import android.text.TextUtils;

import com.dallevex.downloadmanager.util.FileUtils;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.downloader.TaskEntity;
import com.dallevex.live.upzip.UpZipUtil;
import com.dallevex.live.virtualbase.constant.VirtualResourceConstant;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualbase.delegate.VirtualThreadDelegate;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads one model or background archive into the virtual cache, checks its md5 (the archive
 * name without extension, as the resource urls carry it), unpacks it into downLoadDir/name and
 * writes the version and md5 files beside the model's files. An archive whose md5 differs is
 * deleted and the task fails.
 */
public class ModelItemDownloader extends AbstractLoader {
    private static final String TAG = "ModelItemDownloader";

    private final ModelItemDownloaderData mData;
    /**
     * Kept apart from the base listener. Each callback loop walks a copy of this list, so a
     * listener that adds another listener during a callback does not disturb the loop.
     */
    private final List<LoaderListener> mRawListeners = new ArrayList<>();

    public ModelItemDownloader(ModelItemDownloaderData data) {
        // The task id is data.hashKey, so data must be non-null here, and hashKey should be set
        // before the downloader is built.
        super(new TaskEntity.Builder().taskId(data.hashKey).build());
        mData = data;
    }

    public ModelItemDownloaderData getData() {
        return mData;
    }

    /**
     * Listeners told besides the one set by setLoaderListener.
     */
    public void addRawLoaderListener(LoaderListener listener) {
        // Null and already-added listeners are ignored, so each listener hears each event once.
        if (listener != null && !mRawListeners.contains(listener)) {
            mRawListeners.add(listener);
        }
    }

    @Override
    protected void doJob() {
        isRunning = true;
        for (LoaderListener listener : new ArrayList<>(mRawListeners)) {
            listener.onStart(this);
        }
        // Without a url or a target folder no request is made. The task still ends through fail,
        // so the raw listeners, which have already heard onStart, also get onCancel.
        if (TextUtils.isEmpty(mData.fileUrl) || TextUtils.isEmpty(mData.downLoadDir)) {
            VirtualLog.error(TAG, "no url or dir for " + mData.name);
            fail();
            return;
        }
        // The archive sits in downLoadDir next to the name folder it is unpacked into.
        final String zipName = mData.name + ".zip";
        VirtualLog.info(TAG, "doJob fileUrl " + mData.fileUrl + " downLoadDir " + mData.downLoadDir + " name " + mData.name);
        OkGo.<File>get(mData.fileUrl).tag(this)
                .execute(new FileCallback(mData.downLoadDir, zipName) {
                    @Override
                    public void onSuccess(final Response<File> response) {
                        // Hashing, unpacking and file writes run on the IO executor, not on the
                        // thread that delivered the response.
                        VirtualThreadDelegate.executeIoRunnable(new Runnable() {
                            @Override
                            public void run() {
                                onDownloaded(response.body());
                            }
                        });
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // 100 is kept for the unpacked model.
                        mProgress = Math.min(progress.fraction * 100, 99);
                        // For example, a fraction of 0.5 gives 50, and a finished 1.0 gives 100,
                        // which is capped to 99. The value is handed to mProgressRunnable on
                        // mHandler rather than reported from this callback.
                        mHandler.post(mProgressRunnable);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        VirtualLog.error(TAG, "download failed " + mData.fileUrl);
                        fail();
                    }
                });
    }

    private void onDownloaded(File zip) {
        try {
            String md5 = FileUtils.fileMd5(zip);
            // An empty expected md5 skips the check. Otherwise the comparison ignores case, so the
            // two hex strings match whatever their letter case.
            if (!TextUtils.isEmpty(mData.md5) && !mData.md5.equalsIgnoreCase(md5)) {
                VirtualLog.error(TAG, "md5 mismatch " + mData.name + " want " + mData.md5 + " got " + md5);
                // The archive is deleted before failing, so no mismatched file stays in
                // downLoadDir.
                zip.delete();
                fail();
                return;
            }
            // Unpacking, and each file write below it, can throw; the catch turns any such
            // exception into fail.
            UpZipUtil.unZipFolder(zip.getAbsolutePath(), mData.downLoadDir, mData.name, 3);
            zip.delete();
            File modelDir = new File(mData.downLoadDir, mData.name);
            // Makes sure the model folder exists before the version and md5 files are written into
            // it.
            modelDir.mkdirs();
            if (!TextUtils.isEmpty(mData.version)) {
                writeString(new File(modelDir, VirtualResourceConstant.getVersion2DFileName()), mData.version);
            }
            // The md5 written here is the computed one, and it is written even when no expected
            // md5 was given.
            writeString(new File(modelDir, VirtualResourceConstant.getVersion3DMD5FileName()), md5);
            mProgress = 100;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The order on the handler is: the base class's success action first, then
                    // onFinish for each raw listener, then removal from DownloaderManager.
                    doActionAfterSuccess();
                    for (LoaderListener listener : new ArrayList<>(mRawListeners)) {
                        listener.onFinish(ModelItemDownloader.this);
                    }
                    DownloaderManager.getInstance().removeTask(ModelItemDownloader.this);
                }
            });
        } catch (Exception e) {
            VirtualLog.error(TAG, "unpack failed " + e);
            fail();
        }
    }

    /**
     * One failure path serves the missing-input, request-error, md5-mismatch and exception cases.
     * Raw listeners learn of every failure through onCancel.
     */
    private void fail() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                doActionAfterFailure();
                for (LoaderListener listener : new ArrayList<>(mRawListeners)) {
                    listener.onCancel(ModelItemDownloader.this);
                }
                DownloaderManager.getInstance().removeTask(ModelItemDownloader.this);
            }
        });
    }

    /**
     * Overwrites the file with the UTF-8 bytes of text. Try-with-resources closes the stream even
     * when the write throws.
     */
    private static void writeString(File file, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    /**
     * Filled through its fields or setters before the downloader is built. hashKey becomes the
     * task id, and name names both the archive and the unpacked folder.
     */
    public static class ModelItemDownloaderData {
        public String hashKey;
        public String fileUrl;
        public String downLoadDir;
        public String name;
        public String version;
        public String md5;

        public void setHashKey(String hashKey) {
            this.hashKey = hashKey;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setDownLoadDir(String downLoadDir) {
            this.downLoadDir = downLoadDir;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setMD5(String md5) {
            this.md5 = md5;
        }
    }
}
