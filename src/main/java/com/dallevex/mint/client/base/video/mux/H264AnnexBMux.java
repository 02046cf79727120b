/*
 * Packages H.264 output as Annex B byte streams. SPS and PPS from the soft path arrive one at a
 * time, and a header is sent once both are known. A header from the hard path is stored as given
 * and sent. Key frames have the stored header prepended and P frames pass through unchanged, each
 * with its own type code.
 */
package com.dallevex.mint.client.base.video.mux;

import com.dallevex.mint.client.base.MediaSender;
import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Arrays;

public class H264AnnexBMux extends IVideoMux {
    private static final String TAG = "H264AnnexBMux";

    private byte[] mSpsPps;
    private byte[] mSps;
    private byte[] mPps;

    @Override
    protected void sendSpsFrame(MediaSender mediaSender, byte[] data) {
        mSps = data;
        // Once both parameter sets are known, each new SPS or PPS rebuilds the header and sends it
        // again.
        trySendHeader(mediaSender);
    }

    @Override
    protected void sendPpsFrame(MediaSender mediaSender, byte[] data) {
        mPps = data;
        trySendHeader(mediaSender);
    }

    private void trySendHeader(MediaSender mediaSender) {
        if (mPps != null && mSps != null) {
            // Start code, SPS, start code, PPS; the result is also kept for prefixing key frames.
            mSpsPps = MuxUtils.composeData(MuxUtils.START_CODE, mSps, MuxUtils.START_CODE, mPps);
            MintLog.info(TAG, "trySendHeader, mSpsPps=%s", Arrays.toString(mSpsPps));
            mediaSender.sendVideo(mSpsPps, mSpsPps.length, 0, 0, 7, null);
        }
    }

    @Override
    protected void sendHeaderFrame(MediaSender mediaSender, byte[] data, long pts, long dts, VideoCollect info) {
        // SPS & PPS
        mSpsPps = new byte[data.length];
        // A copy is stored so that later reuse of the caller's buffer cannot change the header
        // that prefixes key frames.
        System.arraycopy(data, 0, mSpsPps, 0, data.length);
        MintLog.info(TAG, "hard encode, mSpsPps=%s", Arrays.toString(mSpsPps));
        mediaSender.sendVideo(data, data.length, 0, 0, 7, info);
    }

    @Override
    protected void sendKeyFrame(MediaSender mediaSender, byte[] data, long pts, long dts, VideoCollect info) {
        byte[] sendData = getAnnexBVideo(true, data);
        mediaSender.sendVideo(sendData, sendData.length, pts, dts, 4, info);
    }

    @Override
    protected void sendPFrame(MediaSender mediaSender, byte[] data, long pts, long dts, VideoCollect info) {
        byte[] sendData = getAnnexBVideo(false, data);
        mediaSender.sendVideo(sendData, sendData.length, pts, dts, 1, info);
    }

    private byte[] getAnnexBVideo(boolean isKeyFrame, byte[] data) {
        // A key frame that arrives before any header is sent without a prefix.
        if (isKeyFrame && mSpsPps != null) {
            return MuxUtils.composeData(mSpsPps, data);
        } else {
            return data;
        }
    }
}
