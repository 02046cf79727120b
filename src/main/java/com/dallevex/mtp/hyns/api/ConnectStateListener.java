package com.dallevex.mtp.hyns.api;

/**
 * The state of a cloud game socket.
 */
public interface ConnectStateListener {
    void onSocketConnected();

    void onSocketDisconnected();

    void onSocketInitCompleted();

    void onSocketError(int errorCode);
}
