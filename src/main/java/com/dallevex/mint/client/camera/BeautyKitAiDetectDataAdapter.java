/*
 * Turns detector output (HYDetectInfo) into the data types of the BeautyKit native render wrapper.
 * setDetectResultData unwraps the IBKRenderWrapper to the BKRenderWrapper it holds, then uses a
 * single detection-type flag to pick one private converter. setGestureData is a separate entry
 * point that pushes only the first hand and returns its action code. Each converter builds new
 * arrays on every call, flattens points into interleaved x,y float arrays, and hands null to the
 * wrapper when nothing was detected. The four segmentation masks share one helper that is keyed by
 * the same flags.
 */
package com.dallevex.mint.client.camera;

import android.graphics.RectF;

import com.dallevex.HYHumanAction.DetectInfo.HYBodyInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYCartoonImageInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFace106;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceMesh;
import com.dallevex.HYHumanAction.DetectInfo.HYHandInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBK3DFace;
import com.dallevex.beautykit.HBKBodyInfo;
import com.dallevex.beautykit.HBKCorners;
import com.dallevex.beautykit.HBKFace;
import com.dallevex.beautykit.HBKFaceBlendingEffect;
import com.dallevex.beautykit.HBKHandInfo;
import com.dallevex.beautykit.HBKImageInfo;
import com.dallevex.mint.filter.api.beatuty.IBKRenderWrapper;
import com.dallevex.mint.filter.beauty.BKRenderWrapperImpl;
import com.dallevex.mint.filter.manager.datawrapper.IBeautyKitAiDetectDataAdapter;

/**
 * Has no fields, so one instance can serve any number of wrappers and calls.
 */
public class BeautyKitAiDetectDataAdapter implements IBeautyKitAiDetectDataAdapter {

    @Override
    public void setDetectResultData(int inputType, IBKRenderWrapper bkRenderWrapper, HYDetectInfo hyDetectInfo) {
        // Only BKRenderWrapperImpl exposes the native wrapper; for null or any other
        // implementation the call sets nothing.
        if(bkRenderWrapper == null || !(bkRenderWrapper instanceof BKRenderWrapperImpl)){
            return;
        }
        BKRenderWrapperImpl bkRenderWrapperImpl = (BKRenderWrapperImpl)bkRenderWrapper;
        BKRenderWrapper renderWrapper = bkRenderWrapperImpl.getBKRenderWrapper();
        // If the impl has no native wrapper yet, nothing is set at all, not even the cartoon
        // effect, which lives on the impl itself.
        if(renderWrapper == null){
            return;
        }

        // inputType is a detection type flag
        switch (inputType) {
            // Each case matches exactly one power-of-two value, so a combined mask such as 1|4 = 5
            // matches no case and sets nothing.
            case 1: // face
                setFaceData(renderWrapper, hyDetectInfo);
                break;
            case 8: // hair segmentation
                // The segmentation cases (8, 4, 32, 512) pass their own inputType to
                // getHBKSegmentImageInfo, which uses the same value to pick the mask field; when
                // that mask is absent the wrapper receives null.
                renderWrapper.setHairSegmentInfo(getHBKSegmentImageInfo(inputType, hyDetectInfo));
                break;
            case 4: // body segmentation
                renderWrapper.setBodySegmentInfo(getHBKSegmentImageInfo(inputType, hyDetectInfo));
                break;
            case 128: // 3D face mesh
                setFace3DData(renderWrapper, hyDetectInfo);
                break;
            case 64: // body key points
                setBodyKeyPointsData(renderWrapper, hyDetectInfo);
                break;
            case 16: // face expression
                setExpressionData(renderWrapper, hyDetectInfo);
                break;
            case 256: // cartoon face
                // Cartoon data goes to the impl's mCartoonFaceEffect rather than to renderWrapper,
                // and setCartoonInfo returns early when that field is null.
                setCartoonInfo(bkRenderWrapperImpl.mCartoonFaceEffect, hyDetectInfo);
                break;
            case 32: // hand segmentation
                renderWrapper.setHandSegmentInfo(getHBKSegmentImageInfo(inputType, hyDetectInfo));
                break;
            case 512: // face occlusion segmentation
                renderWrapper.setFaceOcclusionSegmentInfo(getHBKSegmentImageInfo(inputType, hyDetectInfo));
                break;
        }
    }

    private void setFaceData(BKRenderWrapper renderWrapper, HYDetectInfo hyDetectInfo) {
        int faceCount = 0;
        // hFaceCount is read only when hFaces is non-null; the loop then indexes hFaces[i] for
        // every i below that count, so hFaces must hold at least that many entries, each with a
        // non-null hFace106Array.
        if (hyDetectInfo != null && hyDetectInfo.hFaces != null) {
            faceCount = hyDetectInfo.hFaceCount;
        }
        HBKFace[] hbkFaces = null;
        if (faceCount > 0) {
            // The array is new on every call, so hbkFaces[i] is always null here and each face
            // gets freshly allocated buffers.
            hbkFaces = new HBKFace[faceCount];
            for (int i = 0; i < faceCount; i++) {
                if (hbkFaces[i] == null) {
                    hbkFaces[i] = new HBKFace();
                    // Buffer length is the point count times two for interleaved x,y: 106 points
                    // need 212 floats, 2 eye centers need 4, 38 contour points need 76, and 134
                    // extra points need 268.
                    if (hbkFaces[i].points106 == null) {
                        hbkFaces[i].points106 = new float[212];
                    }
                    if (hbkFaces[i].eyeballCenterPoints2 == null) {
                        hbkFaces[i].eyeballCenterPoints2 = new float[4];
                    }
                    if (hbkFaces[i].eyeballContourPoints38 == null) {
                        hbkFaces[i].eyeballContourPoints38 = new float[76];
                    }
                    if (hbkFaces[i].extraFacePoints == null) {
                        hbkFaces[i].extraFacePoints = new float[268];
                    }

                }
                HBKFace theFace = hbkFaces[i];
                // The buffer is read back through the getter, filled, and set again. Point t goes
                // to indices 2t and 2t+1, so point 5 lands in [10] and [11]; hFacePoints must hold
                // at least 106 entries.
                float[] CArrayPoints106 = theFace.getPoints106();
                HYFace106 faceWrapperArray = hyDetectInfo.hFaces[i].hFace106Array;
                for (int t = 0; t < 106; t++) {
                    float x = faceWrapperArray.hFacePoints[t].getX();
                    float y = faceWrapperArray.hFacePoints[t].getY();
                    CArrayPoints106[t * 2] = x;
                    CArrayPoints106[t * 2 + 1] = y;
                }
                theFace.setPoints106(CArrayPoints106);
                // 134个额外点
                float[] extraFacePoints = theFace.getExtraFacePoints();
                HYPoint2f[] points = hyDetectInfo.hFaces[i].hFaceExtraFacePoints;
                // A non-empty array must hold at least 134 points, because the loop always copies
                // 134; a null or empty array sets null on the face instead of the buffer.
                if (points != null && points.length > 0) {
                    for (int t = 0; t < 134; t++) {
                        float pointX = points[t].getX();
                        float pointY = points[t].getY();
                        extraFacePoints[t * 2] = pointX;
                        extraFacePoints[t * 2 + 1] = pointY;
                    }
                    theFace.setExtraFacePoints(extraFacePoints);
                } else {
                    theFace.setExtraFacePoints(null);
                }
                //2个中心点
                float[] eyeballCenterPoints2 = theFace.getEyeballCenterPoints2();
                HYPoint2f[] eyeballCenterPoints = hyDetectInfo.hFaces[i].hEyeBallCenterPoints;
                // The same rule applies with 2 points: a non-empty array is read for exactly two
                // centers, and null or empty sets null.
                if (eyeballCenterPoints != null && eyeballCenterPoints.length > 0) {
                    for (int t = 0; t < 2; t++) {
                        float pointX = eyeballCenterPoints[t].getX();
                        float pointY = eyeballCenterPoints[t].getY();
                        eyeballCenterPoints2[t * 2] = pointX;
                        eyeballCenterPoints2[t * 2 + 1] = pointY;
                    }
                    theFace.setEyeballCenterPoints2(eyeballCenterPoints2);
                } else {
                    theFace.setEyeballCenterPoints2(null);
                }

                float[] eyeballContourPoints38 = theFace.getEyeballContourPoints38();
                HYPoint2f[] eyeballContourPoints = hyDetectInfo.hFaces[i].hEyeBallContourPoints;
                // The same rule applies with 38 contour points.
                if (eyeballContourPoints != null && eyeballContourPoints.length > 0) {
                    for (int t = 0; t < 38; t++) {
                        float pointX = eyeballContourPoints[t].getX();
                        float pointY = eyeballContourPoints[t].getY();
                        eyeballContourPoints38[t * 2] = pointX;
                        eyeballContourPoints38[t * 2 + 1] = pointY;
                    }
                    theFace.setEyeballContourPoints38(eyeballContourPoints38);
                } else {
                    theFace.setEyeballContourPoints38(null);
                }

                // The face rect is kept as left, top, right, bottom, unlike the hand and body
                // rects, which are turned into width and height; a missing rect sets null.
                HYRect rect = hyDetectInfo.hFaces[i].hFace106Array.hFaceRect;
                RectF rectF = null;
                if (rect != null) {
                    rectF = new RectF(rect.hLeft, rect.hTop, rect.hRight, rect.hBottom);
                }
                theFace.setRect(rectF);
                theFace.setYaw(hyDetectInfo.hFaces[i].hFace106Array.hYaw);
                theFace.setPitch(hyDetectInfo.hFaces[i].hFace106Array.hPitch);
                theFace.setRoll(hyDetectInfo.hFaces[i].hFace106Array.hRoll);
                int hFaceID = hyDetectInfo.hFaces[i].hFace106Array.hFaceID;
                theFace.setFaceId(hFaceID);
            }
        }
        // This is null when no faces were counted, so the wrapper receives null rather than an
        // empty array.
        renderWrapper.setFaces(hbkFaces);
    }

    private void setFace3DData(BKRenderWrapper renderWrapper, HYDetectInfo hyDetectInfo) {
        int face3DCount = 0;
        if (hyDetectInfo != null) {
            face3DCount = hyDetectInfo.hFaceCount;
        }
        HBK3DFace[] hbk3DFaces = null;
        // The loop stops at the first face that has no mesh, leaving later slots null; a count of
        // 3 with face 1 lacking a mesh gives [face0, null, null].
        if (face3DCount != 0) {
            hbk3DFaces = new HBK3DFace[face3DCount];
            for (int i = 0; i < face3DCount; i++) {
                if (hyDetectInfo.hFaces[i] == null || hyDetectInfo.hFaces[i].hFace3DMesh == null) {
                    break;
                }
                hbk3DFaces[i] = new HBK3DFace();
                HYFaceMesh faceMesh = hyDetectInfo.hFaces[i].hFace3DMesh;
                int vertexCount = faceMesh.hVertexCount;
                // The triangle count is set equal to the vertex count, and below each index triple
                // repeats the vertex index (j = 7 gives 7, 7, 7).
                int triangleCount = vertexCount;
                hbk3DFaces[i].setTriangleCount(triangleCount);
                hbk3DFaces[i].setVertexCount(vertexCount);

                float[] faceTransM = faceMesh.hFaceTransM;
                // Each matrix is set only when present, so the HBK3DFace keeps whatever it started
                // with for a null matrix.
                if (faceTransM != null) {
                    hbk3DFaces[i].setFaceTransform(faceTransM);
                }
                float[] projectM = faceMesh.hProjectM;
                if (projectM != null) {
                    hbk3DFaces[i].setProjM(projectM);
                }
                float[] viewM = faceMesh.hViewM;
                if (viewM != null) {
                    hbk3DFaces[i].setViewM(viewM);
                }

                float[] vertexs = new float[vertexCount * 3];
                float[] textureCoords = new float[vertexCount * 3];
                // Indices are cast to short, so vertex indices above 32767 wrap to negative
                // values.
                short[] triangleIndices = new short[triangleCount * 3];

                for (int j = 0; j < vertexCount; j++) {
                    vertexs[j * 3] = faceMesh.hVertexs[j].x;
                    vertexs[j * 3 + 1] = faceMesh.hVertexs[j].y;
                    vertexs[j * 3 + 2] = faceMesh.hVertexs[j].z;
                    // Texture coordinates are three zeros per vertex, sized to match the vertex
                    // array.
                    textureCoords[j * 3] = 0;
                    textureCoords[j * 3 + 1] = 0;
                    textureCoords[j * 3 + 2] = 0;
                }

                for (int j = 0; j < vertexCount; j++) {
                    triangleIndices[j * 3] = (short)j;
                    triangleIndices[j * 3 + 1] = (short)j;
                    triangleIndices[j * 3 + 2] = (short)j;
                }
                hbk3DFaces[i].setVertexs(vertexs);
                hbk3DFaces[i].setTextureCoords(textureCoords);
                hbk3DFaces[i].setTriangleIndices(triangleIndices);
            }
        }
        renderWrapper.set3DFaceMesh(hbk3DFaces);
    }

    private void setExpressionData(BKRenderWrapper renderWrapper, HYDetectInfo hyDetectInfo) {
        boolean hasExpression = (hyDetectInfo != null && hyDetectInfo.hFaceAnimations != null);
        HBK3DFace[] hbk3DFaces = null;

        // At most one HBK3DFace is produced, carrying only the blend-shape JSON string; without
        // animations the wrapper receives null.
        if (hasExpression) {
            hbk3DFaces = new HBK3DFace[1];
            hbk3DFaces[0] = new HBK3DFace();
            if (hyDetectInfo.hFaceAnimations != null) {
                hbk3DFaces[0].sBlendShapes = hyDetectInfo.hFaceAnimations.hBlendShapesJson;
            }
        }
        renderWrapper.set3DFace(hbk3DFaces);
    }

    @Override
    public int setGestureData(IBKRenderWrapper bkRenderWrapper, HYDetectInfo detectData) {
        int gestureAction = 0;
        if(bkRenderWrapper != null && bkRenderWrapper instanceof BKRenderWrapperImpl){
            BKRenderWrapper renderWrapper = ((BKRenderWrapperImpl) bkRenderWrapper).getBKRenderWrapper();
            if(renderWrapper != null){
                // Only hHands[0] is used, so a non-null hHands must hold at least one element; any
                // further hands are ignored.
                HYHandInfo handInfo = (detectData != null && detectData.hHands != null) ? detectData.hHands[0] : null;
                HBKHandInfo[] bkHandInfos = null;
                if (handInfo != null) {
                    bkHandInfos = new HBKHandInfo[1];
                    bkHandInfos[0] = new HBKHandInfo();
                    HYRect handRect = handInfo.hHandRect;
                    float[] rect4f = null;
                    if (handRect != null) {
                        // The rect is converted to left, top, width, height: left 10, top 20,
                        // right 50, bottom 80 gives {10, 20, 40, 60}.
                        rect4f = new float[4];
                        rect4f[0] = handRect.hLeft;
                        rect4f[1] = handRect.hTop;
                        rect4f[2] = handRect.hRight - rect4f[0];
                        rect4f[3] = handRect.hBottom - rect4f[1];
                    }

                    float[] handPosition = null;
                    // The array must hold at least 20 points, which are flattened into 40 floats;
                    // when it is null the hand position is null.
                    if(handInfo.hExtra2DKeyPoints != null){
                        handPosition = new float[20 * 2];
                        for(int i = 0; i < 20; ++i){
                            handPosition[i * 2] = handInfo.hExtra2DKeyPoints[i].x;
                            handPosition[i * 2 + 1] = handInfo.hExtra2DKeyPoints[i].y;
                        }
                    }

                    gestureAction = handInfo.hHandAction;
                    float[] gesturePosition = new float[2];
                    // The gesture position comes from the first key point only when the action is
                    // non-zero, so hKeyPoints is read only in that case; action 0 sends a null
                    // position.
                    if(gestureAction != 0){
                        gesturePosition[0] = handInfo.hKeyPoints[0].x;
                        gesturePosition[1] = handInfo.hKeyPoints[0].y;
                    }else {
                        gesturePosition = null;
                    }

                    bkHandInfos[0].setHand_rect(rect4f);
                    bkHandInfos[0].setHand_position(handPosition);
                    bkHandInfos[0].setHand_gesture(gestureAction);
                    bkHandInfos[0].setGesture_position(gesturePosition);
                }
                // The wrapper receives null when there is no hand.
                renderWrapper.setHandInfo(bkHandInfos);
            }
        }

        // Returns 0 when the wrapper is unusable or no hand was detected, and otherwise the hand's
        // raw action code.
        return gestureAction;
    }

    private HBKImageInfo getHBKSegmentImageInfo(int inputType, HYDetectInfo hyDetectInfo) {
        HYSegmentInfo hySegmentImageInfo = null;
        // Flags other than 8, 4, 32 and 512 match nothing and yield null.
        switch (inputType) {
            case 8: // hair
                if(hyDetectInfo != null){
                    hySegmentImageInfo = hyDetectInfo.hHairSegImage;
                }
                break;
            case 4: // body
                if(hyDetectInfo != null){
                    hySegmentImageInfo = hyDetectInfo.hBodySegImage;
                }
                break;
            case 32: // hand
                if(hyDetectInfo != null){
                    hySegmentImageInfo = hyDetectInfo.hHandSegImage;
                }
                break;
            case 512: // face occlusion
                if(hyDetectInfo != null){
                    hySegmentImageInfo = hyDetectInfo.hFaceSegImage;
                }
                break;
        }
        HBKImageInfo hbkImageInfo = null;
        if (hySegmentImageInfo != null) {
            hbkImageInfo = new HBKImageInfo();
            // The image data array reference is passed on as-is, together with width and height.
            hbkImageInfo.imageData = hySegmentImageInfo.hImageData;
            hbkImageInfo.width = hySegmentImageInfo.hWidth;
            hbkImageInfo.height = hySegmentImageInfo.hHeight;
            int pixelFormat = hySegmentImageInfo.hPixelFormat;
            // Corners and the ROI are filled in only for face occlusion.
            if (inputType == 512) {
                float[] cornersF = hySegmentImageInfo.hConers;
                if (cornersF != null) {
                    // hConers must hold 8 floats. The pairs are passed in the order (6,7), (0,1),
                    // (4,5), (2,3), so the fourth, first, third and second source points.
                    hbkImageInfo.corners = new HBKCorners(cornersF[6], cornersF[7],
                            cornersF[0], cornersF[1], cornersF[4], cornersF[5], cornersF[2], cornersF[3]);
                }
                HYRect roi = hySegmentImageInfo.hROIRect;
                if (roi != null) {
                    hbkImageInfo.roiRect = new RectF(roi.hLeft, roi.hTop, roi.hRight, roi.hBottom);
                }
            }

            // only formats 0 and 2 are passed on
            switch (pixelFormat) {
                // Any other format value leaves pixelFormat unassigned here.
                case 0:
                    hbkImageInfo.pixelFormat = 0;
                    break;
                case 2:
                    hbkImageInfo.pixelFormat = 2;
                    break;
            }
        }
        return hbkImageInfo;
    }

    private void setBodyKeyPointsData(BKRenderWrapper renderWrapper, HYDetectInfo hyDetectInfo) {
        HYBodyInfo[] hbodyinfo = (hyDetectInfo != null) ? hyDetectInfo.hBody : null;
        HBKBodyInfo[] hbkBodyInfos = null;
        // One HBKBodyInfo is produced per hBody entry; an empty array yields an empty array, while
        // a null one yields null.
        if (hbodyinfo != null) {
            int bodyKeyPointCount = hbodyinfo.length;
            hbkBodyInfos = new HBKBodyInfo[bodyKeyPointCount];
            for (int i = 0; i < bodyKeyPointCount; i++) {
                HBKBodyInfo hbkBodyInfo = new HBKBodyInfo();
                // The body ID is filled from hBodyAction. hBodyRect and hBodyKeyPoints must be
                // non-null for every entry.
                hbkBodyInfo.setBodyID(hbodyinfo[i].hBodyAction);
                hbkBodyInfo.setKeyPointsCount(hbodyinfo[i].hkeyPointsCount);
                HYRect hyRect = hbodyinfo[i].hBodyRect;
                // Converted to left, top, width, height: 20, 30, 120, 230 gives {20, 30, 100,
                // 200}.
                hbkBodyInfo.setRoiRect(new float[]{hyRect.hLeft, hyRect.hTop, hyRect.hRight - hyRect.hLeft ,
                        hyRect.hBottom - hyRect.hTop});

                // The number of points copied follows the array length, not hkeyPointsCount, which
                // is passed on separately.
                int bodyKeyPoints = hbodyinfo[i].hBodyKeyPoints.length;
                //每个点坐标（x, y)
                float[] keyPoints = new float[bodyKeyPoints * 2];
                for (int j = 0; j < bodyKeyPoints; j++) {
                    float pointX = hbodyinfo[i].hBodyKeyPoints[j].x;
                    float pointY = hbodyinfo[i].hBodyKeyPoints[j].y;

                    keyPoints[2 * j] = pointX;
                    keyPoints[2 * j + 1] = pointY;
                }
                hbkBodyInfo.setKeyPoints(keyPoints);
                hbkBodyInfos[i] = hbkBodyInfo;
            }
        }
        renderWrapper.setBodyInfo(hbkBodyInfos);
    }

    private void setCartoonInfo(HBKFaceBlendingEffect faceEffect, HYDetectInfo hyDetectInfo) {
        if (faceEffect == null) {
            return;
        }
        HYCartoonImageInfo hyCartoonImageInfo = null;
        if(hyDetectInfo != null){
            hyCartoonImageInfo = hyDetectInfo.hCartoonStyleInfo;
        }
        if (hyCartoonImageInfo != null) {
            // The image is always passed with format 2. When info exists but hCartoonImage is
            // null, the effect's image is not reset.
            if (hyCartoonImageInfo.hCartoonImage != null) {
                faceEffect.setFacelImageData(hyCartoonImageInfo.hCartoonImage.hImageData,
                        hyCartoonImageInfo.hCartoonImage.hWidth, hyCartoonImageInfo.hCartoonImage.hHeight,
                        2);
            }
            float[] car_rectf = hyCartoonImageInfo.hCarRect;
            if (car_rectf != null) {
                // hCarRect must hold 8 floats. The pairs are passed in the order (0,1), (6,7),
                // (2,3), (4,5), so the first, fourth, second and third source points.
                HBKCorners corner = new HBKCorners(car_rectf[0], car_rectf[1], car_rectf[6], car_rectf[7],
                        car_rectf[2],car_rectf[3],car_rectf[4],car_rectf[5]);
                faceEffect.setFacePosition(corner);
            }
        } else {
            // With no cartoon info, the effect receives null data with a size of 0×0.
            faceEffect.setFacelImageData(null, 0, 0, 2);
        }

    }

}
