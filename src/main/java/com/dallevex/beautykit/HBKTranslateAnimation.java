/*
 * Translation animation built on HBKAnimation. setAnimationInfo hands an HBKTranslateAnimInfo
 * object to native, and each timing, looping, easing and listener method overrides the parent so
 * that it calls this class's own private native method with the inherited ptr. Enum settings cross
 * as ordinal() ints.
 */
package com.dallevex.beautykit;

public class HBKTranslateAnimation extends HBKAnimation {
    public HBKTranslateAnimation(long ptr) {
        super(ptr);
    }

    public void setAnimationInfo(HBKTranslateAnimInfo info) {
        setAnimationInfo(ptr, info);
    }

    @Override
    public void setFPS(float fps) {setFPS(ptr, fps);}

    @Override
    public void setDuration(float duration) {setDuration(ptr, duration);}

    @Override
    public float getDuration() {
        return getDuration(ptr);
    }

    @Override
    public void setRepeatCount(int count) {
        setRepeatCount(ptr, count);
    }

    @Override
    public float getRealDuration() {
        return getRealDuration(ptr);
    }

    @Override
    public void setStartDelay(float delay) {setStartDelay(ptr, delay);}

    /**
     * Sends ordinal(), so reordering HBKCommon.HBKAnimInterpolateType changes the value native
     * receives, and a null type throws NullPointerException before the native call; setLoopType
     * below works the same way.
     */
    @Override
    public void setInterpolateType(HBKCommon.HBKAnimInterpolateType type) {setInterpolateType(ptr, type.ordinal());}

    @Override
    public void setLoopType(HBKCommon.HBKAnimLoopType type) {setLoopType(ptr, type.ordinal());}

    @Override
    public void setStartTime(float startTime) {setStartTime(ptr, startTime);}

    /**
     * Both control points are passed as HVector2 objects; Java does not read their values.
     */
    @Override
    public void setCubicBezierinfo(HVector2 p1, HVector2 p2) {setCubicBezierinfo(ptr, p1, p2);}

    /**
     * Listeners are added one at a time; the only removal here is removeAllAnimationListener,
     * which clears them all.
     */
    @Override
    public void addAnimationListener(HBKCallback1 callback) {
        addAnimationListener(ptr, callback);
    }

    @Override
    public void removeAllAnimationListener() {
        removeAllAnimationListener(ptr);
    }

    private native void setAnimationInfo(long ptr, HBKTranslateAnimInfo animInfo);
    private native void setFPS(long ptr, float fps);
    private native void setDuration(long ptr, float duration);
    private native float getDuration(long ptr);
    private native void setRepeatCount(long ptr, int count);
    private native float getRealDuration(long ptr);
    private native void setStartDelay(long ptr, float delay);
    private native void setInterpolateType(long ptr, int type);
    private native void setLoopType(long ptr, int type);
    private native void setStartTime(long ptr, float startTime);
    private native void setCubicBezierinfo(long ptr, HVector2 p1, HVector2 p2);
    private native void addAnimationListener(long ptr, HBKCallback1 callback);
    private native void removeAllAnimationListener(long ptr);
}
