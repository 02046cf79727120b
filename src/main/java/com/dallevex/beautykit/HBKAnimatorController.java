/*
 * Thin handle wrapper for a native animator controller that holds a named set of animation clips.
 * It mirrors the clip methods of HBKAnimator and adds a name and a query for the clip now playing.
 * Each method passes ptr to a private native method and wraps returned handles in new
 * HBKAnimationClip objects.
 */
package com.dallevex.beautykit;

public class HBKAnimatorController implements HBKObjectInterface {

    /**
     * Native handle set by the constructor; getNativePtr hands it to other wrappers that pass this
     * controller into native calls.
     */
    protected long ptr;

    public HBKAnimatorController (long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return this.ptr;
    }

    public void setName (String s) {
        setName(ptr, s);
    }

    public void addClip (HBKAnimationClip clip, String name) {
        addClip(ptr, clip == null ? 0 : clip.getNativePtr(), name);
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

    public HBKAnimationClip getClip (String name) {
        return new HBKAnimationClip(getClip(ptr, name));
    }

    /**
     * Returns a new wrapper on every call, so compare the result with other clips by getNativePtr
     * rather than by reference.
     */
    public HBKAnimationClip getPlayingAnimClip() {
        return new HBKAnimationClip(getPlayingAnimClip(ptr));
    }

    public HBKAnimationClip getClipByIndex (int idx) {
        return new HBKAnimationClip(getClipByIndex(ptr, idx));
    }
    public void removeClipByName (String name) {
        removeClipByName(ptr, name);
    }
    /**
     * A null clip is sent as handle 0, as in addClip and setClipByIndex.
     */
    public void removeClip (HBKAnimationClip clip) {
        removeClip(ptr, clip == null ? 0 : clip.getNativePtr());
    }
    public void clearClips () {
        clearClips(ptr);
    }

    public String getName () {
        return getName(ptr);
    }

    private native void setName(long ptr, String s);

    private native void addClip(long ptr, long clip, String name);

    private native void setClipByIndex(long ptr, int idx, long clip);

    private native void addAnimation (long ptr, long anim, String name);

    private native int getNumClip (long ptr);

    private native long getClip (long ptr, String name);

    private native long getPlayingAnimClip (long ptr);

    private native long getClipByIndex (long ptr, int idx);

    private native void removeClipByName (long ptr, String name);

    private native void removeClip (long ptr, long clip);

    private native void clearClips (long ptr);

    private native String getName (long ptr);
}
