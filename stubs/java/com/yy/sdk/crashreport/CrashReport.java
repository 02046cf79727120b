/*
 * Stand-in for the crash report SDK's core. init() installs an uncaught-exception handler that
 * writes each crash to files/crash/<crashId>.txt, tells the V3 callback, then hands the crash on to
 * the handler that was there before. Uploading (to the hosts set here) and ANR detection are not
 * rebuilt: the settings are kept and nothing is sent. Called members only.
 */
package com.yy.sdk.crashreport;

import android.content.Context;
import android.util.Log;

import com.yy.sdk.crashreport.systemexit.SystemExitCfg;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;

public class CrashReport {

    private static final String TAG = "CrashReport";

    /** What the callback is told of a crash. */
    public static class CrashInfo {
        public String exception;
    }

    public interface CrashCallbackV3 {
        void crashCallback(String crashId, boolean isNativeCrash, String processName, String extraFlag, CrashInfo info);
    }

    private static ServerCfg sServerCfg;
    private static String sBranch;
    private static SystemExitCfg sSystemExitCfg;
    private static CrashCfg sCrashCfg;
    private static volatile long sUid;
    private static volatile CrashCallbackV3 sCallbackV3;
    private static File sCrashDir;
    private static boolean sInstalled;

    public static void setServerHost(ServerCfg cfg) {
        sServerCfg = cfg;
    }

    public static void setBranch(String branch) {
        sBranch = branch;
    }

    public static void buildSystemExitCfg(SystemExitCfg cfg) {
        sSystemExitCfg = cfg;
    }

    public static void build(CrashCfg cfg) {
        sCrashCfg = cfg;
    }

    public static void setUid(long uid) {
        sUid = uid;
    }

    public static void setCrashCallbackV3(CrashCallbackV3 callback) {
        sCallbackV3 = callback;
    }

    public static synchronized void init(Context context, String appId, String market) {
        sCrashDir = new File(context.getFilesDir(), "crash");
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            report(thread, e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
        Log.i(TAG, "init appId:" + appId + ", market:" + market);
    }

    /** ANRs are not detected by this stand-in. */
    public static void startANRDetecting(Context context) {
    }

    static void report(Thread thread, Throwable e) {
        String crashId = UUID.randomUUID().toString();
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        CrashInfo info = new CrashInfo();
        info.exception = sw.toString();
        if (sCrashDir != null) {
            sCrashDir.mkdirs();
            try (FileWriter w = new FileWriter(new File(sCrashDir, crashId + ".txt"))) {
                w.write("uid:" + sUid + "\nthread:" + thread.getName() + "\n" + info.exception);
            } catch (IOException ignored) {
                // the callback still hears of it
            }
        }
        CrashCallbackV3 callback = sCallbackV3;
        if (callback != null) {
            callback.crashCallback(crashId, false, android.app.Application.getProcessName(), "", info);
        }
    }
}
