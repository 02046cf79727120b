/*
 * Shared constants for the beauty module: a field separator, client type and channel strings, menu
 * tab ids, an app-version property and a user-agent string joined as type, version and channel
 * with "&".
 */
package com.duowan.live.properties;

import com.duowan.auk.asignal.StringProperty;

public class LiveBeautyConst {

    public static final String SEGMENTATION = "&";
    public static final String CLIENT_TYPE = "adr_zs";
    public static final String OFFICAL = "official";
    public static final String VERSION = "4.24.20";

    public static final int BEAUTIFY_ID = 1;
    // tab id
    public static final int BEAUTY_ID = 11;
    public static final int GESTURE_ID = 12;
    public static final int EFFECT_ID = 13;
    public static final int THEME_ID = 15;
    public static final int VIRTUAL_ID = 14;

    /**
     * HuYaUA reads this property once during class initialization, so later changes to sAppVersion
     * do not change it.
     */
    public static StringProperty sAppVersion = new StringProperty(VERSION, "");

    /**
     * 客户端UA：类型&版本&渠道
     */
    public static final String HuYaUA = CLIENT_TYPE + SEGMENTATION + sAppVersion.get() + SEGMENTATION + OFFICAL;

}
