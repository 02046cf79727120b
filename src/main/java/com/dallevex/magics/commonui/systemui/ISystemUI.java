/*
 * Contract for toggling full-screen mode and the system bars' visibility.
 */
package com.dallevex.magics.commonui.systemui;

public interface ISystemUI {
    void setFullScreen(boolean fullScreen);
    void toggleSystemUiVisible(boolean visible, boolean commitNow);
}
