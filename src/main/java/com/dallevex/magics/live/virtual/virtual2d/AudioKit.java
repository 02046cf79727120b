/*
 * Feeds captured PCM audio to a sound-level analyser and passes results to a listener, either as a
 * scaled sound level or as a speech-driven face animation string. The listener's useNewAudioDetect
 * picks the path, or the speech-to-face property does when no listener is set. On the
 * new-detection path no analyser is created, and incoming PCM is only logged. start, stop and
 * process are synchronized, and switchDetect rebuilds the pipeline when the requested mode
 * changes.
 */
package com.dallevex.magics.live.virtual.virtual2d;

import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.live.audiokit.AsyncAudioKit;
import com.dallevex.mint.aidetect.api.audio.IAudioDetect;

public class AudioKit implements AsyncAudioKit.Listener, IAudioDetect.Listener {

    private static final String TAG = "AudioKitTAG";

    private AsyncAudioKit mAsyncAudioKit;
    private IVirtualAudioSimpleListener mIVirtualAudioListener;
    private boolean mIsVirtual3d = true;
    private boolean mIsInit = false;

    private byte[] mTempData;

    public synchronized void start() {
        onStartOldKit();
    }

    public void switchDetect(boolean isFace3D) {
        // Skipped only when the kit has already started and the requested mode equals the recorded
        // one; otherwise the kit is torn down and rebuilt.
        if (mIsInit && isFace3D == mIsVirtual3d) {
            return;
        }
        mIsVirtual3d = isFace3D;
        stop();
        start();
    }
    
    private void onStartOldKit() {
        boolean isVirtual3DOpen = VirtualProperties.virtualSpeech2Face.get();
        if (mIVirtualAudioListener != null) {
            isVirtual3DOpen = mIVirtualAudioListener.useNewAudioDetect();
        }
        // Marked as initialized even when the new-detection path returns early without creating an
        // analyser.
        mIsInit = true;
        if (isVirtual3DOpen) {
            return;
        }
        // An existing analyser is kept, so stop must run first to rebuild it.
        if (mAsyncAudioKit != null) {
            return;
        }
        mAsyncAudioKit = new AsyncAudioKit();
        mAsyncAudioKit.setListener(this);
        mAsyncAudioKit.setParam(1f);
        mAsyncAudioKit.init(2, 1764);
    }

    public static boolean isLipSync() {
        return VirtualProperties.virtualOpenLipSync.get();
    }

    public void setIVirtualAudioListener(IVirtualAudioSimpleListener listener) {
        mIVirtualAudioListener = listener;
    }

    public synchronized void stop() {
        onStopOldKit();
    }


    private void onStopOldKit() {
        if (mAsyncAudioKit != null) {
            mAsyncAudioKit.close();
            mAsyncAudioKit = null;
        }
        mIsInit = false;
        mTempData = null;
    }


    public synchronized void process(byte[] pcm, int length) {
        // PCM is ignored entirely while the 3D sound-driver property is off.
        if (!VirtualProperties.virtual3DSoundDriver.get()) {
            return;
        }
        if (mAsyncAudioKit != null) {
            mAsyncAudioKit.process(pcm);
        } else {
            L.debug(TAG, "process: un handle process data");
        }
    }


    @Override
    public void onResult(float v) {
        if (mIVirtualAudioListener != null) {
            // The level is multiplied by the listener's integer factor, so 0.25 with a factor of 4
            // becomes 1.0.
            mIVirtualAudioListener.updateSound(v * mIVirtualAudioListener.getFactor());
        }
    }

    @Override
    public void onAudioDetectResult(HYDetectInfo info) {
        // Results without an animation string are dropped.
        if (info == null || TextUtils.isEmpty(info.hSpeech2FaceAnimation)) {
            return;
        }
        if (mIVirtualAudioListener != null) {
            mIVirtualAudioListener
                    .onExpressionFromPCM(info.hSpeech2FaceAnimation, BeautyPanelManager.getInstance().isLandscape());
        }
    }

    public interface IVirtualAudioListener {
        int getFactor();

        void updateSound(float soundLevel);

        void onExpressionFromPCM(String animation, boolean isLandscape);
    }


    /**
     * By default the detection path comes from the speech-to-face property; subclasses override
     * useNewAudioDetect to choose it themselves.
     */
    public abstract static class IVirtualAudioSimpleListener implements IVirtualAudioListener {

        public boolean useNewAudioDetect() {
            return VirtualProperties.virtualSpeech2Face.get();
        }
    }
}
