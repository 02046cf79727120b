/*
 * String labels for ROM vendors and version values, such as Huawei EMUI and Xiaomi major versions,
 * with "other" fallbacks when no specific vendor or version applies.
 */
package com.dallevex.magice.util.rom;

public interface IRomInfo {
    String OTHER_MOBILE_ROM = "other";

    String FLYME = "flyme";
    String QIKU = "qiku";
    String OPPO = "oppo";
    String VIVO = "vivo";

    String HUAWEI = "huawei";
    String HUAWEI_EMUI_4_0 = "4.0";
    String HUWEI_EMUI_3_1 = "3.1";

    String XIAOMI = "xiaomi";
    String XIAOMI_V8 = "8";
    String XIAOMI_V7 = "7";
    String XIAOMI_V6 = "6";
    String XIAOMI_V5 = "5";
    String XIAOMI_OTHER = "xiaomiVersionOther";
}
