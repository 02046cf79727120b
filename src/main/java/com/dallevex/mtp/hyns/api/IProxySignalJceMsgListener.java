package com.dallevex.mtp.hyns.api;

/**
 * A command received on a proxy signal socket: its type (2 text) and bytes.
 */
public interface IProxySignalJceMsgListener {
    void onResponse(int iCmdType, byte[] binPacket);
}
