/*
 * Receives integer progress updates while an asynchronous operation runs.
 */
package com.dallevex.api;

public interface InterceptorProgressCallback {
    void onProgress(int progress);
}
