/*
 * Carries the file path of a custom sticker to add, as a string.
 */
package com.duowan.live.textwidget.event;

public class AddCustomStickerEvent {
    public String path;

    public AddCustomStickerEvent(String path) {
        this.path = path;
    }
}
