/*
 * Java handle for a native frame animation. The constructor stores the handle, getNativePtr
 * returns it, and each public method passes ptr with its arguments to a private native method of
 * the same name. Playback, seeking, speed, FPS, name and listener calls all act on native state,
 * with nothing cached in Java.
 */
package com.dallevex.beautykit;

public class HBKTextureFrameAnimation implements HBKObjectInterface {
    protected long ptr = 0;

    public HBKTextureFrameAnimation(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return this.ptr;
    }

    public void seekToIndex(int index) { seekToIndex(ptr, index);}

    public int getNumFrame() { return getNumFrame(ptr);}

    public void play() { play(ptr);}

    public void setName(String name) { setName(ptr, name); }

    public String getName() { return getName(ptr); }

    public void pause() { pause(ptr);}

    public void stop() { stop(ptr);}

    /**
     * Each call wraps the returned handle in a new HBKAnimMaterialParameter, so repeated calls
     * give distinct Java objects.
     */
    public HBKAnimMaterialParameter getAnimMaterialParameter() { return new HBKAnimMaterialParameter(getAnimMaterialParameter(ptr));}
    public void setSpeed(float speed) { setSpeed(ptr, speed); }
    public void setFPS(float fps) { setFPS(ptr, fps);}
    /**
     * The callback object goes to native together with a type string that Java does not check.
     */
    public void setListener(String callbackType, HBKCallback2 callback) { setListener(ptr, callbackType, callback);}

    private native void seekToIndex(long ptr, int index);
    private native int getNumFrame(long ptr);
    private native void play(long ptr);
    private native void setName(long ptr, String name);
    private native String getName(long ptr);
    private native void pause(long ptr);
    private native void stop(long ptr);
    private native long /*BKAnimMaterialParameter*/ getAnimMaterialParameter(long ptr);
    private native void setSpeed(long ptr, float speed);
    private native void setFPS(long ptr, float fps);
    private native void setListener(long ptr, String callbackType, HBKCallback2 callback);
}
