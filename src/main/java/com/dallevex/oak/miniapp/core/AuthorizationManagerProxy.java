/*
 * Connects a delegate, which is AuthorizationManager in the shown code, to global EventBus login
 * events and to the state manager's visibility binding. The delegate is held weakly, so events
 * that arrive after it is gone are dropped. onBind and onUnbind register and unregister as a pair.
 * The class also owns the static per-uuid refusal cache that AuthorizationManager checks before
 * queueing a request.
 */
package com.dallevex.oak.miniapp.core;

import com.dallevex.mtp.utils.bind.ViewBinder;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.impl.internal.MiniAppStateManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * <p><b>事件处理者，mtp的EventBus与ViewBinder</b></p>
 * */
public class AuthorizationManagerProxy {

    /**
     * Keyed by extUuid. Only markRefuse writes to it, and it only stores true, so containsKey
     * alone means refused; because every proxy shares the cache, access goes through the
     * synchronized static methods.
     */
    private static final Map<String, Boolean> AUTH_RESULT_CACHE_MAP = new HashMap<>();
    private WeakReference<SupportedDelegate> mReference;

    public AuthorizationManagerProxy(SupportedDelegate delegate) {
        // A weak reference means the proxy, once registered on the global EventBus, does not by
        // itself keep its delegate reachable.
        mReference = new WeakReference<>(delegate);
    }

    public void onBind() {
        EventBus.getDefault().register(this);
        MiniAppStateManager.getInstance().bindVisibleState(this, mViewBinder);
    }

    public void onUnbind() {
        MiniAppStateManager.getInstance().unbindVisibleState(this);
        EventBus.getDefault().unregister(this);
    }

    /** EventBus登录结果回调 */
    @Subscribe
    public void onLoginSuccess(LoginSuccess event) {
        SupportedDelegate delegate = mReference == null ? null : mReference.get();
        if (delegate != null) {
            delegate.onLoginSuccess();
        }
    }

    @Subscribe
    public void onLoginFailed(LoginFail event) {
        SupportedDelegate delegate = mReference == null ? null : mReference.get();
        if (delegate != null) {
            delegate.onLoginFailed();
        }
    }

    /**
     * 小程序可见状态变化时通知委托对象
     */
    private final ViewBinder<AuthorizationManagerProxy, Map<MiniAppInfo, Boolean>> mViewBinder = new ViewBinder<AuthorizationManagerProxy, Map<MiniAppInfo, Boolean>>() {
        @Override
        public boolean bindView(AuthorizationManagerProxy proxy, Map<MiniAppInfo, Boolean> visibilityMap) {
            SupportedDelegate delegate = mReference == null ? null : mReference.get();
            if (delegate != null) {
                delegate.onVisibilityChanged(visibilityMap);
            }
            return false;
        }
    };

    static synchronized boolean hasRefuse(MiniAppInfo info) {
        String uuid = null;
        // A missing info or oExtMain yields a null key, which HashMap accepts like any other key.
        if (info != null && info.oExtMain != null) {
            uuid = info.oExtMain.extUuid;
        }
        return AUTH_RESULT_CACHE_MAP.containsKey(uuid);
    }

    static synchronized void markRefuse(MiniAppInfo info) {
        String uuid = null;
        if (info != null && info.oExtMain != null) {
            uuid = info.oExtMain.extUuid;
        }
        AUTH_RESULT_CACHE_MAP.put(uuid,true);
    }

    //==============================================================================================

    public static class LoginSuccess {}
    /**
     * Both events are empty markers; EventBus dispatches them by type alone.
     */
    public static class LoginFail {}

    //==============================================================================================
    public interface SupportedDelegate {

        void onVisibilityChanged(Map<MiniAppInfo, Boolean> visibilityMap);

        void onLoginSuccess();

        void onLoginFailed();

    }


}
