/*
 * Keeps one process-wide holder for the current live configuration plus a barrage on/off flag.
 * Every read or write of the configuration and its LivingParams happens under one lock, and each
 * accessor re-checks for a missing config or missing params. When either is absent, getters return
 * fixed defaults and setters silently do nothing. Call setConfig before the other accessors to get
 * real values. The barrage flag sits outside the lock and is independent of the configuration.
 */
package com.dallevex.magics.live.setting;

import com.dallevex.magics.mint.data.LiveConfig;
import com.dallevex.magics.mint.data.LivingParams;

public class LiveConfigManger {

    /**
     * Guards mLiveConfig and the LivingParams reached through it, so the null checks and the read
     * or write that follows all see the same config.
     */
    private final Object mReadWriteLock = new Object();

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and JVM class
     * initialisation makes that happen once.
     */
    private static class LiveConfigMangerHolder {
        static LiveConfigManger sInstance = new LiveConfigManger();
    }

    private LiveConfig mLiveConfig;
    /**
     * Defaults to on and is not reset by setConfig; reads and writes skip the lock.
     */
    private boolean isOpenBarrage = true;


    public static LiveConfigManger getInstance() {
        return LiveConfigMangerHolder.sInstance;
    }

    /**
     * Replaces the whole config; passing null returns every getter to its default and makes every
     * setter a no-op.
     */
    public void setConfig(LiveConfig config) {
        synchronized (mReadWriteLock) {
            if (mLiveConfig != null) {
                mLiveConfig = null;
            }
            mLiveConfig = config;
        }
    }

    public boolean isFrontCamera() {
        synchronized (mReadWriteLock) {
            return mLiveConfig != null && mLiveConfig.getLivingParams() != null && mLiveConfig.getLivingParams().getCameraType() == LivingParams.CameraType.FACING_FRONT;
        }
    }

    public boolean isMirror() {
        synchronized (mReadWriteLock) {
            return mLiveConfig != null && mLiveConfig.getLivingParams() != null && mLiveConfig.getLivingParams().isMirror();
        }
    }

    public void setIsMirror(boolean isMirror) {
        synchronized (mReadWriteLock) {
            if (mLiveConfig != null && mLiveConfig.getLivingParams() != null) {
                mLiveConfig.getLivingParams().setIsMirror(isMirror);
            }
        }
    }

    public boolean isLivingParamValid() {
        synchronized (mReadWriteLock) {
            return mLiveConfig != null && mLiveConfig.getLivingParams() != null;
        }

    }

    /**获取当前的传输策略*/
    public int getTransStrategy() {
        synchronized (mReadWriteLock) {
            if (mLiveConfig != null && mLiveConfig.getLivingParams() != null) {
               return mLiveConfig.getLivingParams().getTransStrategy();
            }

        }
        // Falls back to 0 when there is no config or no living params.
        return 0;
    }


    public void setCameraType(LivingParams.CameraType type) {
        synchronized (mReadWriteLock) {
            if (mLiveConfig != null && mLiveConfig.getLivingParams() != null) {
                mLiveConfig.getLivingParams().setCameraType(type);
            }
        }
    }

    public LivingParams.CameraType getCameraType() {
        synchronized (mReadWriteLock) {
            if (mLiveConfig != null && mLiveConfig.getLivingParams() != null) {
                return mLiveConfig.getLivingParams().getCameraType() ;
            }
        }
        // With no config this reports FACING_FRONT, while isFrontCamera reports false in the same
        // state; use isLivingParamValid when the difference matters.
        return LivingParams.CameraType.FACING_FRONT;
    }

    public boolean isOpenBarrage() {
        return isOpenBarrage;
    }

    public void setOpenBarrage(boolean openBarrage) {
        isOpenBarrage = openBarrage;
    }
}
