package com.duowan.live.virtual.event;

/**
 * Sent when the virtual live type (2D, 3D, camera) changes.
 */
public class VirtualLiveTypeChangeEvent {
}
