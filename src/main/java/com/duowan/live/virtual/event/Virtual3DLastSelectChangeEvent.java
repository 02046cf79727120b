package com.duowan.live.virtual.event;

/**
 * Sent when the last selected 3D model changed.
 */
public class Virtual3DLastSelectChangeEvent {
}
