package com.duowan.live.virtual.event;

/**
 * Sent when the 3D avatar starts loading and needs its push stream name.
 */
public class Virtual3DStartLoadingEvent {
}
