/*
 * Subclasses decide only how each kind of frame is laid out for the MediaSender. uploadVideo is
 * the one public method and picks the send method from EncodeData.frameType, so one mux instance
 * handles a whole encoded stream.
 */
package com.dallevex.mint.client.base.video.mux;

import com.dallevex.mint.client.base.MediaSender;
import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.encode.api.video.EncodeData;

/**
 * Packs encoded video for the sender: each mux gets the parameter sets, the codec header and the
 * key and other frames of an EncodeData by its frameType, and sends them in its own layout.
 */
public abstract class IVideoMux {
    /**
     * Values 1, 5, 7 and 8 match the H.264 nal_unit_type values for a non-IDR slice, an IDR slice,
     * an SPS and a PPS.
     */
    public static final int FRAME_TYPE_P = 1;
    public static final int FRAME_TYPE_HEADER = 2;
    public static final int FRAME_TYPE_KEY = 5;
    public static final int FRAME_TYPE_SPS = 7;
    public static final int FRAME_TYPE_PPS = 8;

    public void uploadVideo(MediaSender mediaSender, EncodeData encodeData) {
        // Only the bytes are taken up front; pts, dts and videoCollect are read from the fields in
        // each case that needs them.
        byte[] data = encodeData.getData();
        // Any frameType not listed, FRAME_TYPE_P included, falls through to sendPFrame. The SPS
        // and PPS cases pass no timestamps and no collect info.
        switch (encodeData.frameType) {
            case FRAME_TYPE_SPS:
                sendSpsFrame(mediaSender, data);
                break;
            case FRAME_TYPE_PPS:
                sendPpsFrame(mediaSender, data);
                break;
            case FRAME_TYPE_HEADER:
                sendHeaderFrame(mediaSender, data, encodeData.pts, encodeData.dts, encodeData.videoCollect);
                break;
            case FRAME_TYPE_KEY:
                sendKeyFrame(mediaSender, data, encodeData.pts, encodeData.dts, encodeData.videoCollect);
                break;
            default:
                sendPFrame(mediaSender, data, encodeData.pts, encodeData.dts, encodeData.videoCollect);
                break;
        }
    }

    protected abstract void sendSpsFrame(MediaSender mediaSender, byte[] data);

    protected abstract void sendPpsFrame(MediaSender mediaSender, byte[] data);

    protected abstract void sendHeaderFrame(MediaSender mediaSender, byte[] data, long pts, long dts, VideoCollect info);

    protected abstract void sendKeyFrame(MediaSender mediaSender, byte[] data, long pts, long dts, VideoCollect info);

    protected abstract void sendPFrame(MediaSender mediaSender, byte[] data, long pts, long dts, VideoCollect info);
}
