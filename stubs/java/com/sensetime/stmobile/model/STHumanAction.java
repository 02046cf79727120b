/*
 * Stand-in for the SenseTime SDK's detect result (see STMobileHumanActionNative): the faces,
 * hands and segment image that a frame holds; the stand-in tracker always hands back none.
 */
package com.sensetime.stmobile.model;

import android.graphics.Rect;

public class STHumanAction {
    public int faceCount;
    public Face[] faces = new Face[0];
    public int handCount;
    public Hand[] hands = new Hand[0];
    private STImage image;

    public STImage getImage() {
        return image;
    }

    public static class STRect {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Rect convertToRect() {
            return new Rect(left, top, right, bottom);
        }
    }

    public static class Face106 {
        private STRect rect = new STRect();
        private STPoint[] points = new STPoint[0];
        private float[] visibility = new float[0];
        private int id;
        private float score, yaw, pitch, roll, eyeDist;

        public STRect getRect() {
            return rect;
        }

        public STPoint[] getPointsArray() {
            return points;
        }

        public float[] getVisibilityArray() {
            return visibility;
        }

        public int getID() {
            return id;
        }

        public float getScore() {
            return score;
        }

        public float getYaw() {
            return yaw;
        }

        public float getPitch() {
            return pitch;
        }

        public float getRoll() {
            return roll;
        }

        public float getEyeDist() {
            return eyeDist;
        }
    }

    public static class Face {
        public Face106 face106 = new Face106();
        public STPoint[] extraFacePoints = new STPoint[0];
    }

    public static class Hand {
        public STRect handRect = new STRect();
        public long handAction;
        public STPoint[] keyPoints = new STPoint[0];
    }
}
