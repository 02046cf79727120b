/*
 * Holds the integer sticker type and id codes and the string tab keys used by the sticker and
 * text-widget code. PluginSaveHelper compares a sticker's type field with TYPE_GIFT_COUNT to
 * decide which sticker gets the separate gift-count storage.
 */
package com.duowan.live.textwidget.helper;

public class PluginStickerConst {
    public static final int FIRST       = 1;
    /**
     * Type codes are stored in PluginStickerInfo.type and persisted inside the saved JSON, so
     * changing a value changes how previously saved stickers are read back.
     */
    public static final int TYPE_TEXT   = 0;
    public static final int TYPE_NORMAL = 1;//普通气泡和文字气泡
    public static final int TYPE_ANNOUNCEMENT = 2;//公告贴纸
    public static final int TYPE_STATIC = 3;//静态贴纸
    public static final int TYPE_GIFT_COUNT = 4;//礼物计数
    public static final int TYPE_GAME_NORMAL = 5;//虎牙游戏礼物这块
    public static final int TYPE_GAME_MULTILINE = 6;//多行气泡，游戏上图片贴纸
    public static final int TYPE_CUSTOM_STICKER = 7;//自定义贴纸
    public static final int TYPE_MULTILINE = 8;//多行气泡，游戏上图片贴纸

    public static final int ID_NORMAL1 = 0;//普通气泡贴纸1
    public static final int ID_NORMAL2 = 1;//普通气泡贴纸2
    public static final int ID_MULTILINE1 = 100;//多行气泡，游戏上图片贴纸1
    public static final int ID_MULTILINE2 = 101;//多行气泡，游戏上图片贴纸2

    /**
     * Tab keys are strings, and their numbering differs from the type codes; for example, the
     * gift-count tab is "3" while the gift-count type is 4.
     */
    public static final String TYPE_TAB_BANNER = "0";//气泡
    public static final String TYPE_TAB_NOTICE = "1";//公告
    public static final String TYPE_TAB_IMAGE = "2";//图片贴纸
    public static final String TYPE_TAB_GIFT_COUNT = "3";//赠送礼物
    public static final String TYPE_TAB_GAME_BANNER = "4";
    public static final String TYPE_TAB_GAME_MULTILINE = "5";//游戏
    public static final String TYPE_TAB_LIVING_BG = "6";
    public static final String TYPE_TAB_CUSTOM_STICKER = "7";//自定义贴纸

}
