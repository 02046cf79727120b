/*
 * Stand-in for the beauty kit's (native renderer's) HNativePointer value, filled by native code.
 */
package com.dallevex.beautykit;

public class HNativePointer {
    private long pointer;

    public long getPointer() {
        return pointer;
    }
}
