/*
 * Wraps one image Uri for the crop gallery: a file Uri is opened straight from its path, and any
 * other scheme is opened through the ContentResolver. Bitmaps are decoded from a freshly opened
 * descriptor on each call, and size and MIME type come from a bounds-only decode. Rotation is kept
 * only in memory and applied to decoded bitmaps; it is not written back to the source.
 */
package com.duowan.live.cropimg.gallery;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.duowan.live.cropimg.BitmapManager;
import com.duowan.live.cropimg.CropUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

class UriImage implements IImage {
    private static final String TAG = "UriImage";
    private final IImageList mContainer;
    private final ContentResolver mContentResolver;
    private final Uri mUri;
    /**
     * Starts at 0 and changes only through rotateImageBy.
     */
    private int mRotation = 0;
    private ExifInterface mExif;
    private static final String FILE = "file";

    UriImage(IImageList container, ContentResolver cr, Uri uri) {
        mContainer = container;
        mContentResolver = cr;
        mUri = uri;
    }

    @Override
    public int getDegreesRotated() {
        return mRotation;
    }

    @Override
    public String getDataPath() {
        // For a content Uri this is the Uri's path component, not a filesystem path.
        return mUri.getPath();
    }

    /**
     * Returns null when the target cannot be opened; the stream is handed to the caller unclosed.
     */
    private InputStream getInputStream() {
        try {
            if (FILE.equals(mUri.getScheme())) {
                return new FileInputStream(mUri.getPath());
            } else {
                return mContentResolver.openInputStream(mUri);
            }
        } catch (FileNotFoundException ex) {
            return null;
        }
    }

    /**
     * Same scheme split as getInputStream; returns null on FileNotFoundException, which
     * snifBitmapOptions checks for.
     */
    private ParcelFileDescriptor getPFD() {
        try {
            if (FILE.equals(mUri.getScheme())) {
                String path = mUri.getPath();
                return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            } else {
                return mContentResolver.openFileDescriptor(mUri, "r");
            }
        } catch (FileNotFoundException ex) {
            return null;
        }
    }

    @Override
    public Bitmap fullSizeBitmap(int minSideLength, int maxNumOfPixels) {
        return fullSizeBitmap(minSideLength, maxNumOfPixels, true, false);
    }

    public Bitmap fullSizeBitmap(int minSideLength, int maxNumOfPixels, boolean needRotate) {
        return fullSizeBitmap(minSideLength, maxNumOfPixels, needRotate, false);
    }

    @Override
    public Bitmap fullSizeBitmap(int minSideLength, int maxNumOfPixels, boolean needRotate, boolean useNative) {
        try {
            // Rotation is skipped when decoding returned null, and any exception from decoding or
            // rotating yields null instead of propagating.
            Bitmap b = CropUtil.makeBitmap(minSideLength, maxNumOfPixels, getPFD(), useNative);
            if (b != null && needRotate) {
                return CropUtil.rotate(b, getDegreesRotated());
            }
            return b;
        } catch (Exception ex) {
            Log.e(TAG, "got exception decoding bitmap ", ex);
            return null;
        }
    }

    @Override
    public Bitmap fixSizeBitmap(int width, int height) {
        try {
            // Unlike fullSizeBitmap, rotation is always applied here.
            Bitmap bitmap = CropUtil.makeBitmap(getPFD(), width, height);
            return CropUtil.rotate(bitmap, mRotation);
        } catch (Exception ex) {
            Log.e(TAG, "got exception decoding bitmap ", ex);
            return null;
        }
    }

    @Override
    public Uri fullSizeImageUri() {
        return mUri;
    }

    @Override
    public InputStream fullSizeImageData() {
        return getInputStream();
    }

    @Override
    public Bitmap miniThumbBitmap() {
        return thumbBitmap(true);
    }

    @Override
    public long getDateTaken() {
        // No capture date is known for a bare Uri, so 0 is reported.
        return 0;
    }

    @Override
    public String getTitle() {
        return mUri.toString();
    }

    @Override
    public boolean isDrm() {
        return false;
    }

    @Override
    public boolean isReadonly() {
        return true;
    }

    @Override
    public Bitmap thumbBitmap(boolean rotateAsNeeded) {
        // A thumbnail is a full-size decode bounded by a 320 minimum side and at most 196608
        // pixels, rotated only on request.
        return fullSizeBitmap(320, 196608, rotateAsNeeded);
    }

    /**
     * Opens the image, decodes only its header so outWidth, outHeight and outMimeType are filled
     * without allocating pixels, and closes the descriptor in finally even when decoding throws;
     * returns null only if the descriptor could not be opened.
     */
    private BitmapFactory.Options snifBitmapOptions() {
        BitmapFactory.Options opts = null;

        ParcelFileDescriptor pfdInput = getPFD();
        if (pfdInput == null) {
            return null;
        }

        try {
            opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapManager.instance().decodeFileDescriptor(
                    pfdInput.getFileDescriptor(), opts);
        } finally {
            CropUtil.closeSilently(pfdInput);
        }
        return opts;
    }

    @Override
    public String getMimeType() {
        // getMimeType, getHeight and getWidth each open and sniff the source anew; an unreadable
        // source gives an empty string or 0.
        BitmapFactory.Options options = snifBitmapOptions();
        if (options == null || options.outMimeType == null) {
            return "";
        }
        return options.outMimeType;
    }

    @Override
    public int getHeight() {
        BitmapFactory.Options options = snifBitmapOptions();
        return (options == null) ? 0 : options.outHeight;
    }

    @Override
    public int getWidth() {
        BitmapFactory.Options options = snifBitmapOptions();
        return (options == null) ? 0 : options.outWidth;
    }

    @Override
    public IImageList getContainer() {
        return mContainer;
    }

    @Override
    public boolean rotateImageBy(int degrees) {
        // The sum is reduced with Java's remainder: 270 plus 180 gives 450 % 360 = 90, while a
        // negative total keeps its sign, so 0 plus -90 stores -90; success is always reported.
        setDegreesRotated((getDegreesRotated() + degrees) % 360);
        return true;
    }

    protected void setDegreesRotated(int degrees) {
        if (mRotation == degrees) {
            return;
        }
        mRotation = degrees;
    }
}
