package com.dallevex.mtp.hyns.protocol;

/**
 * The mobile network acceleration (QoS) protocol of NSMnaApi. Nothing in the app calls that api,
 * so nothing implements it here.
 */
public final class NSMnaProtocol {
    private NSMnaProtocol() {
    }
}
