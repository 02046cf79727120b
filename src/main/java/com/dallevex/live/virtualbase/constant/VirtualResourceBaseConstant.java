/*
 * Resolves the root folder for virtual config data and supplies a fixed default 3D background key.
 * With no Context installed it returns an empty string.
 */
package com.dallevex.live.virtualbase.constant;

import android.content.Context;
import android.os.Environment;

import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;

import java.io.File;

public class VirtualResourceBaseConstant {
    public static String getVirtualConfigPath() {
        Context applicationContext = VirtualContextDelegate.getContext();
        if (applicationContext == null) {
            return "";
        }
        String sdcardPath = Environment.getExternalStorageDirectory().getPath();
        String filePath = applicationContext.getFilesDir().getAbsolutePath();
        String path;
        if (!isReleasePath()) {
            path = sdcardPath + File.separator + "HyVirtualConfig" + File.separator;
        } else {
            path = filePath + File.separator + ".HyVirtualConfig" + File.separator;
        }
        String config = VirtualContextDelegate.debuggable() ? "debug" : "release";

        // A non-debuggable build returns the files-dir path plus "release". A debuggable build
        // skips the path built above and uses AAHyVirtualConfig under external storage.
        if (!VirtualContextDelegate.debuggable()) {
            return path + config;
        }
        return Environment.getExternalStorageDirectory() + File.separator + "AAHyVirtualConfig";
    }

    /**
     * Fixed at true, so every release-path check here and in VirtualResourceConstant picks the
     * app's internal files directory.
     */
    public static boolean isReleasePath() {
        return true;
    }

    public static String getDef3DBkgKey(){
        return "jw_000";
    }
}
