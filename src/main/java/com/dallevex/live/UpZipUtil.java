/*
 * Extracts a zip archive into a folder, entry by entry, and rejects any entry whose resolved path
 * falls outside that folder. The one-argument overload derives the folder from the archive name
 * and passes it to the two-argument one. That method hands the folder to
 * FileUtils.removeDirOrFile, recreates it with mkdirs, then streams each entry out, with
 * checkEntryPath run before anything is created for an entry.
 */
package com.dallevex.live;

import com.duowan.auk.util.L;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UpZipUtil {
    private static final String TAG = "UpZipUtil";

    /**
     * The output folder is the archive path with ".zip" removed, e.g. "/sdcard/res.zip" extracts
     * to "/sdcard/res". Only a trailing ".zip" is removed.
     */
    public static void unZipFolder(String zipFileString) throws Exception {
        String outPathString = zipFileString.endsWith(".zip") ? zipFileString.substring(0, zipFileString.length() - 4) : zipFileString;
        unZipFolder(zipFileString, outPathString);
    }

    /**
     * Throws on the first failing or escaping entry; files already written before that stay on
     * disk. The zip stream is closed in the finally block on every path.
     */
    public static void unZipFolder(String zipFileString, String outPathString) throws Exception {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(
            zipFileString));
        try {
        File dir = new File(outPathString);
        FileUtils.removeDirOrFile(dir);
        dir.mkdirs();
        ZipEntry zipEntry;
        while ((zipEntry = inZip.getNextEntry()) != null) {

            String szName = zipEntry.getName();

            if (zipEntry.isDirectory()) {
                // strip the trailing separator to get the folder name
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(outPathString + File.separator + szName);
                // Checked before mkdirs, so an entry such as "../x/" throws before any folder is
                // made outside the target.
                checkEntryPath(outPathString, folder);
                folder.mkdirs();
                L.info(TAG,"unZipFolder dir "+outPathString + File.separator + szName);
            } else {
                File file = new File(outPathString + File.separator + szName);
                checkEntryPath(outPathString, file);
                // File entries can arrive before, or without, an entry for their folder, e.g.
                // "a/b.png" with no "a/" entry, so the parent is created here.
                if (file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                file.createNewFile();
                // get the output stream of the file
                FileOutputStream out = new FileOutputStream(file);
                try {
                int len;
                // inZip.read returns -1 at the end of the current entry rather than the whole
                // archive, so this loop copies exactly one entry.
                byte[] buffer = new byte[1024];
                // read (len) bytes into buffer
                while ((len = inZip.read(buffer)) != -1) {
                    // write (len) byte from buffer at the position 0
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                // Closed in finally so a failed read or write does not keep the file handle open.
                out.close();
                }
                L.info(TAG,"unZipFolder file "+outPathString + File.separator + szName);
            }
        }
        } finally {
        inZip.close();
        }
    }

    private static void checkEntryPath(String outPathString, File target) throws IOException {
        // Canonical paths resolve ".." and symbolic links on both sides, so "out/../evil" is
        // compared by where it really points.
        String base = new File(outPathString + File.separator).getCanonicalPath();
        // The added separator keeps a sibling such as "/sdcard/res2/x" from passing as inside
        // "/sdcard/res".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        String path = target.getCanonicalPath();
        // The base itself is accepted, e.g. a directory entry "./" that is stripped to "." and
        // resolves to the output folder.
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target folder: " + target.getPath());
        }
    }
}
