/*
 * LiveBeautySdkParams is a mutable holder for everything LiveBeautySdk.init and initOther read:
 * debug and test flags, the Config implementation, SRE config, logger, image loader, BaseApi
 * callback, report settings, AI widget type, sticker interfaces, text scale, filter effects and an
 * optional service. The nested Builder collects the same values, and build() copies each one into
 * a new instance through its setters. Anything never set stays null or false, except textScal,
 * which defaults to 1.4 in both classes. The setters stay public, so an instance can still be
 * changed after build().
 */
package com.dallevex.live.beauty.base;

import com.duowan.auk.util.Config;
import com.duowan.auk.util.ILogger;
import com.dallevex.live.beauty.base.api.IAiWidgetType;
import com.dallevex.live.beauty.base.api.ILiveBeautyService;
import com.dallevex.live.beauty.base.api.ISREConfig;
import com.dallevex.live.beauty.base.api.ISticker;
import com.dallevex.live.beauty.base.api.IStickerGift;
import com.dallevex.live.beauty.base.api.IStickerSetting;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.utils.image.IImageLoader;

import java.util.List;

public class LiveBeautySdkParams {

    /**
     * Sent to Report.reportGuid, but only when reporting is enabled.
     */
    private String gUid;
    /**
     * Passed to ArkValue.setDebuggable during init, which also decides the fallback report product
     * name.
     */
    private boolean mIsDebug;
    private boolean mIsTestMode;
    /**
     * Passed to Config.init, which only the full init calls.
     */
    private Config.IConfig mIConfig;
    private ISREConfig iSREConfig; //聚合SdkProxy实现接口
    /**
     * If null, LiveBeautySdk keeps the logger L already has.
     */
    private ILogger logDelegate;  //设置日志接口
    private IImageLoader imageLoader;
    private BaseApi.IBaseApiCallback baseApiCallback;
    /**
     * Optional. When it is null and reporting is enabled, LiveBeautySdk uses its built-in report
     * values.
     */
    private ReportBean mReportBean;
    /**
     * Stored into LiveBeautyConst.sAppVersion by both init paths.
     */
    private String mAppVersion;
    /**
     * Defaults to false, which skips creating any ReportApi.
     */
    private boolean mEnableReport;

    /**
     * Read back through getIAiBeautyWidgetType and stored by LiveBeautySdk for
     * getAiBeautyWidgetType.
     */
    private IAiWidgetType iAiWidgetType; //AI标签卡片样式
    /**
     * The setter keeps the caller's list reference, so later changes to that list are seen here.
     */
    private List<String> mFilterEffects;//滤镜效果列表

    /**
     * These three are registered with StickerSdkManager; iStickerSetting is also given to the text
     * widget's manager.
     */
    private ISticker iSticker;
    private IStickerSetting iStickerSetting;
    private IStickerGift iStickerGift;
    /**
     * A 1.4 default also exists in the Builder, so both creation paths start from the same scale.
     */
    private float textScal = 1.4f; //文字缩放比例
    /**
     * Optional. LiveBeautySdk calls initService on it only when it is non-null.
     */
    private ILiveBeautyService iLiveBeautyService;

    public ILiveBeautyService getiLiveBeautyService() {
        return iLiveBeautyService;
    }

    public void setiLiveBeautyService(ILiveBeautyService iLiveBeautyService) {
        this.iLiveBeautyService = iLiveBeautyService;
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    public void setDebug(boolean isDebug) {
        mIsDebug = isDebug;
    }

    public boolean isTestMode() {
        return mIsTestMode;
    }

    public void setTestMode(boolean testMode) {
        mIsTestMode = testMode;
    }

    public Config.IConfig getIConfig() {
        return mIConfig;
    }

    public void setIConfig(Config.IConfig IConfig) {
        mIConfig = IConfig;
    }


    public ILogger getLogDelegate() {
        return logDelegate;
    }

    public void setLogDelegate(ILogger logDelegate) {
        this.logDelegate = logDelegate;
    }

    public void setFilterEffects(List<String> filterEffects) {
        this.mFilterEffects = filterEffects;
    }

    public List<String> getFilterEffects() {
        return mFilterEffects;
    }

    public IImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(IImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ISREConfig getiSREConfig() {
        return iSREConfig;
    }

    public void setiSREConfig(ISREConfig iSREConfig) {
        this.iSREConfig = iSREConfig;
    }

    public BaseApi.IBaseApiCallback getBaseApiCallback() {
        return baseApiCallback;
    }

    public void setBaseApiCallback(BaseApi.IBaseApiCallback baseApiCallback) {
        this.baseApiCallback = baseApiCallback;
    }

    public String getGuid() {
        return gUid;
    }

    public void setGuid(String gUid) {
        this.gUid = gUid;
    }

    public ReportBean getReportBean() {
        return mReportBean;
    }

    public void setReportBean(ReportBean reportBean) {
        mReportBean = reportBean;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }

    public boolean isEnableReport() {
        return mEnableReport;
    }

    public void setEnableReport(boolean enableReport) {
        mEnableReport = enableReport;
    }

    public IAiWidgetType getIAiBeautyWidgetType() {
        return iAiWidgetType;
    }

    public void setIAiBeautyWidgetType(IAiWidgetType iAiWidgetType) {
        this.iAiWidgetType = iAiWidgetType;
    }

    public IStickerSetting getiStickerSetting() {
        return iStickerSetting;
    }

    public void setiStickerSetting(IStickerSetting iStickerSetting) {
        this.iStickerSetting = iStickerSetting;
    }

    public ISticker getiSticker() {
        return iSticker;
    }

    public void setiSticker(ISticker iSticker) {
        this.iSticker = iSticker;
    }

    public IStickerGift getiStickerGift() {
        return iStickerGift;
    }

    public void setiStickerGift(IStickerGift iStickerGift) {
        this.iStickerGift = iStickerGift;
    }

    public float getTextScal() {
        return textScal;
    }

    public void setTextScal(float textScal) {
        this.textScal = textScal;
    }

    /**
     * Each setter returns the builder for chaining. Every build() call makes a new params object,
     * so one builder can produce several instances that share the same referenced implementations.
     */
    public static final class Builder {
        private boolean mIsDebug;
        private boolean mIsTestMode;
        private Config.IConfig iConfig;
        private ISREConfig iSREConfig;
        private ILogger logDelegate;//日志
        private IImageLoader imageLoader;
        private String gUid;
        private BaseApi.IBaseApiCallback baseApiCallback;
        private ReportBean mReportBean;
        private String mAppVersion;
        private boolean enableReport;

        private IAiWidgetType iAiWidgetType; //AI标签卡片样式

        private ISticker iSticker;
        private IStickerSetting iStickerSetting;
        private IStickerGift iStickerGift;

        private float textScal = 1.4f; //文字缩放比例
        private List<String> mFilterEffects; //滤镜效果

        private ILiveBeautyService iLiveBeautyService;

        public Builder() {
        }

        public Builder setDebug(boolean debug) {
            mIsDebug = debug;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            mIsTestMode = testMode;
            return this;
        }

        public Builder setIConfig(Config.IConfig val) {
            iConfig = val;
            return this;
        }

        public Builder setImageLoader(IImageLoader val) {
            imageLoader = val;
            return this;
        }

        public Builder setLogDelegate(ILogger logDelegate) {
            this.logDelegate = logDelegate;
            return this;
        }

        /**
         * This is the only getter on the builder; it returns the SRE config set so far, or null.
         */
        public ISREConfig getiSREConfig() {
            return iSREConfig;
        }

        public Builder setiSREConfig(ISREConfig iSREConfig) {
            this.iSREConfig = iSREConfig;
            return this;
        }

        public Builder setBaseApiCallback(BaseApi.IBaseApiCallback baseApiCallback) {
            this.baseApiCallback = baseApiCallback;
            return this;
        }

        public Builder setGuid(String gUid) {
            this.gUid = gUid;
            return this;
        }

        public Builder setReportBean(ReportBean reportBean) {
            mReportBean = reportBean;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            mAppVersion = appVersion;
            return this;
        }

        public Builder setEnableReport(boolean enableReport) {
            this.enableReport = enableReport;
            return this;
        }

        /**
         * Fills the field that build() hands to setIAiBeautyWidgetType.
         */
        public Builder setIAiWidgetType(IAiWidgetType AiBeautyWidgetType) {
            this.iAiWidgetType = AiBeautyWidgetType;
            return this;
        }

        public Builder setISticker(ISticker iSticker) {
            this.iSticker = iSticker;
            return this;
        }

        public Builder setIStickerSetting(IStickerSetting iStickerSetting) {
            this.iStickerSetting = iStickerSetting;
            return this;
        }

        public Builder setIStickerGift(IStickerGift iStickerGift) {
            this.iStickerGift = iStickerGift;
            return this;
        }

        public Builder setTextScal(float textScal) {
            this.textScal = textScal;
            return this;
        }

        public Builder setFilterEffects(List<String> filterEffects) {
            this.mFilterEffects = filterEffects;
            return this;
        }

        /**
         * The service set here is copied by build() through setiLiveBeautyService.
         */
        public Builder setIBeautyService(ILiveBeautyService iLiveBeautyService) {
            this.iLiveBeautyService = iLiveBeautyService;
            return this;
        }

        /**
         * Copies all seventeen builder fields. A field added to both classes must also be copied
         * here, or built params will leave it at its default.
         */
        public LiveBeautySdkParams build() {
            LiveBeautySdkParams liveBeautySdkParams = new LiveBeautySdkParams();
            liveBeautySdkParams.setDebug(mIsDebug);
            liveBeautySdkParams.setTestMode(mIsTestMode);
            liveBeautySdkParams.setIConfig(iConfig);
            liveBeautySdkParams.setImageLoader(imageLoader);
            liveBeautySdkParams.setLogDelegate(logDelegate);
            liveBeautySdkParams.setiSREConfig(iSREConfig);
            liveBeautySdkParams.setBaseApiCallback(baseApiCallback);
            liveBeautySdkParams.setGuid(gUid);
            liveBeautySdkParams.setReportBean(mReportBean);
            liveBeautySdkParams.setAppVersion(mAppVersion);
            liveBeautySdkParams.setEnableReport(enableReport);
            liveBeautySdkParams.setIAiBeautyWidgetType(iAiWidgetType);

            liveBeautySdkParams.setiSticker(iSticker);
            liveBeautySdkParams.setiStickerSetting(iStickerSetting);
            liveBeautySdkParams.setiStickerGift(iStickerGift);
            liveBeautySdkParams.setTextScal(textScal);
            liveBeautySdkParams.setFilterEffects(mFilterEffects);
            liveBeautySdkParams.setiLiveBeautyService(iLiveBeautyService);
            return liveBeautySdkParams;
        }
    }

}
