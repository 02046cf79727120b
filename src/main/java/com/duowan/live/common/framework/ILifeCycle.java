package com.duowan.live.common.framework;

/**
 * A view that follows its screen's life: resumed, paused and destroyed with it.
 */
public interface ILifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
