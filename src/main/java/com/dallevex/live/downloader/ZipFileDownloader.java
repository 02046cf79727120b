/*
 * Downloads a zip with OkGo into a given directory, named tarId plus ".zip", then unpacks it and
 * deletes the archive, reporting through an optional DownloadCallback. Progress and errors are
 * forwarded as OkGo delivers them. On success, unpacking runs on the thread API's executor when
 * one exists, otherwise on the calling thread. The callback gets onDownloadSuccess before
 * unpacking and onSuccess after it, and an unpacking failure is reported through onError with the
 * successful response.
 */
package com.dallevex.live.downloader;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.upzip.UpZipUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.io.File;

/**
 * <br> Description: 文件下载器
 */
public class ZipFileDownloader {

    private static final String TAG = ZipFileDownloader.class.getSimpleName();

    public void downloadZipFile(final String url, final String dir, final String tarId, final DownloadCallback callback) {
        // For tarId "abc" the file is saved as dir/abc.zip.
        final String zipName = tarId + ".zip";
        // The request is tagged with this instance, so OkGo's tag-based cancel can target every
        // download this object started.
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(dir, zipName) {
                    @Override
                    public void onSuccess(final Response<File> response) {
                        if (BaseApi.getThreadAPI() != null) {
                            BaseApi.getThreadAPI().executorAsync(new Runnable() {
                                @Override
                                public void run() {
                                    handleDownloadSuccess(url, dir, response, callback);
                                }
                            });
                        } else {
                            handleDownloadSuccess(url, dir, response, callback);
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        if (callback != null) {
                            callback.downloadProgress(progress);
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        if (callback != null) {
                            callback.onError(response);
                        }
                        try {
                            // Prefers the exception's message and falls back to the response
                            // message when there is no exception. The logging sits in its own try,
                            // so a failure there comes after the callback has already run.
                            Throwable throwable = response.getException();
                            String msg = throwable == null ? response.message() : throwable.getMessage();
                            L.error(TAG, "downloadZipFile->onError:%s ", msg);
                        } catch (Exception exp) {
                            L.error(TAG, "downloadZipFile->onError:%s ", exp.getMessage());
                        }
                    }
                });
    }

    private void handleDownloadSuccess(final String url, final String dir, final Response<File> response, final DownloadCallback callback) {
        try {
            if (callback != null) {
                callback.onDownloadSuccess(url);
            }
            File body = response.body();
            // Any exception from unpacking, deleting or the callbacks lands in the catch below, so
            // onError can follow an onDownloadSuccess for the same url.
            UpZipUtil.unZipFolder(body.getAbsolutePath());
            body.delete();
            if (callback != null) {
                callback.onSuccess(url);
            }
        } catch (Exception exp) {
            L.error(TAG, "downloadZipFile->Exception:%s ", exp.getMessage());
            if (callback != null) {
                callback.onError(response);
            }
        }
    }

    public interface DownloadCallback {
        void onSuccess(String url);

        void onDownloadSuccess(String url);

        void downloadProgress(Progress progress);

        void onError(Response<File> response);
    }
}
