/*
 * Holds the fixed effect ids, a display name and an icon file name used by the AI widget effects.
 */
package com.duowan.live.aiwidget;

public class AIWidgetConst {
    public static final int CUSTOM_TEXT_ID = 100; //自定义文字特效id
    public static final int TOP_NICK_EFFECT_ID = 101; //顶上签特效id


    public static final String CUSTOM_TEXT_EFFECT_NAME = "自定义文字特效"; //自定义文字特效名称

    public static final String ICON_FILE_NAME = "icon.png";
}
