package com.dallevex.hybrid.react.utils;

import java.io.File;

public interface SimpleDownloadListener {
    void onSuccess(File file);

    /** errorCode is the HTTP status or -1; times the attempts made. */
    void onFailed(int errorCode, File file, int times);
}
