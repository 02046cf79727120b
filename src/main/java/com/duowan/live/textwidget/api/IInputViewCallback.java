/*
 * Notified when an input view closes; MultilineListLayout calls it from closeView.
 */
package com.duowan.live.textwidget.api;

public interface IInputViewCallback {
    void onViewClose();
}
