/*
 * Holds the asset paths of the bundled models' config files, one for each model kind.
 */
package com.duowan.live.aimodule.bean;

/**
 * Where the AI models that ship with the app lie in its assets.
 */
public class AiModuleCons {
    /**
     * Each path is relative to the assets root and names a config.json inside that model's own
     * folder.
     */
    public static final String HY_FACE_ANIMATION_MODEL_PATH = "aimodule/face_animation/config.json";
    public static final String HY_BODY_SEGMENT_MODEL_PATH = "aimodule/body_segment/config.json";
    public static final String HY_HAIR_SEGMENT_MODEL_PATH = "aimodule/hair_segment/config.json";
    public static final String HY_GESTURE_MODEL_PATH = "aimodule/gesture/config.json";
    public static final String HY_FACE_3D_MODEL_PATH = "aimodule/face_3d/config.json";
    public static final String HY_HAND_SEGMENT_MODEL_PATH = "aimodule/hand_segment/config.json";
    public static final String HY_CARTOON_STYLE_MODEL_PATH = "aimodule/cartoon/config.json";
}
