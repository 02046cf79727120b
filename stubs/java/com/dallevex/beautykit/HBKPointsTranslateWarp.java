/*
 * Stand-in for the beauty kit's (native renderer's) HBKPointsTranslateWarp handle.
 */
package com.dallevex.beautykit;

public class HBKPointsTranslateWarp implements HBKObjectInterface {
    protected long ptr;

    public HBKPointsTranslateWarp(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }
}
