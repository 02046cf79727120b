package com.dallevex.live.virtual3d.virtualimage.event;

/**
 * Sent when the cloud game connection is rebuilt and the state of the old one is dropped.
 */
public class VirtualReConnectClearEvent {
}
