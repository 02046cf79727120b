/*
 * Callbacks from plugin editing: going back, a layout pass, a finished save, and looking up a
 * plugin's update event by key.
 */
package com.duowan.live.textwidget.api;

import com.duowan.live.textwidget.PluginEvent;

public interface IPluginEditMgCallback {

    void onBack();

    void onGlobalLayoutPluginLayout();

    void onSaveFinish();

    PluginEvent.PluginUpdate getPluginUpdateEvent(String pluginKey);
}
