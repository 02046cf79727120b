package com.brisaria.social.base;

/**
 * Each platform's app keys, set by the app before the platform's SDK is set up.
 */
public class PlatformConfig {
    public static String wxAppId = "";
    public static String wxSecret = "";
    /** mini program version: 0 release, 1 test, 2 preview */
    public static int wx_min_type = 0;
    public static String qqAppId = "";
    /** mini program version: 0 test, 1 preview, 3 release */
    public static int qq_min_type = 3;
    public static String sinaAppId = "";
    public static String sinaUrl = "";
    public static String yyAppId = "";
}
