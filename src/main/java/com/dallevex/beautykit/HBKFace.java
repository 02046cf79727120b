/*
 * Holds one face's tracking result as a plain mutable record: an id, several float arrays of
 * points, a bounding RectF, three angles and a score. Every field is public, and each getter or
 * setter only reads or writes that field. Direct field access and the accessors are therefore
 * interchangeable, and neither checks for null or array length.
 */
package com.dallevex.beautykit;

import android.graphics.RectF;

public class HBKFace {
    public int faceId;
    /**
     * This array, like the other float[] fields, is held by reference, so editing it after a set
     * or get changes what this face reports.
     */
    public float[] points106;
    public float[] extraFacePoints;
    /**
     * Also stored by reference, and it stays null until something assigns it.
     */
    public RectF rect;
    public float yaw;
    public float pitch;
    public float roll;
    public float[] eyeballCenterPoints2;
    public float[] eyeballContourPoints38;
    public float score;
    public float[] visibilityPoints;

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public float[] getPoints106() {
        return points106;
    }

    /**
     * Assigns the caller's array without copying it, so later writes by the caller show through
     * getPoints106 and the public field.
     */
    public void setPoints106(float[] points106) {
        this.points106 = points106;
    }

    public float[] getExtraFacePoints() {
        return extraFacePoints;
    }

    public void setExtraFacePoints(float[] extraFacePoints) {
        this.extraFacePoints = extraFacePoints;
    }

    public RectF getRect() {
        return rect;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getRoll() {
        return roll;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public float[] getEyeballCenterPoints2() {
        return eyeballCenterPoints2;
    }

    public void setEyeballCenterPoints2(float[] eyeballCenterPoints2) {
        this.eyeballCenterPoints2 = eyeballCenterPoints2;
    }

    public float[] getEyeballContourPoints38() {
        return eyeballContourPoints38;
    }

    public void setEyeballContourPoints38(float[] eyeballContourPoints38) {
        this.eyeballContourPoints38 = eyeballContourPoints38;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float[] getVisibilityPoints() {
        return visibilityPoints;
    }

    public void setVisibilityPoints(float[] visibilityPoints) {
        this.visibilityPoints = visibilityPoints;
    }
}
