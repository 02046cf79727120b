/*
 * Answers yes/no questions about a beauty effect package by resolving it through BKRenderWrapper
 * on every call. Two checks scan the package's effect code list for the common filter or makeup
 * effect code. One reads the package's text-edit flag. The rest each test a single bit of the
 * package's required AI features mask. Every method returns false for a null or empty package
 * string without resolving anything, so callers can pass an unset selection directly.
 */
package com.dallevex.mint.filter.beauty.aiwidget;

import android.text.TextUtils;

import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKCommonFilterEffect;
import com.dallevex.beautykit.HBKMakeupEffect;

public class AiWidgetHelper {
    /**
     * 是否正在使用滤镜特效
     */
    public static boolean isUseEffectBeautyFilter(String effectPackage) {
        // TextUtils.isEmpty treats null as empty, so both null and "" stop here before any package
        // resolution.
        if(TextUtils.isEmpty(effectPackage)) {
            return  false;
        }
        // Returns true on the first code equal to the common filter effect's code. Null entries
        // are skipped before the comparison, and an empty list yields false.
        for(Integer effectCode : BKRenderWrapper.resolveEffectPackageInfo(effectPackage).getEffectCodeList()) {
            if(effectCode != null && effectCode == HBKCommonFilterEffect.effectCode()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否正在使用彩妆特效
     */
    public static boolean isUseEffectBeautyMakeup(String effectPackage) {
        if(TextUtils.isEmpty(effectPackage)) {
            return  false;
        }
        // Same scan as the filter check, matched against the makeup effect's code instead.
        for(Integer effectCode : BKRenderWrapper.resolveEffectPackageInfo(effectPackage).getEffectCodeList()) {
            if(effectCode != null && effectCode == HBKMakeupEffect.effectCode()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 支持文字编辑
     */
    public static boolean isTextEditSupport(String effectPackage)
    {
        if(TextUtils.isEmpty(effectPackage)) {
            return  false;
        }
        // Unlike the other checks, this reads a boolean straight from the resolved package info
        // instead of a code list or a bit mask.
        return BKRenderWrapper.resolveEffectPackageInfo(effectPackage).isTextEditSupport();
    }

    /**
     * 是否使用人脸检测
     */
    public static boolean isNeedFaceDetect(String effectPackage){
        if(TextUtils.isEmpty(effectPackage)) {
            return  false;
        }
        // Only bit 0x1 of the mask is tested, so other bits do not matter. A mask of 0x201 gives
        // true here and also in the 3D check, while 0x200 alone gives false here.
        return (BKRenderWrapper.resolveEffectPackageInfo(effectPackage).getAiFeaturesRequired() & 0x1)
                == 0x1;
    }

    /**
     * 是否使用"3D人脸检测"
     */
    public static boolean isNeedFace3DDetect(String effectPackage){
        if(TextUtils.isEmpty(effectPackage)) {
            return  false;
        }
        // Each remaining check masks one distinct bit and compares it with that same bit, so any
        // combination of these features can be reported true at once.
        return (BKRenderWrapper.resolveEffectPackageInfo(effectPackage).getAiFeaturesRequired() & 0x200)
                == 0x200;
    }

    /**
     * 是否使用手势识别
     */
    public static boolean isNeedGestureDetect(String effectPackage){
        if(TextUtils.isEmpty(effectPackage)) {
            return  false;
        }
        return (BKRenderWrapper.resolveEffectPackageInfo(effectPackage).getAiFeaturesRequired() & 0x8)
                == 0x8;
    }

    /**
     * 是否使用分割功能
     */
    public static boolean isNeedSegmentDetect(String effectPackage){
        if(TextUtils.isEmpty(effectPackage)) {
            return  false;
        }
        return (BKRenderWrapper.resolveEffectPackageInfo(effectPackage).getAiFeaturesRequired() & 0x10)
                == 0x10;
    }

    /**
     * 是否使用表情识别
     */
    public static boolean isNeedExpressionDetect(String effectPackage){
        if(TextUtils.isEmpty(effectPackage)) {
            return  false;
        }
        return (BKRenderWrapper.resolveEffectPackageInfo(effectPackage).getAiFeaturesRequired() & 0x4)
                == 0x4;
    }

    /**
     * 是否使用头发分割
     */
    public static boolean isNeedHairSegmentDetect(String effectPackage){
        if(TextUtils.isEmpty(effectPackage)) {
            return  false;
        }
        return (BKRenderWrapper.resolveEffectPackageInfo(effectPackage).getAiFeaturesRequired() & 0x400)
                == 0x400;
    }

    /**
     * 是否使用手部图像分割
     */
    public static boolean isNeedHandSegmentDetect(String effectPackage){
        if(TextUtils.isEmpty(effectPackage)) {
            return  false;
        }
        return (BKRenderWrapper.resolveEffectPackageInfo(effectPackage).getAiFeaturesRequired() & 0x800)
                == 0x800;
    }

    /**
     * 是否使用人体关键点分割功能
     */
    public static boolean isNeedBodyKpSegmentDetect(String effectPackage){
        if(TextUtils.isEmpty(effectPackage)) {
            return  false;
        }
        return (BKRenderWrapper.resolveEffectPackageInfo(effectPackage).getAiFeaturesRequired() & 0x20)
                == 0x20;
    }

    /**
     * 是否使用卡通检测
     */
    public static boolean isNeedCartoonDetect(String effectPackage){
        if(TextUtils.isEmpty(effectPackage)) {
            return  false;
        }
        return (BKRenderWrapper.resolveEffectPackageInfo(effectPackage).getAiFeaturesRequired() & 0x80)
                == 0x80;
    }

    /**
     * 是否使用人脸分割
     */
    public static boolean isNeedFaceSegment(String effectPackage){
        if(TextUtils.isEmpty(effectPackage)) {
            return  false;
        }
        // Bits 0x2, 0x40 and 0x100 are read by no method here, so a mask holding only those bits
        // makes every check false.
        return (BKRenderWrapper.resolveEffectPackageInfo(effectPackage).getAiFeaturesRequired() & 0x1000)
                == 0x1000;
    }
}
