// Stand-in for React Native (the fork the app embeds): a JS engine host that cannot run here. Loads no bundle.
package com.facebook.react.devsupport;

/** The fork's switch that passes the JS console to the native log. */
public class ReactConsoleLogInterceptor {
    private static volatile boolean sEnable;

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static boolean isEnable() {
        return sEnable;
    }
}
