/*
 * Stand-in for the face/body detector SDK's result of one frame.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYDetectInfo {
    public int hFaceCount;
    public HYFaceInfo[] hFaces;
    public HYHandInfo[] hHands;
    public HYBodyInfo[] hBody;
    public HYSegmentInfo hBodySegImage;
    public HYSegmentInfo hHairSegImage;
    public HYSegmentInfo hHandSegImage;
    public HYSegmentInfo hFaceSegImage;
    public HYCartoonImageInfo hCartoonStyleInfo;
    public HYFaceAnimation hFaceAnimations;
    public boolean hFaceGestureResult;
    public String[] hFaceMap;
    public String hSpeech2FaceAnimation;
    public HYHand3DInfo[] hHands3D;
    public int hBodyCount;

    public HYHandInfo[] gethHands() {
        return hHands;
    }

    public int gethFaceCount() {
        return hFaceCount;
    }
}
