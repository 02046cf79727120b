/*
 * A React Native native module that carries events between JavaScript and native code. The
 * constructor takes its list of events from ReactEventHelper. The bridge's initialize call
 * registers each of them, and onCatalystInstanceDestroy unregisters each, so listening follows the
 * lifetime of the bridge instance. In the other direction, postEvent hands an event named by
 * JavaScript to the global IReactEventRegistry held by HYReact, and only logs an error when no
 * registry has been installed.
 */
package com.dallevex.hybrid.react.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.utils.ReactEventHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Native端事件处理类，用于处理事件通信
 */

public class HYRNNativeEventCenter extends ReactContextBaseJavaModule {
    private static final String TAG = "HYRNNativeEventCenter";

    private static final String REACT_CLASS = "HYRNNativeEventCenter";

    /**
     * This list is the module's own ArrayList copy, and both register and unregister walk the same
     * list. Each event registered in initialize is therefore the one unregistered on destroy.
     */
    private final List<BaseReactEvent> mEventList;

    public HYRNNativeEventCenter(ReactApplicationContext reactContext) {
        super(reactContext);

        List<BaseReactEvent> eventList = ReactEventHelper.createEventList(reactContext);
        mEventList = new ArrayList<>(eventList);
    }


    @Override
    public void initialize() {
        // The base class is set up first, before any event starts listening.
        super.initialize();

        if (mEventList != null) {
            for (BaseReactEvent event : mEventList) {
                event.register();
            }
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();

        if (mEventList != null) {
            for (BaseReactEvent event : mEventList) {
                event.unregister();
            }
        }
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * RN端调Native接口
     */
    @ReactMethod
    public void postEvent(String eventName, ReadableMap message) {
        // The registry is read on each call rather than stored. A registry installed later through
        // HYReact is therefore used by the next post.
        IReactEventRegistry reactEventRegistry = HYReact.getReactEventRegistry();
        if (reactEventRegistry != null) {
            reactEventRegistry.postEventToNative(eventName, message);
        } else {
            // When no registry is set, the event is dropped and only this error is logged.
            ReactLog.error(TAG, "IReactEventRegistry#postEventToNative notImpl");
        }
    }

    /**
     * Kept so JavaScript can still call it, but the call does nothing.
     */
    @Deprecated
    @ReactMethod
    public void postNotification(final String notificationName, final String notificationParams) {
        // Empty
    }
}
