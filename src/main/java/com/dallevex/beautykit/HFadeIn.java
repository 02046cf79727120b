/*
 * Java handle for a native fade-in action that changes an object's opacity; it extends HFadeTo but
 * declares its own private natives, so its methods bind to those rather than HFadeTo's.
 */
package com.dallevex.beautykit;

/**
 * FadeIn action. This change the opacity of the object.
 */
public class HFadeIn extends HFadeTo {

    public HFadeIn(long nativePtr) {
        super(nativePtr);
    }

    /**
     * Each call yields a new Java wrapper around the pointer returned by the native clone.
     */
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

    private native long reverse(long key);

    private native long clone(long key);

    private native int getTag(long key);

    private native void setTag(long key, int tag);

    private native int getFlags(long key);

    private native void setFlags(long key, int flags);
}
