/*
 * Stand-in for the Ark framework (com.duowan.auk): the process-wide context, main handler and
 * build flags that Ark's users read.
 */
package com.duowan.auk;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * gContext is set only by init. versionCode gives 0 when the lookup fails, including before init.
 */
public class ArkValue {

    public static Application gContext;
    public static Handler gMainHandler = new Handler(Looper.getMainLooper());
    public static boolean gIsSnapshot;
    private static boolean sDebuggable;

    public static void init(Context context) {
        gContext = (Application) (context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static boolean debuggable() {
        return sDebuggable;
    }

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
    }

    public static int versionCode() {
        try {
            PackageInfo info = gContext.getPackageManager().getPackageInfo(gContext.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
