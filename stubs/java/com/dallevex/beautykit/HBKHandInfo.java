/*
 * Stand-in for the beauty kit's (native renderer's) hand input.
 */
package com.dallevex.beautykit;

public class HBKHandInfo {
    private float[] hand_position;
    private float[] hand_rect;
    private int hand_gesture;
    private float[] gesture_position;
    public float[] hKeyPoints3D;
    public int hKeyPoints3DCount;
    public float[] hPalmCenter;
    public float[] hPalmOritation;

    public float[] getHand_position() {
        return hand_position;
    }

    public void setHand_position(float[] hand_position) {
        this.hand_position = hand_position;
    }

    public float[] getHand_rect() {
        return hand_rect;
    }

    public void setHand_rect(float[] hand_rect) {
        this.hand_rect = hand_rect;
    }

    public int getHand_gesture() {
        return hand_gesture;
    }

    public void setHand_gesture(int hand_gesture) {
        this.hand_gesture = hand_gesture;
    }

    public float[] getGesture_position() {
        return gesture_position;
    }

    public void setGesture_position(float[] gesture_position) {
        this.gesture_position = gesture_position;
    }
}
