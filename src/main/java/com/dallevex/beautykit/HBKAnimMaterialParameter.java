/*
 * Wraps a native material-animation parameter record through the long handle in ptr. Each accessor
 * forwards ptr plus its argument to a private native method of the same name, so the values live
 * on the native side and this object caches nothing. HBKAnimationClip.createAnimMaterialParameter
 * builds one of these from the handle it receives, and
 * HBKAnimationClip.setMaterialFrameAnimParameter sends the handle back through getNativePtr.
 */
package com.dallevex.beautykit;

/**
 * <p>
 * log: 动画相关
 * </p>
 */

public class HBKAnimMaterialParameter implements HBKObjectInterface {
    /**
     * Starts at 0 and is assigned only by the constructor; it is protected and not final, so a
     * subclass could replace it.
     */
    protected long ptr = 0;

    public HBKAnimMaterialParameter(long nativePtr) {
        ptr = nativePtr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public void setPath(String path)
    {
        setPath(ptr,path);
    }

    public String getPath()
    {
        return getPath(ptr);
    }

    public void setName(String name)
    {
        setName(ptr,name);
    }

    public String getName()
    {
        return getName(ptr);
    }

    public void setType(int type)
    {
        setType(ptr,type);
    }

    /**
     * Returns the raw int held natively; no enum is applied on the Java side.
     */
    public int getType()
    {
        return getType(ptr);
    }

    public void setFrameInfoStr(String infoStr)
    {
        setFrameInfoStr(ptr,infoStr);
    }

    public void setSequenceFrameConfig(String config)
    {
        setSequenceFrameConfig(ptr,config);
    }

    public String getSequenceFrameConfig()
    {
        return getSequenceFrameConfig(ptr);
    }

    public void setFPS(float fps)
    {
        setFPS(ptr,fps);
    }

    public float getFPS()
    {
        return getFPS(ptr);
    }

    public void setSpeed(float speed)
    {
        setSpeed(ptr,speed);
    }

    public float getSpeed()
    {
        return getSpeed(ptr);
    }

    /**
     * The setter takes an int while getIsLoop returns a boolean; the int is passed through
     * unchanged, so how it maps to true or false is decided in native code.
     */
    public void setIsLoop(int loop)
    {
        setIsLoop(ptr,loop);
    }

    public boolean getIsLoop()
    {
        return getIsLoop(ptr);
    }

    /**
     * Both extend counts are plain ints passed unchanged; Java does no range check, so negative
     * values reach native code as given.
     */
    public void setFirstFrameExtendCount(int step)
    {
        setFirstFrameExtendCount(ptr,step);
    }

    public void setLastFrameExtendCount(int step)
    {
        setLastFrameExtendCount(ptr,step);
    }

    public void setAnimLoopNum(int num)
    {
        setAnimLoopNum(ptr,num);
    }

    public void setSpriteConfigPath(String path)
    {
        setSpriteConfigPath(ptr,path);
    }

    public String getSpriteConfigPath()
    {
        return getSpriteConfigPath(ptr);
    }

    private native void setPath(long ptr,String path);

    private native String getPath(long ptr);

    private native void setName(long ptr,String name);

    private native String getName(long ptr);

    private native void setType(long ptr,int type);

    private native int getType(long ptr);

    private native void setFrameInfoStr(long ptr,String infoStr);

    private native void setSequenceFrameConfig(long ptr,String config);

    private native String getSequenceFrameConfig(long ptr);

    private native void setFPS(long ptr,float fps);

    private native float getFPS(long ptr);

    private native void setSpeed(long ptr,float speed);

    private native float getSpeed(long ptr);

    private native void setIsLoop(long ptr,int loop);

    private native boolean getIsLoop(long ptr);

    private native void setFirstFrameExtendCount(long ptr, int step);

    private native void setLastFrameExtendCount(long ptr, int step);

    private native void setAnimLoopNum(long ptr, int num);

    private native void setSpriteConfigPath(long ptr,String path);

    private native String getSpriteConfigPath(long ptr);


}
