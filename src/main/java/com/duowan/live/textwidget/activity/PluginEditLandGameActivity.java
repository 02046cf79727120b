/*
 * Landscape game editor, launched by PluginEditGameActivity.startActivity when isLandscape is
 * true; it keeps the parent's whole flow and replaces only the notch callback, which derives a top
 * margin on notched screens.
 */
package com.duowan.live.textwidget.activity;

import notchtools.geek.com.notchtools.NotchToolsProperties;
import notchtools.geek.com.notchtools.core.NotchProperty;

public class PluginEditLandGameActivity extends PluginEditGameActivity {

    private static final String TAG = "PluginEditLandGameActivity";

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        if (notchProperty.isNotch()) {
            int mTopPadding = notchProperty.getMarginTop();
            // A zero margin from the callback falls back to the shared notchTop value.
            if (mTopPadding == 0) {
                mTopPadding = NotchToolsProperties.notchTop.get();
            }
            if (mTopPadding == 0) {

            }
        }
    }
}
