/*
 * Forwards each level's tag and message unchanged to the matching android.util.Log method, so
 * download logs appear in logcat under the caller's tag.
 */
package com.dallevex.downloadmanager.config;

import android.util.Log;

/**
 * Logger used when the configuration names none: android.util.Log.
 */
public class DefaultLogger implements ILogger {
    @Override
    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
