/*
 * Packages H.264 output for a length-prefixed path. Soft SPS and PPS are stored with 4-byte
 * big-endian lengths, while the header actually sent uses start codes. Key frames go out with the
 * stored header joined in front. All conversion goes through one fixed scratch buffer per
 * instance, and each result is copied into a new array of exactly the produced length.
 */
package com.dallevex.mint.client.base.video.mux;

import com.dallevex.mint.client.base.MediaSender;
import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.H264Helper;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class H264AvccMux extends IVideoMux {
    private static final String TAG = "H264AvccMux";

    private static final int LEN_SIZE = 4;

    private byte[] mSpsPps;
    private byte[] mSps;
    private byte[] mPps;

    /**
     * Shared scratch for every conversion, so calls on one instance must not overlap; results are
     * copied out before the next use.
     */
    private byte[] mFrameData = new byte[1920 * 1080 * 4];

    @Override
    protected void sendSpsFrame(MediaSender mediaSender, byte[] data) {
        mSps = data;
        trySendHeader(mediaSender);
    }

    @Override
    protected void sendPpsFrame(MediaSender mediaSender, byte[] data) {
        mPps = data;
        trySendHeader(mediaSender);
    }

    private void trySendHeader(MediaSender mediaSender) {
        if (mPps != null && mSps != null) {
            // ByteBuffer writes big-endian, so an SPS of 10 bytes gets the prefix 00 00 00 0A.
            byte[] sps = ByteBuffer.allocate(LEN_SIZE).putInt(mSps.length).array();
            byte[] pps = ByteBuffer.allocate(LEN_SIZE).putInt(mPps.length).array();
            mSpsPps = MuxUtils.composeData(sps, mSps, pps, mPps);
            MintLog.info(TAG, "trySendHeader, mSpsPps=%s", Arrays.toString(mSpsPps));

            // The header sent downstream is start-code framed, while mSpsPps keeps the
            // length-prefixed form used for key frames.
            byte[] avccHeader = MuxUtils.composeData(MuxUtils.START_CODE, mSps, MuxUtils.START_CODE, mPps);
            MintLog.info(TAG, "trySendHeader, avccHeader=%s", Arrays.toString(avccHeader));
            mediaSender.sendVideo(avccHeader, avccHeader.length, 0, 0, 7, null);
        }
    }

    @Override
    protected void sendHeaderFrame(MediaSender mediaSender, byte[] data, long pts, long dts, VideoCollect info) {
        // hard encode mSpsPps
        mSpsPps = toAvcc(data);

        mediaSender.sendVideo(data, data.length, pts, dts, 7, info);
    }

    @Override
    protected void sendKeyFrame(MediaSender mediaSender, byte[] data, long pts, long dts, VideoCollect info) {
        byte[] sendData = getAvccVideo(true, data);
        mediaSender.sendVideo(sendData, sendData.length, pts, dts, 4, info);
    }

    @Override
    protected void sendPFrame(MediaSender mediaSender, byte[] data, long pts, long dts, VideoCollect info) {
        byte[] sendData = getAvccVideo(false, data);
        mediaSender.sendVideo(sendData, sendData.length, pts, dts, 1, info);
    }

    private byte[] getAvccVideo(boolean isKeyFrame, byte[] data) {
        if (isKeyFrame && mSpsPps != null) {
            // The header is written first and the frame follows at offset len, so the two share
            // one output array.
            int len = H264Helper.copyFlvData(mFrameData, 0, mSpsPps);
            len += H264Helper.copyFlvData(mFrameData, len, data);
            byte[] result = new byte[len];
            System.arraycopy(mFrameData, 0, result, 0, len);
            return result;
        }
        return toAvcc(data);
    }

    private byte[] toAvcc(byte[] data) {
        int len = H264Helper.copyFlvData(mFrameData, 0, data);
        byte[] result = new byte[len];
        System.arraycopy(mFrameData, 0, result, 0, len);
        return result;
    }
}
