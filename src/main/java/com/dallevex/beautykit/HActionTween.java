/*
 * Wraps a native tweening interval action through a long handle, with every override handing that
 * handle to the private native method of the same name.
 */
package com.dallevex.beautykit;

/**
 * Interval action that tweens a value.
 */
public class HActionTween extends HActionInterval {
    public HActionTween(long ptr) {
        super(ptr);
    }

    @Override
    public HAction clone() {
        return new HAction(clone(ptr));
    }

    @Override
    public HAction reverse() {
        // The reversed action comes back as a new native handle, wrapped as a base HAction rather
        // than an HActionTween.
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
    private native void setFlags(long ptr, int tag);
}
