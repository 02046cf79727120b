/*
 * Wraps a native sprite frame cache by its handle and forwards each call with that handle. Frames
 * are added from a file name, a JSON file name or a single HSpriteFrame under a name, and looked
 * up or removed by name or file. Frames and texture caches cross as long handles, sent as 0 for
 * null and wrapped in new objects on the way out.
 */
package com.dallevex.beautykit;

public class HSpriteFrameCache implements HBKObjectInterface {

    /**
     * Set only by the constructor; no method here changes it.
     */
    protected long ptr = 0;

    public HSpriteFrameCache(long ptr){
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr(){
        return ptr;
    }

    /**
     * A null texture cache is sent as handle 0; getTextureCache below wraps whatever handle native
     * returns in a new HTextureCache.
     */
    public void setTextureCache(HTextureCache textureCache){
        setTextureCache(ptr, null == textureCache ? 0 : textureCache.getNativePtr());
    }

    public HTextureCache getTextureCache(){
        return new HTextureCache(getTextureCache(ptr));
    }

    /**
     * File name strings are passed as given in this and the JSON variant, with no path handling in
     * Java.
     */
    public void addSpriteFramesWithFile(String plist){
        addSpriteFramesWithFile(ptr, plist);
    }

    public void addSpriteFramesWithJsonFile(String jsonfile){
        addSpriteFramesWithJsonFile(ptr, jsonfile);
    }

    /**
     * The frame handle (0 for null) and the name go to native together; getSpriteFrameByName takes
     * a name of the same kind.
     */
    public void addSpriteFrame(HSpriteFrame frame, String name){
        addSpriteFrame(ptr, null == frame ? 0 : frame.getNativePtr(), name);
    }

    public boolean isSpriteFramesWithFileLoaded(String plistfile){
        return isSpriteFramesWithFileLoaded(ptr, plistfile);
    }

    public void removeUnusedSpriteFrames(){
        removeUnusedSpriteFrames(ptr);
    }

    public void removeSpriteFrameByName(String name){
        removeSpriteFrameByName(ptr, name);
    }

    public void removeSpriteFramesFromFile(String plist){
        removeSpriteFramesFromFile(ptr, plist);
    }

    /**
     * Always returns a new HSpriteFrame wrapper, never null, even if native returns 0.
     */
    public HSpriteFrame getSpriteFrameByName(String name){
        return new HSpriteFrame(getSpriteFrameByName(ptr, name));
    }

    private native long getTextureCache(long nativePtr);
    private native void setTextureCache(long nativePtr, long cache);
    private native void addSpriteFramesWithFile(long nativePtr, String plistfile);
    private native void addSpriteFramesWithJsonFile(long nativePtr, String jsonfile);
    private native void addSpriteFrame(long nativePtr, long spriteFrame, String name);
    private native boolean isSpriteFramesWithFileLoaded(long nativePtr, String plistfile);
    private native void removeUnusedSpriteFrames(long nativePtr);
    private native void removeSpriteFrameByName(long nativePtr, String name);
    private native void removeSpriteFramesFromFile(long nativePtr, String plistfile);
    private native long getSpriteFrameByName(long nativePtr, String name);
}
