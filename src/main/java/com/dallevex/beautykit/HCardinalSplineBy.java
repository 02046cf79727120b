/*
 * Wraps a native spline action handle as a subclass of HCardinalSplineTo. It overrides clone,
 * reverse and the tag and flag accessors so that each forwards ptr to a native method declared in
 * this class itself. clone and reverse wrap the new native handle in a plain HAction rather than
 * in this subclass.
 */
package com.dallevex.beautykit;

public class HCardinalSplineBy extends HCardinalSplineTo {
    public HCardinalSplineBy(long nativePtr) {
        super(nativePtr);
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
