package com.duowan.live.virtual.event;

/**
 * Sent when the user taps a model in the selection list.
 */
public class VirtualClickSelectModelEvent {
}
