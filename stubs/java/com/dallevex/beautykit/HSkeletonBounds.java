/*
 * Stand-in for the beauty kit's (native renderer's) HSkeletonBounds handle.
 */
package com.dallevex.beautykit;

public class HSkeletonBounds implements HBKObjectInterface {
    protected long ptr;

    public HSkeletonBounds(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }
}
