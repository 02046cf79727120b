/*
 * Stand-in for the beauty kit's (native renderer's) render engine handle.
 */
package com.dallevex.beautykit;

public interface IHBKRenderEngine {
    long getNativePointer();
}
