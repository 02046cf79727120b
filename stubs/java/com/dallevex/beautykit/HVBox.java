/*
 * Stand-in for the beauty kit's (native renderer's) HVBox widget.
 */
package com.dallevex.beautykit;

public class HVBox extends HWidget {
    public HVBox(long ptr) {
        super(ptr);
    }
}
