/*
 * Runs audio capture, optional encoding and upload on the looper given to the constructor, with
 * commands arriving as messages that handleMessage decodes and applies to the current capture
 * object. A construction-provider message must come before the start-stream message, which builds
 * the capture (and an encoder or frame doubler from the config) and records the upstream listener.
 * Captured PCM is first echoed raw to the listener, then routed to one of three paths: collected
 * and hardware-encoded with optional ADTS headers, passed through the frame doubler, or uploaded
 * as-is. The config object is shared state that the setters update so later start calls reapply
 * the latest values.
 */
package com.dallevex.mint.client.base.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.mint.capture.api.audio.IAudioCapture;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.encode.api.audio.AdtsPacket;
import com.dallevex.mint.encode.api.audio.IAudioEncode;

import java.nio.ByteBuffer;

/**
 *
 * 对应的是音频线程
 */

public class AudioHandler extends Handler implements IAudioCapture.Listener, CollectBuffer.Listener, IAudioEncode.Listener, AudioDoubleFrame.Listener {

    private static final String TAG = "AudioHandler";
    /**
     * Factory for the encoder and capture; startStream reads it, so it must be set first, and
     * stopStream clears it again.
     */
    private ConstructionProvider mConstructionProvider;
    /**
     * Copied from the config at the end of startStream; until then every callback that would reach
     * it is dropped or logged.
     */
    private Listener mListener;
    /**
     * Same object the caller passed in and getAudioConfig returns; the setters below write into
     * it, so changes made here are visible to that caller.
     */
    private AudioConfig mConfig;
    private IAudioCapture mAudioCapture;
    private IAudioEncode mAudioEncode;
    private AdtsPacket mAdtsPacket;
    private CollectBuffer mHardEncodeBuffer;//硬编使用
    private AudioDoubleFrame mAudioDoubleFrame;//声音双倍

    static final int MSG_SET_CONSTRUCTION_PROVIDER = 1;
    static final int MSG_START_STREAM = 2;
    static final int MSG_STOP_STREAM = 3;
    static final int MSG_START_CAPTURE = 4;
    static final int MSG_STOP_CAPTURE = 5;
    static final int MSG_START_RENDER = 6;
    static final int MSG_STOP_RENDER = 7;
    static final int MSG_CLEAR_AUDIO = 8;
    static final int MSG_SET_AUDIO_VOLUME = 9;
    static final int MSG_SET_SPEAKER_VOLUME = 10;
    static final int MSG_SET_RENDER_CAPTURE_ON = 12;
    static final int MSG_SET_ANCHOR_LINK_STARTED = 13;
    static final int MSG_SET_MUTE_MODE = 14;
    static final int MSG_SET_AUDIO_REVERB_TYPE = 16;
    static final int MSG_SET_AUDIO_CHANGE_PLUS_TYPE = 17;
    static final int MSG_SET_AUDIO_PITCH_PARAM = 18;
    static final int MSG_SET_AUDIO_KIT_GENDER = 19;
    static final int MSG_ON_HEAD_SET_CONNECTED = 20;
    static final int MSG_SET_ECHO_CANCELLATION_ON = 21;
    static final int MSG_SET_AEC_SWITCH = 22;
    static final int MSG_SET_AEC_TYPE = 23;
    static final int MSG_START_MIC_REMIX = 24;
    static final int MSG_START_UPDATE_LINK_STATE = 25;
    static final int MSG_SET_MIC_VOLUME = 26;
    static final int MSG_SET_LOOP_BACK_VOLUME = 27;
    static final int MSG_SET_MIX_VOLUME = 28;
    static final int MSG_SET_RECORD_SOURCE_TYPE = 29;

    private static final int MSG_CORE = 0;

    public interface Listener {

        /**
         * 处理音频采集错误回调
         */
        void onAudioCaptureError(int errorCode);

        /**
         * 音频采集模块成功启动，回调给上层
         */
        void onAudioCaptureSuccess();

        /**
         * 上传音频数据
         * @param audioData
         */
        void onUploadAudio(AudioData audioData);

        void onCaptureData(byte[] data, int size);

        void onCaptureVolume(int volume);

        /**
         * 音频操作回调
         * @param actionType
         * @param code
         * @param data
         */
        void onAudioActionCallback(int actionType, int code, String data);
    }

    public interface ConstructionProvider {

        IAudioEncode createEncoder(int type);

        IAudioCapture createCapture(int captureType, int sayHiMode, Context context);
    }

    /**
     * Every private method runs on this looper's thread when reached through handleMessage.
     */
    AudioHandler(Looper looper) {
        super(looper);
    }

    /**
     * Each message carries its argument in obj, except pitch and mix volume, which use arg1 and
     * arg2; a value of the wrong type throws ClassCastException and a null obj for a primitive
     * case throws on unboxing. Unknown codes fall through silently.
     */
    @Override
    public void handleMessage(Message msg) {
        int msgId = msg.what;
        Object object = msg.obj;
        switch (msgId) {
            case MSG_SET_CONSTRUCTION_PROVIDER:
                setConstructionProvider((ConstructionProvider) object);
                break;
            case MSG_START_STREAM:
                startStream((AudioConfig) object);
                break;
            case MSG_STOP_STREAM:
                // Ends the loop of the thread handling this message; it does not call stopStream,
                // and any messages still queued are discarded without being run.
                Looper audioLooper = Looper.myLooper();
                if (audioLooper != null) {
                    MintLog.info(TAG, "AudioHandler quit looper.");
                    audioLooper.quit();
                } else {
                    MintLog.info(TAG, "AudioHandler looper is null.");
                }
                break;
            case MSG_START_CAPTURE:
                startCapture();
                break;
            case MSG_STOP_CAPTURE:
                stopCapture();
                break;
            case MSG_CLEAR_AUDIO:
                clearAudio((String) object);
                break;
            case MSG_SET_AUDIO_VOLUME:
                // Expects a two-element array: path at index 0 and a boxed int volume at index 1.
                Object[] v = (Object[]) object;
                setAudioVolume((String) v[0], (int) v[1]);
                break;
            case MSG_SET_SPEAKER_VOLUME:
                setSpeakerVol((int) object);
                break;
            case MSG_SET_RENDER_CAPTURE_ON:
                setRenderCaptureOn((boolean) object);
                break;
            case MSG_SET_ANCHOR_LINK_STARTED:
                setAnchorLinkStarted((boolean) object);
                break;
            case MSG_SET_MUTE_MODE:
                setMuteMode((boolean) object);
                break;
            case MSG_SET_MIC_VOLUME:
                setMicVolume((int) object);
                break;
            case MSG_SET_LOOP_BACK_VOLUME:
                setLoopBackVolume((int) object);
                break;
            case MSG_SET_AUDIO_REVERB_TYPE:
                setAudioKitReverbType((IAudioCapture.ReverbType) object);
                break;
            case MSG_SET_AUDIO_CHANGE_PLUS_TYPE:
                setAudioKitChangePlusType((IAudioCapture.ChangePlusType) object);
                break;
            case MSG_SET_AUDIO_PITCH_PARAM:
                setAudioKitPitchParam(msg.arg1);
                break;
            case MSG_SET_AUDIO_KIT_GENDER:
                setAudioKitGender((IAudioCapture.Gender) msg.obj);
                break;
            case MSG_ON_HEAD_SET_CONNECTED:
                onHeadSetConnected((boolean) msg.obj);
                break;
            case MSG_SET_ECHO_CANCELLATION_ON:
                setEchoCancellationOn((boolean) msg.obj);
                break;
            case MSG_SET_AEC_SWITCH:
                setAecSwitch((boolean) msg.obj);
                break;
            case MSG_SET_AEC_TYPE:
                setAecType((int) msg.obj);
                break;
            case MSG_SET_RECORD_SOURCE_TYPE:
                setAudioRecordSourceType((int) object);
                break;
            case MSG_START_MIC_REMIX:
                switchMicRemix();
                break;
            case MSG_START_UPDATE_LINK_STATE:
                updateLinkState((boolean) msg.obj);
                break;
            case MSG_START_RENDER:
                startRender();
                break;
            case MSG_STOP_RENDER:
                stopRender();
                break;
            // One message sets both volumes, mic from arg1 then loopback from arg2; the loopback
            // half has no effect unless remix is on.
            case MSG_SET_MIX_VOLUME:
                setMicVolume(msg.arg1);
                setLoopBackVolume(msg.arg2);
                break;
        }
    }

    private void setConstructionProvider(ConstructionProvider constructionProvider) {
        mConstructionProvider = constructionProvider;
    }


    /**
     * If hard encode is on and no provider is set, it returns after creating the collect buffer,
     * so no encoder, capture or listener is installed. Hard encode takes priority, so the frame
     * doubler is only created when hard encode is off.
     */
    private void startStream(AudioConfig config) {
        MintLog.info(TAG, "startStream,mMicRemix:" + config.mMicRemix);
        mConfig = config;
        if (config.isHardEncode) {
            mHardEncodeBuffer = new CollectBuffer();
            mHardEncodeBuffer.setListener(this);
            if(mConstructionProvider == null){
                MintLog.error(TAG,"createEncoder mConstructionProvider is null");
                return;
            }
            mAudioEncode = mConstructionProvider.createEncoder(0);
            mAudioEncode.setListener(this);
            mAudioEncode.start(config.bitrateInbps);
        } else if (config.needDoubleCollectFrame) {
            mAudioDoubleFrame = new AudioDoubleFrame(this);
            mAudioDoubleFrame.start();
        }
        // ADTS framing is applied only in onEncodeData, so it only affects frames that went
        // through the encoder.
        if (config.needAdts) {
            mAdtsPacket = new AdtsPacket();
        }
        if(mConstructionProvider == null){
            MintLog.error(TAG,"startStream mConstructionProvider is null");
            return;
        }
        // Both numeric arguments are passed as 0 and the context comes from the global config
        // singleton, not from the handler.
        mAudioCapture = mConstructionProvider.createCapture(0, 0, MintConfig.getInstance().getAppContext());
        mAudioCapture.init(config.sourceType);
        // The listener is attached after init, so callbacks fired during init do not reach this
        // handler.
        mAudioCapture.setListener(this);
        mListener = config.listener;
    }

    /**
     * Package-private and not reached from handleMessage, so it runs on whatever thread calls it.
     * The field is cleared before stop and unInit, so onNeedRestartCapture, which reads the field,
     * finds null if it runs after that point. mConfig and mListener are kept.
     */
    void stopStream() {
        MintLog.info(TAG, "stopStream");
        // Clearing the provider means a new provider message is needed before another startStream
        // can build anything.
        mConstructionProvider = null;
        IAudioCapture audioCapture = mAudioCapture;
        mAudioCapture = null;
        if (audioCapture != null) {
            audioCapture.stop();
            audioCapture.unInit();
        }
        IAudioEncode audioEncode = mAudioEncode;
        if (audioEncode != null) {
            audioEncode.stop();
            mAudioEncode = null;
        }
        AudioDoubleFrame audioDoubleFrame = mAudioDoubleFrame;
        if (audioDoubleFrame != null) {
            audioDoubleFrame.stop();
            mAudioDoubleFrame = null;
        }
        mAdtsPacket = null;
        mHardEncodeBuffer = null;
    }

    /**
     * Does nothing unless startStream has run with a provider. Mic volume is applied before start,
     * and the loopback volume before startMicRemix, so both take effect from the first captured
     * frame.
     */
    private void startCapture() {
        AudioConfig config = mConfig;
        IAudioCapture audioCapture = mAudioCapture;
        if (config == null || audioCapture == null) {
            MintLog.error(TAG, "startCapture mConfig is null");
            return;
        }
        audioCapture.setMicVolume(config.micVolume);
        audioCapture.start(config.sampleRate, config.channels, config.bitsPerSample);
        if (config.mMicRemix) {
            audioCapture.setLoopBackVolume(config.loopBackVolume);
            audioCapture.startMicRemix(true, config.mediaProjection, config.remixVersion, config.resultData, config.isLink);
        }
    }

    private void stopCapture() {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture != null) {
            audioCapture.stop();
        }
    }

    /**
     * Re-applies the stored mic volume, then starts or stops remix from mConfig.mMicRemix. That
     * flag is read but never written in this class, so it must be changed on the shared config
     * before this message is sent.
     */
    private void switchMicRemix() {
        IAudioCapture audioCapture = mAudioCapture;
        if (mConfig == null || audioCapture == null) {
            MintLog.error(TAG, "updateMicRemix mConfig is null");
            return;
        }
        audioCapture.setMicVolume(mConfig.micVolume);
        if (mConfig.mMicRemix) {
            audioCapture.setLoopBackVolume(mConfig.loopBackVolume);
            audioCapture.startMicRemix(true, mConfig.mediaProjection, mConfig.remixVersion, mConfig.resultData, mConfig.isLink);
        } else {
            audioCapture.stopMicRemix();
        }
    }

    /**
     * Storing the value in mConfig keeps the config in step with the live capture for anyone
     * reading it through getAudioConfig.
     */
    private void setAudioRecordSourceType(int sourceType) {
        IAudioCapture audioCapture = mAudioCapture;
        if (mConfig == null || audioCapture == null) {
            MintLog.error(TAG, "updateMicRemix mConfig is null");
            return;
        }
        mConfig.sourceType = sourceType;
        audioCapture.setAudioRecordSourceType(sourceType);
    }

    /**
     * The stored isLink is what startCapture and switchMicRemix pass to startMicRemix later, so a
     * link change also affects the next remix start.
     */
    private void updateLinkState(boolean isLink) {
        IAudioCapture audioCapture = mAudioCapture;
        if (mConfig == null || audioCapture == null) {
            MintLog.error(TAG, "updateMicRemix mConfig is null");
            return;
        }
        mConfig.isLink = isLink;
        audioCapture.updateLinkState(isLink);
    }

    private boolean isAudioThread() {
        return Looper.myLooper() == getLooper();
    }

    /**
     * Raw PCM always reaches the listener first, whatever path collectBuffer then picks for
     * upload.
     */
    @Override
    public void onCaptureData(byte[] data, int size, long timeStamp) {
        Listener listener = mListener;
        if (listener != null) {
            listener.onCaptureData(data, size);
        }
        collectBuffer(data, size, timeStamp);
    }

    @Override
    public void onCaptureError(int errorCode) {
        MintLog.error(TAG, "onCaptureError:" + errorCode);
        Listener listener = mListener;
        if (listener != null) {
            listener.onAudioCaptureError(errorCode);
        }
    }

    @Override
    public void onAudioCaptureSuccess() {
        if (mListener != null) {
            mListener.onAudioCaptureSuccess();
        }
    }

    @Override
    public void onNeedRestartCapture() {
        if (mAudioCapture != null) {
            mAudioCapture.restartCapture();
        }
    }

    @Override
    public void onCaptureVolume(int volume) {
        if (mListener != null) {
            mListener.onCaptureVolume(volume);
        }
    }

    /**
     * Exactly one path is taken, chosen by which object startStream created: hard encode buffer,
     * then frame doubler, else the raw frame is uploaded directly with isKeyFrame false.
     */
    private void collectBuffer(byte[] data, int size, long timeStamp) {
        if (mHardEncodeBuffer != null) {
            mHardEncodeBuffer.putFrame(data, size);
        } else if (mAudioDoubleFrame != null) {
            mAudioDoubleFrame.putFrame(data, size);
        } else {
            uploadFrame(data, size, timeStamp, false);
        }
    }

    @Override
    public void onLinkCaptureData(byte[] data, int size, long timeStamp) {

    }

    /**
     * Called back by the collect buffer with gathered PCM; the timestamp is multiplied by
     * 1,000,000 before reaching the encoder, so a value of 40 becomes 40,000,000.
     */
    @Override
    public void onCollectBufferResult(byte[] data, int size, long timeStamp) {
        IAudioEncode audioEncode = mAudioEncode;
        if (audioEncode == null) {
            MintLog.error(TAG, "onCollectBufferResult, mAudioEncode == null");
            return;
        }
        audioEncode.pushPcmData(data, size, timeStamp * 1000000L);
    }

    /**
     * addAdtsTo returns a new array, so its length replaces size; for example a 200-byte frame
     * grows by whatever header the packet adds.
     */
    @Override
    public void onEncodeData(byte[] data, int size, long timeStamp, boolean isKeyFrame) {
        if (mAdtsPacket != null) {
            byte[] adtsData = mAdtsPacket.addAdtsTo(data, size);
            uploadFrame(adtsData, adtsData.length, timeStamp, isKeyFrame);
        } else {
            uploadFrame(data, size, timeStamp, isKeyFrame);
        }
    }

    @Override
    public void onAudioDoubleResult(byte[] pcm, int size, long timeStamp) {
        uploadFrame(pcm, size, timeStamp, false);
    }

    /**
     * Every upload path ends here; frames are dropped with an error log when no listener is set,
     * which is the case before startStream finishes.
     */
    private void uploadFrame(byte[] data, int size, long timeStamp, boolean isKeyFrame) {
        if (mListener == null) {
            MintLog.error(TAG, "onEncodedData mListener == null");
            return;
        }
        AudioData audioData = new AudioData(data, size, timeStamp, isKeyFrame);
        mListener.onUploadAudio(audioData);
    }

    /**
     * Package-private and not routed through a message, so it calls the capture on the caller's
     * thread. Returns 0 when there is no capture; otherwise it returns the capture's own result.
     */
    int setAudioData(String path, ByteBuffer audioPcm, int offset, int length, int repeatCount, int leftVolume) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return 0;
        }
        return audioCapture.setAudioData(path, audioPcm, offset, length, repeatCount, leftVolume);
    }

    private void clearAudio(String path) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.clearAudio(path);
    }

    private void setAudioVolume(String path, int volume) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setAudioVolume(path, volume);
    }

    private void setSpeakerVol(int value) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setSpeakerVol(value);
    }

    private void setRenderCaptureOn(boolean isOn) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setRenderCaptureOn(isOn);
    }

    private void setAudioKitReverbType(IAudioCapture.ReverbType reverbType) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setAudioKitReverbType(reverbType);
    }

    private void setAudioKitChangePlusType(IAudioCapture.ChangePlusType changePlusType) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setAudioKitChangePlusType(changePlusType);
    }

    private void setAudioKitPitchParam(int pitchParam) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setAudioKitPitchParam(pitchParam);
    }

    private void setAudioKitGender(IAudioCapture.Gender audioGender) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setAudioKitGender(audioGender);
    }

    /**
     * Read directly on the caller's thread; returns null when no capture exists, which a caller
     * must handle.
     */
    IAudioCapture.Gender getAudioKitGender() {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return null;
        }
        return audioCapture.getAudioKitGender();
    }

    private void onHeadSetConnected(boolean isConnected) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.onHeadSetConnected(isConnected);
    }

    private void setEchoCancellationOn(boolean isEchoCancellationOn) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setEchoCancellationOn(isEchoCancellationOn);
    }

    private void setAecSwitch(boolean closeAec) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setAecSwitch(closeAec);
    }

    private void setAecType(int aecType) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setAecType(aecType);
    }

    private void startRender() {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.startRender();
    }

    private void stopRender() {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.stopRender();
    }

    private void setAnchorLinkStarted(boolean isLinkStarted) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setAnchorLinkStarted(isLinkStarted);
    }

    /**
     * Applies the mute to the capture, then reports it through the action callback with type 0 and
     * code 2004 for mute or 2003 for unmute; nothing is reported when no capture exists.
     */
    private void setMuteMode(boolean isMute) {
        IAudioCapture audioCapture = mAudioCapture;
        if (audioCapture == null) {
            return;
        }
        audioCapture.setMuteMode(isMute);
        doActionCallback(0, isMute ? 2004 : 2003, "");
    }

    /**
     * Silently skipped when no listener has been set yet.
     */
    private void doActionCallback(int what, int code, String data) {
        if (mListener != null) {
            mListener.onAudioActionCallback(what, code, data);
        }
    }

    /**
     * Stored in mConfig as well as applied, so the next startCapture or switchMicRemix reapplies
     * this volume instead of the original one.
     */
    private void setMicVolume(int volume) {
        IAudioCapture audioCapture = mAudioCapture;
        if (mConfig == null || audioCapture == null) {
            MintLog.error(TAG, "setMicVolume mConfig is null");
            return;
        }
        mConfig.micVolume = volume;
        audioCapture.setMicVolume(volume);
    }

    /**
     * When remix is off the value is neither stored nor applied, so turning remix on later uses
     * the earlier stored loopback volume.
     */
    private void setLoopBackVolume(int volume) {
        IAudioCapture audioCapture = mAudioCapture;
        if (mConfig == null || audioCapture == null) {
            MintLog.error(TAG, "setLoopBackVolume mConfig is null");
            return;
        }
        if (mConfig.mMicRemix) {
            mConfig.loopBackVolume = volume;
            audioCapture.setLoopBackVolume(volume);
        }
    }

    /**
     * Returns the live shared object, not a copy; edits by the caller change what later start and
     * remix calls use.
     */
    AudioConfig getAudioConfig() {
        return mConfig;
    }
}
