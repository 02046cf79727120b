/*
 * Callback reporting that a panel view became visible or hidden.
 */
package com.dallevex.magics.base;

import android.view.View;

public interface PanelVisibilityListener {
    void onPanelVisibilityChanged(boolean visible, View view);
}
