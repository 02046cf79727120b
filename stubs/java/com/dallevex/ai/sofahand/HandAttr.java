/*
 * Stand-in for the hand skeleton SDK's result of one hand (2D/3D key points, confidences, boxes,
 * palm centre and orientation).
 */
package com.dallevex.ai.sofahand;

public class HandAttr {
    public static class Rect {
        public float x;
        public float y;
        public float w;
        public float h;
    }

    public static class Rect3D {
        public float x;
        public float y;
        public float z;
        public float w;
        public float h;
        public float d;
    }

    public static class Point2D {
        public float x;
        public float y;
    }

    public static class Point3D {
        public float x;
        public float y;
        public float z;
    }

    public int id;
    public Rect rect;
    public Point2D[] pts_2d;
    public float[] pts_conf;
    public Rect3D rect_3d;
    public Point3D[] pts_3d;
    public Point3D palm_center;
    public Point3D palm_oritation;
}
