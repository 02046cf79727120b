/*
 * Recursive file helpers for copying a directory tree, copying one file by streams, and deleting a
 * directory tree bottom-up.
 */
package com.duowan.live.aiwidget.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class LbFileUtil {

    /**
     * Returns false only when the source is missing or cannot be listed, for example because it is
     * a plain file. Target folders are created as needed. Once the listing succeeds it returns
     * true, whatever happens to each child copy.
     */
    public static boolean copy(String oldPath, String newPath) {
        File file = new File(oldPath);
        if (!file.exists()) {
            return false;
        }

        File[] files = file.listFiles();
        if (files == null) {
            return false;
        }
        File targetFile = new File(newPath);
        if (!targetFile.exists()) {  //如果文件夹不存在，则建立新文件夹
            targetFile.mkdirs();
        }

        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                // 如果是文件夹
                copy(files[i].getPath(), newPath + "/" + files[i].getName());

            } else {

                copySdcardFile(files[i].getPath(), newPath + "/" + files[i].getName());

            }
        }

        return true;
    }

    /*
     * 文件拷贝
     */
    public static int copySdcardFile(String fromFile, String toFile) {
        byte[] buffer = null;
        try (InputStream fosfrom = new FileInputStream(fromFile);
             OutputStream fosto = new FileOutputStream(toFile)) {
            buffer = new byte[1024];
            int read;
            while ((read = fosfrom.read(buffer)) > 0) {
                fosto.write(buffer, 0, read);
            }
            if (null != fosfrom) fosfrom.close();
            if (null != fosto) fosto.close();

        } catch (Exception ex) {
            return -1;
        }
        return 0;
    }


    /**
     * A trailing separator is added before checking. Children are removed depth-first, and the
     * first failed deletion stops the loop and returns false, leaving the rest in place. The
     * directory itself is deleted last, once it is empty.
     */
    public static boolean deleteDirectory(String path) {
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        File directory = new File(path);
        if (!directory.exists() || !directory.isDirectory()) {
            return false;
        }

        boolean flag = true;
        // 删除文件夹下的所有文件和目录
        File[] files = directory.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = files[i].delete();
                if (!flag) {
                    break;
                }
            } // 删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }

        if (!flag) {
            return false;
        }

        // 删除当前目录
        if (directory.delete()) {
            return true;
        }
        return false;
    }
}
