package com.dallevex.magics.live.linkmic.network;

/**
 * The kind of network the device is connected to.
 */
public enum NetworkType {
    NETWORK_WIFI, NETWORK_MOBILE, NETWORK_OTHER, NETWORK_NO
}
