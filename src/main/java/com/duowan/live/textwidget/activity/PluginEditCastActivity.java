/*
 * Runs the plugin editor unchanged for casting, and closes it whenever a ClosePluginEditEvent
 * arrives.
 */
package com.duowan.live.textwidget.activity;

import com.duowan.auk.signal.IASlot;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.event.ClosePluginEditEvent;

public class PluginEditCastActivity extends PluginEditActivity {
    private final static String TAG = "PluginEditCastActivity";

    @Override
    public PluginEvent.PluginUpdate getPluginUpdateEvent(String updatePath) {
        // Only delegates to the parent, so updates are built as in the base editor.
        return super.getPluginUpdateEvent(updatePath);
    }

    @IASlot(executorID = 1)
    public void closePluginEvent(ClosePluginEditEvent event) {
        finish();
    }
}
