package com.dallevex.magice.util;

import android.content.Context;

public class ProcessUtils {

    public static String getCurrentProcessName(Context context) {
        return com.dallevex.mtp.furion.core.tools.ProcessUtils.INSTANCE.getCurrentProcessName(context);
    }

    /** The main process bears the package's name; the others add ":name". */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getCurrentProcessName(context));
    }
}
