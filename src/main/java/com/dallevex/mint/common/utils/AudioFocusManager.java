/*
 * Requests system audio focus for game-type music playback and turns focus changes and phone
 * call-state changes into three callbacks on one AudioFocusChangeListener. requestAudioFocus needs
 * a listener set first. It lazily fetches AudioManager, requests focus with the request API on
 * Android 8.0 and later or the legacy call below that, registers a call-state listener and marks
 * the manager as listening. Focus changes, call-state changes and the request result all go
 * through onLossAudioFocus, onPreemptedFocus and onGainAudioFocus, which share the mFocus flag.
 * abandonAudioFocus undoes the request and the call-state registration, and does nothing unless a
 * request has run since the last abandon.
 */
package com.dallevex.mint.common.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class AudioFocusManager {

    private static final String TAG = "AudioFocusManager";
    /**
     * Set by each requestAudioFocus that obtains an AudioManager and cleared by abandonAudioFocus;
     * it is what lets abandon return early.
     */
    private AtomicBoolean mListening = new AtomicBoolean(false);

    public boolean isListening() {
        return mListening.get();
    }

    class NoSetAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {

        @Override
        public void onAudioFocusChange(int focusChange) {
            MintLog.info(TAG, "onAudioFocusChange focusChange:%d", focusChange);
            if (mListener == null) {
                return;
            }
            // A transient loss reports lostAudioFocus only if focus was held. A permanent loss
            // always reports preemption. Every other value, including the gain codes, is treated
            // as a gain.
            if (AudioManager.AUDIOFOCUS_LOSS_TRANSIENT == focusChange) {
                onLossAudioFocus();
            } else if (AudioManager.AUDIOFOCUS_LOSS == focusChange) {
                mLoss = true;
                onPreemptedFocus();
            } else {
                mLoss = false;
                onGainAudioFocus();
            }
        }
    }

    private PhoneStateListener mPhoneListener;
    private AudioFocusChangeListener mListener;
    private AudioFocusRequest mFocusRequest;
    private AudioManager.OnAudioFocusChangeListener afChangeListener;
    /**
     * Records whether the last focus change was a permanent loss; the shown code reads it only for
     * logging in the call-state callback.
     */
    private boolean mLoss;
    /**
     * Tracks whether a gain was last reported, so the lost and gain callbacks fire only on a
     * change: two granted requests in a row call gainAudioFocus once.
     */
    private boolean mFocus;

    private AudioManager mAudioManager;

    public interface AudioFocusChangeListener{
        void lostAudioFocus();

        void preemptedAudioFoucs();

        void gainAudioFocus();
    }

    public void setListener(AudioFocusChangeListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 请求焦点
     */
    public void requestAudioFocus() {
        MintLog.info(TAG, "requestAudioFocus" + " listener=" + mListener);
        // Without a listener nothing is requested and mListening stays unchanged, so a later
        // abandon does nothing.
        if (mListener == null){
            return;
        }

        if (mAudioManager == null){
            mAudioManager = (AudioManager) MintConfig.getInstance().getAppContext().getSystemService(Context.AUDIO_SERVICE);
        }
        if (mAudioManager == null) {
            return;
        }

        // One listener is created and then reused, so abandon passes the same one that was
        // registered.
        if ( afChangeListener == null ) {
            afChangeListener = new NoSetAudioFocusChangeListener();
        }

        int res;
        // 大于8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Built once with the attributes and shared listener below, then reused for every
            // request and for abandonAudioFocusRequest, which needs the same object.
            if (mFocusRequest == null) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME) //使用音频的原因
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build(); //音频的类型
                    mFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(audioAttributes)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(afChangeListener) // 音频焦点监听
                            .build();
            }
            res = mAudioManager.requestAudioFocus(mFocusRequest);
        } else {
            // Below 8.0, focus is tied to the listener object, which is why abandon passes
            // afChangeListener back.
            res = mAudioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // Registration happens whatever the request result, so call state is watched even after a
        // denied request.
        registerPhoneStateListener();
        mListening.set(true);
        // A delayed grant or a failed request counts as a loss until a gain is reported later.
        // Only a granted result is taken as a gain.
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED != res){
            onLossAudioFocus();
        }else{
            onGainAudioFocus();
        }
    }

    /**
     * 焦点丢失
     */
    private void onLossAudioFocus(){
        AudioFocusChangeListener listener = mListener;
        if (mFocus && listener != null){
            MintLog.error(TAG, "onLossAudioFoucus");
            mFocus = false;
            listener.lostAudioFocus();
        }
    }

    /**
     * 焦点被抢占
     */
    private void onPreemptedFocus(){
        // Unlike loss and gain, this callback is not filtered by mFocus, so each permanent loss
        // reaches the listener.
        AudioFocusChangeListener listener = mListener;
        if (listener != null){
            MintLog.error(TAG, "onpPreemptedFocus");
            mFocus = false;
            listener.preemptedAudioFoucs();
        }
    }

    private void onGainAudioFocus(){
        AudioFocusChangeListener listener = mListener;
        if (!mFocus && listener != null){
            MintLog.error(TAG, "onGainAudioFoucus");
            mFocus = true;
            listener.gainAudioFocus();
        }
    }

    /**
     * 释放抢占监视
     */
    public void abandonAudioFocus() {
        // Skipped unless a request has run since the last abandon, so repeated calls abandon only
        // once.
        if (!mListening.get()) {
            // not currently listening
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest focusRequest = mFocusRequest;
            AudioManager audioManager = mAudioManager;
            if (null != audioManager && null != focusRequest) {
                int res = audioManager.abandonAudioFocusRequest(focusRequest);
                MintLog.info(TAG, "onAudioFocusChange stopPush ,api %d,res:%d", Build.VERSION.SDK_INT, res);
            }
        } else {
            AudioManager audioManager = mAudioManager;
            AudioManager.OnAudioFocusChangeListener afChangeListener= this.afChangeListener;
            if (null != audioManager && null != afChangeListener){
                int res = audioManager.abandonAudioFocus(afChangeListener);
                MintLog.info(TAG, "onAudioFocusChange stopPush ,api %d,res:%d", Build.VERSION.SDK_INT, res);
            }
        }
        unRegisterPhoneStateListener();
        mListening.set(false);
    }

    //监听电话的change listener
// Register the listener with the telephony manager
// Listen for changes to the device call state.
    private void registerPhoneStateListener(){
        // On Android 11 and later no call-state listener is registered, so only audio focus events
        // change focus state there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            MintLog.error(TAG, "registerPhoneStateListener, bigger than Android 11 temp not register Phone stateListener");
            return;
        }
        MintLog.info(TAG, "registerPhoneStateListener...");
        try {
            TelephonyManager telephonyManager = (TelephonyManager) MintConfig.getInstance().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Created once and reused, so unregister can pass the same listener that was
                // registered.
                if (mPhoneListener == null) {
                    mPhoneListener = new PhoneStateListener() {
                        @Override
                        public void onCallStateChanged(int state, String phoneNumber) {
                            MintLog.info(TAG, "onCallStateChanged %d,phoneNumber %s,mLoss %s", state,phoneNumber, mLoss);
                            switch (state) {
                                // Off-hook and ringing both count as a loss, which reaches the
                                // listener only if focus was held. Returning to idle reports a
                                // gain only if focus was not held.
                                case TelephonyManager.CALL_STATE_OFFHOOK:
                                case TelephonyManager.CALL_STATE_RINGING:
                                    onLossAudioFocus();
                                    break;
                                case TelephonyManager.CALL_STATE_IDLE:
                                    onGainAudioFocus();
                                    break;
                            }
                        }
                    };
                }
                telephonyManager.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception e) {
            MintLog.error(TAG, "registerPhoneStateListener failed:" + e.getMessage());
        }
    }

    private void unRegisterPhoneStateListener() {
        // Mirrors the registration check, so on Android 11 and later there is nothing to remove.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            MintLog.error(TAG, "unRegisterPhoneStateListener, bigger than Android 11 temp not unregister");
            return;
        }
        MintLog.info(TAG, "unRegisterPhoneStateListener...");
        TelephonyManager telephonyManager = (TelephonyManager) MintConfig.getInstance().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        PhoneStateListener listener = mPhoneListener;
        if (telephonyManager != null && listener != null) {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
