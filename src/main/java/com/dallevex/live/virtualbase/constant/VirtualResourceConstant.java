/*
 * Builds cache directory paths for 2D models, 3D models, backgrounds, faces and dress data. Each
 * path joins a hidden folder under the app's files directory, a version segment and a "debug" or
 * "release" suffix chosen by VirtualContextDelegate.debuggable(). The external-storage branches
 * are never taken while isReleasePath returns true. The helper paths for background, merge, color
 * and image are built on top of the 2D or dress base paths.
 */
package com.dallevex.live.virtualbase.constant;

import android.os.Environment;

import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;

import java.io.File;

@SuppressWarnings("ALL")
public class VirtualResourceConstant {

    /**
     * Feeds Version_Cache, so changing this number moves every versioned cache to a new folder,
     * such as from "version23" to "version24". Files under the old folder are then no longer found
     * by these paths.
     */
    private final static int VERSION = 23;
    private static String Version_Cache = "version" + VERSION;

    /**
     * For example, a release build yields filesDir + "/.AAVirtualModel/version23/release".
     * sFileDir already ends in a separator, so the config suffix is appended directly.
     */
    public static String getVirtual2DCachePath() {
        final String sFileDir;
        final String sdcardPath = Environment.getExternalStorageDirectory() + File.separator
                + "AAVirtualModel";
        final String filePath = VirtualContextDelegate.getContext()
                .getFilesDir().getAbsolutePath() + File.separator + ".AAVirtualModel";
        if (VirtualResourceBaseConstant.isReleasePath()) {
            sFileDir = filePath + File.separator + Version_Cache + File.separator;
        } else {
            sFileDir = sdcardPath + File.separator + Version_Cache + File.separator;
        }

        String config = VirtualContextDelegate.debuggable() ? "debug" : "release";
        return sFileDir + config;
    }

    public static String getVirtual3DCachePath() {
        final String sFileDir;
        final String sdcardPath = Environment.getExternalStorageDirectory() + File.separator
                + "AAVirtualModel3D";
        final String filePath = VirtualContextDelegate.getContext()
                .getFilesDir().getAbsolutePath() + File.separator + ".AAVirtualModel3D";
        if (VirtualResourceBaseConstant.isReleasePath()) {
            sFileDir = filePath + File.separator + Version_Cache + File.separator;
        } else {
            sFileDir = sdcardPath + File.separator + Version_Cache + File.separator;
        }
        String config = VirtualContextDelegate.debuggable() ? "debug" : "release";
        return sFileDir + config;
    }

    /**
     * Adds a second version mark to the 2D path, giving …/release/bkgversion23/ with a trailing
     * separator.
     */
    public static String getVirtualBkgCachePath() {
        return getVirtual2DCachePath() + File.separator + "bkg" + Version_Cache + File.separator;
    }

    /**
     * Joins the given sid straight onto the 2D cache path without checking it.
     */
    public static String getFullVirtualBkgPath(String sid) {
        return getVirtual2DCachePath() + File.separator + sid;
    }

    /**
     * Ignores isReleasePath and always uses the internal files directory.
     */
    public static String getVirtualFacePath() {
        final String sFileDir = VirtualContextDelegate.getContext().getFilesDir().getAbsolutePath()
                + File.separator + ".AAFaceunity" + File.separator + Version_Cache + File.separator;

        String config = VirtualContextDelegate.debuggable() ? "debug" : "release";
        return sFileDir + config;
    }

    public static String getVirtualDressCachePath() {
        final String sFileDir;
        final String sdcardPath = Environment.getExternalStorageDirectory() + File.separator
                + "AAVirtualDress";
        final String filePath = VirtualContextDelegate.getContext()
                .getFilesDir().getAbsolutePath() + File.separator + ".AAVirtualDress";
        if (VirtualResourceBaseConstant.isReleasePath()) {
            sFileDir = filePath + File.separator + Version_Cache + File.separator;
        } else {
            sFileDir = sdcardPath + File.separator + Version_Cache + File.separator;
        }
        String config = VirtualContextDelegate.debuggable() ? "debug" : "release";
        return sFileDir + config;

    }

    public static String getVirtualDressMergePath() {
        return getVirtualDressCachePath() + File.separator + "merge";
    }

    public static String getVirtualDressColorPath() {
        return getVirtualDressCachePath() + File.separator + "color";
    }

    public static String getVirtualDressImagePath() {
        return getVirtualDressCachePath() + File.separator + "customimage " + File.separator + Version_Cache;
    }

    public static String getVersion() {
        return Version_Cache;
    }

    /**
     * Only a file name is returned; callers combine it with a cache directory.
     */
    public static String getVersion2DFileName() {
        return version2DFileName;
    }

    private static final String version2DFileName = "version.config";

    public static String getVersion3DMD5FileName() {
        return version3DMD5FileName;
    }

    private static final String version3DMD5FileName = "md5.config";
}
