/*
 * Handles H.265 by passing hard-encoded header, key and P frames to the sender unchanged, each
 * with its own type code. The header is sent with zero timestamps while frames keep theirs. SPS
 * and PPS from the soft path are only logged as an error and dropped, so that path produces no
 * header.
 */
package com.dallevex.mint.client.base.video.mux;

import com.dallevex.mint.client.base.MediaSender;
import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.logutils.MintLog;

public class H265Mux extends IVideoMux{
    private static final String TAG = "H265Mux";

    public H265Mux() {

    }

    @Override
    protected void sendSpsFrame(MediaSender mediaSender, byte[] data) {
        // 软编下不支持h265
        MintLog.error(TAG, "sendSpsFrame, H265 is not support of soft encode.");
    }

    @Override
    protected void sendPpsFrame(MediaSender mediaSender, byte[] data) {
        // 软编下不支持h265
        MintLog.error(TAG, "sendPpsFrame, H265 is not support of soft encode.");
    }

    @Override
    protected void sendHeaderFrame(MediaSender mediaSender, byte[] data, long pts, long dts, VideoCollect info) {
        // The caller's pts and dts are ignored for the header.
        mediaSender.sendVideo(data, data.length, 0, 0, 7, info);
    }

    @Override
    protected void sendKeyFrame(MediaSender mediaSender, byte[] data, long pts, long dts, VideoCollect info) {
        mediaSender.sendVideo(data, data.length, pts, dts, 4, info);
    }

    @Override
    protected void sendPFrame(MediaSender mediaSender, byte[] data, long pts, long dts, VideoCollect info) {
        mediaSender.sendVideo(data, data.length, pts, dts, 1, info);
    }
}
