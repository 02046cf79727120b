/*
 * Stand-in for the beauty kit's (native renderer's) HRelativeBox widget.
 */
package com.dallevex.beautykit;

public class HRelativeBox extends HWidget {
    public HRelativeBox(long ptr) {
        super(ptr);
    }
}
