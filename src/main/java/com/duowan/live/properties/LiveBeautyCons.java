/*
 * Holds constants that are joined with "&" into a client identification string.
 */
package com.duowan.live.properties;

import com.duowan.auk.asignal.StringProperty;

public class LiveBeautyCons {

    public static final String SEGMENTATION = "&";

    public static final String VERSION = "4.16.0";//TODO 计算当前版本

    public static final String OFFICAL = "official";

    public static final String CLIENT_TYPE = "adr_zs";

    public static StringProperty sAppVersion = new StringProperty(VERSION, "");

    /**
     * Built once when the class initialises, using sAppVersion's string form; later changes to
     * that property do not update it.
     */
    public static final String HuYaUA = CLIENT_TYPE + SEGMENTATION + sAppVersion + SEGMENTATION + OFFICAL;
}
