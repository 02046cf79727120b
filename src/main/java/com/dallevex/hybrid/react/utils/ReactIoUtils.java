/*
 * Copies files, hashes them with MD5 and deletes folder trees on plain java.io streams. Failures
 * are logged and come back as false or null instead of being thrown.
 */
package com.dallevex.hybrid.react.utils;

import com.dallevex.hybrid.react.ReactLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public final class ReactIoUtils {
    private static final String TAG = "ReactIoUtils";

    /** Copies src over dst, making dst's folders. */
    public static boolean copy(String src, String dst) {
        File dstFile = new File(dst);
        File parent = dstFile.getParentFile();
        if (parent != null) {
            // The result of mkdirs is ignored. If the folders can't be made, opening the output
            // stream fails and copy returns false.
            parent.mkdirs();
        }
        // Both streams close when the block is left, even on failure. An existing dst is truncated
        // and overwritten.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dstFile)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            ReactLog.error(TAG, "copy %s to %s failed %s", src, dst, e);
            return false;
        }
    }

    /** The file's md5 in lower-case hex, or null when it can not be read. */
    public static String getMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            // Each of the 16 digest bytes gives two hex digits, so the result has 32 characters.
            // The %02x format keeps a leading zero and prints a negative byte unsigned: 0x0a gives
            // "0a" and -1 gives "ff".
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            ReactLog.error(TAG, "md5 of %s failed %s", file, e);
            return null;
        }
    }

    public static boolean delete(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        // Children go first because a folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // A path that is already gone counts as deleted. If any child could not be removed, the
        // folder stays non-empty and this returns false.
        return !file.exists() || file.delete();
    }
}
