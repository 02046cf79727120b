/*
 * Action wrapper that forwards clone, reverse, tag and flags to its own private natives using the
 * inherited ptr, with no other Java state.
 */
package com.dallevex.beautykit;

public class HSkewTo extends HActionInterval {
    public HSkewTo(long nativePtr) {
        super(nativePtr);
    }

    /**
     * Wraps the cloned handle as a plain HAction, so instanceof HSkewTo is false for the copy.
     */
    @Override
    public HAction clone() {
        return new HAction(clone(ptr));
    }

    /**
     * Reverse is wrapped the same way, as a generic HAction.
     */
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
    public int getFlags() {
        return getFlags(ptr);
    }

    @Override
    public void setFlags(int flags) {
        setFlags(ptr, flags);
    }

    private native long clone(long nativePtr);
    private native long reverse(long nativePtr);
    private native int getTag(long nativePtr);
    private native void setTag(long nativePtr, int tag);
    private native int getFlags(long nativePtr);
    private native void setFlags(long nativePtr, int flags);
}
