/*
 * Closes a stream if there is one: null is skipped, but an IOException from close reaches the
 * caller.
 */
package com.dallevex.downloadmanager.util;

import java.io.Closeable;
import java.io.IOException;

public final class IOCloseUtils {

    private IOCloseUtils() {
    }

    public static void close(Closeable closeable) throws IOException {
        if (closeable != null) {
            closeable.close();
        }
    }
}
