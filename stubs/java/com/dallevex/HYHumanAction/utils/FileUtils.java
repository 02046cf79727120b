/*
 * Stand-in for the face/body detector SDK's file helpers: whether a model file exists on disk or
 * in the assets.
 */
package com.dallevex.HYHumanAction.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    // Asset folder of the Youtu face model (config.ini and its sub-models).
    public static final String YTAI_FACE_MODEL_PATH = "ytai_face";

    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isExistsInAssets(Context context, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
