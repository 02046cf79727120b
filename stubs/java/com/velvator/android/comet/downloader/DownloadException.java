// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet.downloader;

public class DownloadException extends Exception {
    /** HTTP status, or -1 when none arrived. */
    public final int statusCode;
    /** Attempts made before giving up, or -1. */
    public final int attemptCount;

    public DownloadException(String msg, Throwable cause, int statusCode, int attemptCount) {
        super(msg, cause);
        this.statusCode = statusCode;
        this.attemptCount = attemptCount;
    }
}
