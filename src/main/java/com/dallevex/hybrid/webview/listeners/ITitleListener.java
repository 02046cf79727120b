/*
 * Receives each page title reported by HYWebView's chrome client.
 */
package com.dallevex.hybrid.webview.listeners;

public interface ITitleListener {
    void onReceivedTitle(String title);
}
