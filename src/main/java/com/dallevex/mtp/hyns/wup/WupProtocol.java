package com.dallevex.mtp.hyns.wup;

/**
 * The WUP protocol: each call is a UniPacket to servant/function, see {@link WupUtil}.
 */
public final class WupProtocol {
    private WupProtocol() {
    }
}
