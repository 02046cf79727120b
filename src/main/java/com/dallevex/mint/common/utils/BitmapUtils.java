/*
 * Static helpers that decode an asset into an ARGB_8888 bitmap and write a bitmap to disk as a
 * JPEG. Both close their stream in a finally block and log or print errors instead of throwing.
 */
package com.dallevex.mint.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dallevex.mint.common.logutils.MintLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Returns null when the asset cannot be opened or decoded, since image stays null on either
     * path.
     */
    public static Bitmap loadBitmapFromAsset(Context context, String fileName) {
        InputStream is = null;
        Bitmap image = null;
        try {
            is = context.getAssets().open(fileName);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            image = BitmapFactory.decodeStream(is, null, opt);
        }catch (Exception e){
            MintLog.error("loadBitmapFromAsset error", e);
        }finally {
            if (null != is) {
                try {
                    is.close();
                }catch (Exception e){
                }

            }
        }
        return image;
    }

    public static void writeBitmap(Bitmap bitmap, String imagePath, String fileName) {
        File file = new File(imagePath);
        if (!file.exists()) {
            // mkdir creates only the last directory level and its result is not checked. If a
            // parent is missing, the stream open below fails and the exception is caught.
            file.mkdir();
        }
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(imagePath+"/"+fileName));
            // Quality is 90 of 100. The bitmap is recycled after a successful compress, so callers
            // must not use it afterwards; a thrown exception skips the recycle.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != bos) {
                    bos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
