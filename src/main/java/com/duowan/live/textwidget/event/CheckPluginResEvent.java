/*
 * Carries a plugin check's string result together with separate error and fail flags.
 */
package com.duowan.live.textwidget.event;

public class CheckPluginResEvent {
    public String str;
    public boolean isError;
    public boolean isFail;

    public CheckPluginResEvent(String str, boolean isError, boolean isFail) {
        this.str = str;
        this.isError = isError;
        this.isFail = isFail;
    }
}
