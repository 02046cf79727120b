package com.dallevex.downloadmanager.config;

/**
 * One thread per started 4 MB, at most maxThreadCount and at least one.
 */
public class DefaultDownloadThreadCountAdapter implements DownloadThreadCountAdapter {
    private static final long BYTES_PER_THREAD = 4L * 1024 * 1024;

    @Override
    public int getDownloadThreadCount(long fileSizeByte, int maxThreadCount) {
        long count = (fileSizeByte + BYTES_PER_THREAD - 1) / BYTES_PER_THREAD;
        return (int) Math.max(1, Math.min(count, Math.max(1, maxThreadCount)));
    }
}
