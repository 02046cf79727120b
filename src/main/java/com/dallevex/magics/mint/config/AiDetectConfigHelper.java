/*
 * Decides which detectors the AI detect pipeline should run and packs the answers into an
 * AiDetectConfig. Segmentation and expression detection are enabled only when three things hold:
 * an AIWidgetApi is registered, its current widget path is non-empty, and the effect package
 * resolved from that path requires the matching feature bit. Gesture detection is always on.
 */
package com.dallevex.magics.mint.config;

import android.text.TextUtils;

import com.duowan.live.helper.aiwidget.AIWidgetApi;
import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.mint.aidetect.api.AiDetectConfig;

public class AiDetectConfigHelper {

    public static AiDetectConfig getAiDetectConfig() {
        boolean hasGesture = isNeedGestureDetect();
        boolean hasSegment = isNeedSegmentDetect();
        boolean hasExpression = isNeedExpressionDetect();

        // Five int/boolean pairs. The first two booleans are fixed at true, and the rest come from
        // the checks above.
        return new AiDetectConfig(
                0, true,
                1, true,
                1, hasGesture,
                1, hasSegment,
                0, hasExpression);
    }

    /**
     * 分割前景检测
     *
     * @return 是否需要分割检测
     */
    public static boolean isNeedSegmentDetect() {
        if (BaseApi.getApi(AIWidgetApi.class) == null) {
            return false;
        }

        String path = BaseApi.getApi(AIWidgetApi.class).getUseAIWidgetPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        int CONFIG_AI_FEATURE_BIT_SEGMENT = 0x10;

        // The mask has a single bit, so the comparison is true exactly when bit 0x10 is set in the
        // required flags. Flags of 0x14 give true and flags of 0x04 give false.
        return 0x10 == (CONFIG_AI_FEATURE_BIT_SEGMENT & BKRenderWrapper.resolveEffectPackageInfo(path).getAiFeaturesRequired());
    }


    /**
     * 面具算法检测
     *
     * @return 是否需要面具检测
     */
    private static boolean isNeedExpressionDetect() {
        if (BaseApi.getApi(AIWidgetApi.class) == null) {
            return false;
        }

        String path = BaseApi.getApi(AIWidgetApi.class).getUseAIWidgetPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        int CONFIG_AI_FEATURE_BIT_EXPRESSION = 0x4;

        return 0x4 == (CONFIG_AI_FEATURE_BIT_EXPRESSION & BKRenderWrapper.resolveEffectPackageInfo(path).getAiFeaturesRequired());
    }

    /**
     * 手势检测
     *
     * @return 是否需要检测手势
     */
    public static boolean isNeedGestureDetect() {
        return true;
    }
}
