package com.duowan.live.virtual.event;

/**
 * Sent when the virtual background list changed.
 */
public class VirtualModelBkgNotice {
}
