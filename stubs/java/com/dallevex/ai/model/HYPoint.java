/*
 * Stand-in for the human action SDK's 2D point.
 */
package com.dallevex.ai.model;

public class HYPoint {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
