package com.dallevex.mint.client.base.video;

/**
 * The video stream of a client: base() for capture, preview and encode, beauty() for the beauty
 * calls on the same stream.
 */
public class VideoStreamCore {
    private final VideoStream mVideoStream = new VideoStream();
    private final BeautyStream mBeautyStream = new BeautyStream(mVideoStream);

    public VideoStream base() {
        return mVideoStream;
    }

    public BeautyStream beauty() {
        return mBeautyStream;
    }
}
