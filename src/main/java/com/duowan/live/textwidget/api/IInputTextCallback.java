/*
 * Receives the text the user entered, together with the plugin it belongs to.
 */
package com.duowan.live.textwidget.api;

import com.dallevex.live.bean.PluginInfo;

public interface IInputTextCallback {
    void onInputEnter(String input, PluginInfo pluginInfo);
}
