/*
 * Stand-in for the face/body detector SDK's face: its 106 points and the extra points.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYFaceInfo {
    public HYFace106 hFace106Array;
    public HYPoint2f[] hFaceExtraFacePoints;
    public HYPoint2f[] hEyeBallContourPoints;
    public HYPoint2f[] hEyeBallCenterPoints;
    public HYFaceMesh hFace3DMesh;
    public float[] hTongueState;

    public HYFace106 getFace106Info() {
        return hFace106Array;
    }
}
