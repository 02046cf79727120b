/*
 * Supplies log tags built from one base tag, with "Input" and "Output" suffixes for the two
 * directions.
 */
package com.dallevex.live.virtualbase.util;

/**
 * Description: TAG 工具类
 */
public class VirtualTagUtil {
    private static String TAG = "VirtualImageModule";

    public static String getVirtualTag() {
        return TAG;
    }

    public static String getVirtualInputTag() {
        return TAG + "Input";
    }

    public static String getVirtualOutputTag() {
        return TAG + "Output";
    }
}
