/*
 * Stand-in for the face/body detector SDK's 3D point.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYPoint3f {
    public float x;
    public float y;
    public float z;

    public HYPoint3f() {
    }

    public HYPoint3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
