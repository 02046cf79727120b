/*
 * Stand-in for the face/body detector SDK's preset parameter keys.
 */
package com.dallevex.HYHumanAction.utils;

public enum HYPresetParamType {
    HY_PRESET_PARAM_FACE_ANIMATION_LANDMARK_TYPE, HY_PRESET_PARAM_CARTOON_PROCESS_WITH_SEGMENT
}
