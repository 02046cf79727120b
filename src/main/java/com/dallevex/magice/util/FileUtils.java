/*
 * Reads a whole asset file into memory as UTF-8 text and parses it as one JSON array. Both I/O and
 * parse errors go to the caller.
 */
package com.dallevex.magice.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /** The JSON array in an asset file. */
    public static JSONArray getJSONArray(String assetName, Context context) throws IOException, JSONException {
        // Try-with-resources closes the asset stream even when reading or parsing throws.
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream; the buffer is never empty, so a count of 0
            // does not occur here.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // A file whose text is not a top-level JSON array makes the constructor throw
            // JSONException.
            return new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }
}
