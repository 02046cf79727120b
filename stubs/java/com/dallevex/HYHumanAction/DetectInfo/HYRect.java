/*
 * Stand-in for the face/body detector SDK's rectangle.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYRect {
    public float hLeft;
    public float hTop;
    public float hRight;
    public float hBottom;

    public HYRect() {
    }

    public HYRect(float left, float top, float right, float bottom) {
        hLeft = left;
        hTop = top;
        hRight = right;
        hBottom = bottom;
    }
}
