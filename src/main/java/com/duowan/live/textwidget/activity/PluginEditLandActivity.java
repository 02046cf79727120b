/*
 * Landscape variant of the plugin editor that returns true from stickerShowHideMenu and 1 from
 * getIsLandscape.
 */
package com.duowan.live.textwidget.activity;

public class PluginEditLandActivity extends PluginEditActivity {

    private static final String TAG = "PluginEditLandActivity";

    @Override
    protected boolean stickerShowHideMenu() {
        return true;
    }

    @Override
    protected int getIsLandscape() {
        return 1;
    }
}
