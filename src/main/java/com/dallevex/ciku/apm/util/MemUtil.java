package com.dallevex.ciku.apm.util;

import android.os.Debug;

/**
 * The process's memory as metrics report it.
 */
public class MemUtil {

    /** the process's proportional set size, in MB */
    public static float getPss() {
        return Debug.getPss() / 1024f;
    }
}
