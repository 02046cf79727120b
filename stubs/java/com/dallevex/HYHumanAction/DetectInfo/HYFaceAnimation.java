/*
 * Stand-in for the face/body detector SDK's face animation (blend shapes as JSON).
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYFaceAnimation {
    public String hBlendShapesJson;
}
