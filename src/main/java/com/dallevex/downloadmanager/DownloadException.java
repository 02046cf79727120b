/*
 * Carries one of four error codes next to the message and cause. DownloaderImpl creates each one
 * on its failure path, and toString() gives the text that failure callbacks receive.
 */
package com.dallevex.downloadmanager;

/**
 * Why a connect or download failed, passed to DownloadResponse.
 */
public class DownloadException extends Exception {
    /**
     * Server probe still failing after all retries.
     */
    public static final int CONNECT_ERROR = 1;
    /**
     * A byte range failed after its retries.
     */
    public static final int DOWNLOAD_ERROR = 2;
    /**
     * The temp file could not be created or renamed.
     */
    public static final int FILE_ERROR = 3;
    /**
     * The finished file's md5 differs from the expected one.
     */
    public static final int MD5_ERROR = 4;

    private final int errorCode;

    public DownloadException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        // The cause is appended only when one is present.
        return "DownloadException{code=" + errorCode + ", message=" + getMessage()
                + (getCause() != null ? ", cause=" + getCause() : "") + '}';
    }
}
