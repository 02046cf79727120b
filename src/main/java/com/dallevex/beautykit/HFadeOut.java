/*
 * Java handle for a native fade-out action on opacity, built like HFadeIn: each public method
 * hands the inherited ptr to a private native of this class.
 */
package com.dallevex.beautykit;

/**
 * Fade Out action. This change the opacity of the object.
 */
public class HFadeOut extends HFadeTo {

    public HFadeOut(long nativePtr) {
        super(nativePtr);
    }

    @Override
    public HAction clone() {
        return new HAction(clone(this.ptr));
    }

    @Override
    public HAction reverse() {
        return new HAction(reverse(this.ptr));
    }

    @Override
    public int getTag() {
        return getTag(this.ptr);
    }

    /**
     * The tag is stored only on the native side; this wrapper keeps no copy, so getTag always asks
     * the native code.
     */
    @Override
    public void setTag(int tag) {
        setTag(this.ptr, tag);
    }

    @Override
    public int getFlags() {
        return getFlags(this.ptr);
    }

    @Override
    public void setFlags(int flags) {
        setFlags(this.ptr, flags);
    }

    private native long reverse(long key);

    private native long clone(long key);

    private native int getTag(long key);

    private native void setTag(long key, int tag);

    private native int getFlags(long key);

    private native void setFlags(long key, int flags);
}
