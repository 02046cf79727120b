/*
 * Wraps a native alpha animation behind the HBKAnimation API, keeping the inherited ptr handle and
 * forwarding each call, with ptr first, to native methods declared in this class. Private methods
 * are not inherited, so each override reaches this class's own JNI binding rather than the base
 * class's, and the base behaviour is replaced, not extended. setAnimationInfo is the one operation
 * the base class does not declare.
 */
package com.dallevex.beautykit;

public class HBKAlphaAnimation extends  HBKAnimation{

    /**
     * The handle is stored by the base constructor; nothing here checks that it is non-zero.
     */
    public HBKAlphaAnimation(long nativePtr) {
        super(nativePtr);
    }

    public void setAnimationInfo(HBKAlphaAnimInfo animInfo)
    {
        setAnimationInfo(ptr,animInfo);
    }

    private native void setAnimationInfo(long ptr, HBKAlphaAnimInfo animInfo);

    @Override
    public void setFPS(float fps)
    {
        setFPS(ptr,fps);
    }

    @Override
    public void setDuration(float sec)
    {
        setDuration(ptr,sec);
    }

    @Override
    public float getDuration()
    {
        return getDuration(ptr);
    }

    @Override
    public void setRepeatCount(int repeatCount)
    {
        setRepeatCount(ptr,repeatCount);
    }

    @Override
    public float getRealDuration()
    {
        return getRealDuration(ptr);
    }

    @Override
    public void setStartDelay(float startDelay)
    {
        setStartDelay(ptr,startDelay);
    }

    @Override
    public void setInterpolateType(HBKCommon.HBKAnimInterpolateType type)
    {
        // ordinal() sends the constant's declaration position, so reordering the enum changes what
        // native code receives; a null type throws NullPointerException before any native call.
        setInterpolateType(ptr,type.ordinal());
    }

    @Override
    public void setLoopType(HBKCommon.HBKAnimLoopType type)
    {
        setLoopType(ptr,type.ordinal());
    }

    @Override
    public void setStartTime(float time)
    {
        setStartTime(ptr,time);
    }

    @Override
    public void setCubicBezierinfo(HVector2 param0, HVector2 param1)
    {
        setCubicBezierinfo(ptr,param0,param1);
    }

    @Override
    public void addAnimationListener(HBKCallback1 callback)
    {
        addAnimationListener(ptr,callback);
    }

    @Override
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
