/*
 * Empty class with no data; only its type identifies the event.
 */
package com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.event;

public class CloudGameOnWebSocketDisConnected {
}
