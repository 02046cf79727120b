/*
 * Controls a native animation clip through the handle in ptr, covering playback, timing and speed,
 * and the material frame animation the clip uses. Factory methods create native child objects and
 * wrap each returned handle in a new Java wrapper, while setters that take wrappers send their
 * handles back, with null sent as 0. Parameters built by createAnimMaterialParameter or
 * createTextureFrameAnimation can be attached afterwards through setMaterialFrameAnimParameter or
 * setMaterialFrameAnimInfo.
 */
package com.dallevex.beautykit;

/**
 * <p>
 * log: 动画相关
 * </p>
 */

public class HBKAnimationClip implements HBKObjectInterface {
    protected long ptr = 0;

    public HBKAnimationClip(long nativePtr) {
        ptr = nativePtr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public void setMaterialFrameAnimInfo(HBKTextureFrameAnimation frameAnimation)
    {
        // A null frameAnimation becomes handle 0 instead of a NullPointerException; what 0 means
        // is left to native code.
        setMaterialFrameAnimInfo(ptr,frameAnimation == null ? 0 : frameAnimation.getNativePtr());
    }

    public void setMaterialPassMap(String filePath)
    {
        setMaterialPassMap(ptr,filePath);
    }

    public HBKAnimMaterialParameter createAnimMaterialParameter(int type, float fps, String path, String name, String infoStr)
    {
        // A new wrapper is made on every call and the returned handle is not checked, so the
        // result is never null.
        long nativePtr = createAnimMaterialParameter(ptr,type,fps,path,name,infoStr);
        return new HBKAnimMaterialParameter(nativePtr);
    }

    public HBKTextureFrameAnimation createTextureFrameAnimation(String path)
    {
        long nativePtr = createTextureFrameAnimation(ptr,path);
        return new HBKTextureFrameAnimation(nativePtr);
    }

    public void setFPS(float fps)
    {
        setFPS(ptr,fps);
    }

    public void setMaterialFrameAnimParameter(HBKAnimMaterialParameter parameter)
    {
        setMaterialFrameAnimParameter(ptr,parameter == null ? 0 : parameter.getNativePtr());
    }

    /**
     * Both the key and the callback object go to native code unchanged; Java keeps no field
     * referencing the callback.
     */
    public void setListener(String key,HBKCallback2 callback)
    {
        setListener(ptr, key, callback);
    }

    public String getName()
    {
        return getName(ptr);
    }

    public void setName(String name)
    {
        setName(ptr,name);
    }

    /**
     * Times are whole milliseconds as long, unlike setFPS and setSpeed which take floats; Java
     * does not enforce that start precedes end.
     */
    public void setAnimTime(long startTimeMillis, long endTimeMillis)
    {
        setAnimTime(ptr, startTimeMillis, endTimeMillis);
    }

    public void play()
    {
        play(ptr);
    }

    public void stop()
    {
        stop(ptr);
    }

    public void crossFade(HBKAnimationClip toClip, long durationMillis)
    {
        // toClip is reduced to its handle, or 0 when null, and durationMillis is passed in
        // milliseconds; crossFadeByName does the same with a clip name instead of a wrapper.
        crossFade(ptr,toClip == null ? 0 : toClip.getNativePtr(),durationMillis);
    }

    public void crossFadeByName(String animName, long durationMillis) {
        crossFadeByName(ptr, animName, durationMillis);
    }


    public void reset()
    {
        reset(ptr);
    }

    public void seekToIndex(int index)
    {
        seekToIndex(ptr,index);
    }

    public void setAnimFinishFrameStandType(int type)
    {
        setAnimFinishFrameStandType(ptr,type);
    }

    public void setMorphAnimEnable(boolean enable)
    {
        setMorphAnimEnable(ptr,enable);
    }

    public void setCircleTimes(int circleTimes)
    {
        setCircleTimes(ptr,circleTimes);
    }

    public int getCircleTimes()
    {
        return getCircleTimes(ptr);
    }

    public int getCircleIndex()
    {
        return getCircleIndex(ptr);
    }

    public float getCurFrameIndex()
    {
        return getCurFrameIndex(ptr);
    }

    public void pause()
    {
        pause(ptr);
    }

    public boolean getIsPlaying()
    {
        return getIsPlaying(ptr);
    }

    public HBKModelAnimation getModelAnimation()
    {
        long nativePtr = getModelAnimation(ptr);
        // Each call wraps the handle in a fresh HBKModelAnimation, so two calls give distinct Java
        // objects even when native code returns the same handle; compare getNativePtr values
        // rather than references.
        return new HBKModelAnimation(nativePtr);
    }

    public long getDuration()
    {
        // Comes back as a long, the same integer type setAnimTime takes, not the float used for
        // speed.
        return getDuration(ptr);
    }

    public void setSpeed(float speed)
    {
        setSpeed(ptr,speed);
    }

    public float getSpeed()
    {
        return getSpeed(ptr);
    }


    private native void setMaterialFrameAnimInfo(long ptr, long frameAnimationPtr);

    private native void setMaterialPassMap(long ptr, String filePath);

    private native long createAnimMaterialParameter(long ptr, int type, float fps, String path, String name, String infoStr);

    private native long createTextureFrameAnimation(long ptr, String path);

    private native void setFPS(long ptr,float fps);

    private native void setMaterialFrameAnimParameter(long ptr, long parameterPtr);

    private native void  setListener(long ptr, String key, HBKCallback2 callback);

    private native String getName(long ptr);

    private native void setName(long ptr,String name);

    private native void setAnimTime(long ptr, long startTimeMillis, long endTimeMillis);

    private native void play(long ptr);

    private native void stop(long ptr);

    private native void crossFade(long ptr,long toClipPtr, long durationMillis);

    private native void crossFadeByName(long ptr, String animName, long durationMillis);

    private native void reset(long ptr);

    private native void seekToIndex(long ptr,int index);

    private native void setAnimFinishFrameStandType(long ptr,int type);

    private native void setMorphAnimEnable(long ptr,boolean enable);

    private native void setCircleTimes(long ptr,int circleTimes);

    private native int getCircleTimes(long ptr);

    private native int getCircleIndex(long ptr);

    private native float getCurFrameIndex(long ptr);

    private native void pause(long ptr);

    private native boolean getIsPlaying(long ptr);

    private native long getModelAnimation(long ptr);

    private native long getDuration(long ptr);

    private native void setSpeed(long ptr,float speed);

    private native float getSpeed(long ptr);
}
