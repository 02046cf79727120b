/*
 * Joins pairs of incoming audio frames into one buffer of at most 3528 bytes and hands each joined
 * block to the listener, stamped with the first frame's tick time. A frame of 3528 bytes or more
 * that starts a pair is passed through alone.
 */
package com.dallevex.mint.client.base.audio;

import android.util.Log;

import com.dallevex.mint.common.utils.TimeUtil;

public class AudioDoubleFrame {
    private final static String TAG = "AudioDoubleFrame";

    public interface Listener {
        void onAudioDoubleResult(byte[] data, int size, long time);
    }


    private Listener mListener;
    private int audioTimes = 0;
    private int audioLastPos = 0;
    private final static int MAX_SIZE = 3528;
    private long audioFrameTime = 0;

    private byte[] audioBuffer = new byte[MAX_SIZE];

    public AudioDoubleFrame(Listener listener) {
        mListener = listener;
    }

    /**
     * The first call of a pair stores the frame and the second appends it and emits. For example,
     * two 1764-byte frames emit one 3528-byte block, while a 2000-byte second frame after a
     * 1764-byte first is cut to 1764 bytes.
     */
    public void putFrame(byte[] byteBuffer, int size) {
        audioTimes++;
        if (audioTimes == 1) {
            if (size >= MAX_SIZE) {
                audioTimes = 0;
                audioFrameTime = TimeUtil.getTickCountLong();
                if(mListener != null)
                    mListener.onAudioDoubleResult(byteBuffer, size, audioFrameTime);
                return;
            }

            System.arraycopy(byteBuffer, 0, audioBuffer, 0, size);
            audioLastPos = size;
            audioFrameTime = TimeUtil.getTickCountLong();
        } else if (audioTimes == 2) {
            audioTimes = 0;
            int leftLength = MAX_SIZE - audioLastPos;
            if (size <= leftLength) {
                System.arraycopy(byteBuffer, 0, audioBuffer, audioLastPos, size);
            } else {
                Log.e(TAG, "audio buffer leftLength=" + leftLength);
                System.arraycopy(byteBuffer, 0, audioBuffer, audioLastPos, leftLength);
            }
            // The listener gets the shared audioBuffer, which the next pair overwrites.
            if(mListener != null)
                mListener.onAudioDoubleResult(audioBuffer, audioLastPos + Math.min(size, leftLength), audioFrameTime);
        }
    }

    public void start(){
        audioTimes = 0;
        audioLastPos = 0;
        audioFrameTime = 0;
    }

    public void stop(){
        audioTimes = 0;
        audioLastPos = 0;
        audioFrameTime = 0;
    }
}
