/*
 * The in-process form of the page load events. Unlike the binder listener, it receives the favicon
 * on page start.
 */
package com.dallevex.hybrid.webview.listeners;

import android.graphics.Bitmap;

public interface IWebViewLoadListener {
    void onPageStarted(String url, Bitmap favicon);

    void onDomContentLoaded(String url);

    void onProgressChanged(int newProgress);

    void onPageFinished(String url);

    void onReceivedError(int errorCode, String description, String failingUrl);
}
