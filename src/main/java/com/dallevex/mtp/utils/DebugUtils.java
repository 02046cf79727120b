/*
 * Builds one message from a format and its arguments, then either throws it as a RuntimeException
 * carrying the cause or logs it, with the cause's text, at error level through MTPApi.LOGGER.
 */
package com.dallevex.mtp.utils;

import com.dallevex.mtp.api.MTPApi;

import java.util.Locale;

/**
 * A fault that must not pass unseen: a debuggable build stops with it, any other build logs it.
 */
public class DebugUtils {

    private static final String TAG = "DebugUtils";

    public static void crashIfDebug(String format, Object... args) {
        crashIfDebug(null, format, args);
    }

    public static void crashIfDebug(Throwable cause, String format, Object... args) {
        String msg = format;
        if (args != null && args.length > 0) {
            try {
                msg = String.format(Locale.US, format, args);
            } catch (RuntimeException e) {
                msg = format;
            }
            // When formatting fails or leaves the text unchanged because it has no placeholders,
            // the arguments are appended with spaces: "bad state" with args 3 and x gives "bad
            // state 3 x".
            if (msg.equals(format)) {
                StringBuilder sb = new StringBuilder(format);
                for (Object arg : args) {
                    sb.append(' ').append(arg);
                }
                msg = sb.toString();
            }
        }
        // Without ENVVAR set, the fault is only logged.
        if (MTPApi.ENVVAR != null && MTPApi.ENVVAR.isDebuggable()) {
            throw new RuntimeException(msg, cause);
        }
        if (cause != null) {
            MTPApi.LOGGER.error(TAG, msg + " " + cause);
        } else {
            MTPApi.LOGGER.error(TAG, msg);
        }
    }
}
