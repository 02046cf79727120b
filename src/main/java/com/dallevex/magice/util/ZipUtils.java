/*
 * Writes the listed files into one zip archive, flat, each under its bare file name. The try block
 * closes the stream on success and on error.
 */
package com.dallevex.magice.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /** Packs the files, each under its own name, into one zip file. */
    public static void zipFiles(List<String> paths, String zipPath) throws IOException {
        // An existing file at zipPath is overwritten.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (String path : paths) {
                File file = new File(path);
                // Paths that are missing or are directories are skipped without an error.
                if (!file.isFile()) {
                    continue;
                }
                // Two inputs with the same file name in different folders give the same entry
                // name, and ZipOutputStream then throws a ZipException.
                out.putNextEntry(new ZipEntry(file.getName()));
                Files.copy(file.toPath(), out);
                out.closeEntry();
            }
        }
    }
}
