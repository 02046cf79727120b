/*
 * Gives each beauty, filter, widget, gesture and exposure setting one method. Every call becomes
 * one message to the video thread, so settings apply in call order and after any stream work
 * queued before them. A call made while no stream runs is dropped, and its boolean result is
 * ignored here.
 */
package com.dallevex.mint.client.base.video;

import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.filter.api.beatuty.BeautyKitListener;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;

import java.util.Map;

/**
 * The beauty calls of the video stream: each goes to the stream's VideoHandler as a queued
 * message.
 */
public class BeautyStream {
    private final VideoStream mVideoStream;

    /**
     * Package-private: VideoStreamCore builds it around its own VideoStream.
     */
    BeautyStream(VideoStream videoStream) {
        mVideoStream = videoStream;
    }

    public void setBeautyKitListener(BeautyKitListener listener) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SET_BEAUTY_LISTENER, listener);
    }

    /**
     * Unlike the other calls, this goes through VideoStream's own AI-detect message, the same one
     * VideoStream.switchAiDetect sends.
     */
    public void switchAiDetect(AiDetectConfig config) {
        mVideoStream.switchAiDetect(config);
    }

    public void switchBeauty(boolean enable) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SWITCH_BEAUTY, enable);
    }

    public void switchFaceDeform(boolean enable) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SWITCH_FACE_DEFORM, enable);
    }

    public void setFacialAlgorithm(int algorithm) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SET_FACIAL_ALGORITHM, algorithm);
    }

    public void setBeautyLogLevel(int level) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SET_BEAUTY_LOG_LEVEL, level);
    }

    /**
     * The lone key is still wrapped in a one-element Object[], unlike setBeautyValueMap, which
     * sends its map bare. Each message's obj shape must match what VideoHandler expects for that
     * message code.
     */
    public void setThinFaceAlgorithm(BeautyKey beautyKey) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SET_THIN_FACE_ALGORITHM, new Object[]{beautyKey});
    }

    /**
     * The key and the map travel in one message, so the algorithm switch and the new values are
     * handled together rather than as two queued steps.
     */
    public void setThinFaceAlgorithm(BeautyKey beautyKey, Map<BeautyKey, Float> beautyValueMap) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SET_THIN_FACE_AND_UPDATE_BEAUTY, new Object[]{beautyKey, beautyValueMap});
    }

    public void setBeautyValueMap(Map<BeautyKey, Float> beautyValueMap) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SET_BEAUTY_VALUE_MAP, beautyValueMap);
    }

    /**
     * Arguments are packed into an Object[] in parameter order, with primitives boxed (the float
     * becomes a Float). Changing an order here means changing the reader of that message too.
     */
    public void setSingleBeautyValue(BeautyKey beautyKey, float value) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SET_SINGLE_BEAUTY_VALUE, new Object[]{beautyKey, value});
    }

    public void setBeautyMakeupEffect(String path, String key, float value) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SET_BEAUTY_MAKRUP_EFFECT, new Object[]{path, key, value});
    }

    public void setBeautyMakeupValueMap(Map<Integer, Float> values) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SET_BEAUTY_MAKRUP_VALUE_MAP, values);
    }

    public void switchFilter(boolean isNew, boolean isForce) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SWITCH_FILTER, new Object[]{isNew, isForce});
    }

    public void setSingleFilterValue(BeautyFilterConfigBean bean, float value) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SET_SINGLE_FILTER_VALUE, new Object[]{bean, value});
    }

    public void setCurrentFilterValue(float value) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SET_CURRENT_FILTER_VALUE, new Object[]{value});
    }

    /**
     * Five values go in one array: index 0 is path, 1 saturation, 2 brightness, 3 immediate and 4
     * index.
     */
    public void setAIWidget(String path, float saturation, float brightness, boolean immediate, int index) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SET_AI_WIDGET, new Object[]{path, saturation, brightness, immediate, index});
    }

    public void setExtraAIWidget(String name, int index) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SET_EXTRA_AI_WIDGET, new Object[]{name, index});
    }

    public void setAiGesture(int type, String path, boolean enable) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SET_AI_GESTURE, new Object[]{type, path, enable});
    }

    public void setExposureCompensation(int progress) {
        mVideoStream.sendBeauty(VideoHandler.MSG_SET_EXPOSURE_COMPENSATION, progress);
    }
}
