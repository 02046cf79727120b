package com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.event;

/**
 * Marker event: the cloud game's websocket is connected.
 */
public class ConnectSuccessWebSocket {
}
