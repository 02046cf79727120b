/*
 * Copies directory trees recursively and deletes them from the bottom up. copy walks the source
 * entries, recursing into subdirectories and handing each file to copySdcardFile, which streams
 * the bytes through a 1 KB buffer and reports 0 or -1. copy does not check that result, so it
 * returns true once the source exists. deleteDirectory deletes files and recurses into
 * subdirectories, stopping at the first failure, and removes the directory itself last.
 */
package com.duowan.live.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Returns false only when the source path does not exist; failures copying single files do not
     * change the result. Each target is built as dstDir + "/" + name, so copying a/x/y.txt with
     * copy("a", "b") writes b/x/y.txt.
     */
    public static boolean copy(String srcDir, String dstDir) {
        File scrFile = new File(srcDir);
        if (!scrFile.exists()) {
            return false;
        }
        File[] files = scrFile.listFiles();
        File dstFile = new File(dstDir);
        if (!dstFile.exists()) {
            // mkdirs also creates missing parents, so each recursive level can create its own
            // nested target directory.
            dstFile.mkdirs();
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                copy(files[i].getPath(), dstDir + "/" + files[i].getName());
            } else {
                copySdcardFile(files[i].getPath(), dstDir + "/" + files[i].getName());
            }
        }
        return true;
    }

    /**
     * Returns 0 on success and -1 if opening, reading or writing throws; an existing target file
     * is overwritten.
     */
    public static int copySdcardFile(String srcDir, String dstDir) {
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(srcDir);
            output = new FileOutputStream(dstDir);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = input.read(buffer)) > 0) {
                output.write(buffer, 0, len);
            }
            input.close();
            output.close();
        } catch (Exception e) {

            return -1;
        } finally {
            // Closes any stream still open when an exception cut the copy short; errors from close
            // are swallowed.
            try { if (input != null) input.close(); } catch (Exception ignored) { }
            try { if (output != null) output.close(); } catch (Exception ignored) { }
        }
        return 0;
    }

    /**
     * Returns false if the path is missing, is not a directory, or any entry fails to delete;
     * entries removed before a failure stay deleted.
     */
    public static boolean deleteDirectory(String sPath) {
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = files[i].delete();
                if (!flag)
                    break;
            } else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag)
            return false;
        //删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }
}
