package com.dallevex.mtp.hycloudgame.base.listener;

/**
 * Takes each message the socket received, as the socket's parse strategy left it.
 */
public interface IMessageDispatcher {
    void dispatchMessage(byte[] data);
}
