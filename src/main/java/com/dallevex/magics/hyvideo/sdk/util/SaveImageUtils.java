package com.dallevex.magics.hyvideo.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.dallevex.mtp.logwrapper.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture (poster, QR code) into the album: the public Pictures folder, one sub-folder per kind.
 */
public class SaveImageUtils {
    private static final String TAG = "SaveImageUtils";

    /**
     * Writes the bitmap as "<name>.jpg" under Pictures/<folder> and tells the media scanner.
     * Returns the file, or null when it can't be written.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String folder, String name) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        if (!dir.exists() && !dir.mkdirs()) {
            KLog.error(TAG, "saveBitmap: can't create " + dir);
            return null;
        }
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            KLog.error(TAG, "saveBitmap failed", e);
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
