/*
 * Wraps a native progress-to interval action by its handle, and each override forwards to a
 * private native overload that takes ptr first.
 */
package com.dallevex.beautykit;

public class HProgressTo extends HActionInterval {

    public HProgressTo(long nativePtr) {
        super(nativePtr);
    }

    @Override
    public HAction clone() {
        // clone and reverse each wrap the returned handle in a new plain HAction, not in an
        // HProgressTo.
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
        // Tag and flags are plain ints forwarded unchanged.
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
