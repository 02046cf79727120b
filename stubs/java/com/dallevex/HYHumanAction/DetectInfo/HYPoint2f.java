/*
 * Stand-in for the face/body detector SDK's 2D point.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYPoint2f {
    public float x;
    public float y;

    public HYPoint2f() {
    }

    public HYPoint2f(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
