/*
 * Builds file paths under the app's private files directory as filesDir/dirName/key, creating each
 * directory level on demand. A file is named either by a version string or by the MD5 of its file
 * name.
 */
package com.dallevex.live.gesturemagic.base;

import com.duowan.auk.ArkValue;
import com.dallevex.live.utils.cache.MD5;

import java.io.File;
import java.security.NoSuchAlgorithmException;

public class BaseResource {

    private String dirName;

    public BaseResource(String dirName) {
        this.dirName = dirName;
    }

    public String getFilePath(String tbPath, String zipVersion, String fileName) {
        String dirPath = getDirectoryPathByKey(tbPath);
        try {
            // Hashes the name's bytes in the platform default charset; if MD5 is unavailable, the
            // method returns an empty string.
            String md5 = MD5.getMD5(fileName.getBytes());
            return dirPath + File.separator + md5;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getFilePath(String tbPath, String version) {
        String dirPath = getDirectoryPathByKey(tbPath);
        return dirPath + File.separator + version;
    }

    public String getDirectoryPathByKey(String key) {
        // getDirectoryPath creates the parent first, which matters because mkdir makes only one
        // level. For example, dirName "gesture" and key "k1" give filesDir/gesture/k1.
        String bannerDirPath = getDirectoryPath() + File.separator + key;
        File bannerDir = new File(bannerDirPath);
        if (!bannerDir.exists()) {
            bannerDir.mkdir();
        }
        return bannerDirPath;
    }

    private String getDirectoryPath() {
        File file = new File(ArkValue.gContext.getFilesDir(), dirName);
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }
}
