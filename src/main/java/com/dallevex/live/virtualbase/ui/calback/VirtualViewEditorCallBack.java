package com.dallevex.live.virtualbase.ui.calback;

/**
 * Tells the host when the 3D image editor is entered and left.
 */
public interface VirtualViewEditorCallBack {
    void enter();

    void exit();
}
