/*
 * Callbacks a host sets to learn when a page's load starts, finishes or fails with a message.
 */
package com.dallevex.hybrid.react.ui;

public interface OnReactLoadListener {
    void onLoadStart();

    void onLoadFinished();

    void onLoadError(String msg);
}
