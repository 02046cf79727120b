/*
 * Stand-in for the beauty kit's (native renderer's) HSpineAnimation handle.
 */
package com.dallevex.beautykit;

public class HSpineAnimation implements HBKObjectInterface {
    protected long ptr;

    public HSpineAnimation(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }
}
