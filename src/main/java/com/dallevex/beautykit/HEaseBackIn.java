/*
 * Wraps a native ease action by its handle: clone, reverse and the tag and flags accessors each
 * forward ptr to a private native method of the same name.
 */
package com.dallevex.beautykit;

public class HEaseBackIn extends HActionEase
{
    public HEaseBackIn(long nativePtr)
    {
        super(nativePtr);
    }

    /**
     * clone and reverse wrap the new native handle in a plain HAction, so the HEaseBackIn type is
     * lost.
     */
    public HAction clone() {
        return new HAction(clone(ptr));
    }

    public HAction reverse() {
        return new HAction(reverse(ptr));
    }

    public int getTag() {
        return getTag(ptr);
    }

    public void setTag(int tag) {
        setTag(ptr, tag);
    }

    public int getFlags() {
        return getFlags(ptr);
    }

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
