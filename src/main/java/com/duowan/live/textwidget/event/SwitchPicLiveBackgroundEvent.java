/*
 * Carries one URI string naming the new picture-live background.
 */
package com.duowan.live.textwidget.event;

public class SwitchPicLiveBackgroundEvent {
    public String uri;

    public SwitchPicLiveBackgroundEvent(String uri) {
        this.uri = uri;
    }
}
