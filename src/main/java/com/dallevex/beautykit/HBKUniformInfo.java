/*
 * Read-only view of a native uniform. Its name, stride, count and values are fetched from native
 * on every call, and getValue returns an HBKFloatArray produced natively.
 */
package com.dallevex.beautykit;

public class HBKUniformInfo implements HBKObjectInterface {
    protected long ptr = 0;

    public HBKUniformInfo(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return this.ptr;
    }


    public int getStride(){
        return getStride(ptr);
    }

    public int getCount(){
        return getCount(ptr);
    }

    public HBKFloatArray getValue(){
        return getValue(ptr);
    }

    public String getName(){
        return getName(ptr);
    }


    private native int getStride(long ptr);
    private native int getCount(long ptr);
    private native HBKFloatArray getValue(long ptr);
    private native String getName(long ptr);
}
