/*
 * Stand-in for the face/body detector SDK's body.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYBodyInfo {
    public HYRect hBodyRect;
    public HYPoint2f[] hBodyKeyPoints;
    public int hkeyPointsCount;
    public int hBodyAction;
    public float[] hKeyPointsScore;
}
