// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet.manager;

import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.PatchRequestCacheKey;
import com.velvator.android.comet.RepoLog;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;
import com.velvator.android.comet.sandbox.QueryResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A file cache in one sandbox directory: files are stored under their md5, and an index keeps
 * each file's source id, extra info and uri. Patches are not applied: a patch request fails, so
 * callers fall back to the whole file.
 */
public class ResourceManager {
    private static final String TAG = "ResourceManager";
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private final File mDir;
    private final File mIndexFile;
    private final Properties mIndex = new Properties();
    private final List<FileReadyCallback> mWaiting = new ArrayList<>();
    private final List<String> mWaitingKeys = new ArrayList<>();

    ResourceManager(String sandboxDirectory) {
        mDir = new File(sandboxDirectory);
        mIndexFile = new File(mDir, "index.properties");
        if (mIndexFile.exists()) {
            try (InputStream in = new FileInputStream(mIndexFile)) {
                mIndex.load(in);
            } catch (IOException e) {
                RepoLog.e(TAG, "read index failed " + e);
            }
        }
    }

    private CacheFile cacheFile(String md5) {
        String value = mIndex.getProperty(md5);
        if (value == null || !new File(mDir, md5).exists()) {
            return null;
        }
        String[] parts = value.split("\n", -1);
        return new CacheFile(md5, parts[0], parts[1], new File(mDir, md5).getAbsolutePath());
    }

    public synchronized QueryResult query(RequestCacheKey<?> key) {
        CacheFile older = null;
        for (String md5 : mIndex.stringPropertyNames()) {
            CacheFile file = cacheFile(md5);
            if (file == null) {
                continue;
            }
            if (key.contains(file)) {
                key.setFileLocation(file.location);
                return new QueryResult(true, file.location, file, null);
            }
            if (file.sourceId.equals(key.getSourceId())) {
                older = file;
            }
        }
        return new QueryResult(false, null, older, older != null ? older.location : null);
    }

    /** Downloads the key's file in the background, checks its md5 and caches it. */
    public void enqueue(final RequestCacheKey key, final FileRequestListener<RequestCacheKey> listener) {
        if (key instanceof PatchRequestCacheKey) {
            listener.onFailed(key, null, new UnsupportedOperationException("patches are not applied"));
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                File tmp = new File(mDir, key.getFileMD5() + ".tmp");
                try {
                    download(key, tmp, listener);
                    if (!key.getFileMD5().equalsIgnoreCase(md5(tmp))) {
                        throw new IOException("md5 mismatch " + key.getUriString());
                    }
                    File dst = new File(mDir, key.getFileMD5());
                    if (!tmp.renameTo(dst)) {
                        throw new IOException("can not move " + tmp);
                    }
                    put(key, dst);
                    listener.onSuccess(key, dst);
                } catch (Exception e) {
                    tmp.delete();
                    RepoLog.e(TAG, "download failed " + e);
                    listener.onFailed(key, null, e);
                    notifyWaiting(key, false);
                }
            }
        });
    }

    private void download(RequestCacheKey<?> key, File tmp, FileRequestListener<RequestCacheKey> listener) throws IOException {
        mDir.mkdirs();
        HttpURLConnection conn = (HttpURLConnection) new URL(key.getUriString()).openConnection();
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("status " + conn.getResponseCode());
            }
            int total = conn.getContentLength();
            int read = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    listener.onProgress(key, read, total);
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    private synchronized void put(RequestCacheKey<?> key, File file) {
        key.setFileLocation(file.getAbsolutePath());
        mIndex.setProperty(key.getFileMD5(), key.getSourceId() + "\n" + (key.getExtraInfo() == null ? "" : key.getExtraInfo())
                + "\n" + key.getUriString());
        try (OutputStream out = new FileOutputStream(mIndexFile)) {
            mIndex.store(out, null);
        } catch (IOException e) {
            RepoLog.e(TAG, "write index failed " + e);
        }
        notifyWaiting(key, true);
    }

    /** The cached file's path for an md5 or a source uri, or null. */
    public synchronized String checkFileReadySync(String md5OrUri) {
        for (String md5 : mIndex.stringPropertyNames()) {
            CacheFile file = cacheFile(md5);
            if (file != null && (md5.equals(md5OrUri) || mIndex.getProperty(md5).endsWith("\n" + md5OrUri))) {
                return file.location;
            }
        }
        return null;
    }

    /** True when the file is cached now; else the callback hears when a download of it ends. */
    public synchronized boolean checkFileReadyAsync(String md5OrUri, FileReadyCallback callback) {
        if (checkFileReadySync(md5OrUri) != null) {
            return true;
        }
        mWaitingKeys.add(md5OrUri);
        mWaiting.add(callback);
        return false;
    }

    private synchronized void notifyWaiting(RequestCacheKey<?> key, boolean success) {
        for (int i = mWaitingKeys.size() - 1; i >= 0; i--) {
            String k = mWaitingKeys.get(i);
            if (k.equals(key.getFileMD5()) || k.equals(key.getUriString())) {
                FileReadyCallback callback = mWaiting.remove(i);
                mWaitingKeys.remove(i);
                if (success) {
                    callback.onCompleted();
                } else {
                    callback.onFailure();
                }
            }
        }
    }

    static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
