/*
 * Stand-in for the media engine's audio capture device (microphone, in-ear monitor, voice
 * effects, played-in audio).
 */
package com.dallevex.mint.capture.api.audio;

import android.content.Intent;
import android.media.projection.MediaProjection;

import java.nio.ByteBuffer;

public interface IAudioCapture {
    enum Gender { MALE, FEMALE }

    enum ReverbType { NONE }

    enum ChangePlusType { NONE }

    interface Listener {
        void onCaptureData(byte[] data, int size, long timeStamp);

        void onCaptureError(int errorCode);

        void onAudioCaptureSuccess();

        void onNeedRestartCapture();

        void onCaptureVolume(int volume);

        void onLinkCaptureData(byte[] data, int size, long timeStamp);
    }

    void setListener(Listener listener);

    void init(int captureType);

    void unInit();

    void start(int sampleRate, int channels, int bitsPerSample);

    void stop();

    void restartCapture();

    void setMicVolume(int volume);

    void setLoopBackVolume(int volume);

    void startMicRemix(boolean start, MediaProjection mediaProjection, String remixVersion, Intent resultData, boolean isLink);

    void stopMicRemix();

    void setAudioRecordSourceType(int sourceType);

    void updateLinkState(boolean isLink);

    int setAudioData(String path, ByteBuffer audioPcm, int offset, int length, int repeatCount, int leftVolume);

    void clearAudio(String path);

    void setAudioVolume(String path, int volume);

    void setSpeakerVol(int value);

    void setRenderCaptureOn(boolean isOn);

    void setAudioKitReverbType(ReverbType reverbType);

    void setAudioKitChangePlusType(ChangePlusType changePlusType);

    void setAudioKitPitchParam(int pitchParam);

    void setAudioKitGender(Gender gender);

    Gender getAudioKitGender();

    void onHeadSetConnected(boolean isConnected);

    void setEchoCancellationOn(boolean isOn);

    void setAecSwitch(boolean closeAec);

    void setAecType(int aecType);

    void startRender();

    void stopRender();

    void setAnchorLinkStarted(boolean isLinkStarted);

    void setMuteMode(boolean isMute);
}
