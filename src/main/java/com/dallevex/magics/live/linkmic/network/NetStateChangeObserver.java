/*
 * Callback for network changes: it reports the newly connected network type, or a disconnect.
 */
package com.dallevex.magics.live.linkmic.network;

public interface NetStateChangeObserver {

    /**
     * 网络状态切换回调
     *
     * @param networkTypes 已经切换为当前的网络类型
     */
    void onNetConnected(NetworkType networkTypes);

    void onNetDisconnected();

}
