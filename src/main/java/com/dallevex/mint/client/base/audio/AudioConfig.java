/*
 * Holds audio capture and encoding settings as public fields that are read and written directly,
 * with defaults set by the field initializers.
 */
package com.dallevex.mint.client.base.audio;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

import java.lang.ref.WeakReference;

public class AudioConfig {
    public boolean needDoubleCollectFrame = true;
    /**
     * Held weakly so that keeping a config does not keep the Context alive.
     */
    public WeakReference<Context> weakContext;
    public MediaProjection mediaProjection;
    public boolean isHardEncode;
    public int bitrateInbps;
    public int channels;
    public int bitsPerSample;
    public int sampleRate;
    public boolean needAdts;
    public boolean mMicRemix = false;
    public boolean isLink = false; /**< 是否连麦推流 **/
    public String remixVersion = "2"; /** 连麦版本 **/
    public int micVolume = 100; /** mic 音量 **/
    public int loopBackVolume = 10; /** 回采 音量 **/
    public AudioHandler.Listener listener;
    public Intent resultData;
    public int sourceType = 1;

    public void AudioConfig(){

    }

}
