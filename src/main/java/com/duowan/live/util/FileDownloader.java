/*
 * Fetches a zip over HTTP through OkGo, saves it as fileName.zip in dir, unpacks it into a sibling
 * folder named fileName, deletes the archive and reports the outcome through DownloadCallback. The
 * request is asynchronous, so downloadZipFile returns before any callback runs, and the callback
 * may be null. Unpacking runs inside OkGo's success callback, so a failure there is reported
 * through onError along with the download response.
 */
package com.duowan.live.util;

import com.duowan.auk.util.L;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileDownloader {

    private static final String TAG = FileDownloader.class.getSimpleName();


    public interface DownloadCallback {

        /**
         * downloadZipFile passes the requested URL here.
         */
        public void onSuccess(String path);

        public void onError(Response<File> response);

        public void downloadProgress(Progress progress);
    }

    public void downloadZipFile(String url, final String dir, final String fileName, final DownloadCallback callback) {
        // tag(this) ties the request to this downloader object, which is the handle OkGo uses to
        // cancel requests by tag.
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(dir, fileName + ".zip") {

                    @Override
                    public void onSuccess(Response<File> response) {
                        try {
                            File file = response.body();
                            // The saved path ends in .zip, so unZipFolder unpacks dir/fileName.zip
                            // into dir/fileName, the folder BeautyResearchUtils checks for.
                            unZipFolder(file.getAbsolutePath(), dir);
                            // The archive is deleted only after a complete unpack; if unZipFolder
                            // throws, control jumps to the catch and the zip stays.
                            file.delete();
                            if (callback != null) {
                                callback.onSuccess(url);
                            }
                        } catch (Exception e) {
                            L.error(FileDownloader.TAG, "downloadZipFile->Exception:%s ", e.getMessage());
                            if (callback != null) {
                                callback.onError(response);
                            }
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
                            Throwable exception = response.getException();
                            // getException can be null, and in that case the response message is
                            // logged instead.
                            String errorMessage = exception == null ? response.message() : exception.getMessage();
                            L.error(FileDownloader.TAG, "downloadZipFile->onError:%s ", errorMessage);
                        } catch (Exception e) {
                            L.error(FileDownloader.TAG, "downloadZipFile->onError:%s ", e.getMessage());
                        }
                    }
                });
    }

    /**
     * 解压zip到与其同名(去掉.zip后缀)的文件夹
     * @param zipFilePath zip文件路径, 如 /sdcard/a.zip
     */
    public static void unZipFolder(String zipFilePath,String basePath) throws Exception {

        // 生成解压路径
        String outPathString = zipFilePath.endsWith(".zip") ? zipFilePath.substring(0, zipFilePath.length() - 4) : zipFilePath;

        // 创建解压结果路径文件夹
        File outPathFile = new File(outPathString);
        if (!outPathFile.exists()) {
            outPathFile.mkdirs();
        }
        // Canonical form with a trailing separator, so the prefix test below accepts
        // /data/out/a.txt but not /data/out2/a.txt.
        String outCanonicalPath = outPathFile.getCanonicalPath() + File.separator;

        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFilePath));
        try {
            ZipEntry zipEntry;
            String szName;
            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();

                if (zipEntry.isDirectory()) {
                    // 去掉目录名末尾的分隔符
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(outPathString + File.separator + szName);
                    folder.mkdirs();
                } else {
                    // An entry named ../x resolves outside the output folder and is skipped by the
                    // check below, while a/b.txt lands in out/a/b.txt.
                    File file = new File(outPathString + File.separator + szName);
                    // 跳过指向解压目录之外的条目
                    if (!file.getCanonicalPath().startsWith(outCanonicalPath)) {
                        continue;
                    }
                    // Parents are made here because a file entry can come before, or without, its
                    // directory entry.
                    if (file.getParentFile()!=null && !file.getParentFile().exists()){
                        file.getParentFile().mkdirs();
                    }
                    // The stream below truncates an existing file, so unpacking twice overwrites
                    // earlier content.
                    file.createNewFile();
                    // 获取文件的输出流
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        int len;
                        // read returns -1 at the end of the current entry, not of the archive, so
                        // each file receives only its own bytes.
                        byte[] buffer = new byte[1024];
                        // 读取（字节）字节到缓冲区
                        while ((len = inZip.read(buffer)) != -1) {
                            // 从缓冲区（0）位置写入（字节）字节
                            out.write(buffer, 0, len);
                            out.flush();
                        }
                    } finally {
                        // Closed in finally so a failed read does not leak the file handle; the
                        // exception still propagates.
                        out.close();
                    }
                }
            }
        } finally {
            // Any exception leaves through here after the archive is closed and reaches the catch
            // in downloadZipFile.
            inZip.close();
        }
    }

}
