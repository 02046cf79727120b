/*
 * Stand-in for the face/body detector SDK's cartoon style picture.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYCartoonImageInfo {
    public HYImage hCartoonImage;
    public float[] hCarRect;
}
