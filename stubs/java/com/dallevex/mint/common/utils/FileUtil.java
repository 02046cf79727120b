/*
 * Stand-in for the media engine's file helpers.
 */
package com.dallevex.mint.common.utils;

import java.io.File;

public class FileUtil {
    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }
}
