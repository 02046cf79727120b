/*
 * Reads a whole text file into one string, and returns an empty string when it cannot.
 */
package com.dallevex.live.virtualbase.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class VirtualBaseCommonUtil {

    public static String readFileAsString(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            FileInputStream fileInputStream = null;
            BufferedReader bufferedReader = null;
            try {
                fileInputStream = new FileInputStream(file);
                bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String text;
                while ((text = bufferedReader.readLine()) != null) {
                    // readLine drops line terminators, so lines are joined with no separator:
                    // "a\nb" becomes "ab".
                    stringBuilder.append(text);
                }
                return stringBuilder.toString();
            } catch (Exception ignored) {

            } finally {
                // Closing the reader also closes the wrapped FileInputStream.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        // Reached when the file is missing or reading throws, so callers cannot tell an empty file
        // from a failure.
        return "";
    }

}
