/*
 * Java face of a native float-driven action reached through a long handle: each public method
 * passes that handle to the private native method of the same name and returns its result.
 */
package com.dallevex.beautykit;

/**
 * Interval action driven by a float value
 */
public class HActionFloat extends HActionInterval {
    public HActionFloat(long ptr) {
        super(ptr);
    }

    @Override
    public HAction clone() {
        // The native copy is wrapped as a plain HAction, so the result is not an HActionFloat.
        return new HAction(clone(ptr));
    }

    @Override
    public HAction reverse() {
        return new HAction(reverse(ptr));
    }

    @Override
    public int getTag() {
        return getTag(ptr);
    }

    @Override
    public void setTag(int tag) {
        setTag(ptr, tag);
    }

    @Override
    public int  getFlags() {
        return getFlags(ptr);
    }

    @Override
    public void setFlags(int flags) {
        setFlags(ptr, flags);
    }

    private native long clone(long ptr);
    private native long reverse(long ptr);
    private native int getTag(long ptr);
    private native void setTag(long ptr, int tag);
    private native int getFlags(long ptr);
    private native void setFlags(long ptr, int flags);
}
