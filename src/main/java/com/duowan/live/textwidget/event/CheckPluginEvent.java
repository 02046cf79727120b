/*
 * Carries a single string describing a plugin check request.
 */
package com.duowan.live.textwidget.event;

public class CheckPluginEvent {
    public String str;

    public CheckPluginEvent(String str) {
        this.str = str;
    }
}
