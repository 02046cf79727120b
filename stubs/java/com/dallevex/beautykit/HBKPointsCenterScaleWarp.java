/*
 * Stand-in for the beauty kit's (native renderer's) HBKPointsCenterScaleWarp handle.
 */
package com.dallevex.beautykit;

public class HBKPointsCenterScaleWarp implements HBKObjectInterface {
    protected long ptr;

    public HBKPointsCenterScaleWarp(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }
}
