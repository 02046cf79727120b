/*
 * Adapts the download library's ILogger to MTPApi.LOGGER, prefixing each tag with a bracketed
 * level label.
 */
package com.dallevex.dynamicres.impl.download;

import com.dallevex.downloadmanager.config.ILogger;
import com.dallevex.mtp.api.MTPApi;

public class DynamicResLogLogger implements ILogger {
    @Override
    public void d(String s, String s1) {
        // There is no debug level here, so debug messages are logged at info level under the
        // [download-debug] prefix.
        MTPApi.LOGGER.info("[download-debug]" + s, s1);
    }

    @Override
    public void i(String s, String s1) {
        MTPApi.LOGGER.info("[download-info]" + s, s1);
    }

    @Override
    public void w(String s, String s1) {
        MTPApi.LOGGER.warn("[download-warn]" + s, s1);
    }

    @Override
    public void e(String s, String s1) {
        MTPApi.LOGGER.error("[download-error]" + s, s1);
    }
}
