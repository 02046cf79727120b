/*
 * Downloads a zip with OkGo into a folder that BaseResource picks from type and md5, extracts it
 * into that same folder, then deletes the archive. startTask connects OkGo's FileCallback to the
 * caller's OnCallback. Progress fractions pass straight through, a network failure becomes
 * onDownloadError, and an extraction failure becomes onUnZipError with the exception text. The
 * static unZipFolder rejects entries that resolve outside the target folder by way of
 * checkEntryPath.
 */
package com.dallevex.live.gesturemagic.base;

import com.duowan.auk.util.L;
import com.dallevex.live.utils.cache.MD5;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class BaseZipDownload {


    private static final String TAG = BaseZipDownload.class.getSimpleName();

    /**
     * Resolves storage paths under the rootPath given to the constructor.
     */
    protected BaseResource mBaseResource;

    public BaseZipDownload(String rootPath) {
        mBaseResource = new BaseResource(rootPath);
    }

    /**
     * Returns once the request is queued, and results arrive through cb, which may be null. If the
     * download name cannot be built, the NoSuchAlgorithmException is caught and no request is
     * made, so cb is never called.
     */
    public void startTask(final String type, final String url, String md5, final OnCallback cb) {
        try {
            final String filePath = mBaseResource.getFilePath(type, md5);
            // Named from the URL's bytes with ".zip" appended, and saved into the same folder the
            // archive is then extracted into.
            String downloadName = MD5.getMD5(url.getBytes()) + ".zip";


            OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(filePath, downloadName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        L.debug(TAG, "onSuccess: " + url);
                        try {
                            File file = response.body();
                            // This unZipFolder keeps existing folder contents, so entries
                            // overwrite same-named files and other files remain.
                            unZipFolder(file.getAbsolutePath(), filePath);
                            // Reached only after extraction succeeds; on failure the downloaded
                            // archive stays on disk.
                            file.delete();

                            if (cb != null) {
                                cb.onUnZipSuccess();
                            }

                        } catch (Exception e) {
                            // Any extraction exception, including an entry resolving outside the
                            // folder, ends here; files already extracted are not removed.
                            L.error(TAG, "start download zip error " + e);

                            if (cb != null) {
                                cb.onUnZipError(e.toString());
                            }
                        }
                    }


                    @Override
                    public void downloadProgress(Progress progress) {
                        L.debug(TAG, "downloadProgress: " + progress.fraction);
                        if (cb != null) {
                            // fraction is OkGo's completed share of the download, from 0 to 1.
                            cb.onProgress(progress.fraction);
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        L.error(TAG, "onError: " + url);
                        if (cb != null) {
                            cb.onDownloadError();
                        }
                    }
                });
        } catch (NoSuchAlgorithmException e) {
            L.error(TAG, e.getMessage());
        }
    }


    /**
     * Creates the output folder only if it is missing and never clears it, so earlier contents
     * survive next to the extracted entries.
     */
    public static void unZipFolder(String zipFileString, String outPathString) throws Exception {

        File dir = new File(outPathString);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        ZipInputStream inZip = new ZipInputStream(new FileInputStream(
                zipFileString));
        try {

        ZipEntry zipEntry;
        String szName = "";

        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();

            if (zipEntry.isDirectory()) {
                // strip the trailing separator to get the folder name
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(outPathString + File.separator + szName);
                // Checked before mkdirs so an escaping directory entry is never created.
                checkEntryPath(outPathString, folder);
                folder.mkdirs();
            } else {
                File file = new File(outPathString + File.separator + szName);
                checkEntryPath(outPathString, file);
                // Covers file entries whose folder entry is absent or comes later in the archive.
                if (file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                file.createNewFile();
                // get the output stream of the file
                FileOutputStream out = new FileOutputStream(file);
                try {
                int len;
                // Each read stops at the end of the current entry, so one file is copied per pass.
                byte[] buffer = new byte[1024];
                // read (len) bytes into buffer
                while ((len = inZip.read(buffer)) != -1) {
                    // write (len) byte from buffer at the position 0
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                    // Closed in finally so an exception mid-copy does not leave the handle open.
                    out.close();
                }
            }
        }
        } finally {
            inZip.close();
        }
    }

    private static void checkEntryPath(String outPathString, File target) throws IOException {
        // Both paths are made canonical, resolving ".." and links, before the prefix test.
        String base = new File(outPathString + File.separator).getCanonicalPath();
        // The trailing separator stops "/data/pkg2/x" from counting as inside "/data/pkg".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        String path = target.getCanonicalPath();
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target folder: " + target.getPath());
        }
    }

    /**
     * onProgress can fire many times before the download ends in one of the other three calls.
     */
    public interface OnCallback {

        void onUnZipError(String errorInfo);

        void onDownloadError();

        void onUnZipSuccess();

        void onProgress(float fraction);
    }
}
