/*
 * Stand-in for the face/body detector SDK's file helpers: whether a model file exists on disk or
 * in the assets.
 */
package com.dallevex.HYHumanAction.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    // Asset folder of the Youtu face model (config.ini and its sub-models).
    public static final String YTAI_FACE_MODEL_PATH = "ytai_face";

    // Asset files of the HY driver's models, one per detect function.
    public static final String HY_106_FACE_MODEL_PATH = "hyai/106_face.model";
    public static final String HY_EXTRA_FACE_MODEL_PATH = "hyai/extra_face.model";
    public static final String HY_GESTURE_MODEL_PATH = "hyai/gesture.model";
    public static final String HY_PUPIL_MODEL_MODEL_PATH = "hyai/pupil_model.model";
    public static final String HY_BODY_SEGMENT_MODEL_PATH = "hyai/body_segment.model";
    public static final String HY_FACE_MAP_MODEL_PATH = "hyai/face_map.model";
    public static final String HY_HAIR_SEGMENT_MODEL_PATH = "hyai/hair_segment.model";
    public static final String HY_HAND_SEGMENT_MODEL_PATH = "hyai/hand_segment.model";
    public static final String HY_FACE_SEGMENT_MODEL_PATH = "hyai/face_segment.model";
    public static final String HY_FACE_3D_MODEL_PATH = "hyai/face_3d.model";
    public static final String HY_FACE_ANIMATION_MODEL_PATH = "hyai/face_animation.model";
    public static final String HY_FACE_GESTURE_MODEL_PATH = "hyai/face_gesture.model";
    public static final String HY_TONGUE_STATE_MODEL_PATH = "hyai/tongue_state.model";
    public static final String HY_SPEECH_DRIVER_FACE_MODEL_PATH = "hyai/speech_driver_face.model";
    public static final String HY_HAND_3D_SKELETON_MODEL_PATH = "hyai/hand_3d_skeleton.model";
    public static final String HY_BODY_KEYPOINTS_MODEL_PATH = "hyai/body_keypoints.model";
    public static final String HY_CARTOON_STYLE_MODEL_PATH = "hyai/cartoon_style.model";
    public static final String HY_FACE_GAZE_MODEL_PATH = "hyai/face_gaze.model";
    public static final String HY_FORHEAD_MODEL_PATH = "hyai/forhead.model";

    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isExistsInAssets(Context context, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
