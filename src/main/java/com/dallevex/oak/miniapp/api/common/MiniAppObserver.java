/*
 * Forwards server push messages to JS as device events. The module registers with the PushService
 * singleton on initialize and unregisters on teardown. onPush keeps only dev ext message pushes,
 * decodes the bytes into a Message with JceInputStream, and emits the body's event name and
 * content. Unlike the other modules it does not extend BaseMiniAppJavaModule, so no tryCall check
 * applies.
 */
package com.dallevex.oak.miniapp.api.common;

import com.duowan.DEV.Message;
import com.duowan.taf.jce.JceInputStream;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.PushService;
import com.dallevex.oak.miniapp.net.SecPackType;

/**
 * 监听推送消息，并将其作为事件转发给JS
 */

public class MiniAppObserver extends ReactContextBaseJavaModule implements PushService.IPushWatcher {

    public static final String TAG = "MiniAppObserver";
    public static final String REACT_CLASS = "MiniAppObserver";

    public MiniAppObserver(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public void initialize() {
        super.initialize();
        HyExtLogger.debug(TAG, "initialize");
        // From here on onPush receives every push type, and filters them itself.
        PushService.getInstance().register(this);
    }

    @Override
    public synchronized void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        HyExtLogger.debug(TAG, "onCatalystInstanceDestroy");
        // Unregistering stops pushes from reaching a torn-down React context.
        PushService.getInstance().unregister(this);
    }

    @Override
    public void onPush(int uri, byte[] pushData) {
        // Every other push type is ignored.
        if (uri != SecPackType.kSecPackTypeDevExtMessagePush) {
            return;
        }

        Message msg = null;

        try {
            msg = new Message();
            // A decode exception is logged and the message is dropped, so malformed pushes never
            // reach JS.
            JceInputStream jis = new JceInputStream(pushData);
            msg.readFrom(jis);
        } catch (Exception e) {
            HyExtLogger.error(TAG, "%s", e);
            msg = null;
        }

        if (msg != null) {
            onReceivedMessage(msg);
        }
    }

    private void onReceivedMessage(Message msg) {
        HyExtLogger.debug(TAG, "received message\n%s", msg);
        // Messages without a body are dropped. The event name and payload are taken from the push
        // as they are.
        if (msg.body != null) {
            //noinspection unchecked
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(msg.body.event, msg.body.content);
        }
    }
}
