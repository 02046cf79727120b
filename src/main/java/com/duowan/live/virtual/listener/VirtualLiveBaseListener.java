package com.duowan.live.virtual.listener;

/**
 * Result of a virtual data load or download.
 */
public interface VirtualLiveBaseListener {
    void onSuccess();

    void onFail();
}
