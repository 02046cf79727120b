/*
 * Stand-in for the feedback SDK: how a send goes, told on the main thread.
 */
package com.dallevex.mtp.feedback.api;

public interface IProgressListener {

    void onProgress(long finishedSize, long totalSize);

    void onSuccess();

    void onFail(String message);

    void onFail(int errorCode, String message);

    void onLogFileSizeTooLarge(long size);
}
