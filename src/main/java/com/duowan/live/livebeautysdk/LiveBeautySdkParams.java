/*
 * Carries every setting LiveBeautySdk.init and initOther read: flags, callbacks, sticker hooks,
 * report settings and text scale. Build it directly through the setters or through the nested
 * Builder, whose build copies each builder field into a fresh instance. Booleans default to false,
 * references to null and textScal to 1.4f.
 */
package com.duowan.live.livebeautysdk;

import com.duowan.auk.util.Config;
import com.duowan.auk.util.ILogger;
import com.duowan.live.IAiWidgetType;
import com.duowan.live.ISticker;
import com.duowan.live.IStickerGift;
import com.duowan.live.IStickerSetting;
import com.duowan.live.api.ISREConfig;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.utils.image.IImageLoader;

public class LiveBeautySdkParams {
    /**
     * LiveBeautySdk.init passes this to ArkValue.setDebuggable, which in turn chooses the test
     * product name in the fallback report setup.
     */
    private boolean mIsDebug;
    private boolean mIsTestMode;
    /**
     * Handed to BeautySreProxy by both init and initOther.
     */
    private ISREConfig iSREConfig;
    /**
     * Read only by init, which passes it to Config.init.
     */
    private Config.IConfig mIConfig;
    /**
     * init installs it in ImageLoaderProxy and then initializes the proxy with the application.
     */
    private IImageLoader imageLoader;
    /**
     * Null is allowed and leaves L's logger unchanged.
     */
    private ILogger logDelegate;
    /**
     * Passed to BaseApi.init together with a callback that logs errors.
     */
    private BaseApi.IBaseApiCallback baseApiCallback;
    /**
     * Sent through Report.reportGuid, but only when reporting is enabled.
     */
    private String gUid;
    /**
     * When null and reporting is on, LiveBeautySdk falls back to built-in key, product, channel
     * and package-version values.
     */
    private ReportBean mReportBean;
    /**
     * Written to LiveBeautyConst.sAppVersion; it has no effect on the version sent to ReportApi.
     */
    private String mAppVersion;
    /**
     * Gates the whole report setup in initBaseApi. With the default of false, no ReportApi is
     * registered.
     */
    private boolean mEnableReport;
    private String mUserKey;
    private IAiWidgetType iAiWidgetType;
    private IStickerSetting iStickerSetting;
    private ISticker iSticker;
    private IStickerGift iStickerGift;
    /**
     * Matches the Builder default, so params made either way without setTextScal give
     * StickerSdkManager 1.4f.
     */
    private float textScal = 1.4f;

    public LiveBeautySdkParams() {
        super();
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    public void setDebug(boolean debug) {
        mIsDebug = debug;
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

    public void setGuid(String uid) {
        this.gUid = uid;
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

    /**
     * The getter name differs from the field name; both LiveBeautySdk.init and initOther read the
     * widget type through it.
     */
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
     * Mirrors the params fields with the same defaults. Each setter returns the builder for
     * chaining, and build may be called repeatedly, giving a new params object each time that
     * later builder changes do not alter.
     */
    public static final class Builder {
        private boolean mIsDebug;
        private boolean mIsTestMode;
        private ISREConfig iSREConfig;
        private Config.IConfig iConfig;
        private IImageLoader imageLoader;
        private ILogger logDelegate;
        private String gUid;
        private BaseApi.IBaseApiCallback baseApiCallback;
        private ReportBean mReportBean;
        private String mAppVersion;
        private boolean enableReport;
        private IAiWidgetType iAiWidgetType;
        private IStickerSetting iStickerSetting;
        private ISticker iSticker;
        private IStickerGift iStickerGift;
        private float textScal = 1.4f;

        public Builder() {
        }

        public Builder setDebug(boolean isDebug) {
            this.mIsDebug = isDebug;
            return this;
        }

        public Builder setTestMode(boolean isTestMode) {
            this.mIsTestMode = isTestMode;
            return this;
        }

        public Builder setIConfig(Config.IConfig config) {
            this.iConfig = config;
            return this;
        }

        public Builder setImageLoader(IImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder setLogDelegate(ILogger logDelegate) {
            this.logDelegate = logDelegate;
            return this;
        }

        /**
         * The only getter on the builder; it returns what setiSREConfig stored.
         */
        public ISREConfig getiSREConfig() {
            return iSREConfig;
        }

        public Builder setiSREConfig(ISREConfig iSREConfig) {
            this.iSREConfig = iSREConfig;
            return this;
        }

        public Builder setBaseApiCallback(BaseApi.IBaseApiCallback apiCallback) {
            this.baseApiCallback = apiCallback;
            return this;
        }

        public Builder setGuid(String uid) {
            this.gUid = uid;
            return this;
        }

        public Builder setReportBean(ReportBean reportBean) {
            this.mReportBean = reportBean;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.mAppVersion = appVersion;
            return this;
        }

        public Builder setEnableReport(boolean enableReport) {
            this.enableReport = enableReport;
            return this;
        }

        public Builder setIAiWidgetType(IAiWidgetType type) {
            this.iAiWidgetType = type;
            return this;
        }

        public Builder setISticker(ISticker sticker) {
            this.iSticker = sticker;
            return this;
        }

        public Builder setIStickerSetting(IStickerSetting setting) {
            this.iStickerSetting = setting;
            return this;
        }

        public Builder setIStickerGift(IStickerGift stickerGift) {
            this.iStickerGift = stickerGift;
            return this;
        }

        public Builder setTextScal(float textScal) {
            this.textScal = textScal;
            return this;
        }

        /**
         * Copies all sixteen builder fields through the params setters, so unset ones arrive as
         * false, null or 1.4f.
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
            // setIAiWidgetType on the builder feeds the differently named setIAiBeautyWidgetType
            // here.
            liveBeautySdkParams.setIAiBeautyWidgetType(iAiWidgetType);
            liveBeautySdkParams.setiSticker(iSticker);
            liveBeautySdkParams.setiStickerSetting(iStickerSetting);
            liveBeautySdkParams.setiStickerGift(iStickerGift);
            liveBeautySdkParams.setTextScal(textScal);
            return liveBeautySdkParams;
        }
    }
}
