/*
 * A callback that hands over a visibility as a single int value.
 */
package com.dallevex.oak.miniapp.container.internal;

public interface OnVisibilityChangeListener {
    void onVisibilityChanged(int visibility);
}
