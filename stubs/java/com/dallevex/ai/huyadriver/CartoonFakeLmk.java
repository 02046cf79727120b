/*
 * Stand-in for the AI driver SDK's preset 106-point face landmarks used to warm up the cartoon
 * driver: the points lie on an ellipse centred in a frame of the size given to resize.
 */
package com.dallevex.ai.huyadriver;

public class CartoonFakeLmk {
    private static final int POINT_COUNT = 106;

    public static float[] values = new float[POINT_COUNT * 2];

    public static void resize(int width, int height) {
        float[] points = new float[POINT_COUNT * 2];
        for (int i = 0; i < POINT_COUNT; i++) {
            double angle = 2 * Math.PI * i / POINT_COUNT;
            points[2 * i] = (float) (width / 2.0 + width / 4.0 * Math.cos(angle));
            points[2 * i + 1] = (float) (height / 2.0 + height / 4.0 * Math.sin(angle));
        }
        values = points;
    }
}
