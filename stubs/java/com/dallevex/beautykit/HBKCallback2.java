/*
 * Stand-in for the beauty kit's (native renderer's) event callback: name, data and group.
 */
package com.dallevex.beautykit;

public interface HBKCallback2 {
    void hbkcallback(String name, String data, int group);
}
