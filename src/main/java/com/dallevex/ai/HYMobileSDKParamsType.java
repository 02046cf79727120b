/*
 * Numbers settings 1 to 9 for a type/value call such as HYHumanActionNative.setParam(int, float),
 * with each value's range in its trailing comment. The value is a float, so counts such as the
 * face limit or the detection interval go as whole numbers, like 3f.
 */
package com.dallevex.ai;

public class HYMobileSDKParamsType {

    public static final  int HYAI_MOBILE_SDK_PARAM_FACELIMIT = 1;           // 最大支持人脸个数，[1,5]
    public static final  int HYAI_MOBILE_SDK_PARAM_FACEACTION_EYE_THRESHOLD = 2;     // Face action detection 眼睛开闭阈值，[0,1]
    public static final  int HYAI_MOBILE_SDK_PARAM_FACEACTION_MOUTH_THRESHOLD = 3;    // Face action detection 嘴巴开闭阈值，[0,1]
    public static final  int HYAI_MOBILE_SDK_PARAM_FACEACTION_HEAD_THRESHOLD = 4;     // Face action detection 摇头阈值，[-1,1]
    public static final  int HYAI_MOBILE_SDK_PARAM_FACE_DETECT_SMOOTH_THRESHOLD = 5;    //人脸跟踪灵敏度，[0, 1]
    public static final  int HYAI_MOBILE_SDK_PARAM_FACE_EXTRA_SMOOTH_THRESHOLD = 6;     //额外点的平滑阈值，[0, 1]
    public static final  int HYAI_MOBILE_SDK_PARAM_FACE_DETECT_INTERVAL = 7;     //人脸跟踪间隔，0表示每帧重新检测
    public static final  int HYAI_MOBILE_SDK_PARAM_FACE_DETECT_INITNUM = 8;     //人脸跟踪初始数量，[0, 5]
    public static final  int HYAI_MOBILE_SDK_PARAM_FACE_DETECT_THRESHOLD = 9;     //人脸检测阈值，[0, 1]

}
