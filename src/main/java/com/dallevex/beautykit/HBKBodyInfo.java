/*
 * Holds one detected body: a body id, a region rectangle, and key point coordinates with their
 * count. The fields are package-visible, and the array getters and setters share the caller's
 * arrays rather than copying them.
 */
package com.dallevex.beautykit;

public class HBKBodyInfo {

    int keyPointsCount;
    float[] keyPoints;
    float[] roiRect;
    int bodyID;
    public int getKeyPointsCount() {
        return keyPointsCount;
    }

    public void setKeyPointsCount(int keyPointsCount) {
        this.keyPointsCount = keyPointsCount;
    }

    public float[] getKeyPoints() {
        return keyPoints;
    }

    public void setKeyPoints(float[] keyPoints) {
        this.keyPoints = keyPoints;
    }

    public float[] getRoiRect() {
        return roiRect;
    }

    public void setRoiRect(float[] roiRect) {
        this.roiRect = roiRect;
    }

    public int getBodyID() {
        return bodyID;
    }

    public void setBodyID(int bodyID) {
        this.bodyID = bodyID;
    }
}
