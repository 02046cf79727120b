/*
 * Relays event-bus messages to a delegate held weakly, so a registered proxy never keeps the
 * fragment alive. onBind and onUnbind must bracket the fragment's view lifetime. Between them,
 * offline events are delivered with no thread mode set, and popup-layout events are delivered on
 * the main thread. Each event is dropped once the delegate has been collected.
 */
package com.dallevex.oak.miniapp.container.internal;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * MiniAppFragment 的 EventBus 消息中转，销毁时需要 unbind
 */
public class MiniAppFragmentProxy {

    private WeakReference<SupportedDelegate> mReference = null;

    public MiniAppFragmentProxy(final SupportedDelegate supportedDelegate) {
        mReference = new WeakReference<>(supportedDelegate);
    }

    public void onBind() {
        EventBus.getDefault().register(this);
    }

    public void onUnbind() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMiniAppOffline(HyExtEvent.MiniAppOffline event) {
        final SupportedDelegate delegate = mReference == null ? null : mReference.get();
        if (null != delegate) {
            delegate.onMiniAppOffline(event.extUuid, event.msg, event.versionTypeSet);
        }
    }

    /**
     * Main-thread delivery lets the delegate change views directly, whereas the offline handler
     * has to switch threads itself.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSetMiniAppPopupContentLayout(HyExtEvent.MiniAppPopupSetLayout event) {
        final SupportedDelegate delegate = mReference == null ? null : mReference.get();
        if (null != delegate) {
            delegate.onSetMiniAppPopupContentLayout(event.oMiniAppInfo, event.oLayoutParams, event.oPromise);
        }
    }

    public interface SupportedDelegate {
        void onMiniAppOffline(String uuid, String msg, Set<Integer> versionTypeSet);

        void onSetMiniAppPopupContentLayout(MiniAppInfo miniAppInfo, ReadableMap layoutParams, Promise promise);
    }
}
