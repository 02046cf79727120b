/*
 * Stores a native texture handle from its constructor and returns it through getNativePtr.
 */
package com.dallevex.beautykit;

/**
 * OpenGL纹理类
 */
public class HTexture2D implements HBKObjectInterface{
    protected long ptr = 0;

    public HTexture2D(long nativePtr) {
        ptr = nativePtr;
    }

    @Override
    public long getNativePtr() { return ptr; }

}
