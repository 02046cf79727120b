/*
 * Stand-in for the face/body detector SDK's detection parameter keys.
 */
package com.dallevex.HYHumanAction.utils;

public enum HYDetectParamType {
    HY_DETECT_PARAM_FACELIMIT
}
