/*
 * Computes the MD5 of a file as lower-case hex, reading it in 8 KB chunks; any failure is logged
 * through L and turns into null.
 */
package com.dallevex.downloadmanager.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class FileUtils {
    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /**
     * Lower-case hex md5 of the file's bytes, or null when it can't be read.
     */
    public static String fileMd5(File file) {
        // A directory or a missing path gives null without opening anything.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the file, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte gives two hex digits, so the result is 32 characters; for example,
                // byte 0x0a becomes "0a" and byte -1 becomes "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // L.e writes even while logging is disabled, so this failure is always logged.
            L.e(TAG, "fileMd5 of %s failed: %s", file, e);
            return null;
        }
    }
}
