/*
 * Passes each exception raised on a bridge to the host's IReactExceptionHandler and picks the
 * handler method by type: soft JS exceptions go to soft, other JS exceptions to fatal, and
 * anything else to unknown. Each report carries string tags for the business module name and
 * version, and for the base bundle version, when those configs are set. It also carries an isExt
 * flag taken from the bridge type.
 */
package com.dallevex.hybrid.react.exception;

import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands a bridge's exceptions to the host's handler, tagged with the bridge's bundles.
 */
public class ReactNativeExceptionHandler implements NativeModuleCallExceptionHandler {
    private final HYRNBridge mBridge;

    public ReactNativeExceptionHandler(HYRNBridge bridge) {
        mBridge = bridge;
    }

    @Override
    public void handleException(Exception e) {
        // A config that is null adds no tags, so a bridge without configs reports an empty tag
        // map.
        Map<String, String> tag = new HashMap<>();
        if (mBridge.mBusiConfig != null) {
            tag.put("moduleName", mBridge.mBusiConfig.moduleName);
            tag.put("version", mBridge.mBusiConfig.version);
        }
        if (mBridge.mBaseConfig != null) {
            tag.put("baseVersion", mBridge.mBaseConfig.version);
        }
        Map<String, Object> extra = new HashMap<>();
        // isExt is true only when the bridge type is 1.
        extra.put("isExt", mBridge.type == 1);
        // The handler is read from HYReact on every call, so the handler set at that moment
        // receives the report.
        IReactExceptionHandler handler = HYReact.getReactExceptionHandler();
        // The soft check runs first, so an exception that is both kinds is reported as soft.
        if (e instanceof JavascriptSoftException) {
            handler.soft((JavascriptSoftException) e, tag, extra);
        } else if (e instanceof JavascriptException) {
            handler.fatal((JavascriptException) e, tag, extra);
        } else {
            handler.unknown(e, tag, extra);
        }
    }
}
