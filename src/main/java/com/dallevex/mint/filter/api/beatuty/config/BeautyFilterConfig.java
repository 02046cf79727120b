/*
 * Plain mutable holder for the settings a beauty integration starts with: output size, log and
 * mirror switches, the thin-face algorithm key, version info, resource and config paths, and face
 * options.
 */
package com.dallevex.mint.filter.api.beatuty.config;

import com.dallevex.mint.filter.api.beatuty.bean.BeautyNewConfig;

/**
 * 美颜集成时的基本配置
 *
 */

public class BeautyFilterConfig {
    // 视频渲染时输出宽
    public int outWidth;
    // 视频渲染时输出高
    public int outHeight;
    // 是否开启美颜的log
    public boolean openBeautyLog;

    // 是否用新的美颜模式
    public boolean isNewBeautyMode;

    // 是否镜像
    public boolean isMirror;

    // 瘦脸算法
    public BeautyKey thinFaceTypeKey;

    // 美颜内部版本信息
    public BeautyNewConfig beautyNewConfig;

    // 是否打开美颜研究配置
    public boolean enableBeautyResearch;

    // 美颜的资源路径
    public String beautyHdConfigPath;

    // 美颜的配置路径
    public String beautyConfigPath;

    // 默认开启美颜以及默认特效
    public boolean isOpenDefaultEffect = true;

    // 是否显示人脸点
    public boolean showFacePoint ;

    // 人脸大小
    public int faceUSize;

    /**
     * Leaves every field at its Java default except isOpenDefaultEffect, which its initializer
     * sets to true, so callers assign fields directly.
     */
    public BeautyFilterConfig() {

    }

    /**
     * Sets ten fields; isOpenDefaultEffect, showFacePoint and faceUSize are not parameters and
     * stay true, false and 0 unless assigned afterwards.
     */
    public BeautyFilterConfig(int outWidth, int outHeight,boolean openBeautyLog,boolean isNewBeautyMode,
                              boolean isMirror,BeautyKey thinFaceTypeKey,BeautyNewConfig beautyNewConfig,
                              boolean enableBeautyResearch,String beautyHdConfigPath,String beautyConfigPath) {
        this.outWidth = outWidth;
        this.outHeight = outHeight;
        this.openBeautyLog = openBeautyLog;
        this.isNewBeautyMode = isNewBeautyMode;
        this.isMirror = isMirror;
        this.thinFaceTypeKey = thinFaceTypeKey;
        this.beautyNewConfig = beautyNewConfig;
        this.enableBeautyResearch = enableBeautyResearch;
        this.beautyHdConfigPath = beautyHdConfigPath;
        this.beautyConfigPath = beautyConfigPath;

    }

}
