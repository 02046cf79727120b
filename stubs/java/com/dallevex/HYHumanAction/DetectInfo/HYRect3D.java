/*
 * Stand-in for the face/body detector SDK's 3D box of a hand.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYRect3D {
    public float hX;
    public float hY;
    public float hZ;
    public float hW;
    public float hH;
    public float hD;
}
