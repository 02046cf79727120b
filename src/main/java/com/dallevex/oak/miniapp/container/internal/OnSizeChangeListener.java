/*
 * A callback with a view's new width and height, followed by its previous ones.
 */
package com.dallevex.oak.miniapp.container.internal;

public interface OnSizeChangeListener {
    void onSizeChanged(int w, int h, int oldW, int oldH);
}
