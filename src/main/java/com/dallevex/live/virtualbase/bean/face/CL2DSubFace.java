/*
 * Holds one face-tracking result: whether a face was found, the pitch, yaw and roll angles, and a
 * fixed array of landmark points. Plain getters and setters expose each value.
 */
package com.dallevex.live.virtualbase.bean.face;

public class CL2DSubFace {
    private boolean hasFace;
    private float pitch;
    private float yaw;
    private float roll;

    private CL2DPoint[] pointList;

    /**
     * Fills each of the 106 slots with a fresh CL2DPoint, so a new instance never has null entries
     * until setPointList replaces the array.
     */
    public CL2DSubFace(){
        pointList = new CL2DPoint[106];
        for(int i = 0; i < pointList.length; i++){
            pointList[i] = new CL2DPoint();
        }
    }

    public float getPitch() {
        return pitch;
    }

    public boolean isHasFace() {
        return hasFace;
    }

    public void setHasFace(boolean hasFace) {
        this.hasFace = hasFace;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public float getRoll() {
        return roll;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    /**
     * Returns the live array itself, so writes through it change this face's points directly.
     */
    public CL2DPoint[] getPointList() {
        return pointList;
    }

    public void setPointList(CL2DPoint[] pointList) {
        this.pointList = pointList;
    }

    /**
     * Leaves the point array out of the text.
     */
    @Override
    public String toString() {
        return "CL2DSubFace{" +
                "hasFace=" + hasFace +
                ", pitch=" + pitch +
                ", yaw=" + yaw +
                ", roll=" + roll +
                '}';
    }
}
