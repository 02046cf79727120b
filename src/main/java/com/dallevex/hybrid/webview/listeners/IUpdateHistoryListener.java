/*
 * Called by HYWebView each time the WebView records a visited URL.
 */
package com.dallevex.hybrid.webview.listeners;

public interface IUpdateHistoryListener {
    void doUpdateVisitedHistory(String url, boolean isReload);
}
