/*
 * Abstract base for audio detectors: a caller sets a listener, calls start with a Context, feeds
 * PCM buffers to detect along with sample rate and channel count, then calls stop and release.
 * Subclasses report results through the Listener as HYDetectInfo.
 */
package com.dallevex.mint.aidetect.api.audio;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class IAudioDetect {

    /**
     * Source-retention int constants naming the detector kinds, where NONE (-1) means no detector.
     */
    @Retention(RetentionPolicy.SOURCE)
    public
    @interface AudioDetectType {
        int NONE = -1;
        int HUYA_SYNC = 0;
        int HUYA_ASYNC = 1;
    }

    /**
     * Start flag for subclasses to maintain; this class only initializes it to false.
     */
    protected boolean mHasStart = false;

    /**
     * Replaced on each setListener call and null until one is set.
     */
    protected Listener mListener;

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public abstract void start(Context context);

    /**
     * @param buffer     音频数据:pcm格式
     * @param finished   音频数据结束
     * @param sampleRate 采样率
     * @param channelNum 通道个数
     */
    public abstract void detect(byte[] buffer, boolean finished, int sampleRate, int channelNum);

    /**
     * 停止检测
     */
    public abstract void stop();

    /**
     * 释放detecter
     */
    public abstract void release();

    public interface Listener {
        /**
         * 音频检测结果返回
         */
        void onAudioDetectResult(HYDetectInfo detectFrame);
    }
}
