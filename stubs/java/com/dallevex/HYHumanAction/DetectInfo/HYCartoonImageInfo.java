/*
 * Stand-in for the face/body detector SDK's cartoon style picture.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYCartoonImageInfo {
    public HYSegmentInfo hCartoonImage;
    public float[] hCarRect;
}
