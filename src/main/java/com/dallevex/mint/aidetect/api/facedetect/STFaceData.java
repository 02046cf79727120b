/*
 * Holds one face's values: frame size, bounding rect, yaw/pitch/roll angles, key points and
 * per-eye ratios. Static helpers build it and convert detector output: scaling a RectF into an int
 * Rect, copying 106 HYPoint2f into PointF with y flipped against the height, and deriving eye
 * ratios from a 134-point extra array.
 */
package com.dallevex.mint.aidetect.api.facedetect;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;

public class STFaceData {
    public int width;
    public int height;
    public Rect rect;
    public float yaw;
    public float pitch;
    public float roll;
    public PointF[] points;
    public float leftEyeRatio;
    public float rightEyeRatio;

    /**
     * Assigns every argument as given, so the caller's Rect and point array are shared with the
     * instance.
     */
    public static STFaceData newInstance(int wt, int ht, Rect rvt, float ywt, float pd
            , float rl, PointF[] points106, float leftEyeRatio, float rightEyeRatio) {
        STFaceData data = new STFaceData();
        data.width = wt;
        data.height = ht;
        data.rect = rvt;
        data.yaw = ywt;
        data.pitch = pd;
        data.roll = rl;
        data.points = points106;
        data.leftEyeRatio = leftEyeRatio;
        data.rightEyeRatio = rightEyeRatio;
        return data;
    }

    /**
     * Scales each edge separately and truncates toward zero, e.g. left 10.7 with ratio 2 gives 21;
     * null in gives null out.
     */
    public static Rect toExtRect(RectF face_rect,  float ratio_width,float ratio_height) {
        if (face_rect == null) {
            return null;
        }
        Rect rect = new Rect();
        rect.left = (int) (face_rect.left * ratio_width);
        rect.top = (int) (face_rect.top * ratio_height);
        rect.right = (int) (face_rect.right * ratio_width);
        rect.bottom = (int) (face_rect.bottom * ratio_height);
        return rect;
    }

    /**
     * Always returns 106 points whatever the input length, so the input needs at least 106. The y
     * axis is flipped: with height 720, y=100 becomes 620.
     */
    public static PointF[] toExtPoint(HYPoint2f[] points,int height) {
        if (points == null) {
            return null;
        }
        PointF[] result = new PointF[106];
        for (int i = 0; i < result.length; i++) {
            result[i] = new PointF();
            result[i].x = points[i].x;
            result[i].y = height - points[i].y;
        }
        return result;
    }

    /**
     * 计算左眼ratio,用来判断眼睛眯得程度
     */
    public static float leftEyeRatio(HYPoint2f[] point134) {
        // Returns 1 unless exactly 134 points are given. Otherwise it divides the vertical gap of
        // points 5 and 16 by the horizontal gap of points 10 and 11, e.g. 6 / 30 = 0.2. Equal x
        // values give Infinity or NaN.
        float result = 1;
        if (point134 != null && point134.length == 134) {
            result =  (Math.abs(point134[5].y - point134[16].y) / Math.abs(point134[10].x - point134[11].x));
        }
        return result;
    }

    /**
     * 计算右眼ratio,用来判断眼睛眯得程度
     */
    public static float rightEyeRatio(HYPoint2f[] point134) {
        // Same rule as leftEyeRatio using points 26 and 37 over points 33 and 32, with 1 as the
        // default.
        float result = 1;
        if (point134 != null && point134.length == 134) {
            result = (Math.abs(point134[26].y - point134[37].y) / Math.abs(point134[33].x - point134[32].x));
        }
        return result;
    }
}
