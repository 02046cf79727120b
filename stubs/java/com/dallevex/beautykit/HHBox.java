/*
 * Stand-in for the beauty kit's (native renderer's) HHBox widget.
 */
package com.dallevex.beautykit;

public class HHBox extends HWidget {
    public HHBox(long ptr) {
        super(ptr);
    }
}
