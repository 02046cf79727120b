/*
 * A React Native native module, registered under the JavaScript name "KLog", that sends each
 * error, info or debug call from JavaScript to two sinks with the matching android.util.Log
 * priority. The first sink is the console window of the debug float menu, and it is used only when
 * that window exists. The second sink is ReactLog, which gets the same message with a prefixed
 * tag.
 */
package com.dallevex.hybrid.react.modules;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.debug.menu.RNFloatMenuManager;
import com.dallevex.hybrid.react.debug.windows.console.IConsoleWindow;
import com.dallevex.hybrid.react.debug.windows.console.LogPrinter;

public final class HYRNLog extends ReactContextBaseJavaModule {
    /**
     * Prefix added to the tag for ReactLog only: tag "Home" becomes "[HYRNLog]/Home", while the
     * console window gets the bare "Home".
     */
    private static final String LOG_FROM_RN_FORMAT = "[HYRNLog]/";

    public HYRNLog(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds this module by this name, not by the class name.
        return "KLog";
    }

    @ReactMethod
    public void error(String tag, String msg) {
        println(Log.ERROR, tag, msg);
        ReactLog.print(Log.ERROR, LOG_FROM_RN_FORMAT + tag, msg);
    }

    @ReactMethod
    public void info(String tag, String msg) {
        println(Log.INFO, tag, msg);
        ReactLog.print(Log.INFO, LOG_FROM_RN_FORMAT + tag, msg);
    }

    @ReactMethod
    public void debug(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
        ReactLog.print(Log.DEBUG, LOG_FROM_RN_FORMAT + tag, msg);
    }


    /**
     * Returns null when the float menu has no console window, and println then skips the console.
     */
    private static LogPrinter getLogPrinter() {
        RNFloatMenuManager floatMenuManager = RNFloatMenuManager.getInstance();
        IConsoleWindow window = floatMenuManager.getConsole();

        return window == null ? null : window.getLogPrinter();
    }

    private static void println(int priority, String tag, String msg) {
        LogPrinter logPrinter = getLogPrinter();

        // Without a console the message still reaches ReactLog, because each caller prints there
        // on its own.
        if (logPrinter != null)
            logPrinter.println(priority, tag, msg);
    }
}
