package com.duowan.Custom;

/**
 * Posted when a mini app asks to open a web page.
 */
public class OpenMiniAppUrlEvent {
    public final String url;

    public OpenMiniAppUrlEvent(String url) {
        this.url = url;
    }
}
