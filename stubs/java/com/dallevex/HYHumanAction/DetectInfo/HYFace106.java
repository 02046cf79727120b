/*
 * Stand-in for the face/body detector SDK's 106-point face.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYFace106 {
    public HYRect hFaceRect;
    public HYPoint2f[] hFacePoints;
    public float hYaw;
    public float hPitch;
    public float hRoll;
    public int hFaceID;
    public float[] hVisibility;
    public float hScore;
    public float hEyeDist;

    public HYFace106(HYRect faceRect, HYPoint2f[] facePoints, float yaw, float pitch, float roll, int faceId,
                     float[] visibility, float score, float eyeDist) {
        hFaceRect = faceRect;
        hFacePoints = facePoints;
        hYaw = yaw;
        hPitch = pitch;
        hRoll = roll;
        hFaceID = faceId;
        hVisibility = visibility;
        hScore = score;
        hEyeDist = eyeDist;
    }

    public HYRect getFaceRect() {
        return hFaceRect;
    }

    public HYPoint2f[] getFacePoints() {
        return hFacePoints;
    }

    public float getYaw() {
        return hYaw;
    }

    public float getPitch() {
        return hPitch;
    }

    public float getRoll() {
        return hRoll;
    }

    public float gethEyeDist() {
        return hEyeDist;
    }

    public float gethScore() {
        return hScore;
    }
}
