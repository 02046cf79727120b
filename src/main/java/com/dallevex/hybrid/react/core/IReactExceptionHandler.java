/*
 * Receives JavaScript errors from the engine split by kind: soft, fatal or any other throwable.
 * Each comes with string tags and extra data for reporting.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;

import java.util.Map;

public interface IReactExceptionHandler {
    void soft(JavascriptSoftException e, Map<String, String> tag, Map<String, Object> extra);

    void fatal(JavascriptException e, Map<String, String> tag, Map<String, Object> extra);

    void unknown(Throwable e, Map<String, String> tag, Map<String, Object> extra);
}
