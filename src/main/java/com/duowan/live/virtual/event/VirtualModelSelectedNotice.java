package com.duowan.live.virtual.event;

/**
 * Sent when a virtual model has been selected.
 */
public class VirtualModelSelectedNotice {
}
