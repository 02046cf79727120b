/*
 * Stand-in for the live SDK's log helper: appends a line to a file in a log folder.
 */
package com.dallevex.sdk.live.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogToES {

    public static synchronized void writeLogToFile(String dir, String fileName, String msg) {
        if (dir == null) {
            return;
        }
        File folder = new File(dir);
        folder.mkdirs();
        try (FileWriter w = new FileWriter(new File(folder, fileName), true)) {
            w.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + msg + "\n");
        } catch (IOException ignored) {
            // nothing to write to
        }
    }
}
