/*
 * Carries the path of a sticker background image to add.
 */
package com.duowan.live.textwidget.event;

public class AddStickerBgEvent {
    public String path;

    public AddStickerBgEvent(String path) {
        this.path = path;
    }
}
