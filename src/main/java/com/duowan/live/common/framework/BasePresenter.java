package com.duowan.live.common.framework;

import com.duowan.auk.ArkUtils;

/**
 * The presenter of a view container, created and destroyed with it. While created it receives
 * the events of its @IASlot methods.
 */
public class BasePresenter extends AbsPresenter {

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
        super.onDestroy();
    }
}
