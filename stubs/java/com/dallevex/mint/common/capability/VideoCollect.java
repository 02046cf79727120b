/*
 * Stand-in for the media engine's per-frame timing: when a frame was captured, processed,
 * buffered and encoded (uptime ms).
 */
package com.dallevex.mint.common.capability;

public class VideoCollect {
    public long captureTs;
    public long preprocessTs;
    public long bufferTs;
    public long encodeTs;
}
