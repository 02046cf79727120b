package com.dallevex.mtp.hyns;

/**
 * The kind of link a QoS request is for: the websocket or the QUIC long link.
 */
public enum LinkType {
    WebSocket, Quic
}
