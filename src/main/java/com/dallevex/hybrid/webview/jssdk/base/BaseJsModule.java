package com.dallevex.hybrid.webview.jssdk.base;

/**
 * A module the page reaches by getName(); its @JsApi methods are the calls it answers.
 */
public abstract class BaseJsModule {
    public abstract String getName();
}
