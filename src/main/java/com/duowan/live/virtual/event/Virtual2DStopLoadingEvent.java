package com.duowan.live.virtual.event;

/**
 * Sent when the 2D avatar finished loading.
 */
public class Virtual2DStopLoadingEvent {
}
