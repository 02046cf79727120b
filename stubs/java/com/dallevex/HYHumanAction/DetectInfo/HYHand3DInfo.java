/*
 * Stand-in for the face/body detector SDK's 3D skeleton of one hand.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYHand3DInfo {
    public int hID;
    public float hScore;
    public HYRect hRect;
    public HYPoint2f[] hKeyPoints2D;
    public float[] hKeyPointsConf;
    public HYRect3D hRect3D;
    public HYPoint3f[] hKeyPoints3D;
    public HYPoint3f hPalmCenter;
    public HYPoint3f hPalmOritation;
}
