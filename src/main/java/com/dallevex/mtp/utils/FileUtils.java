/*
 * File helpers over java.io, NIO and the asset manager that report failure as false or null
 * instead of throwing. isFileExisted, removeDir, removeDirOrFile and removeFile give false for a
 * null argument.
 */
package com.dallevex.mtp.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class FileUtils {

    public static boolean isFileExisted(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isExists(String path) {
        return isFileExisted(path);
    }

    /**
     * Existence is tested by opening the asset; any IOException, including one for a missing
     * asset, gives false.
     */
    public static boolean isExistsInAssets(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String getExternalStorageDirectoryAbsolutePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Deletes a directory with all it holds; false if anything stays. */
    public static boolean removeDir(String path) {
        return path != null && delete(new File(path));
    }

    /** Deletes a file, or a directory with all it holds. */
    public static boolean removeDirOrFile(File file) {
        return file != null && delete(file);
    }

    public static boolean removeFile(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean renameFile(String from, String to) {
        return new File(from).renameTo(new File(to));
    }

    public static byte[] fileToByteArray(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Deletes depth first, since a directory can only be removed once it is empty; a child that
     * cannot be deleted stays and makes the parent's delete fail. A path already gone counts as
     * success, so repeating the call still returns true.
     */
    private static boolean delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return f.delete() || !f.exists();
    }
}
