/*
 * A single callback that gets the new visibility: true when visible, false when hidden.
 */
package com.dallevex.oak.miniapp.container.internal;

public interface FragmentVisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
