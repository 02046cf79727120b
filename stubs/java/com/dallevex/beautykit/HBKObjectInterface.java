/*
 * Stand-in for the beauty kit's (native renderer's) object handle interface.
 */
package com.dallevex.beautykit;

public interface HBKObjectInterface {
    long getNativePtr();
}
