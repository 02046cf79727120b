/*
 * Base API for a video encoder. It is configured by start and fed frames through drainData. It
 * reports encoded output through Listener, which also supplies the IEncodeCore that does the
 * encoding.
 */
package com.dallevex.mint.encode.api.video;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.encode.api.video.core.IEncodeCore;

/**
 * video encode Api
 */
public abstract class IVideoEncoder {

    protected Listener mListener;

    public interface Listener {
        void onEncodeResult(EncodeData encodeData);

        IEncodeCore onCreateEncodeCore(boolean enableAsyncMediacodec, boolean enableAEncodeStatics);
    }

    public abstract void start(EncodeConfig encodeConfig);

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Returns true unless a subclass overrides it.
     */
    public boolean isHardEncode() {
        return true;
    }

    public abstract void requireAnVideoIFrame();

    public abstract void stop();

    public abstract void adjustBitRate(int bitRate);

    public abstract void drainData(FrameData frameData);

}
