/*
 * Picks the sticker drawing class from a plugin's type, sizing it with the given screen width and
 * height. Types 0, 1 and 8 map to plain text, single-line and multi-line items. Any other type
 * yields null, which callers must handle, and a null plugin throws NullPointerException on the
 * type read.
 */
package com.duowan.live.textwidget.utils;

import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.textwidget.canvasdrawer.sticker.IStickerItem;
import com.duowan.live.textwidget.canvasdrawer.sticker.MultiLineStickerItem;
import com.duowan.live.textwidget.canvasdrawer.sticker.PlainTextStickerItem;
import com.duowan.live.textwidget.canvasdrawer.sticker.SingleLineStickerItem;

public class StickerItemUtils {
    public static IStickerItem generateStickerItem(PluginInfo plugin, int screenW, int screenH){
        switch (plugin.type) {
            case 0:
                return new PlainTextStickerItem(screenW, screenH);
            case 1:
                return new SingleLineStickerItem(screenW, screenH);
            case 8:
                return new MultiLineStickerItem(screenW, screenH);
        }
        return null;
    }

}
