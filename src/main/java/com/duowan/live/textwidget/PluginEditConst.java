/*
 * Integer sticker type codes and string keys used by the plugin editor; LivingStickerView resizes
 * TYPE_STICKER_THEME stickers when it loads them.
 */
package com.duowan.live.textwidget;

public class PluginEditConst {

    public static final int TYPE_STICKER_TEXT = 0x01;
    public static final int TYPE_STICKER_IMAGE = 0x02;
    public static final int TYPE_STICKER_THEME = 0x03;
    public static final String TYPE_STICKER = "type_sticker";
    public static final String TYPE_STICKER_SAVE = "type_sticker_save";
    public static final String KEY_SHOW_GIFT_COUNT = "key_showGiftCount";

    public static final int TEXT_WIDGET_CODE = 102;

    public static final int MARQUEE_TEXT_LENGTH = 12;
}
