/*
 * Groups enums for animation state, interpolation, looping and segmentation, with no fields or
 * methods of its own. Nothing in this class reads them, so their meaning comes from the code that
 * takes them.
 */
package com.dallevex.beautykit;

public class HBKCommon {

    public enum HBKSceneAnimationState {
        HBKAnimStart,
        HBKAnimUpdate,
        HBKAnimEnd,
    }

    /**
     * A separate type from HBKAnimInterpolateType below; the two are not interchangeable even
     * where names overlap.
     */
    public enum HBKAnimationInterpolation {
        HBKAnimationInterpolationLinear,
        HBKAnimationInterpolationEase,
        HBKAnimationInterpolationEaseIn,
        HBKAnimationInterpolationEaseOut,
        HBKAnimationInterpolationEaseInEaseOut,
    }

    /**
     * 33 constants, from HBKEaseLinear at ordinal 0 to HBKCustomCurve at 32; inserting one before
     * the end shifts every later ordinal.
     */
    public enum HBKAnimInterpolateType {
        HBKEaseLinear,
        HBKEaseStep,
        HBKEaseInSine,
        HBKEaseOutSine,
        HBKEaseInOutSine,
        HBKEaseInQuad,
        HBKEaseOutQuad,
        HBKEaseInOutQuad,
        HBKEaseInCubic,
        HBKEaseOutCubic,
        HBKEaseInOutCubic,
        HBKEaseInQuart,
        HBKEaseOutQuart,
        HBKEaseInOutQuart,
        HBKEaseInQuint,
        HBKEaseOutQuint,
        HBKEaseInOutQuint,
        HBKEaseInExpo,
        HBKEaseOutExpo,
        HBKEaseInOutExpo,
        HBKEaseInCirc,
        HBKEaseOutCirc,
        HBKEaseInOutCirc,
        HBKEaseInBack,
        HBKEaseOutBack,
        HBKEaseInOutBack,
        HBKEaseInElastic,
        HBKEaseOutElastic,
        HBKEaseInOutElastic,
        HBKEaseInBounce,
        HBKEaseOutBounce,
        HBKEaseInOutBounce,
        HBKCustomCurve,
    }

    /**
     * Three loop modes with ordinals 0 to 2 in declaration order.
     */
    public enum HBKAnimLoopType {
        HBKAnimNoLoop,
        HBKAnimSwing,
        HBKAnimRepeat,
    }

    /**
     * 枚举分割的各种部位
     */
    public enum HBKSEGMENTTYPE {
        /**
         * 人像. BODY
         */
        HBK_BODY_SEGMENT,

        /**
         * 头发.  HAIR
         */
        HBK_HAIR_SEGMENT,


        /**
         * 麦克风. MIC
         */
        HBK_MIC_SEGMENT,

        /**
         * 绿幕.   GREEN_SCREEN
         */
        HBK_GREENSCREEN_SEGMENT,

        /**
         * 面部遮挡.  FACE_OCCLUSION
         */
        HBK_FACE_OCCLUSION_SEGMENT
    }
}
