/*
 * Wraps a native animator component behind a long handle inherited from HBKComponent, and each
 * public method forwards that handle to the private native method of the same name. Argument
 * objects are reduced to their own native handles before the call. Clips and controllers come back
 * as raw handles and are wrapped in new Java objects. The Java side keeps no clip list or playback
 * state of its own.
 */
package com.dallevex.beautykit;

public class HBKAnimator extends HBKComponent{

    /**
     * Adopts an existing native handle; nothing is allocated here, and ptr1 goes straight to
     * HBKComponent.
     */
    public HBKAnimator (long ptr1) {
        super(ptr1);
    }

    /**
     * A null controller is sent as handle 0, and so is a null object argument in each other
     * wrapper in this class.
     */
    public void setAnimatorController (HBKAnimatorController c) {
        setAnimatorController(ptr, c == null ? 0 : c.getNativePtr());
    }

    /**
     * Builds a new HBKAnimatorController around the returned handle on each call, so two calls
     * give two distinct Java objects even for the same native controller.
     */
    public HBKAnimatorController getAnimatorController () {
        return new HBKAnimatorController(getAnimatorController(ptr));
    }

    public void addClip (HBKAnimationClip clip, String name) {
        addClip(ptr,  clip == null ? 0 : clip.getNativePtr(), name);
    }

    public void setClipByIndex (int idx, HBKAnimationClip clip) {
        setClipByIndex(ptr, idx, clip == null ? 0 : clip.getNativePtr());
    }

    public void addAnimation (HBKModelAnimation anim, String name) {
        addAnimation(ptr, anim == null ? 0 : anim.getNativePtr(), name);
    }

    public int getNumClip() {
        return getNumClip(ptr);
    }

    /**
     * The clip found by name is wrapped the same way, as a new HBKAnimationClip on every call, so
     * compare clips by getNativePtr rather than by reference.
     */
    public HBKAnimationClip getClip (String name) {
        return new HBKAnimationClip(getClip(ptr, name));
    }

    public HBKAnimationClip getClipByIndex (int idx) {
        return new HBKAnimationClip(getClipByIndex(ptr, idx));
    }

    public void removeClipByName (String name) {
        removeClipByName(ptr, name);
    }

    public void removeClip (HBKAnimationClip clip) {
        removeClip(ptr, clip == null ? 0 : clip.getNativePtr());
    }

    public void clearClips () {
        clearClips(ptr);
    }

    public void play () {
        play(ptr);
    }

    public void playClip (HBKAnimationClip clip) {
        playClip(ptr, clip == null ? 0 : clip.getNativePtr());
    }

    public void playByIndex (int idx) {
        playByIndex(ptr, idx);
    }

    public void playByName (String name) {
        playByName(ptr, name);
    }

    public void stop () {
        stop(ptr);
    }

    public void pause () {
        pause(ptr);
    }

    /**
     * The fade length is passed on unchanged as a count of microseconds, for example 500000 for
     * half a second.
     */
    public void crossFade (String name, long microseconds) {
        crossFade(ptr, name, microseconds);
    }

    public void setMorphAnimEnable (boolean enable) {
        setMorphAnimEnable(ptr, enable);
    }

    @Override
    public void setIsActive(boolean isActive) {
        setIsActive(ptr, isActive);
    }

    @Override
    public boolean getIsActive() {
        return getIsActive(ptr);
    }

    /**
     * Only comp's native handle is passed on, and a null comp becomes 0.
     */
    @Override
    public void cloneTo(HBKComponent comp) {
        cloneTo(ptr, comp == null ? 0 : comp.getNativePtr());
    }

    private native void setAnimatorController(long ptr, long c);

    private native long getAnimatorController(long ptr);

    private native void addClip(long ptr, long clip, String name);

    private native void setClipByIndex(long ptr, int idx, long clip);

    private native void addAnimation (long ptr, long anim, String name);

    private native int getNumClip (long ptr);

    private native long getClip (long ptr, String name);

    private native long getClipByIndex (long ptr, int idx);

    private native void removeClipByName (long ptr, String name);

    private native void removeClip (long ptr, long clip);

    private native void clearClips (long ptr);

    private native void play (long ptr);

    private native void playClip (long ptr, long clip);

    private native void playByIndex (long ptr, int idx);

    private native void playByName (long ptr, String name);

    private native void stop (long ptr);

    private native void pause (long ptr);

    private native void crossFade (long ptr, String name, long microseconds);

    private native void setMorphAnimEnable (long ptr, boolean enable);

    private native void setIsActive(long ptr, boolean isActive);

    private native boolean getIsActive(long ptr);

    private native void cloneTo(long ptr, long comp);
}
