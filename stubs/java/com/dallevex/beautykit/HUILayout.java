/*
 * Stand-in for the beauty kit's (native renderer's) HUILayout widget.
 */
package com.dallevex.beautykit;

public class HUILayout extends HWidget {
    public HUILayout(long ptr) {
        super(ptr);
    }
}
