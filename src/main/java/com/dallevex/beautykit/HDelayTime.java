/*
 * Exposes a native delay action through its handle: clone and reverse return new handles wrapped
 * in plain HAction objects, while tag and flags are read and written on the native object through
 * the inherited ptr.
 */
package com.dallevex.beautykit;

public class HDelayTime extends HActionInterval {
    public HDelayTime(long nativePtr) {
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

    private native long clone(long ptr);

    private native long reverse(long ptr);

    private native int getTag(long ptr);

    private native void setTag(long ptr, int tag);

    private native int getFlags(long ptr);

    private native void setFlags(long ptr, int flags);
}
