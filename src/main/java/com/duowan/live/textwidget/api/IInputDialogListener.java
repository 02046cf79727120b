/*
 * Tells the caller when an input dialog opened through IPluginDialogManager is hidden.
 */
package com.duowan.live.textwidget.api;

public interface IInputDialogListener {
    void hideDialog();
}
