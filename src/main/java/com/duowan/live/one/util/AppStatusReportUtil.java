package com.duowan.live.one.util;

import com.dallevex.magics.base.CommonUtils;
import com.duowan.auk.ArkValue;

/**
 * The app version shown in the beauty panel's watermark.
 */
public class AppStatusReportUtil {

    /**
     * The app's versionName, or "" when it can't be read.
     */
    public static String getVersion() {
        return CommonUtils.getVersionName(ArkValue.gContext);
    }
}
