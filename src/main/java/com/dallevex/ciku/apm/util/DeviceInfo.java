package com.dallevex.ciku.apm.util;

import android.os.Build;

public class DeviceInfo {
    /** the device, as metrics name it: maker and model */
    public static final String sDev = Build.MANUFACTURER + " " + Build.MODEL;
}
