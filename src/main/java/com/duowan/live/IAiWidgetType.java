/*
 * Queries that classify an AI widget resource by its string identifier: whether it is a game and
 * which game path applies, which beauty features it may use, and which detection or segmentation
 * passes it needs. canUseBeautyMakeup takes no identifier.
 */
package com.duowan.live;

public interface IAiWidgetType {

    boolean isAIGame(String s);

    boolean isUseAIGame(String s);

    boolean isUseReactAIGame(String s);

    boolean isUseEffectBeautyFilter(String s);

    boolean isUseEffectBeautyMakeup(String s);

    boolean canUseFliter(String aiResId);

    boolean canUseBeautyMakeup();

    boolean isNeedCartoonDetect(String s);

    boolean isNeedFace3DDetect(String s);

    boolean isNeedFaceDetect(String s);

    boolean isNeedFaceSegment(String s);

    boolean isNeedSegmentDetect(String s);

    boolean isNeedHandSegmentDetect(String s);

    boolean isNeedHairSegmentDetect(String s);

    boolean isNeedBodyKpSegmentDetect(String s);

    boolean isNeedExpressionDetect(String s);

    boolean isNeedGestureDetect(String s);

    boolean isAIGameSupportHorizontal(String s);
}
