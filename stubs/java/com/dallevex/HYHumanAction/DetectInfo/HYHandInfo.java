/*
 * Stand-in for the face/body detector SDK's hand.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYHandInfo {
    public HYRect hHandRect;
    public HYPoint2f[] hKeyPoints;
    public HYPoint2f[] hExtra2DKeyPoints;
    public int hHandAction;
}
