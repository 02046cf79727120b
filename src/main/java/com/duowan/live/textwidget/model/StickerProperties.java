/*
 * Holds shared static sticker settings: count limits, resource strings and current selection
 * state. Each is built with a default value and, all but one, a string key.
 */
package com.duowan.live.textwidget.model;

import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;

public class StickerProperties {

    /**
     * Also used as the key of currentGiftCountId, so changing this string changes that property's
     * key too.
     */
    public static final String markGiftCountId = "markGiftCountId";

    public static final IntegerProperty stcikerBgMax = new IntegerProperty(10, "stcikerBgMax");

    /**
     * Its key string is gameThemeRes, not the field name.
     */
    public static final StringProperty themeTemplateRes = new StringProperty("", "gameThemeRes");
    public static final Property<Integer> currentGiftCountId = new Property<>(-1, markGiftCountId);

    public static final IntegerProperty customStickerMax = new IntegerProperty(10, "customStickerMax");

    public static final StringProperty stickerTypefaceRes = new StringProperty("", "stickerTypefaceRes");

    public static final IntegerProperty gameStickerMaxCount = new IntegerProperty(3, "gameStickerMaxCount");

    public static final IntegerProperty cameraStickerMaxCount = new IntegerProperty(5, "cameraStickerMaxCount");

    /**
     * Built with only a default of zero and no key string, unlike the other properties here.
     */
    public static final Property<Integer> currentStickerCount = new Property<>(0);

    public static final StringProperty stickerUpgradeMap = new StringProperty("", "stickerUpgradeMap");
}
