/*
 * Controls a native model animation: frame rate, duration, animation clips, playback and the
 * component's active state. The handle is stored by HBKComponent and passed first to each private
 * native method. Clip lookups and creation wrap the returned handle in a new HBKAnimationClip on
 * each call. cloneTo sends the target component as its handle, using 0 for null.
 */
package com.dallevex.beautykit;

public class HBKModelAnimation extends HBKComponent {
    /**
     * The handle is kept by HBKComponent, whose `ptr` field all the calls below use.
     */
    public HBKModelAnimation(long ptr) {
        super(ptr);
    }

    /**
     * 设置帧率
     *
     * @param fps
     */
    public void setFps(float fps) {
        // Pairs with getFPS, which reads back the value the native side holds.
        setFps(ptr, fps);
    }

    /**
     * 获取帧率
     *
     * @return
     */
    public float getFPS() {
        return getFPS(ptr);
    }

    /**
     * 获取动画长度
     *
     * @return
     */
    public double getDuration() {
        // The length is returned as a double, while the frame rate is a float.
        return getDuration(ptr);
    }

    /**
     * 通过索引获取动画剪辑
     *
     * @param num
     * @return
     */
    public HBKAnimationClip getAnimationClipByIndex(int num) {
        // The index goes to native code unchecked, and a new clip wrapper is built on every call.
        return new HBKAnimationClip(getAnimationClipByIndex(ptr, num));
    }

    /**
     * 通过动画名字获取动画剪辑
     *
     * @param name
     * @return
     */
    public HBKAnimationClip getAnimationClipByName(String name) {
        return new HBKAnimationClip(getAnimationClipByName(ptr, name));
    }

    /**
     * 获取动画剪辑数量
     *
     * @return
     */
    public int getNumAnimationClip() {
        return getNumAnimationClip(ptr);
    }

    /**
     * 创建动画剪辑
     *
     * @param name
     * @return
     */
    public HBKAnimationClip createAnimationClip(String name) {
        // Wraps the handle of the newly created clip, so later lookups by name go through
        // getAnimationClipByName.
        return new HBKAnimationClip(createAnimationClip(ptr, name));
    }

    public void play() {
        // play, playByIndex and playByName differ only in the arguments they pass to their native
        // methods.
        play(ptr);
    }

    public void playByIndex(int num) {
        playByIndex(ptr, num);
    }

    public void playByName(String name) {
        playByName(ptr, name);
    }

    public void setCircleTimes(int num) {
        // The count is forwarded to the native parameter named circle.
        setCircleTimes(ptr, num);
    }

    public void stop() {
        stop(ptr);
    }

    public void pause() {
        pause(ptr);
    }

    /**
     * ModelAsset的UUID
     *
     * @return
     */
    public String getResourceKey() {
        return getResourceKey(ptr);
    }

    public String getName() {
        return getName(ptr);
    }

    public void setIsActive(boolean isActive) {
        setIsActive(ptr, isActive);
    }

    public boolean getIsActive() {
        return getIsActive(ptr);
    }

    public void cloneTo(HBKComponent component) {
        // A null target is sent as handle 0.
        cloneTo(ptr, (component == null) ? 0 : component.getNativePtr());
    }

    private native void cloneTo(long nativePtr, long component);

    private native boolean getIsActive(long nativePtr);

    private native void setIsActive(long nativePtr, boolean isActive);

    private native String getName(long nativePtr);

    private native String getResourceKey(long nativePtr);

    private native void pause(long nativePtr);

    private native void stop(long nativePtr);

    private native void setCircleTimes(long nativePtr, int circle);

    private native void playByName(long nativePtr, String name);

    private native void playByIndex(long nativePtr, int index);

    private native void play(long nativePtr);

    private native long createAnimationClip(long nativePtr, String name);

    private native int getNumAnimationClip(long nativePtr);

    private native long getAnimationClipByName(long nativePtr, String name);

    private native long getAnimationClipByIndex(long nativePtr, int index);

    private native double getDuration(long nativePtr);

    private native float getFPS(long nativePtr);

    private native void setFps(long nativePtr, float fps);

}
