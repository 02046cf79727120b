package com.dallevex.hybrid.webview.jssdk;

/**
 * Answers one call from the page. The answer reaches the page's window.hyJsCallback(callbackId,
 * {code, data}); code 0 is success.
 */
public interface JsCallback {
    void onSuccess(Object data);

    void onFailure(int errorCode, Object data);
}
