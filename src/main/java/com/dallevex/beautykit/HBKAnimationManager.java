/*
 * Holds only a native handle, set at construction and returned by getNativePtr; declares nothing
 * else.
 */
package com.dallevex.beautykit;

/**
 * <p>
 * log: 动画相关
 * </p>
 */

public class HBKAnimationManager implements HBKObjectInterface {
    protected long ptr = 0;

    public HBKAnimationManager(long nativePtr) {
        ptr = nativePtr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

}
