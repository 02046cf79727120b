/*
 * Wraps a native animation group that holds other animations by handle. Members are added and
 * removed by passing each animation's getNativePtr, with null sent as 0, and size and empty read
 * the count held natively. Every inherited HBKAnimation method is overridden to forward ptr to
 * this class's own private natives, because the base class's private natives cannot be called from
 * here.
 */
package com.dallevex.beautykit;

/**
 * <p>
 * log: animation group
 * </p>
 */

public class HBKAnimationGroup extends HBKAnimation {

    /**
     * The handle lands in the inherited ptr field through the base constructor.
     */
    public HBKAnimationGroup(long nativePtr) {
        super(nativePtr);
    }

    public void addAnimation(HBKAnimation animation)
    {
        // Only the handle crosses to native code; the Java wrapper is not retained, so the group
        // does not keep the HBKAnimation object reachable.
        addAnimation(ptr,animation == null ? 0 : animation.getNativePtr());
    }

    public boolean removeAnimation(HBKAnimation animation)
    {
        // Returns whatever native code reports; passing null sends 0, and the result for that case
        // is decided natively.
        return removeAnimation(ptr,animation == null ? 0 : animation.getNativePtr());
    }

    public boolean removeAnimationByIndex(int index)
    {
        // index is not range-checked in Java; the boolean result comes from native code.
        return removeAnimationByIndex(ptr,index);
    }

    public void clear()
    {
        clear(ptr);
    }

    public int size()
    {
        return size(ptr);
    }

    public boolean empty()
    {
        return empty(ptr);
    }

    @Override
    public void setFPS(float fps) {
        setFPS(ptr, fps);
    }

    @Override
    public void setDuration(float sec) {
        setDuration(ptr, sec);
    }

    @Override
    public float getDuration() {
        return getDuration(ptr);
    }

    @Override
    public void setRepeatCount(int repeatCount) {
        setRepeatCount(ptr, repeatCount);
    }

    @Override
    public float getRealDuration() {
        return getRealDuration(ptr);
    }

    @Override
    public void setStartDelay(float startDelay) {
        setStartDelay(ptr, startDelay);
    }

    @Override
    public void setInterpolateType(HBKCommon.HBKAnimInterpolateType type) {
        // Uses the enum's ordinal as the base class does, so a null type fails with
        // NullPointerException here too.
        setInterpolateType(ptr, type.ordinal());
    }

    @Override
    public void setLoopType(HBKCommon.HBKAnimLoopType type) {
        setLoopType(ptr, type.ordinal());
    }

    @Override
    public void setStartTime(float time) {
        setStartTime(ptr, time);
    }

    @Override
    public void setCubicBezierinfo(HVector2 param0, HVector2 param1) {
        setCubicBezierinfo(ptr, param0, param1);
    }

    @Override
    public void addAnimationListener(HBKCallback1 callback) {
        addAnimationListener(ptr, callback);
    }

    @Override
    public void removeAllAnimationListener() {
        removeAllAnimationListener(ptr);
    }

    private native void addAnimation(long ptr,long animationPtr);

    private native boolean removeAnimation(long ptr,long animationPtr);

    private native boolean removeAnimationByIndex(long ptr,int index);

    private native void clear(long ptr);

    private native int size(long ptr);

    private native boolean empty(long ptr);

    private native void setFPS(long ptr, float fps);

    private native void setDuration(long ptr, float sec);

    private native float getDuration(long ptr);

    private native void setRepeatCount(long ptr, int repeatCount);

    private native float getRealDuration(long ptr);

    private native void setStartDelay(long ptr, float startDelay);

    private native void setInterpolateType(long ptr, int type);

    private native void setLoopType(long ptr, int type);

    private native void setStartTime(long ptr, float time);

    private native void setCubicBezierinfo(long ptr, HVector2 param0, HVector2 param1);

    private native void addAnimationListener(long ptr, HBKCallback1 callback);

    private native void removeAllAnimationListener(long ptr);
}
