package com.dallevex.live.virtual3d.virtualimage.event;

/**
 * The 3D scene's upstream changed: whether it is up, its stream name and size, whether it comes
 * from the cloud mix, and what reported it.
 */
public class VirtualUpStreamStatusNoticeArk {
    public final boolean success;
    public final String streamName;
    public final int width;
    public final int height;
    public final boolean isFromCloudMix;
    public final String from;

    public VirtualUpStreamStatusNoticeArk(boolean success, String streamName, int width, int height,
                                          boolean isFromCloudMix, String from) {
        this.success = success;
        this.streamName = streamName;
        this.width = width;
        this.height = height;
        this.isFromCloudMix = isFromCloudMix;
        this.from = from;
    }
}
