/*
 * Builds the AI detection settings for the beauty pipeline and turns on each optional detector
 * only when the effect in use asks for it. getAiDetectConfig always enables face detection and
 * asks an isNeed check about every other detector. Most checks read a bit of the feature mask in
 * the current AI widget's effect package, while the cartoon and 3D-face checks also fall back to
 * the React AI widget. The config also fixes one face, a two-frame cache, and a model file path
 * for each detector type.
 */
package com.dallevex.magics.mint.utils;

import com.duowan.auk.util.L;
import com.duowan.live.aimodule.util.AiModuleConfigHelper;
import com.duowan.live.aiwidget.model.ReactAiWidget;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.gesturemagic.model.GestureMagicConfig;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.filter.beauty.aiwidget.AiWidgetHelper;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class AiDetectConfigHelper {
    public static AiDetectConfig getAiDetectConfig(){
        // Each isNeed check reads the widget in use again and resolves its package on its own, so
        // the result reflects only the effect active at this moment.
        AiDetectConfig aiDetectConfig = new AiDetectConfig();
        // Computed once because it drives both the cartoon detector switch and the wait time
        // below: -1 with a cartoon effect, otherwise 15.
        boolean openHYFaceDetect = isNeedCartoonDetect();
        // isSTFaceDetect(1) is false, so this logs HY.
        L.info("openHYFaceDetect:", isSTFaceDetect(1) ? "ST":"HY");
        aiDetectConfig.enableExtraFace = true;
        aiDetectConfig.maxFaceCount = 1;
        //人脸检测
        aiDetectConfig.setDetectEnable(1, true);
        aiDetectConfig.setDetectType(1, 1);
        //手势检测
        aiDetectConfig.setDetectEnable(2, isNeedGestureDetect());
        aiDetectConfig.setDetectType(2, 1);
        //背景分割
        aiDetectConfig.setDetectEnable(4, isNeedSegmentDetect());
        aiDetectConfig.setDetectType(4, 1);
        //表情检测
        aiDetectConfig.setDetectEnable(16, isNeedExpressionDetect());
        aiDetectConfig.setDetectType(16, 0);
        //发丝分割
        aiDetectConfig.setDetectEnable(8, isNeedHairSegmentDetect());
        aiDetectConfig.setDetectType(8, 1);
        //手部分割
        aiDetectConfig.setDetectEnable(32, isNeedHandSegmentDetect());
        aiDetectConfig.setDetectType(32, 1);
        //半身分割
        aiDetectConfig.setDetectEnable(64, isNeedBodyKpSegmentDetect());
        aiDetectConfig.setDetectType(64, 1);
        //人脸检测
        aiDetectConfig.setDetectEnable(128, isNeedFace3DDetect());
        aiDetectConfig.setDetectType(128, 5);
        //卡通检测
        aiDetectConfig.setDetectEnable(256, openHYFaceDetect);
        aiDetectConfig.setDetectType(256, 1);

        //缓存帧数
        aiDetectConfig.maxFrameCacheSize = 2;
        //最长等待时间
        aiDetectConfig.maxWaitDetectResultTime = openHYFaceDetect? -1 : 15;
        // Model paths are set through a static setter for every type, whether or not that detector
        // was enabled above. This includes type 512, which this config never enables.
        AiDetectConfig.setDetectModelPath(256, AiModuleConfigHelper.getAiModuleFilePath("TYPE_CARTOON"));
        AiDetectConfig.setDetectModelPath(16, AiModuleConfigHelper.getAiModuleFilePath("TYPE_EXPRESSION"));
        AiDetectConfig.setDetectModelPath(2, AiModuleConfigHelper.getAiModuleFilePath("TYPE_GESTURE"));
        AiDetectConfig.setDetectModelPath(8, AiModuleConfigHelper.getAiModuleFilePath("TYPE_HAIR_SEGMENT"));
        AiDetectConfig.setDetectModelPath(32, AiModuleConfigHelper.getAiModuleFilePath("TYPE_HAND_SEGMENT"));
        AiDetectConfig.setDetectModelPath(4, AiModuleConfigHelper.getAiModuleFilePath("TYPE_SEGMENT"));
        AiDetectConfig.setDetectModelPath(128, AiModuleConfigHelper.getAiModuleFilePath("TYPE_YTFACE3D"));
        AiDetectConfig.setDetectModelPath(512, AiModuleConfigHelper.getAiModuleFilePath("TYPE_FACE_SEGMENT"));
        return aiDetectConfig;
    }

    /**
     * 对手势检测是否有需求
     */
    public static boolean isNeedGestureDetect() {
        // Without a login service, the gesture check runs for user id 0.
        ILoginModule loginModule = ServiceCenter.getService(ILoginModule.class);
        return GestureMagicConfig.isUsingGestureMagic(loginModule == null ? 0L : loginModule.getUserId().lUid);
    }

    /**
     * 对背景分割是否有需求
     */
    public static boolean isNeedSegmentDetect() {
        // The segment model file must exist on disk. Without it, the effect's request for
        // segmentation is ignored.
        boolean plugin = FileUtils.isExists(AiModuleConfigHelper.getAiModuleFilePath("TYPE_SEGMENT"));
        if (!plugin) {// 背景分割模型不存在，直接认为没有需求
            return false;
        }
        // 由贴纸的配置决定
        boolean segmentRequires = false;
        AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if (aiWidget != null) {
            // Bit 0x10 of the feature mask asks for background segmentation. A mask of 0x14, for
            // example, turns on both this and expression detection (0x4).
            if ((BKRenderWrapper.resolveEffectPackageInfo(aiWidget.filePath).getAiFeaturesRequired() & 0x10) == 0x10) {
                segmentRequires = true;
            }
        }
        return segmentRequires;
    }


    /**
     * 对面部表情是否有需求
     */
    private static boolean isNeedExpressionDetect() {
        AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if (aiWidget != null) {
            // Bit 0x4 of the feature mask. If no AI widget is in use, the result is false.
            return (BKRenderWrapper.resolveEffectPackageInfo(aiWidget.filePath).getAiFeaturesRequired() & 0x4) == 0x4;
        }
        return false;
    }

    /**
     * 对发丝分割是否有需求
     */
    private static boolean isNeedHairSegmentDetect() {
        AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if (aiWidget != null) {
            // Bit 0x400 of the feature mask. Unlike background segmentation, no model file check
            // is made here.
            return (BKRenderWrapper.resolveEffectPackageInfo(aiWidget.filePath).getAiFeaturesRequired() & 0x400) == 0x400;
        }
        return false;
    }

    /**
     * 对手部分割是否有需求
     */
    public static boolean isNeedHandSegmentDetect() {
        AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if (aiWidget != null) {
            // Bit 0x800 of the feature mask.
            return (BKRenderWrapper.resolveEffectPackageInfo(aiWidget.filePath).getAiFeaturesRequired() & 0x800) == 0x800;
        }
        return false;
    }

    /**
     * 对半身分割是否有需求
     */
    public static boolean isNeedBodyKpSegmentDetect() {
        AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if (aiWidget != null) {
            // Bit 0x20 of the feature mask.
            return (BKRenderWrapper.resolveEffectPackageInfo(aiWidget.filePath).getAiFeaturesRequired() & 0x20) == 0x20;
        }
        return false;
    }

    /**
     * 对卡通检测是否有需求
     */
    public static boolean isNeedCartoonDetect() {
        boolean cartoonNeedDetect = false;
        AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if (aiWidget != null) {
            // The normal AI widget is asked first. The React AI widget is checked only if the
            // normal widget does not need cartoon detection, so either one can switch it on.
            cartoonNeedDetect = AiWidgetHelper.isNeedCartoonDetect(aiWidget.filePath);
        }
        if (cartoonNeedDetect) {
            return true;
        }
        ReactAiWidget reactAiWidget = AIWidgetFileUtil.getUsingReactAIWidget();
        if (reactAiWidget != null) {
            return AiWidgetHelper.isNeedCartoonDetect(reactAiWidget.filePath);
        }
        return false;
    }

    /**
     * 对YTFace3D是否有需求
     */
    public static boolean isNeedFace3DDetect() {
        boolean needYtFaceDetect = false;
        AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if (aiWidget != null) {
            needYtFaceDetect = AiWidgetHelper.isNeedFace3DDetect(aiWidget.filePath);
        }

        if (needYtFaceDetect) {
            return true;
        }

        // Same fallback as the cartoon check: a React AI widget can require 3D face detection even
        // when the normal widget does not.
        ReactAiWidget reactAiWidget = AIWidgetFileUtil.getUsingReactAIWidget();
        if (reactAiWidget != null) {
            return AiWidgetHelper.isNeedFace3DDetect(reactAiWidget.filePath);
        }
        return false;
    }


    private static boolean isSTFaceDetect(int originDetectType) {
        // Only origin types 2 and 3 count; any other value gives false.
        return originDetectType == 2 || originDetectType == 3;
    }

}
