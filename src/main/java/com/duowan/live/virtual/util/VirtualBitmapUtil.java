/*
 * Loads the default 2D background image from the app assets as a Bitmap, or returns null when it
 * cannot be opened or decoded.
 */
package com.duowan.live.virtual.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.duowan.auk.ArkValue;
import com.dallevex.live.virtualbase.constant.VirtualSessionConstant;

import java.io.IOException;
import java.io.InputStream;

public class VirtualBitmapUtil {

    private static final String TAG = "VirtualBitmapUtil";

    public static Bitmap loadDefVirtual2DBkg(boolean isLandscape) {
        InputStream open = null;
        try {
            String uri = VirtualSessionConstant.getCL2DDefBkgName();
            if (isLandscape) {
                // Landscape uses a sibling asset named by replacing ".png" with "_land.png", e.g.
                // "bkg.png" becomes "bkg_land.png"; a base name without ".png" is left unchanged.
                uri = uri.replace(".png", "_land.png");
            }
            open = ArkValue.gContext.getAssets().open(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(open);
            if (bitmap != null) {
                return bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally on both success and failure; close errors are only
            // printed.
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when the asset cannot be opened or BitmapFactory cannot decode it.
        Log.i(TAG, "loadDefVirtual2DBkg: empty");
        return null;
    }
}
