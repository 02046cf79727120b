package com.duowan.live.webp;

import android.graphics.Bitmap;

import com.dallevex.webp.WebpFrameData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reading a webp file into memory and turning a decoded frame into a Bitmap.
 */
public class WebpUtils {

    /**
     * Reads the stream to its end and closes it; null when it can't be read.
     */
    public static byte[] streamToBytes(InputStream is) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * A canvas-size ARGB bitmap holding the frame's decoded pixels; null when the frame has none.
     */
    public static Bitmap generateWebpFrameBitmap2(WebpFrameData frameData) {
        if (frameData == null || frameData.mFramedata == null || frameData.mFrameWidth <= 0 || frameData.mFrameHeight <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(frameData.mFrameWidth, frameData.mFrameHeight, Bitmap.Config.ARGB_8888);
        frameData.mFramedata.rewind();
        bitmap.copyPixelsFromBuffer(frameData.mFramedata);
        return bitmap;
    }
}
