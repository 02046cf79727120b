/*
 * Stand-in for the beauty kit's (native renderer's) HBKPointsRotateWarp handle.
 */
package com.dallevex.beautykit;

public class HBKPointsRotateWarp implements HBKObjectInterface {
    protected long ptr;

    public HBKPointsRotateWarp(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }
}
