/*
 * Sends SPS and PPS as separate packets with their own type codes instead of one combined header.
 * A header from the hard path is split into the two sets and they are sent, not the header itself.
 * Every key frame is preceded by the current SPS and PPS, and key and P frames are converted
 * through a per-instance scratch buffer.
 */
package com.dallevex.mint.client.base.video.mux;

import com.dallevex.mint.client.base.MediaSender;
import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.H264Helper;

import java.util.Arrays;

public class H264HuyaMux extends IVideoMux{
    private static final String TAG = "H264HuyaMux";

    private byte[] mSps;
    private byte[] mPps;

    private byte[] mFrameData = new byte[1920 * 1080 * 4];

    @Override
    protected void sendSpsFrame(MediaSender mediaSender, byte[] data) {
        mSps = data;
        // Sent at once, unlike the other muxers, which wait for both sets.
        mediaSender.sendVideo(mSps, mSps.length, 0, 0, 5, null);
    }

    @Override
    protected void sendPpsFrame(MediaSender mediaSender, byte[] data) {
        mPps = data;
        mediaSender.sendVideo(mPps, mPps.length, 0, 0, 6, null);
    }

    @Override
    protected void sendHeaderFrame(MediaSender mediaSender, byte[] data, long pts, long dts, VideoCollect info) {
        saveSpsAndPps(data);
        sendSpsAndPps(mediaSender);
    }

    @Override
    protected void sendKeyFrame(MediaSender mediaSender, byte[] data, long pts, long dts, VideoCollect info) {
        // Does nothing until both sets are known, so early key frames go out without them.
        sendSpsAndPps(mediaSender);
        byte[] sendData = toAvcc(data);
        mediaSender.sendVideo(sendData, sendData.length, pts, dts, 4, info);
    }

    @Override
    protected void sendPFrame(MediaSender mediaSender, byte[] data, long pts, long dts, VideoCollect info) {
        byte[] sendData = toAvcc(data);
        mediaSender.sendVideo(sendData, sendData.length, pts, dts, 1, info);
    }

    private void sendSpsAndPps(MediaSender mediaSender) {
        if (mSps != null && mPps != null) {
            mediaSender.sendVideo(mSps, mSps.length, 0, 0, 5, null);
            mediaSender.sendVideo(mPps, mPps.length, 0, 0, 6, null);
        }
    }

    private byte[] toAvcc(byte[] data) {
        int len = H264Helper.copyFlvData(mFrameData, 0, data);
        byte[] result = new byte[len];
        System.arraycopy(mFrameData, 0, result, 0, len);
        return result;
    }

    /**
     * Save SPS & PPS.
     * @param data header data contained sps and pps.
     */
    private void saveSpsAndPps(byte[] data) {
        // Assumes data starts with a 4-byte start code and that pps indexes the start code before
        // the PPS. Example: 4 + 10 SPS + 4 + 4 PPS bytes (22 in all) gives pps = 14, SPS bytes
        // 4..13 and PPS bytes 18..21.
        int pps = H264Helper.reverseFindStartCode(data);
        // 每个startcode占4个字节.
        int sps_length = pps - 4;
        mSps = new byte[sps_length];
        System.arraycopy(data, 4, mSps, 0, sps_length);
        mPps = new byte[data.length - pps - 4];
        System.arraycopy(data, pps + 4, mPps, 0, data.length - pps - 4);
        MintLog.info(TAG, "saveSpsAndPps, sps=%s, pps=%s", Arrays.toString(mSps), Arrays.toString(mPps));
    }
}
