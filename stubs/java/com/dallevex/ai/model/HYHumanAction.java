/*
 * Stand-in for the human action SDK's result of one frame (faces with 106 landmarks, extra and
 * pupil points, tongue state and 3D mesh; bodies with key points), filled by its native detect call.
 */
package com.dallevex.ai.model;

import android.graphics.Rect;

public class HYHumanAction {
    public static class HYRect {
        private int left;
        private int top;
        private int right;
        private int bottom;

        public Rect convertToRect() {
            return new Rect(left, top, right, bottom);
        }
    }

    public static class HYMobile106 {
        private HYRect rect;
        private HYPoint[] points_array;
        private float[] visibility_array;
        private float score;
        private float yaw;
        private float pitch;
        private float roll;

        public HYRect getRect() {
            return rect;
        }

        public HYPoint[] getPointsArray() {
            return points_array;
        }

        public float[] getVisibilityArray() {
            return visibility_array;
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
    }

    public static class HYFace3D {
        public int pointsCount;
        public float[] vertices;
        public float[] textureCoordinates;
        public int triangleCount;
        public int[] triangleIndices;
        public float[] affineMatrix;
        public float[] projM;
        public float[] viewM;
    }

    public static class HYFace {
        public HYMobile106 face106;
        public HYPoint[] extraFacePoints;
        public HYPoint[] leftPupilPoints;
        public int leftPupilPointsCount;
        public HYPoint[] rightPupilPoints;
        public int rightPupilPointsCount;
        public float[] tongueState;
        public HYFace3D face3D;
    }

    public static class HYBody {
        private HYRect rect;
        public HYPoint[] keyPoints;
        public float[] keyPointsScore;
        public int keyPointsCount;
        public int bodyAction;

        public HYRect getRect() {
            return rect;
        }
    }

    public int faceCount;
    public HYFace[] faces;
    public int bodyCount;
    public HYBody[] bodys;
}
