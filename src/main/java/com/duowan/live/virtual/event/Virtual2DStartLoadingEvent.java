package com.duowan.live.virtual.event;

/**
 * Sent when the 2D avatar starts loading.
 */
public class Virtual2DStartLoadingEvent {
}
