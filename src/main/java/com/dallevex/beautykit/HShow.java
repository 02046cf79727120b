/*
 * Wraps a native instant action: clone and reverse wrap the handles they get back in new HAction
 * objects, and tag and flags are forwarded using the inherited ptr.
 */
package com.dallevex.beautykit;

public class HShow extends HActionInstant {
    public HShow(long nativePtr) {
        super(nativePtr);
    }

    @Override
    public HAction clone() {
        return new HAction(clone(ptr));
    }

    @Override
    public HAction reverse() {
        return new HAction(reverse(ptr));
    }

    public int getTag() {
        return getTag(ptr);
    }

    public void setTag(int tag) {
        setTag(ptr, tag);
    }

    public int getFlags() { return getFlags(ptr); }

    public void setFlags(int flags) { setFlags(ptr, flags); }

    private native long clone(long nativePtr);
    private native long reverse(long nativePtr);
    private native int getTag(long nativePtr);
    private native void setTag(long nativePtr, int tag);
    private native int getFlags(long nativePtr);
    private native void setFlags(long nativePtr, int flags);
}
