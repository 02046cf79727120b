/*
 * Callbacks for a mini app's load: when it starts, when it finishes, and when it fails with an
 * error message.
 */
package com.dallevex.oak.miniapp.listener;

public interface OnMiniAppLoadListener {
    void onMiniAppLoadStarted();

    void onMiniAppLoadFinished();

    void onMiniAppLoadFailed(String errorMsg);
}
