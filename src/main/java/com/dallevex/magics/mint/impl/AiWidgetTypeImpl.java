/*
 * Answers the beauty layer's questions about AI widget effect packages. The per-detector checks
 * hand the package name or path straight to AiWidgetHelper. The remaining checks resolve an
 * HBKEffectPackageInfo through BKRenderWrapper.resolveEffectPackageInfo and read its effect code
 * list or flags. That path is either a method argument or the filePath of the widget that
 * AIWidgetFileUtil reports as in use. The class holds no fields, so every call resolves the
 * package again and nothing is cached between calls.
 */
package com.dallevex.magics.mint.impl;

import com.duowan.live.aiwidget.model.ReactAiWidget;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKEffectPackageInfo;
import com.dallevex.beautykit.HBKCommonFilterEffect;
import com.dallevex.beautykit.HBKMakeupEffect;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.base.api.IAiWidgetType;
import com.dallevex.mint.filter.beauty.aiwidget.AiWidgetHelper;

import java.util.List;

public class AiWidgetTypeImpl implements IAiWidgetType {

    @Override
    public boolean isUseEffectBeautyFilter(String packageName) {
        return AiWidgetHelper.isUseEffectBeautyFilter(packageName);
    }

    @Override
    public boolean isUseEffectBeautyMakeup(String packageName) {
        return AiWidgetHelper.isUseEffectBeautyMakeup(packageName);
    }

    @Override
    public boolean isNeedFaceDetect(String packageName) {
        return AiWidgetHelper.isNeedFaceDetect(packageName);
    }

    @Override
    public boolean isNeedFace3DDetect(String name) {
        return AiWidgetHelper.isNeedFace3DDetect(name);
    }

    @Override
    public boolean isNeedGestureDetect(String packageName) {
        return AiWidgetHelper.isNeedGestureDetect(packageName);
    }

    @Override
    public boolean isNeedSegmentDetect(String packageName) {
        return AiWidgetHelper.isNeedSegmentDetect(packageName);
    }

    @Override
    public boolean isNeedExpressionDetect(String packageName) {
        return AiWidgetHelper.isNeedExpressionDetect(packageName);
    }

    @Override
    public boolean isNeedHairSegmentDetect(String packageName) {
        return AiWidgetHelper.isNeedHairSegmentDetect(packageName);
    }

    @Override
    public boolean isNeedHandSegmentDetect(String packageName) {
        return AiWidgetHelper.isNeedHandSegmentDetect(packageName);
    }

    @Override
    public boolean isNeedBodyKpSegmentDetect(String packageName) {
        return AiWidgetHelper.isNeedBodyKpSegmentDetect(packageName);
    }

    @Override
    public boolean isNeedCartoonDetect(String packageName) {
        return AiWidgetHelper.isNeedCartoonDetect(packageName);
    }

    @Override
    public boolean isNeedFaceSegment(String aiWidgetPath) {
        return AiWidgetHelper.isNeedFaceSegment(aiWidgetPath);
    }

    /**
     * Makeup is allowed when no AI widget is in use. Otherwise it is refused as soon as the
     * widget's effect code list contains the makeup effect code: a list holding some other code
     * followed by the makeup code returns false on the second entry.
     */
    @Override
    public boolean canUseBeautyMakeup() {
        AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if (aiWidget == null) {
            return true;
        } else{
            HBKEffectPackageInfo pack = BKRenderWrapper.resolveEffectPackageInfo(aiWidget.filePath);
            List<Integer> codeList = pack.getEffectCodeList();
            for (Integer code : codeList) {
                if(code == HBKMakeupEffect.effectCode()){
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Looks at the React widget from getUsingReactAIWidget, not the widget isUseAIGame uses. The
     * packageName argument is not read, and a package that requests touch events counts as a game.
     */
    @Override
    public boolean isUseReactAIGame(String packageName) {
        ReactAiWidget aiWidget = AIWidgetFileUtil.getUsingReactAIWidget();
        if (aiWidget == null) {
            return false;
        } else{
            HBKEffectPackageInfo pack = BKRenderWrapper.resolveEffectPackageInfo(aiWidget.filePath);
            return pack.isRequestTouchEvents();
        }
    }

    /**
     * Applies the same touch-event test as isUseReactAIGame, but to the regular in-use AI widget;
     * packageName is not read.
     */
    @Override
    public boolean isUseAIGame(String packageName) {
        AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if (aiWidget == null) {
            return false;
        } else{
            HBKEffectPackageInfo pack = BKRenderWrapper.resolveEffectPackageInfo(aiWidget.filePath);
            return pack.isRequestTouchEvents();
        }
    }

    /**
     * A null path yields false without resolving anything; otherwise the package's own
     * horizontal-support flag decides.
     */
    @Override
    public boolean isAIGameSupportHorizontal(String packagePath) {
        if (packagePath == null) {
            return false;
        }
        else{
            HBKEffectPackageInfo pack = BKRenderWrapper.resolveEffectPackageInfo(packagePath);
            return pack.isSupportHorizontal();
        }
    }

    /**
     * Unlike isUseAIGame, this checks the given path rather than the widget in use; a null path
     * yields false.
     */
    @Override
    public boolean isAIGame(String packagePath) {
        if (packagePath == null) {
            return false;
        } else{
            HBKEffectPackageInfo pack = BKRenderWrapper.resolveEffectPackageInfo(packagePath);
            return pack.isRequestTouchEvents();
        }
    }

    /**
     * The sense is the opposite of the AI game checks: a null path means there is no package, so
     * the filter stays allowed and true is returned.
     */
    @Override
    public boolean canUseFliter(String packagePath) {
        if (packagePath == null) {
            return true;
        } else{
            HBKEffectPackageInfo pack = BKRenderWrapper.resolveEffectPackageInfo(packagePath);
            List<Integer> codeList = pack.getEffectCodeList();
            // Null entries are skipped; the first code equal to the common filter effect code
            // makes the filter unavailable.
            for (Integer code : codeList) {
                if(code != null && code == HBKCommonFilterEffect.effectCode()){
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Text editing is reported as unsupported for every path, without inspecting the package.
     */
    @Override
    public boolean isSupportTextEdit(String aiWidgetPath) {
        return false;
    }
}
