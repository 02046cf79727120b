package com.dallevex.mtp.hyns.miniprogram.utils;

/**
 * Frame sizes of the proxy signal socket.
 */
public class ProxySignalSocketHelper {

    /** The size of a frame that carries the data: the data and its 4-byte length. */
    public static int addSizeLength(byte[] data) {
        return (data == null ? 0 : data.length) + 4;
    }
}
