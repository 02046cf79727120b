/*
 * Static helpers that reduce a 106-point face landmark set to a 68-point layout, returned as a
 * flat interleaved x,y float array. They accept either HYPoint2f objects or an already interleaved
 * float array. A third helper maps camera rotation degrees to the detector's rotation enum,
 * mirroring 90 and 270 for the front camera.
 */
package com.dallevex.mint.aidetect.api.facedetect;

import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative.HYRotateType;

public class SenseUtils {
    /**
     * 68 output points, so every result array has 136 floats.
     */
    public static final int KEY_POINTS_SIZE = 68;

    /**
     * 从输入的106点得到68点的数组
     *
     * @return 返回交叉排列的点列表如:x1,y1,x2,y2...
     */
    public static float[] point106to68(HYPoint2f[] points106) {
        int i = 0;
        if (points106 == null) {
            return null;
        }
        float[] keyPoints = new float[KEY_POINTS_SIZE * 2];

        // Only input points 0–63 and 84–103 are used, and slots whose source is missing stay 0f.
        // The ranges fill output slots in order: 33–37 go to 17–21, 38–42 to 22–26, 43–46 to
        // 27–30, 47–51 to 31–35, 52–57 to 36–41, 58–63 to 42–47, and 84–103 to 48–67. For example,
        // input 40 lands in slot 24, which is floats 48 and 49.
        for (i = 0; i < points106.length; i++) {

            // The contour keeps every second point, 0, 2, …, 32, as slots 0–16; the length check
            // skips a contour point the input doesn't have.
            if (i < 17 && i * 2 < points106.length) {
                keyPoints[i * 2] = points106[i * 2].x;
                keyPoints[i * 2 + 1] = points106[i * 2].y;
            }
            if (i >= 33 && i <= 37) {
                keyPoints[(i - 33 + 17) * 2] = points106[i].x;
                keyPoints[(i - 33 + 17) * 2 + 1] = points106[i].y;
            }
            if (i >= 38 && i <= 42) {
                keyPoints[(i - 38 + 5 + 17) * 2] = points106[i].x;
                keyPoints[(i - 38 + 5 + 17) * 2 + 1] = points106[i].y;

            }
            if (i >= 43 && i <= 46) {
                keyPoints[(i - 43 + 10 + 17) * 2] = points106[i].x;
                keyPoints[(i - 43 + 10 + 17) * 2 + 1] = points106[i].y;
            }
            if (i >= 47 && i <= 51) {
                keyPoints[(i - 47 + 14 + 17) * 2] = points106[i].x;
                keyPoints[(i - 47 + 14 + 17) * 2 + 1] = points106[i].y;
            }
            if (i >= 52 && i <= 57) {
                keyPoints[(i - 52 + 19 + 17) * 2] = points106[i].x;
                keyPoints[(i - 52 + 19 + 17) * 2 + 1] = points106[i].y;
            }
            if (i >= 58 && i <= 63) {
                keyPoints[(i - 58 + 25 + 17) * 2] = points106[i].x;
                keyPoints[(i - 58 + 25 + 17) * 2 + 1] = points106[i].y;
            }
            if (i >= 84 && i <= 103) {
                keyPoints[(i - 84 + 31 + 17) * 2] = points106[i].x;
                keyPoints[(i - 84 + 31 + 17) * 2 + 1] = points106[i].y;
            }
        }
        return keyPoints;
    }


    /**
     * 从输入的106点(x,y交叉排列)得到68点的数组
     *
     * @return 返回交叉排列的点列表如:x1,y1,x2,y2...
     */
    public static float[] point106to68(float[] points106) {
        int i = 0;
        if (points106 == null) {
            return null;
        }
        float[] keyPoints = new float[KEY_POINTS_SIZE * 2];

        // Loops over the number of points, i.e. half the float count.
        for (i = 0; i < points106.length / 2; i++) {

            // Point 2i starts at float 4i, e.g. i=16 reads floats 64 and 65. Unlike the object
            // version there is no length check here.
            if (i < 17) {
                keyPoints[i * 2] = points106[i * 2 * 2];
                keyPoints[i * 2 + 1] = points106[i * 2 * 2 + 1];
            }
            if (i >= 33 && i <= 37) {
                // The remaining ranges read point i at floats 2i and 2i+1 and use the same slot
                // mapping as the HYPoint2f version.
                keyPoints[(i - 33 + 17) * 2] = points106[i * 2];
                keyPoints[(i - 33 + 17) * 2 + 1] = points106[i * 2 + 1];
            }
            if (i >= 38 && i <= 42) {
                keyPoints[(i - 38 + 5 + 17) * 2] = points106[i * 2];
                keyPoints[(i - 38 + 5 + 17) * 2 + 1] = points106[i * 2 + 1];

            }
            if (i >= 43 && i <= 46) {
                keyPoints[(i - 43 + 10 + 17) * 2] = points106[i * 2];
                keyPoints[(i - 43 + 10 + 17) * 2 + 1] = points106[i * 2 + 1];
            }
            if (i >= 47 && i <= 51) {
                keyPoints[(i - 47 + 14 + 17) * 2] = points106[i * 2];
                keyPoints[(i - 47 + 14 + 17) * 2 + 1] = points106[i * 2 + 1];
            }
            if (i >= 52 && i <= 57) {
                keyPoints[(i - 52 + 19 + 17) * 2] = points106[i * 2];
                keyPoints[(i - 52 + 19 + 17) * 2 + 1] = points106[i * 2 + 1];
            }
            if (i >= 58 && i <= 63) {
                keyPoints[(i - 58 + 25 + 17) * 2] = points106[i * 2];
                keyPoints[(i - 58 + 25 + 17) * 2 + 1] = points106[i * 2 + 1];
            }
            if (i >= 84 && i <= 103) {
                keyPoints[(i - 84 + 31 + 17) * 2] = points106[i * 2];
                keyPoints[(i - 84 + 31 + 17) * 2 + 1] = points106[i * 2 + 1];
            }
        }
        return keyPoints;
    }

    /**
     * Values other than 0, 90, 180 and 270, such as -90 or 360, fall through to 0.
     */
    public static HYRotateType convertToDetectOrientation(boolean isFrontCamera, int degrees) {
        HYRotateType orientation = HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_0;
        switch (degrees) {
            case 0:
                return HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_0;
            case 90:
                // For the front camera, 90 and 270 are swapped, while 0 and 180 map the same for
                // both cameras.
                if (isFrontCamera) {
                    return HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_270;
                } else {
                    return HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_90;
                }
            case 180:
                return HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_180;
            case 270:
                if (isFrontCamera) {
                    return HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_90;
                } else {
                    return HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_270;
                }
        }
        return orientation;
    }
}
