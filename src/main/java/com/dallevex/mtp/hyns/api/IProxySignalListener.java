package com.dallevex.mtp.hyns.api;

/**
 * The state of a proxy signal socket.
 */
public interface IProxySignalListener {
    void onSocketConnected();

    void onSocketDisconnected();

    void onSocketError(int code, Throwable throwable);
}
