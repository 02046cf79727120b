/*
 * Converts detection results exposed through the wrapper interfaces into the beautykit structures
 * HBKFace, HBKHandInfo, HBKImageInfo and HBK3DFace. Each static method first checks the wrapper's
 * presence flag or count and returns null when there is nothing to pass on, so callers must handle
 * null. Point sets are flattened into interleaved x,y float arrays. Optional sections are set to
 * null when the wrapper reports them absent.
 */
package com.dallevex.mint.filter.beauty;

import android.graphics.RectF;

import com.dallevex.beautykit.HBK3DFace;
import com.dallevex.beautykit.HBKFace;
import com.dallevex.beautykit.HBKHandInfo;
import com.dallevex.beautykit.HBKImageInfo;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IExpressionInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IFaceInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IGestureInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.datawrapper.ISegmentInfoWrapper;

public class BeautyKitAiAdapter {

    private BeautyKitAiAdapter() {
        // Throwing here blocks instances even through reflection, since the class is only a static
        // utility.
        throw new RuntimeException("can not create BeautyKitAiAdapter.");
    }


    public static HBKFace[] getHBKFaceInfo(IFaceInfoWrapper faceWrapper) {
        if (!faceWrapper.hasFindFace()) {
            return null;
        }

        int faceCount = faceWrapper.getFaceLength();
        // A face length of zero while hasFindFace is true yields an empty array rather than null.
        HBKFace[] bkFaces = new HBKFace[faceCount];

        for (int i = 0; i < faceCount; i++) {
            // The array was just created, so this branch runs for every face. The nested checks
            // allocate only the buffers that the HBKFace constructor left null.
            if (bkFaces[i] == null) {
                bkFaces[i] = new HBKFace();

                if (bkFaces[i].points106 == null) {
                    // The 106 points are stored as x,y pairs, so point j sits at indices 2j and
                    // 2j+1. For example, point 5 fills slots 10 and 11 of 212.
                    bkFaces[i].points106 = new float[106 * 2];
                }

                if (bkFaces[i].eyeballCenterPoints2 == null) {
                    bkFaces[i].eyeballCenterPoints2 = new float[2 * 2];
                }

                if (bkFaces[i].eyeballContourPoints38 == null) {
                    bkFaces[i].eyeballContourPoints38 = new float[38 * 2];
                }

                if (bkFaces[i].extraFacePoints == null) {
                    // The 134 extra points need 268 floats. The eye buffers hold 2 and 38 points,
                    // which take 4 and 76 floats.
                    bkFaces[i].extraFacePoints = new float[134 * 2];
                }
            }


            float[] points106 = bkFaces[i].getPoints106();
            for (int j = 0; j < 106; j++) {
                points106[j * 2] = faceWrapper.getFace106PointX(i, j);
                points106[j * 2 + 1] = faceWrapper.get106Face106PointY(i, j);
            }
            bkFaces[i].setPoints106(points106);

            float[] extraFacePoints = bkFaces[i].getExtraFacePoints();
            // Absent extra points are set to null rather than left as a filled buffer. The two eye
            // sections below follow the same rule.
            if(faceWrapper.hasExtraFacePoint(i)) {

                for (int j = 0; j < 134; j++) {
                    extraFacePoints[j * 2] = faceWrapper.getExtraFacePointX(i, j);
                    extraFacePoints[j * 2 + 1] = faceWrapper.getExtraFacePointY(i, j);
                }
                bkFaces[i].setExtraFacePoints(extraFacePoints);
            } else {
                bkFaces[i].setExtraFacePoints(null);
            }

            float[] eyeballCenterPoints2 = bkFaces[i].getEyeballCenterPoints2();
            if (faceWrapper.hasEyeballCenterPoint(i)){
                for (int j = 0; j < 2; j++) {
                    eyeballCenterPoints2[j * 2] = faceWrapper.getEyeballCenterPointX(i, j);
                    eyeballCenterPoints2[j * 2 + 1] = faceWrapper.getEyeballCenterPointY(i, j);
                }
                bkFaces[i].setEyeballCenterPoints2(eyeballCenterPoints2);
            } else {
                bkFaces[i].setEyeballCenterPoints2(null);
            }



            float[] eyeballContourPoints38 = bkFaces[i].getEyeballContourPoints38();
            if (faceWrapper.hasEyeContourPoint(i)){
                for (int j = 0; j < 38; j++) {
                    eyeballContourPoints38[j * 2] = faceWrapper.getEyeContourPointX(i, j);
                    eyeballContourPoints38[j * 2 + 1] = faceWrapper.getEyeContourPointY(i, j);
                }
                bkFaces[i].setEyeballContourPoints38(eyeballContourPoints38);
            } else {
                bkFaces[i].setEyeballContourPoints38(null);
            }

            bkFaces[i].setRect(faceWrapper.getFaceRect(i));
            bkFaces[i].setYaw(faceWrapper.getFace106Yaw(i));
            bkFaces[i].setPitch(faceWrapper.getFace106Pitch(i));
            bkFaces[i].setRoll(faceWrapper.getFace106Roll(i));
            bkFaces[i].setFaceId(faceWrapper.getFaceId(i));

        }
        return bkFaces;
    }


    public static HBKHandInfo[] getHBKHandInfo(IGestureInfoWrapper gestureWrapper) {
        if(!gestureWrapper.hasGesture()) {
            return null;
        }

        float[] handRectArray = null;
        int handActionKey = 0;
        float[] handKeyPointArray = null;
        float[] handPositionArray = null;

        // Only hand index 0 is converted, so when a gesture is present the result always holds
        // exactly one entry.
        HBKHandInfo[] handInfos = new HBKHandInfo[1];
        handInfos[0] = new HBKHandInfo();

        RectF handRect = gestureWrapper.getHandRect(0);
        if (handRect != null) {
            handRectArray = new float[4];
            handRectArray[0] = handRect.left;
            handRectArray[1] = handRect.top;
            // Converts right and bottom into width and height: left 10, top 20, right 110, bottom
            // 220 becomes [10, 20, 100, 200]. A null rect leaves hand_rect null.
            handRectArray[2] = handRect.right -  handRectArray[0];
            handRectArray[3] = handRect.bottom -  handRectArray[1];
        }

        if (gestureWrapper.hasExtra2DKeyPoint(0)) {
            // Twenty 2D key points, interleaved as x,y pairs into 40 floats.
            handPositionArray = new float[40];
            for (int i = 0; i < 20; i++) {
                handPositionArray[i * 2] = gestureWrapper.getExtra2DKeyPointX(0, i);
                handPositionArray[i * 2 + 1] = gestureWrapper.getExtra2DKeyPointY(0, i);
            }
        }

        handActionKey = gestureWrapper.getHandAction(0);
        // The key point is read only for a nonzero action. When the action is 0, the gesture
        // position stays null, but the action value 0 is still set.
        if (handActionKey != 0) {
            handKeyPointArray = new float[2];
            handKeyPointArray[0] = gestureWrapper.getHandKeyPointX(0);
            handKeyPointArray[1] = gestureWrapper.getHandKeyPointY(0);
        }
        handInfos[0].setHand_rect(handRectArray);
        handInfos[0].setHand_position(handPositionArray);
        handInfos[0].setHand_gesture(handActionKey);
        handInfos[0].setGesture_position(handKeyPointArray);

        return handInfos;
    }

    public static HBKImageInfo getHBKSegmentImageInfo(ISegmentInfoWrapper segWrapper){

        if (!segWrapper.hasSegment()) {
            return null;
        }

        HBKImageInfo imageInfo = new HBKImageInfo();
        // The array that getImageData returns is assigned as is, together with its width and
        // height.
        imageInfo.imageData = segWrapper.getImageData();
        imageInfo.width = segWrapper.getWidth();
        imageInfo.height = segWrapper.getHeight();
        // only formats 0 and 2 are carried over; others keep the default
        switch (segWrapper.getPixelFormat()) {
            case 0:
                imageInfo.pixelFormat = 0;
                break;
            case 2:
                imageInfo.pixelFormat = 2;
                break;
        }
        return imageInfo;
    }

    public static HBK3DFace[] getHBK3DFaceInfo(IExpressionInfoWrapper emoWrapper) {
        int faceCount = emoWrapper.getFaceCount();
        String[] faceMap = emoWrapper.getFaceMap();

        // A null map or a count of zero or less yields null. Otherwise faceMap must hold at least
        // faceCount entries or indexing throws, and any extra entries are ignored.
        if(faceCount <= 0 || faceMap == null) {
            return null;
        }

        HBK3DFace[] hbk3DFaces = new HBK3DFace[faceCount];
        for (int i = 0; i < faceCount; i++) {
            if (hbk3DFaces[i] == null) {
                hbk3DFaces[i] = new HBK3DFace();
            }
            // Each face takes the JSON string at the same index as its blend-shape data.
            hbk3DFaces[i].sBlendShapes = faceMap[i];
        }
        return hbk3DFaces;
    }

}
