/*
 * Stand-in for the beauty kit's (native renderer's) image input: pixels, size, format, and the
 * region of interest with its corners.
 */
package com.dallevex.beautykit;

import android.graphics.RectF;

public class HBKImageInfo {
    public byte[] imageData;
    public int width;
    public int height;
    public int pixelFormat;
    public RectF roiRect = new RectF();
    public HBKCorners corners;
}
