/*
 * Stand-in for the face/body detector SDK's segmentation mask.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYSegmentInfo {
    public byte[] hImageData;
    public int hWidth;
    public int hHeight;
    public int hStride;
    public int hPixelFormat;
    public float[] hConers;
    public HYRect hROIRect;
    public float hCenterX;
    public float hCenterY;
}
