/*
 * Subclass of HCardinalSplineBy whose overrides call the private natives declared here, so each
 * call binds to this class's JNI symbols. Tag and flag values pass straight through, and clone and
 * reverse return their new native handle wrapped as an HAction of exactly that class.
 */
package com.dallevex.beautykit;

public class HCatmullRomBy extends HCardinalSplineBy {
    public HCatmullRomBy(long nativePtr) {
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
