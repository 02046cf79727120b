/*
 * Stand-in for the face/body detector SDK's common types: result codes, detections, image formats,
 * rotations, modes and detector kinds.
 */
package com.dallevex.HYHumanAction.utils;

public class HYDetectCommonNative {
    public enum HYResultCode {
        HY_OK(0), HY_INIT_FAILD(-1), HY_FUNC_NOT_EXIST(-2), HY_ADD_SUB_MODEL_FAILD(-3), HY_REMOVE_SUB_MODEL_FAILD(-4),
        HY_E_FILE_NOT_FOUND(-7), HY_E_CONFIG_FILE_ERROR(-101), HY_E_SDK_TYPE_NOT_EXIST(-102), HY_E_FUNC_NOT_EXIST(-103),
        HY_E_ADD_SUB_MODEL_FAILED(-104), HY_E_REMOVE_SUB_MODEL_FAILED(-105), HY_E_THIRD_PARTY_LICENSE_ACTIVE_FAILED(-106),
        HY_E_CURRENT_MAP_OPTION_NOT_EXIST_THIS_FUNC(-107);

        private final int mCode;

        HYResultCode(int code) {
            mCode = code;
        }

        public int getResultCode() {
            return mCode;
        }
    }

    public enum DetectFunction {
        FACE_106_DETECT, FACE_EXTRA_DETECT, FACE_3D_MESH_DETECT, FACE_ANIMATION_DETECT, FACE_GESTURE_DETECT,
        FACE_SEGMENT_DETECT, FACEMAP_DETECT, FACEMAMP_DETECT, TONGUE_STATE_DETECT, HAND_DETECT, SEGMENT_DETECT,
        BODY_SEGMENT_DETECT, CARTOON_STYLE_PROCESS, SPEECH_TO_FACE, EYEBALL_CENTER_DETECT, EYEBALL_CONTOUR_DETECT,
        PUPIL_DETECT, FACE_STYLE_DETECT, HAIR_SEGMENT_DETECT, HAND_SEGMENT_DETECT, HAND_3D_SKELETON_DETECT,
        BODY_KEYPOINTS_DETECT
    }

    public enum DataFormatType { FORMAT_RGBA8888, FORMAT_BGRA8888, FORMAT_RGB888, FORMAT_BGR888, FORMAT_GRAY8, FORMAT_YUV420P, FORMAT_NV21, FORMAT_NV12 }

    public enum HYRotateType {
        HY_CLOCKWISE_ROTATE_TYPE_0, HY_CLOCKWISE_ROTATE_TYPE_90, HY_CLOCKWISE_ROTATE_TYPE_180, HY_CLOCKWISE_ROTATE_TYPE_270
    }

    public enum HYDetectMode { HY_DETECT_MODE_VIDEO, HY_DETECT_MODE_IMAGE }

    public enum SDKType { ST_DETECTOR, YTAI_DETECTOR, HYAI_DETECTOR }

    public enum HYSpeech2FaceModelType { HY_SPEECH2FACE_MODEL_ID0, HY_SPEECH2FACE_MODEL_ID1, HY_SPEECH2FACE_MODEL_ID2 }

    public enum HYMinigameMotion { }
}
