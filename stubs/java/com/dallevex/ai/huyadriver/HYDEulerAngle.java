/*
 * Stand-in for the AI driver SDK's head pose (Euler angles) passed to its native drivers.
 */
package com.dallevex.ai.huyadriver;

public class HYDEulerAngle {
    public float Pitch;
    public float Roll;
    public float Yaw;
}
