/*
 * Notified when a tool dialog is destroyed.
 */
package com.duowan.live.textwidget.api;

public interface IToolDialogListener {
    void onDialogDestroy();
}
