/*
 * Stand-in for the beauty kit's (native renderer's) HListView widget.
 */
package com.dallevex.beautykit;

public class HListView extends HWidget {
    public HListView(long ptr) {
        super(ptr);
    }
}
