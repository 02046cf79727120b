package com.duowan.live.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap helpers of the live tools: decode from assets or a content URI, scale, and save.
 */
public class BitmapUtil {
    private static final String TAG = "BitmapUtil";

    /**
     * The asset decoded, or null when it is missing or no image.
     */
    public static Bitmap loadBitmapFromAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            L.error(TAG, "loadBitmapFromAsset " + path + ": " + e);
            return null;
        }
    }

    public static Bitmap decodeUriAsBitmap(Uri uri) {
        try (InputStream in = ArkValue.gContext.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            L.error(TAG, "decodeUriAsBitmap " + uri + ": " + e);
            return null;
        }
    }

    /**
     * The bitmap scaled to the given size; null for a null bitmap.
     */
    public static Bitmap sizeBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Writes the bitmap to the path, creating its folder; returns whether it was written.
     */
    public static boolean saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            L.error(TAG, "saveBitmap " + path + ": " + e);
            return false;
        }
    }
}
