/*
 * Stand-in for the face/body detector SDK's image result (pixels, size, format).
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYImage {
    public byte[] hImageData;
    public int hWidth;
    public int hHeight;
    public int hPixelFormat;
}
