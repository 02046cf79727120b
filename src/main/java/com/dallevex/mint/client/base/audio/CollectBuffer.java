/*
 * Regroups audio frames of any size into 4096-byte chunks through a CircleBuffer and hands each
 * chunk to the listener with a tick-count timestamp.
 */
package com.dallevex.mint.client.base.audio;

import com.dallevex.mint.common.utils.TimeUtil;

public class CollectBuffer {
    private static final String TAG = "CollectBuffer";

    private static final int FRAME_LENGTH = 4096;

    private CircleBuffer mCircleBuffer = new CircleBuffer();
    private Listener mListener;

    private long mTimestamp = 0L;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void putFrame(byte[] frame, int size) {
        // Without a listener, frames are dropped rather than buffered.
        if (null == mListener) {
            return;
        }

        mCircleBuffer.write(frame, size);
        if (mTimestamp == 0) {
            mTimestamp = TimeUtil.getTickCountLong();
        }
        // Emits at most one chunk per call. The chunk carries the time of the first frame since
        // the last emission, although leftover bytes may be older. For example, 1764-byte frames
        // emit after the third frame (5292 bytes), leaving 1196.
        if (mCircleBuffer.getUsedSize() >= FRAME_LENGTH) {
            byte[] temp = new byte[FRAME_LENGTH];
            mCircleBuffer.read(temp, temp.length);
            mListener.onCollectBufferResult(temp, temp.length, mTimestamp);
            mTimestamp = 0L;
        }
    }

    public static interface Listener {
        void onCollectBufferResult(byte[] data, int size, long timestamp);
    }
}
