/*
 * Downloads a zipped avatar configuration package for one version and name, then passes the paths
 * of its actor_config.json and virtualActor_images.json files to VirtualConfigDataManager inside a
 * VirtualConfigEvent. doJob calls downloadZipFileApi, which hands the job to the shared download
 * API. Its success callback moves the directory scan onto an IO thread, while progress and failure
 * post the runnables held by AbstractLoader onto mHandler. A second route downloads the zip with
 * OkGo and unpacks it itself with unZipFolder, which refuses entries that resolve outside the
 * target directory.
 */
package com.dallevex.live.virtual3d.virtualimage.download;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.download.DownloadApi;
import com.dallevex.live.common.api.download.DownloadCallback;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.TaskEntity;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualConfigDataManager;
import com.dallevex.live.virtualbase.constant.VirtualResourceBaseConstant;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualbase.delegate.VirtualThreadDelegate;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class VirtualConfigDownLoader extends AbstractLoader {
    private final static String TAG = "VirtualConfig";
    /**
     * Picks the subdirectory under the config path and is carried into the event; it stays 0 when
     * the TaskEntity constructor is used.
     */
    private int version;
    private String mSIdolEngName = "";
    private final String mUrl ;

    /**
     * Leaves the URL and name empty and version 0, so doJob would use "" as the URL and the bare
     * config path plus "/0" as the directory.
     */
    public VirtualConfigDownLoader(TaskEntity taskEntity) {
        super(taskEntity);
        mUrl = "";
    }

    public VirtualConfigDownLoader(String url, int version,String sIdolEngName) {
        super(null);
        mUrl = url;
        mSIdolEngName = sIdolEngName;
        // The download URL doubles as the task id.
        mTaskEntity = new TaskEntity.Builder().taskId(url).build();
        this.version = version;
    }

    @Override
    protected void doJob() {
        super.doJob();
        String url = mUrl;
        // For version 3 this is the config path followed by "/3"; each version gets its own
        // folder.
        String dir = VirtualResourceBaseConstant.getVirtualConfigPath() + File.separator + version;
        String name = mSIdolEngName;
        L.info(TAG,"doJob fileUrl %s downLoadDir %s name %s", url, dir, name);
        downloadZipFileApi(url, dir, name);

    }

    protected void downloadZipFileApi(String url, String dir, String name) {
        // The success handler looks in dir/name, so the package is expected to end up in a folder
        // named after mSIdolEngName under dir.
        BaseApi.getDownloadApi().downloadZip(url, dir, name, DownloadApi.PRIORITY_USER_ACTION, 2, "virtual",
                new DownloadCallback() {
                    @Override
                    public void onSuccess(String resultUrl, String resultDir, String resultName) {
                        // Listing the directory and handling the config happen on an IO thread
                        // rather than on the callback's thread.
                        VirtualThreadDelegate.executeIoRunnable(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the dir captured from the request, not the resultDir the
                                // callback reports.
                                onHandlerOnSuccess(dir);
                            }
                        });

                    }

                    @Override
                    public void onFailed(String url, String dir, String name, Throwable e) {
                        handleError();
                    }

                    @Override
                    public void onProgress(String url, String dir, String name, int progress, long current, long total) {
                        mProgress = progress;
                        handleProgress();
                    }
                });
    }

    /**
     * Scans dir/name for the two JSON files by substring match, so a name such as
     * "a_actor_config.json" also counts, and when several names match, the last one listed wins. A
     * name matching both patterns is taken as the config file. If the folder is missing or nothing
     * matches, the paths stay empty strings and the event is still sent.
     */
    private void onHandlerOnSuccess(String dir){
        L.info(TAG, "onHandlerOnSuccess dir=%s",dir);
        String configPath  = "";
        String virtualActorImagesFilePath = "";
        File unZipFileFolder = new File(dir, mSIdolEngName);
        if (unZipFileFolder.isDirectory()){
            String[] dirList = unZipFileFolder.list();
            if (dirList != null && dirList.length > 0){
                for (int i = 0; i < dirList.length; i++) {
                    VirtualLog.debug(TAG,"file name = " + dirList[i]);
                    if (!TextUtils.isEmpty(dirList[i]) && dirList[i].contains("actor_config.json")){
                        configPath = unZipFileFolder.getAbsolutePath() + File.separator +dirList[i];
                    } else if (!TextUtils.isEmpty(dirList[i]) && dirList[i].contains("virtualActor_images.json")) {
                        virtualActorImagesFilePath = unZipFileFolder.getAbsolutePath() + File.separator +dirList[i];
                    }
                }
            }
        }

        VirtualConfigEvent virtualConfigEvent = new VirtualConfigEvent(version,configPath,virtualActorImagesFilePath);
        VirtualConfigDataManager.onHandleConfigEvent(virtualConfigEvent);
    }

    private void handleProgress() {
        mHandler.post(mProgressRunnable);
    }

    /**
     * Marks the loader as stopped before posting the error runnable, so the error handler already
     * sees isRunning false.
     */
    private void handleError() {
        isRunning = false;
        mHandler.post(mErrorRunnable);
    }

    private void downloadZipFile(String fileUrl, String downLoadDir,String name) {
        // Tagging with this loader groups the request under this instance in OkGo.
        OkGo.<File>get(fileUrl).tag(this)
                .execute(new FileCallback(downLoadDir, name) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        VirtualThreadDelegate.executeIoRunnable(new Runnable() {
                            @Override
                            public void run() {
                                onHandleSuccessResp(response, downLoadDir);
                            }
                        });
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // OkGo reports a 0–1 fraction; for example, 0.42 becomes 42.
                        mProgress = progress.fraction * 100;
                        Log.i("mProgress", "downloadProgress: ");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        if(response != null) {
                            VirtualLog.error(TAG, "downloadZipFile msg=" + response.message());
                        }
                        VirtualLog.error(TAG, "downloadZipFile msg=");
                    }
                });
    }

    /**
     * Unpacks the downloaded zip into downLoadDir and runs the same scan and event as
     * onHandlerOnSuccess. The zip is deleted only after the event has been handled. Any exception,
     * including a failed unzip, is caught and logged; in that case no event is sent and the zip is
     * left in place.
     */
    private void onHandleSuccessResp(Response<File> response, String downLoadDir) {
        VirtualLog.info(TAG,"onHandleSuccessResp");
        try {
            File file = response.body();
            String absolutePath = file.getAbsolutePath();
            // Only used in the log line below.
            boolean isUiHandler = Looper.getMainLooper() == Looper.myLooper();
            unZipFolder(file.getAbsolutePath(), downLoadDir);
            String configPath = "";
            String virtualActorImagesFilePath = "";
            File unZipFileFolder = new File(downLoadDir, mSIdolEngName);
            if (unZipFileFolder.isDirectory()){
                String[] dirList = unZipFileFolder.list();
                if (dirList != null && dirList.length > 0){
                    for (int i = 0; i < dirList.length; i++) {
                        VirtualLog.debug(TAG,"file name = " + dirList[i]);
                        if (!TextUtils.isEmpty(dirList[i]) && dirList[i].contains("actor_config.json")){
                            configPath = unZipFileFolder.getAbsolutePath() + File.separator +dirList[i];
                        } else if (!TextUtils.isEmpty(dirList[i]) && dirList[i].contains("virtualActor_images.json")) {
                            virtualActorImagesFilePath = unZipFileFolder.getAbsolutePath() + File.separator +dirList[i];
                        }
                    }
                }
            }

            VirtualConfigEvent virtualConfigEvent = new VirtualConfigEvent(version,configPath,virtualActorImagesFilePath);
            VirtualConfigDataManager.onHandleConfigEvent(virtualConfigEvent);
            // The unpacked files stay; only the archive itself is removed.
            file.delete();
            VirtualLog.info("mProgress", "onSuccess: absolutePath = " + absolutePath + " -- isUiHandler = " + isUiHandler +
                    " -- fromFile= " + configPath + " -- virtualActorImagesFilePath = " + virtualActorImagesFilePath + " - destFilePath= ");
        } catch (Throwable e) {
            e.printStackTrace();
            VirtualLog.info(TAG, "error = " + e.getMessage());
        }
    }

    /**
     * Extracts every entry of the zip under outPathString, creating folders as needed and
     * overwriting existing files. It throws IOException before writing any entry whose canonical
     * path falls outside the output directory.
     */
    private static void unZipFolder(String zipFileString, String outPathString) throws Exception {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFileString));
        try {
            ZipEntry zipEntry;
            String szName = "";
            // Computed once so each entry is checked against the same resolved base.
            String outCanonicalPath = new File(outPathString).getCanonicalPath();

            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                szName = zipEntry.getName();

                if (zipEntry.isDirectory()) {
                    //获取部件的文件夹名
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(outPathString + File.separator + szName);
                    if (!isInsideDir(outCanonicalPath, folder)) {
                        throw new java.io.IOException("Zip entry outside target dir: " + zipEntry.getName());
                    }
                    folder.mkdirs();
                } else {
                    File file = new File(outPathString + File.separator + szName);
                    if (!isInsideDir(outCanonicalPath, file)) {
                        throw new java.io.IOException("Zip entry outside target dir: " + zipEntry.getName());
                    }
                    // Zips may contain file entries without separate directory entries, so the
                    // parent folder is created on demand.
                    if (file.getParentFile() != null && !file.getParentFile().exists()){
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                    // 获取文件的输出流
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        int len;
                        byte[] buffer = new byte[1024];
                        // 读取（字节）字节到缓冲区
                        while ((len = zipInputStream.read(buffer)) != -1) {
                            // 从缓冲区（0）位置写入（字节）字节
                            out.write(buffer, 0, len);
                            out.flush();
                        }
                    } finally {
                        out.close();
                    }
                }
            }
        } finally {
            zipInputStream.close();
        }
    }

    /**
     * Appending the separator to the prefix stops "/data/out2/x" from passing as inside
     * "/data/out". A path equal to the directory itself also counts as inside.
     */
    private static boolean isInsideDir(String dirCanonicalPath, File file) throws java.io.IOException {
        String fileCanonicalPath = file.getCanonicalPath();
        String prefix = dirCanonicalPath.endsWith(File.separator) ? dirCanonicalPath : dirCanonicalPath + File.separator;
        return fileCanonicalPath.equals(dirCanonicalPath) || fileCanonicalPath.startsWith(prefix);
    }
}
