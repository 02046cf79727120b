package com.dallevex.mtp.hycloudgame.base.listener;

/**
 * The state of a socket: opened, set up by the business layer, closed, or failed with a code.
 */
public interface ISocketStateListener {
    void onSocketInitCompleted();

    void onSocketConnected();

    void onSocketDisconnected();

    void onSocketError(int errorCode, Throwable throwable);
}
