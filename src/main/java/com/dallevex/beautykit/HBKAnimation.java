/*
 * Base Java wrapper for a native animation object, identified by the long handle in ptr. Each
 * public method forwards ptr and its arguments to a private native method, and enum arguments go
 * across as their ordinal. HBKAlphaAnimation and HBKAnimationGroup override every one of these
 * methods to reach their own native bindings, because the private natives here are not visible to
 * them.
 */
package com.dallevex.beautykit;

/**
 * <p>
 * log: main base animation
 * </p>
 */

public class HBKAnimation implements HBKObjectInterface {

    public enum HBKAnimState {
        /// 动画开始   The animation has started
        HBKAnimStateStart,
        /// 动画回退   The animation is revert
        HBKAnimStateRevert,
        /// 动画重复   The animation is repeat
        HBKAnimStateRepeat,
        /// 动画结束   The animation ends
        HBKAnimStateEnd
    };

    /**
     * Zero until the constructor assigns the handle; subclasses read it directly when calling
     * their own natives.
     */
    protected long ptr = 0;

    public HBKAnimation(long nativePtr) {
        ptr = nativePtr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public void setFPS(float fps)
    {
        setFPS(ptr,fps);
    }

    public void setDuration(float sec)
    {
        setDuration(ptr,sec);
    }

    public float getDuration()
    {
        return getDuration(ptr);
    }

    public void setRepeatCount(int repeatCount)
    {
        setRepeatCount(ptr,repeatCount);
    }

    public float getRealDuration()
    {
        return getRealDuration(ptr);
    }

    public void setStartDelay(float startDelay)
    {
        setStartDelay(ptr,startDelay);
    }

    public void setInterpolateType(HBKCommon.HBKAnimInterpolateType type)
    {
        // Sends type.ordinal(), so the order of constants in HBKCommon.HBKAnimInterpolateType is
        // part of the native contract; a null type throws NullPointerException.
        setInterpolateType(ptr,type.ordinal());
    }

    public void setLoopType(HBKCommon.HBKAnimLoopType type)
    {
        setLoopType(ptr,type.ordinal());
    }

    public void setStartTime(float time)
    {
        setStartTime(ptr,time);
    }

    public void setCubicBezierinfo(HVector2 param0, HVector2 param1)
    {
        setCubicBezierinfo(ptr,param0,param1);
    }

    /**
     * The callback object itself is passed to native code; listeners can only be removed all at
     * once, through removeAllAnimationListener.
     */
    public void addAnimationListener(HBKCallback1 callback)
    {
        addAnimationListener(ptr,callback);
    }

    public void removeAllAnimationListener()
    {
        removeAllAnimationListener(ptr);
    }


    private native void setFPS(long ptr,float fps);

    private native void setDuration(long ptr,float sec);

    private native float getDuration(long ptr);

    private native void setRepeatCount(long ptr,int repeatCount);

    private native float getRealDuration(long ptr);

    private native void setStartDelay(long ptr,float startDelay);

    private native void setInterpolateType(long ptr,int type);

    private native void setLoopType(long ptr,int type);

    private native void setStartTime(long ptr,float time);

    private native void setCubicBezierinfo(long ptr, HVector2 param0, HVector2 param1);

    private native void addAnimationListener(long ptr,HBKCallback1 callback);

    private native void removeAllAnimationListener(long ptr);

}
