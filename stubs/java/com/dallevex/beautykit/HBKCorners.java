/*
 * Stand-in for the beauty kit's (native renderer's) four corners of a quad.
 */
package com.dallevex.beautykit;

public class HBKCorners {
    public final float[] points;

    public HBKCorners(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        points = new float[]{x0, y0, x1, y1, x2, y2, x3, y3};
    }
}
