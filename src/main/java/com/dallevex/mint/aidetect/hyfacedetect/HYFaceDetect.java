package com.dallevex.mint.aidetect.hyfacedetect;

import com.dallevex.mint.aidetect.api.facedetect.AbsFaceDetect;

/**
 * Face detect (mode 1) on the HY detector SDK: FACE_106_DETECT with its face-count reports, as
 * AbsFaceDetect runs it.
 */
public class HYFaceDetect extends AbsFaceDetect {

    private static final String TAG = "HYFaceDetect";

    @Override
    public String getTag() {
        return TAG;
    }
}
