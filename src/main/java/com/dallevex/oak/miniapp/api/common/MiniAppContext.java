/*
 * Relays container events from the app-wide EventBus to this mini app's JavaScript as device
 * events. The module registers with the default EventBus in initialize and unregisters in
 * onCatalystInstanceDestroy, so the subscriber methods only fire between those two calls. JS asks
 * for the current layout by calling postEventFilterOption with "onLayoutChange", which posts a
 * trigger event carrying this mini app's info. The MiniAppContainerLayoutChanged event that comes
 * back, like the appear and disappear events, is dropped unless isMatch accepts this mini app's
 * info. Accepted events are emitted through RCTDeviceEventEmitter under their event name.
 */
package com.dallevex.oak.miniapp.api.common;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class MiniAppContext extends BaseMiniAppJavaModule {

    private static final String EVENT_LAYOUT_CHANGE = "onLayoutChange";

    private static final String EVENT_NAME_ON_APPEAR = "onAppear";
    private static final String EVENT_NAME_ON_DISAPPEAR = "onDisappear";

    private static final String TAG = "MiniAppContext";
    private static final String REACT_CLASS = "MiniAppContext";

    public MiniAppContext(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public void initialize() {
        super.initialize();
        // The registration is undone in onCatalystInstanceDestroy. Without that call the bus would
        // keep a reference to this module after the React instance is gone.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        EventBus.getDefault().unregister(this);
    }

    @ReactMethod
    public void postEventFilterOption(final String event, final ReadableMap option) {
        // JS and the native side agree on event names through the constants above. Any other event
        // name does nothing.
        processFilterOption(event, option);
    }

    private void processFilterOption(String event, ReadableMap option) {
        // Only "onLayoutChange" has an action, and the option map is not read for any event.
        if (EVENT_LAYOUT_CHANGE.equals(event)) {
            triggerMiniAppContainerLayoutChangeListener();
        }
    }

    /**
     * 触发onLayoutChange
     */
    private void triggerMiniAppContainerLayoutChangeListener() {
        // The trigger event carries this mini app's info so the container can tell which mini app
        // is asking. The answer comes back asynchronously through onMiniAppContainerLayoutChanged.
        EventBus.getDefault().post(new HyExtEvent.TriggerMiniAppContainerLayoutChangeListener(getMiniAppInfo()));
    }

    @Subscribe
    public void onMiniAppContainerLayoutChanged(HyExtEvent.MiniAppContainerLayoutChanged event) {
        // Every instance receives every bus event, so events meant for other mini apps are
        // discarded here.
        if (!event.isMatch(getMiniAppInfo())) {
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        // The sizes arrive in pixels and are divided by the display density. For example, 1080 px
        // at density 3.0 gives 360, and 1081 px gives 360.33, which the int cast truncates to 360.
        double iScreenWidth = event.iScreenWidth / getDensity();
        double iScreenHeight = event.iScreenHeight / getDensity();
        writableMap.putInt("screenWidth", (int) iScreenWidth);
        writableMap.putInt("screenHeight", (int) iScreenHeight);
        writableMap.putString("orientation", event.sOrientation);

        writableMap.putBoolean("isLandscape", event.isLandscape);

        dispatchEvent(EVENT_LAYOUT_CHANGE, writableMap);
    }


    @Subscribe
    public void onMiniAppAppear(HyExtEvent.OnAppear event) {
        if (!event.isMatch(getMiniAppInfo())) {
            return;
        }
        dispatchEvent(EVENT_NAME_ON_APPEAR,Arguments.createMap());
    }


    @Subscribe
    public void onMiniAppDisappear(HyExtEvent.OnDisappear event) {
        if (!event.isMatch(getMiniAppInfo())) {
            return;
        }
        dispatchEvent(EVENT_NAME_ON_DISAPPEAR,Arguments.createMap());
    }

    /**
     * The density comes from the application's display metrics, not from any particular view or
     * window.
     */
    private static double getDensity() {
        return HYReact.getApplication().getResources().getDisplayMetrics().density;
    }

    private void dispatchEvent(String eventName, Object data) {
        // isInterrupt returns false for every input, so dispatch is never stopped here.
        if (isInterrupt(eventName, data)) return;
        ReactContext ctx = getReactApplicationContext();
        // Without a React context the event is logged and dropped, with no retry.
        if (ctx == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = ctx
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        // emit hands the payload to JS listeners registered under eventName.
        emitter.emit(eventName, data);
    }

    private boolean isInterrupt(String event, Object data) {
        return false;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
