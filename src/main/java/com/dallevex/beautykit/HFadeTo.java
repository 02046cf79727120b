/*
 * Java handle for a native fade-to action that changes opacity, and the direct parent of HFadeIn
 * and HFadeOut; its overrides pass the inherited ptr to private natives declared here.
 */
package com.dallevex.beautykit;

/**
 * FadeTo action. This change the opacity of the object.
 */
public class HFadeTo extends HActionInterval {

    public HFadeTo(long nativePtr) {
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

    /**
     * The private natives take the raw pointer as key; because they are private they are not
     * inherited, so each subclass declares its own set.
     */
    private native long reverse(long key);

    private native long clone(long key);

    private native int getTag(long key);

    private native void setTag(long key, int tag);

    private native int getFlags(long key);

    private native void setFlags(long key, int flags);
}
