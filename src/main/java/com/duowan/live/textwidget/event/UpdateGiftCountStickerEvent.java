package com.duowan.live.textwidget.event;

import java.util.Map;

/**
 * Asks the sticker renderer to load, update or remove the dynamic gift count sticker of a file,
 * with its parameters (position, anchor height, count text).
 */
public class UpdateGiftCountStickerEvent {
    public static final int LOAD = 0;
    public static final int UPDATE = 1;
    public static final int REMOVE = 2;

    public final int action;
    public final String filePath;
    public final Map<String, Object> param;

    public UpdateGiftCountStickerEvent(int action, String filePath, Map<String, Object> param) {
        this.action = action;
        this.filePath = filePath;
        this.param = param;
    }
}
