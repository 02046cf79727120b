/*
 * Runs an audio pipeline on its own AudioThread and gives other threads a front end for it.
 * startStream creates and starts the thread, waits until it is ready and takes its AudioHandler.
 * Most later control calls are then posted to that handler as Messages, so the audio thread
 * carries them out in the order they were posted. setAudioData, getAudioKitGender and
 * getAudioConfig instead call the handler directly on the caller's thread and return its result.
 * mHandlerLock serialises every public method except updateLinkState, and a non-null mHandler
 * marks a running stream. stopStream posts the stop, waits briefly for the thread and clears both
 * references, after which startStream can run again.
 */
package com.dallevex.mint.client.base.audio;

import android.os.Handler;
import android.os.Message;

import com.dallevex.mint.capture.api.audio.IAudioCapture;
import com.dallevex.mint.common.logutils.MintLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioStream {
    private static final String TAG = "AudioStream";
    /**
     * Guards mThread, mHandler and mAudioByteBuffer, so a null check of mHandler and the post that
     * follows it always see the same stream.
     */
    private final Object    mHandlerLock = new Object();
    private       AudioThread  mThread;
    /**
     * Volatile because updateLinkState reads it without the lock and must see the value last
     * written by startStream or stopStream.
     */
    private volatile AudioHandler mHandler;

    /**
     * Direct buffer reused by the byte[] setAudioData. It only ever grows, and it survives
     * stopStream.
     */
    private ByteBuffer mAudioByteBuffer = null;

    /**
     * Must be called with mHandlerLock held. It blocks the caller until the audio thread reports
     * ready and only then reads its handler, so mHandler is set before startStream posts anything.
     */
    private void init() {
        MintLog.info(TAG, "init");
        mThread = new AudioThread("AudioStream");
        mThread.start();
        mThread.waitUntilReady();
        mHandler = mThread.getHandler();
    }

    public void startStream(AudioConfig config, AudioHandler.ConstructionProvider provider){
        synchronized (mHandlerLock) {
            // A second startStream while a stream runs is logged and ignored, and the running
            // stream keeps its config and provider.
            if (mHandler != null) {
                MintLog.error(TAG, "startStream, mHandler != null");
                return;
            }
            init();

            MintLog.info(TAG, "startStream");
            // The provider message is queued before the start message. The handler's queue runs
            // them in that order, so the provider is already set when the stream start is handled.
            Message msgStart = mHandler.obtainMessage(AudioHandler.MSG_SET_CONSTRUCTION_PROVIDER, provider);
            mHandler.sendMessage(msgStart);

            Message msg = mHandler.obtainMessage(AudioHandler.MSG_START_STREAM, config);
            mHandler.sendMessage(msg);
        }
    }

    public void stopStream(){
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "stopStream, mHandler == null");
                return;
            }

            MintLog.info(TAG, "stopStream start");

            // sendEmptyMessage returns false when the message can't be queued. The method then
            // returns with mThread and mHandler still set, so later calls still post to that
            // handler and startStream stays refused.
            if (!mHandler.sendEmptyMessage(AudioHandler.MSG_STOP_STREAM)) {
                MintLog.error(TAG, "stopStream send fail.");
                return;
            }

            try {
                // Waits at most 3000 ms for the audio thread to end. On timeout it carries on and
                // drops the references anyway.
                mThread.join(3000);
            }
            catch (InterruptedException e) {
                // Restores the interrupt flag that join cleared, so callers further up can still
                // see it.
                Thread.currentThread().interrupt();
            }

            MintLog.info(TAG, "stopStream end");
            // We're done with these objects.
            mThread = null;
            // With mHandler null, every other method becomes a logged no-op until the next
            // startStream.
            mHandler = null;
        }
    }

    public void startCapture() {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "startCapture, mHandler == null");
                return;
            }
            MintLog.info(TAG, "startCapture");

            Message startCaptureMsg = mHandler.obtainMessage(AudioHandler.MSG_START_CAPTURE);
            mHandler.sendMessage(startCaptureMsg);
        }
    }

    public void stopCapture() {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "stopCapture, mHandler == null");
                return;
            }
            MintLog.info(TAG, "stopCapture");

            Message stopCaptureMsg = mHandler.obtainMessage(AudioHandler.MSG_STOP_CAPTURE);
            mHandler.sendMessage(stopCaptureMsg);
        }
    }

    public void startRender() {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "startRender, mHandler == null");
                return;
            }

            mHandler.sendEmptyMessage(AudioHandler.MSG_START_RENDER);
        }
    }

    public void stopRender() {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "stopRender, mHandler == null");
                return;
            }
            mHandler.sendEmptyMessage(AudioHandler.MSG_STOP_RENDER);
        }
    }

    /**
     * Calls the handler on the caller's thread rather than through the queue and returns its
     * result. It returns 0 when no stream is running.
     */
    public int setAudioData(String strAudioUrl, ByteBuffer buf, int nDataLen, int uFrameNum, int uSampleRate, int uChannleNum){
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                return 0;
            }
            return mHandler.setAudioData(strAudioUrl, buf, nDataLen, uFrameNum, uSampleRate, uChannleNum);
        }
    }

    /**
     * Copies the first nDataLen bytes of data into the shared direct buffer and passes that buffer
     * on. data must hold at least nDataLen bytes, or put throws IndexOutOfBoundsException.
     */
    public int setAudioData(String strAudioUrl, byte[] data, int nDataLen, int uFrameNum, int uSampleRate, int uChannleNum){
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                return 0;
            }

            // Reallocates only when the buffer is too small. For example, a 4096-byte call
            // allocates 4096, a later 2048-byte call reuses that buffer with limit 2048, and an
            // 8192-byte call replaces it.
            if (mAudioByteBuffer == null || mAudioByteBuffer.capacity() < nDataLen) {
                mAudioByteBuffer = ByteBuffer.allocateDirect(nDataLen);
                mAudioByteBuffer.order(ByteOrder.nativeOrder());
            }

            ((Buffer) mAudioByteBuffer).position(0);
            ((Buffer) mAudioByteBuffer).limit(nDataLen);
            mAudioByteBuffer.put(data, 0, nDataLen);
            // After put the position is nDataLen, not 0. The valid length is passed separately.
            return mHandler.setAudioData(strAudioUrl, mAudioByteBuffer, nDataLen, uFrameNum, uSampleRate, uChannleNum);
        }
    }

    public void clearAudio(String strMusicUrl) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "clearMusic, mHandler == null");
                return;
            }

            Message msg = mHandler.obtainMessage(AudioHandler.MSG_CLEAR_AUDIO, strMusicUrl);
            mHandler.sendMessage(msg);
        }
    }

    public void setAudioVolume(String strMusicUrl, int volume) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "setMusicVol, mHandler == null");
                return;
            }

            // The URL and volume travel together as one Object[] in msg.obj, with the volume boxed
            // as an Integer, so the handler must unpack them in that order.
            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_AUDIO_VOLUME, new Object[]{strMusicUrl, volume});
            mHandler.sendMessage(msg);
        }
    }

    public void setSpeakerVol(int index) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "setSpeakerVol, mHandler == null");
                return;
            }

            // The index travels boxed in msg.obj, whereas setAudioKitPitchParam carries its int in
            // arg1.
            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_SPEAKER_VOLUME, index);
            mHandler.sendMessage(msg);
        }
    }

    public void setRenderCaptureOn(boolean bRenderCaptureOn){
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "setRenderCaptureOn, mHandler == null");
                return;
            }

            // The flag is boxed as a Boolean in msg.obj, as it is in the other boolean setters.
            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_RENDER_CAPTURE_ON, bRenderCaptureOn);
            mHandler.sendMessage(msg);
        }
    }

    public void setAnchorLinkStarted(boolean started){
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "setAnchorLinkStarted, mHandler == null");
                return;
            }

            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_ANCHOR_LINK_STARTED, started);
            mHandler.sendMessage(msg);
        }
    }

    public void setMuteMode(boolean bOn){
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "setMuteMode, mHandler == null");
                return;
            }

            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_MUTE_MODE, bOn);
            mHandler.sendMessage(msg);
        }
    }

    public void setAudioKitReverbType(IAudioCapture.ReverbType type) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "setMuteMode, mHandler == null");
                return;
            }

            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_AUDIO_REVERB_TYPE, type);
            mHandler.sendMessage(msg);
        }
    }

    public void setAudioKitChangePlusType(IAudioCapture.ChangePlusType type) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "setMuteMode, mHandler == null");
                return;
            }

            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_AUDIO_CHANGE_PLUS_TYPE, type);
            mHandler.sendMessage(msg);
        }
    }

    public void setAudioKitPitchParam(int iPitchParam) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "setMuteMode, mHandler == null");
                return;
            }

            // The pitch goes in arg1, with arg2 set to 0 and no obj, so nothing is boxed.
            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_AUDIO_PITCH_PARAM, iPitchParam, 0);
            mHandler.sendMessage(msg);
        }
    }

    public void setAudioKitGender(IAudioCapture.Gender gender) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "setAudioKitGender, mHandler == null");
                return;
            }
            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_AUDIO_KIT_GENDER, gender);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Runs on the caller's thread, not the audio thread. It returns null when no stream runs, so
     * callers must handle null.
     */
    public IAudioCapture.Gender getAudioKitGender() {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "getAudioKitGender, mHandler == null");
                return null;
            }

            return mHandler.getAudioKitGender();
        }
    }

    public void onHeadSetConnected(boolean bHeadSetConnected) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "onHeadSetConnected, mHandler == null");
                return;
            }

            Message msg = mHandler.obtainMessage(AudioHandler.MSG_ON_HEAD_SET_CONNECTED, bHeadSetConnected);
            mHandler.sendMessage(msg);
        }
    }

    public void setEchoCancellationOn(boolean bOn) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "setEchoCancellationOn, mHandler == null");
                return;
            }

            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_ECHO_CANCELLATION_ON, bOn);
            mHandler.sendMessage(msg);
        }
    }

    public void setAecSwitch(boolean bOn) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "setAecSwitch, mHandler == null");
                return;
            }

            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_AEC_SWITCH, bOn);
            mHandler.sendMessage(msg);
        }
    }

    public void setAecType(int aecType) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "setAecType, mHandler == null");
                return;
            }

            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_AEC_TYPE, aecType);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Like getAudioKitGender, this reads the handler synchronously and returns null when no stream
     * is running.
     */
    public AudioConfig getAudioConfig(){
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "getAudioConfig, mHandler == null");
                return null;
            }
            return mHandler.getAudioConfig();
        }
    }

    /**
     * Returns true as soon as the message is posted, before the audio thread acts on it. It
     * returns false only when no stream is running.
     */
    public boolean switchMicRemix(){
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "[MicRemix]switchMicRemix, mHandler == null");
                return false;
            }
            Message msg = mHandler.obtainMessage(AudioHandler.MSG_START_MIC_REMIX);
            mHandler.sendMessage(msg);
        }

        return true;
    }

    public void updateLinkState(boolean bStarted) {
        // Takes no lock and reads the volatile field once into a local, so the null check and the
        // send use the same handler even if stopStream clears the field meanwhile.
        Handler handler = mHandler;
        if (handler == null) {
            MintLog.error(TAG, "[MicRemix]updateLinkState, mHandler == null");
            return;
        }

        handler.sendMessage(handler.obtainMessage(AudioHandler.MSG_START_UPDATE_LINK_STATE, bStarted));
    }

    public void setMicVolume(int level) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "setAecType, mHandler == null");
                return;
            }

            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_MIC_VOLUME, level);
            mHandler.sendMessage(msg);
        }
    }

    public void setLoopBackVolume(int level) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "setAecType, mHandler == null");
                return;
            }

            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_LOOP_BACK_VOLUME, level);
            mHandler.sendMessage(msg);
        }
    }

    public void setMixVolume(int micVol, int loopbackVol) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "setMixVolume, mHandler == null");
                return;
            }

            // Both volumes ride in arg1 (mic) and arg2 (loopback) with a null obj, so they need no
            // boxing.
            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_MIX_VOLUME, micVol, loopbackVol, null);
            mHandler.sendMessage(msg);
        }
    }

    public void setAudioRecordSourceType(int sourceType) {
        synchronized (mHandlerLock) {
            if(mHandler == null) {
                MintLog.error(TAG, "setAudioRecordSourceType, mHandler == null");
                return;
            }

            // sourceType is boxed into msg.obj.
            Message msg = mHandler.obtainMessage(AudioHandler.MSG_SET_RECORD_SOURCE_TYPE, sourceType);
            mHandler.sendMessage(msg);
        }
    }
}
