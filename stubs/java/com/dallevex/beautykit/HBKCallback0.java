/*
 * Stand-in for the beauty kit's (native renderer's) callback without arguments.
 */
package com.dallevex.beautykit;

public interface HBKCallback0 {
    void hbkcallback();
}
