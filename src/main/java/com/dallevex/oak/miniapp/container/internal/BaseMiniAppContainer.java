/*
 * Forwards a fragment's view lifecycle and visibility callbacks to its own MiniAppContainerProxy,
 * which turns them into visibility state, appear and disappear events, heartbeats and reports. The
 * proxy gets its info when the view is created and is torn down when the view is destroyed.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.os.Bundle;
import android.view.View;

import com.dallevex.oak.miniapp.MiniAppInfo;

public abstract class BaseMiniAppContainer extends BaseFragment implements IMiniAppContainer {

    private final MiniAppContainerProxy mMiniAppContainerProxy = new MiniAppContainerProxy();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMiniAppContainerProxy.onCreate(getMiniAppInfo());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMiniAppContainerProxy.onDestroy();
    }

    public void onMiniAppContentLoaded() {
        mMiniAppContainerProxy.onMiniAppLoaded();
    }

    public void onContainerVisibleToUser() {
        mMiniAppContainerProxy.onMiniAppFragmentVisibleToUser();
    }

    public void onContainerInVisibleToUser() {
        mMiniAppContainerProxy.onMiniAppFragmentInvisibleToUser();
    }

    /**
     * Read once, in onViewCreated, so it must already be available by then.
     */
    public abstract MiniAppInfo getMiniAppInfo();
}
