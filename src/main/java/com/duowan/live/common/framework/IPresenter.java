package com.duowan.live.common.framework;

/**
 * A presenter follows the life of its view: created, resumed, paused and destroyed with it.
 */
public interface IPresenter {

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
