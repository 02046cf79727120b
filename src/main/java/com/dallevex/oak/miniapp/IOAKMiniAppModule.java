package com.dallevex.oak.miniapp;

import com.dallevex.mtp.utils.bind.ViewBinder;
import com.dallevex.oak.miniapp.core.RequestMiniAppListCallback;
import com.dallevex.oak.miniapp.delegate.IMiniAppFilter;

import java.util.List;

/**
 * Implementations are reached through Singleton.getMiniApp().getMiniAppModule().
 * OAKMiniAppSDK.setup calls init() as its last step, after every non-null delegate from the config
 * has been passed to MiniAppProxy. Each further setup call runs init() again.
 */
public interface IOAKMiniAppModule {
    /**
     * Init the mini-app module
     */
    void init();

    /**
     * Request the mini-app list with the specified callback.
     *
     * @param callback The mini-app list request callback
     */
    void requestMiniAppListWithCallback(RequestMiniAppListCallback callback);

    /**
     * Get the mini-app list.
     *
     * @return mini-app list
     */
    List<MiniAppInfo> getMiniAppList();

    /**
     * Clear the mini-app list
     */
    void clearMiniAppList();

    /**
     * Bind the mini-app list to the Target with a ViewBinder.
     *
     * @param target The binding target
     * @param viewBinder The binder of mini-app list
     * @param <T> The type of binding target
     */
    <T> void bindMiniAppList(T target, ViewBinder<T, List<MiniAppInfo>> viewBinder);

    /**
     * Unbind the mini-app list for Target
     *
     * @param target The binding target
     * @param <T> The type of binding target
     */
    <T> void unbindMiniAppList(T target);

    /**
     * Register the mini-app list filter
     *
     * @param delegate The list filter
     */
    void registerMiniAppListFilter(IMiniAppFilter delegate);

    /**
     * Unregister the mini-app list filter
     *
     * @param delegate The list filter
     */
    void unregisterMiniAppListFilter(IMiniAppFilter delegate);
}
