/*
 * Answers the beauty tools' questions about an AI widget package. Most methods are yes or no for
 * one package: whether it uses the effect beauty filter or makeup, which detectors it needs (face,
 * 3D face, gesture, segmentation, expression, hair, hand, body keypoints, cartoon), and whether it
 * is an AI game and what such a game supports.
 */
package com.dallevex.live.beauty.base.api;

/**
 * What the beauty tools ask the app about an AI widget package (LiveBeautySdkParams.setIAiWidgetType).
 */
public interface IAiWidgetType {
    boolean isUseEffectBeautyFilter(String packageName);

    boolean isUseEffectBeautyMakeup(String packageName);

    boolean isNeedFaceDetect(String packageName);

    boolean isNeedFace3DDetect(String name);

    boolean isNeedGestureDetect(String packageName);

    boolean isNeedSegmentDetect(String packageName);

    boolean isNeedExpressionDetect(String packageName);

    boolean isNeedHairSegmentDetect(String packageName);

    boolean isNeedHandSegmentDetect(String packageName);

    boolean isNeedBodyKpSegmentDetect(String packageName);

    boolean isNeedCartoonDetect(String packageName);

    boolean isNeedFaceSegment(String aiWidgetPath);

    /**
     * Takes no package, so the answer covers the app as a whole rather than one widget.
     */
    boolean canUseBeautyMakeup();

    boolean isUseReactAIGame(String packageName);

    boolean isUseAIGame(String packageName);

    boolean isAIGameSupportHorizontal(String packagePath);

    boolean isAIGame(String packagePath);

    boolean canUseFliter(String packagePath);

    boolean isSupportTextEdit(String aiWidgetPath);
}
