/*
 * Host callback for errors the SDK reports, sorted by ExceptionType and passed with message,
 * parsed stack frames and extra maps.
 */
package com.dallevex.hybrid.react.oak;

import com.facebook.react.devsupport.interfaces.StackFrame;

import java.util.Map;

public interface IFatalErrorHandler {

    /**
     * OAKReactSDK maps JS soft exceptions to TYPE_SOFT, JS fatal ones to TYPE_FATAL, and other
     * throwables to TYPE_UNKNOWN.
     */
    enum ExceptionType {
        TYPE_UNKNOWN,
        TYPE_SOFT,
        TYPE_FATAL
    }

    /**
     * 处理 错误上报
     */
    void handleError(ExceptionType exceptionType, String msg, StackFrame[] stackFrames,  Map<String,String> extra,Map<String,Object> data);

}
