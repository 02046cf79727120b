package com.dallevex.magice.util.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a picture (a file path, file: or content: address) at the size a viewport needs.
 */
public class PreviewImageRegionLoader {

    private final Context mContext;
    private final Uri mUri;

    public PreviewImageRegionLoader(Context context, Uri uri) {
        mContext = context.getApplicationContext();
        mUri = uri;
    }

    private InputStream open() throws IOException {
        String scheme = mUri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return new FileInputStream(mUri.getPath());
        }
        return mContext.getContentResolver().openInputStream(mUri);
    }

    /** The picture, shrunk by a power of two while it stays larger than the viewport; null if unreadable. */
    public Bitmap decode(int viewportWidth, int viewportHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (viewportWidth > 0 && viewportHeight > 0
            && options.outWidth / (sample * 2) >= viewportWidth && options.outHeight / (sample * 2) >= viewportHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (InputStream in = open()) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
