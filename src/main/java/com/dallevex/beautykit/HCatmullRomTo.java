/*
 * Subclass of HCardinalSplineTo that repeats the overrides so that clone, reverse, getTag, setTag,
 * getFlags and setFlags reach the natives declared in this class. Nothing is stored on the Java
 * side, and the handle from clone or reverse is wrapped in a plain HAction.
 */
package com.dallevex.beautykit;

public class HCatmullRomTo extends HCardinalSplineTo {
    public HCatmullRomTo(long nativePrt) {
        super(nativePrt);
    }

    @Override
    public HAction clone() {
        long nativePtr = clone(ptr);
        return new HAction(nativePtr);
    }

    @Override
    public HAction reverse() {
        long nativePtr = reverse(ptr);
        return new HAction(nativePtr);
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

    private native long clone(long preObj);
    private native long reverse(long preObj);
    private native int getTag(long preObj);
    private native void setTag(long preObj,int tag);
    private native int getFlags(long preObj);
    private native void setFlags(long preObj,int flags);
}
