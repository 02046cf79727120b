package com.duowan.live.textwidget.activity;

import ixtaza.geek.com.ixtaza.IxtaZaProperties;
import ixtaza.geek.com.ixtaza.core.NotchProperty;

public class PluginEditLandGameActivity extends PluginEditGameActivity {

    private static final String TAG = "PluginEditLandGameActivity";

    /**
     * Top padding comes from the notch margin, or from IxtaZaProperties.notchTop when that
     * margin is 0.
     */
    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        if (notchProperty.isNotch()) {
            int mTopPadding = notchProperty.getMarginTop();
            if (mTopPadding == 0) {
                mTopPadding = IxtaZaProperties.notchTop.get();
            }
            if (mTopPadding == 0) {

            }
        }
    }
}
