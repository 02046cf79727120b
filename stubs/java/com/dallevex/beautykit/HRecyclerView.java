/*
 * Stand-in for the beauty kit's (native renderer's) HRecyclerView widget.
 */
package com.dallevex.beautykit;

public class HRecyclerView extends HWidget {
    public HRecyclerView(long ptr) {
        super(ptr);
    }
}
