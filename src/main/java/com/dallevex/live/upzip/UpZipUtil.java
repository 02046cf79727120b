/*
 * Extracts every entry of a zip file into a target folder, copying each file entry through a 1 KB
 * buffer. Level 1 first deletes and recreates the target folder; level 3 may nest the output under
 * folderPath, decided by the first entry. Each entry's canonical path is checked against the
 * target folder, and entries outside it are skipped. The zip stream is closed in finally even when
 * extraction throws.
 */
package com.dallevex.live.upzip;

import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * @description ：解压工具类
 */
public class UpZipUtil {

    private static final String TAG = "UpZipUtil";

    public static void unZipFolder(String zipFile) throws Exception {
        // Example: "/sdcard/a/pack.zip" extracts into "/sdcard/a/pack" with no folderPath at level
        // 1.
        unZipFolder(zipFile, zipFile.endsWith(".zip") ? zipFile.substring(0, zipFile.length() - 4) : zipFile, null, 1);
    }

    public static void unZipFolder(String zipFile, String fatherPath, String folderPath, int level) throws Exception {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFile));
        try {
        // Only level 1 wipes the target; other levels write over whatever is already there.
        if (level == 1) {
            File file = new File(fatherPath);
            FileUtils.removeDirOrFile(file);
            file.mkdirs();
        }
        String zFatherPath = fatherPath;
        // only the first entry decides whether a sub folder is prepended
        boolean isMatch = true;
        while (true) {
            ZipEntry zipEntry;
            String zFolderPath;
            if ((zipEntry = inZip.getNextEntry()) == null) {
                break;
            } else {
                zFolderPath = zipEntry.getName();
                // Example at level 3 with folderPath "res": a first entry "icon.png" that is a
                // file moves the output root to fatherPath/res; a first entry that is a directory
                // or equals "res" leaves it unchanged.
                if (isMatch && level == 3) {
                    if (!TextUtils.isEmpty(zFolderPath) && !TextUtils.isEmpty(folderPath)
                            && !zFolderPath.equals(folderPath) && !zipEntry.isDirectory()) {
                        zFatherPath = zFatherPath + File.separator + folderPath;
                    }
                }
                isMatch = false;
                if (zipEntry.isDirectory()) {
                    // Directory entry names end with '/', which is trimmed here, so "img/" becomes
                    // "img".
                    zFolderPath = zFolderPath.substring(0, zFolderPath.length() - 1);
                    File dir = new File(zFatherPath + File.separator + zFolderPath);
                    // The check uses fatherPath, not zFatherPath, so paths under an added
                    // folderPath still pass.
                    if (isInsideDir(fatherPath, dir)) {
                        dir.mkdirs();
                        L.info(TAG, "unZipFolder dir " + zFatherPath + File.separator + zFolderPath);
                    }
                } else {
                    File file = new File(zFatherPath + File.separator + zFolderPath);
                    // skip entries that would land outside the target folder
                    if (!isInsideDir(fatherPath, file)) {
                        continue;
                    }
                    if (file.getParentFile() != null && !file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();

                    // Opening the stream truncates any existing file, so extracting again
                    // overwrites earlier output.
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        byte[] bytes = new byte[1024];
                        // ZipInputStream.read returns -1 at the end of the current entry, so this
                        // loop copies only this entry's bytes.
                        for (int num = 0; ((num = inZip.read(bytes)) != -1); ) {
                            fileOutputStream.write(bytes, 0, num);
                            fileOutputStream.flush();
                        }
                    } finally {
                        fileOutputStream.close();
                    }
                    L.info(TAG, "unZipFolder file " + zFatherPath + File.separator + zFolderPath);
                }
            }
        }
        } finally {
            inZip.close();
        }
    }

    private static boolean isInsideDir(String dirPath, File target) throws IOException {
        String dir = new File(dirPath).getCanonicalPath();
        String path = target.getCanonicalPath();
        // Appending the separator stops a sibling with the same prefix from matching: dir "/x/out"
        // rejects "/x/outside/f".
        return path.equals(dir) || path.startsWith(dir + File.separator);
    }
}
