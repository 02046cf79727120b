/*
 * Read-only adapter over an array of face detection results, exposing per-face 106-point
 * landmarks, optional extra, eyeball-center and eye-contour points, the face rectangle, yaw,
 * pitch, roll and id. Callers first ask hasFindFace or getFaceLength, then index faces from 0 to
 * length minus 1, and check the matching has method before reading an optional point set. Only the
 * two count methods tolerate a null array; every indexed getter reads the array directly and
 * throws on a bad index or missing data.
 */
package com.dallevex.mint.filter.manager.datawrapper;

import android.graphics.RectF;

import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IFaceInfoWrapper;

public class FaceInfoWrapper implements IFaceInfoWrapper {

    /**
     * Held by reference, not copied; null or empty means no face was detected.
     */
    private final HYFaceInfo[] faces;

    public FaceInfoWrapper(HYFaceInfo[] faces) {
        this.faces = faces;
    }

    @Override
    public boolean hasFindFace() {
        // For example, two faces give true here and a length of 2, so face indexes 0 and 1 are
        // valid.
        return faces != null && faces.length > 0;
    }

    @Override
    public int getFaceLength() {
        return faces == null ? 0 :faces.length;
    }

    @Override
    public float getFace106PointX(int faceIndex, int pointIndex) {
        return faces[faceIndex].hFace106Array.hFacePoints[pointIndex].getX();
    }

    @Override
    public float get106Face106PointY(int faceIndex, int pointIndex) {
        return faces[faceIndex].hFace106Array.hFacePoints[pointIndex].getY();
    }

    @Override
    public boolean hasExtraFacePoint(int faceIndex) {
        // A null and a zero-length point array both count as absent, so the X and Y getters below
        // are only meaningful after this returns true.
        HYPoint2f[] points = faces[faceIndex].hFaceExtraFacePoints;
        return points != null && points.length > 0;
    }

    @Override
    public float getExtraFacePointX(int faceIndex, int pointIndex) {
        return faces[faceIndex].hFaceExtraFacePoints[pointIndex].getX();
    }

    @Override
    public float getExtraFacePointY(int faceIndex, int pointIndex) {
        return faces[faceIndex].hFaceExtraFacePoints[pointIndex].getY();
    }

    @Override
    public boolean hasEyeballCenterPoint(int faceIndex) {
        HYPoint2f[] points = faces[faceIndex].hEyeBallCenterPoints;
        return points != null && points.length > 0;
    }

    @Override
    public float getEyeballCenterPointX(int faceIndex, int pointIndex) {
        return faces[faceIndex].hEyeBallCenterPoints[pointIndex].getX();
    }

    @Override
    public float getEyeballCenterPointY(int faceIndex, int pointIndex) {
        return faces[faceIndex].hEyeBallCenterPoints[pointIndex].getY();
    }

    @Override
    public boolean hasEyeContourPoint(int faceIndex) {
        HYPoint2f[] points = faces[faceIndex].hEyeBallContourPoints;
        return points != null && points.length > 0;
    }

    @Override
    public float getEyeContourPointX(int faceIndex, int pointIndex) {
        return faces[faceIndex].hEyeBallContourPoints[pointIndex].getX();
    }

    @Override
    public float getEyeContourPointY(int faceIndex, int pointIndex) {
        return faces[faceIndex].hEyeBallContourPoints[pointIndex].getY();
    }

    @Override
    public RectF getFaceRect(int faceIndex) {
        // Builds a new RectF on every call from the rectangle's edges, and returns null rather
        // than an empty rect when no rectangle is present.
        HYRect hyRect = faces[faceIndex].hFace106Array.hFaceRect;
        return hyRect == null ? null : new RectF(hyRect.hLeft, hyRect.hTop, hyRect.hRight, hyRect.hBottom);
    }

    @Override
    public float getFace106Yaw(int faceIndex) {
        return faces[faceIndex].hFace106Array.hYaw;
    }

    @Override
    public float getFace106Pitch(int faceIndex) {
        return faces[faceIndex].hFace106Array.hPitch;
    }

    @Override
    public float getFace106Roll(int faceIndex) {
        return faces[faceIndex].hFace106Array.hRoll;
    }

    @Override
    public int getFaceId(int faceIndex) {
        return faces[faceIndex].hFace106Array.hFaceID;
    }
}
