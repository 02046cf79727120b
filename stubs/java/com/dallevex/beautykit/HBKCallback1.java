/*
 * Stand-in for the beauty kit's (native renderer's) callback with a name and a value.
 */
package com.dallevex.beautykit;

public interface HBKCallback1<T> {
    void hbkcallback(String name, int value);
}
