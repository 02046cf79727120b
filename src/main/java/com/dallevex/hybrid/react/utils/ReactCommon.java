/*
 * Builds bundle storage paths under a root that setRootPath may override; without it, the root is
 * the hyrn folder in the app's files dir.
 */
package com.dallevex.hybrid.react.utils;

import com.dallevex.hybrid.react.HYReact;

import java.io.File;

/**
 * Where downloaded bundles live: <root>/<module>/<md5>/index.bundle, temp files in <root>/tmp.
 * The root defaults to the app's files dir.
 */
public final class ReactCommon {
    private static String sRootPath;

    public static void setRootPath(String rootPath) {
        sRootPath = rootPath;
    }

    public static String getRootPath() {
        // The root is worked out on each call, so a later setRootPath applies to every path built
        // after it.
        return sRootPath != null ? sRootPath : new File(HYReact.getApplication().getFilesDir(), "hyrn").getAbsolutePath();
    }

    public static String localBundlePathForModule(String module, String md5) {
        // Example: module busi with md5 abc gives <root>/busi/abc/index.bundle; no folder is
        // created here.
        return getRootPath() + File.separator + module + File.separator + md5 + File.separator + "index.bundle";
    }

    public static String getTempBundleDownloadFile(String module, String md5) {
        File dir = new File(getRootPath(), "tmp");
        // mkdirs also creates a missing root before the temp path is returned.
        dir.mkdirs();
        return new File(dir, module + "_" + md5 + ".tmp").getAbsolutePath();
    }

    public static boolean removeRootDir() {
        // Deletes the whole tree under the current root, which includes downloaded bundles and
        // temp files.
        return ReactIoUtils.delete(new File(getRootPath()));
    }
}
