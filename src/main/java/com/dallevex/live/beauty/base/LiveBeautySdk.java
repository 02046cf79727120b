/*
 * LiveBeautySdk is a process-wide singleton that takes a LiveBeautySdkParams and hands each part
 * to a static holder: Config, ArkValue, BaseApi with optional reporting, the image loader, the
 * logger, BeautySreProxy and the StickerSdkManager instances. The optional service's initService
 * runs last. init sets up all of these. initOther skips Config, ArkValue, BaseApi, the image
 * loader, the logger and permissions, and only registers the interface implementations. Both store
 * the application and params, which are later read back through the getters.
 */
package com.dallevex.live.beauty.base;

import android.app.Application;

import com.duowan.auk.ArkValue;
import com.duowan.auk.asignal.SignalCenterApiImpl;
import com.duowan.auk.util.Config;
import com.duowan.auk.util.ILogger;
import com.duowan.auk.util.L;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.one.module.report.ReportApiImpl;
import com.dallevex.live.beauty.base.api.IAiWidgetType;
import com.dallevex.live.beauty.base.api.ILiveBeautyService;
import com.dallevex.live.beauty.base.api.ISticker;
import com.dallevex.live.beauty.base.api.IStickerGift;
import com.dallevex.live.beauty.base.api.IStickerSetting;
import com.dallevex.live.beauty.base.properties.LiveBeautyConst;
import com.dallevex.live.beauty.base.proxy.BeautySreProxy;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.report.ReportApi;
import com.dallevex.live.utils.image.IImageLoader;
import com.dallevex.live.utils.image.ImageLoaderProxy;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.permissions.AndPermissions;

public class LiveBeautySdk {
    private static final String TAG = LiveBeautySdk.class.getSimpleName();

    public static LiveBeautySdk getInstance() {
        return LiveBeautySdkHolder.sInstance;
    }

    /**
     * The holder class is initialized by the JVM on the first getInstance call, which creates the
     * one instance without explicit locking.
     */
    private static final class LiveBeautySdkHolder {
        static LiveBeautySdk sInstance = new LiveBeautySdk();
    }

    /**
     * Holds the params passed to the most recent init or initOther call. It is null before either
     * runs.
     */
    private LiveBeautySdkParams mLiveBeautySdkConfig;//参数
    private Application mApplication;

    /**
     * AI 标签卡片类型
     **/
    private IAiWidgetType mAiBeautyWidgetType;

    /**
     * 初始化
     */
    public void init(Application application, LiveBeautySdkParams params) {
        // These must be stored first, because initImageLoader and AndPermissions.init below read
        // the application back through getApplication().
        mApplication = application;
        mLiveBeautySdkConfig = params;

        Config.init(mApplication, mLiveBeautySdkConfig.getIConfig());

        //初始化Ark
        ArkValue.init(application);
        // The debug flag must be set before initBaseApi. Its fallback report product name reads
        // ArkValue.debuggable().
        ArkValue.setDebuggable(mLiveBeautySdkConfig.isDebug());
        // Publishes the host app version into LiveBeautyConst.sAppVersion. This is separate from
        // the version in ReportBean.
        initAppVersion(params);
        //初始化BaseApi
        initBaseApi(mLiveBeautySdkConfig);
        //初始化ImageLoader
        initImageLoader(mLiveBeautySdkConfig.getImageLoader());
        //初始化log日志
        setLogDelegate(mLiveBeautySdkConfig.getLogDelegate());

        //初始化贴纸聚合SDK
        setBeautySreProxy(mLiveBeautySdkConfig);

        //设置AI卡片样式
        setAiBeautyWidgetType(mLiveBeautySdkConfig.getIAiBeautyWidgetType());

        //初始化请求权限
        AndPermissions.init(getApplication());

        //初始化贴纸sdk管理器
        setISticker(mLiveBeautySdkConfig.getiSticker());

        //初始化贴纸接口实现
        setIStickerSetting(mLiveBeautySdkConfig.getiStickerSetting());

        //初始化礼物接口实现
        setIStickerGift(mLiveBeautySdkConfig.getiStickerGift());


        //初始化其他服务
        initService(params);
    }

    /**
     * Called by both init and initOther, so the stored version always comes from the latest
     * params.
     */
    private void initAppVersion(LiveBeautySdkParams params) {
        LiveBeautyConst.sAppVersion.set(params.getAppVersion());
    }

    /**
     * 不初始化基础组件, 只设置各接口实现
     */
    public void initOther(Application application, LiveBeautySdkParams params) {
        // Assumes the base components were set up elsewhere. It still replaces the stored
        // application and params, so later getters return these values.
        mApplication = application;
        mLiveBeautySdkConfig = params;

        //初始化贴纸聚合SDK
        setBeautySreProxy(mLiveBeautySdkConfig);

        //设置AI卡片样式
        setAiBeautyWidgetType(mLiveBeautySdkConfig.getIAiBeautyWidgetType());

        // The order differs from init, where the version is stored before the proxies. None of
        // these steps reads another's result.
        initAppVersion(params);

        //初始化贴纸sdk管理器
        setISticker(mLiveBeautySdkConfig.getiSticker());

        //初始化贴纸接口实现
        setIStickerSetting(mLiveBeautySdkConfig.getiStickerSetting());

        //初始化礼物接口实现
        setIStickerGift(mLiveBeautySdkConfig.getiStickerGift());


        //初始化其他服务
        initService(params);
    }


    /**
     * 贴纸聚合SDK注册实现接口
     */
    private void setBeautySreProxy(LiveBeautySdkParams params) {
        // The SRE config is passed through unchecked and is null if the builder never set it.
        BeautySreProxy.getInstance().setBeautySreProxy(params.getiSREConfig());
    }

    /**
     * 初始化ImageLoader
     */
    public void initImageLoader(IImageLoader imageLoader) {
        // The loader is installed before init runs. init is given getApplication(), which is null
        // if this public method is called before init or initOther.
        ImageLoaderProxy.getInstance().setImageLoader(imageLoader);
        ImageLoaderProxy.getInstance().init(getApplication());
    }

    /**
     * 打印日志接口
     */
    public void setLogDelegate(ILogger logger) {
        // A null logger leaves whatever logger L already has in place.
        if (logger == null) {
            return;
        }

        L.setLogger(logger);
    }

    /**
     * 初始化BaseApi
     */
    private void initBaseApi(LiveBeautySdkParams params) {
        // BaseApi's crash hook is routed to onCrashIfDebug, which logs the error.
        BaseApi.init(params.getBaseApiCallback(), this::onCrashIfDebug);
        BaseApi.setSignalCenterApi(new SignalCenterApiImpl());
        // Reporting is off unless enabled in the params (the builder default is false). When it is
        // off, no ReportApi is created or registered and the guid is not reported.
        if (params.isEnableReport()) {
            ReportApi reportApi = new ReportApiImpl();
            ReportBean reportBean = params.getReportBean();
            // If a ReportBean was given, its four strings are passed unchanged, nulls included.
            if (params.getReportBean() != null) {
                reportApi.init(reportBean.getAppKey(),
                        reportBean.getProductName(),
                        reportBean.getChannelName(),
                        reportBean.getAppVersion());
            } else {
                // Without a ReportBean, a fixed app key and channel are used. The product name
                // takes the first value only when the build is neither a snapshot nor debuggable.
                // The version comes from VersionUtil using ArkValue.gContext.
                reportApi.init("YOUR_REPORT_APP_KEY",
                        (!ArkValue.gIsSnapshot && !ArkValue.debuggable()) ? "huya_android_assist" : "huya_android_assist_test",
                        "official",
                        VersionUtil.getLocalName(ArkValue.gContext));
            }
            //上报guid
            Report.reportGuid(params.getGuid());
            // The report API is registered with BaseApi only after the guid has been reported.
            BaseApi.setReportApi(reportApi);
        }
    }

    /**
     * 异常处理
     */
    private void onCrashIfDebug(String s, Throwable throwable) {
        // Only logs the message and throwable through L; nothing is rethrown.
        L.error(s, throwable);
    }


    /**
     * Returns null until init or initOther has run with params that carry a widget type.
     */
    public IAiWidgetType getAiBeautyWidgetType() {
        return mAiBeautyWidgetType;
    }

    private void setAiBeautyWidgetType(IAiWidgetType AiBeautyWidgetType) {
        mAiBeautyWidgetType = AiBeautyWidgetType;
    }

    private void setISticker(ISticker iSticker) {
        // A null value overwrites any implementation registered earlier.
        StickerSdkManager.getInstance().setISticker(iSticker);
    }

    private void setIStickerSetting(IStickerSetting iStickerSetting) {
        // Both managers receive the same reference, so passing null clears the setting in both.
        StickerSdkManager.getInstance().setIStickerSetting(iStickerSetting);
        // The text widget reads the same settings through its own manager.
        com.duowan.live.textwidget.manager.StickerSdkManager.getInstance().setIStickerSetting(iStickerSetting);
    }

    private void setIStickerGift(IStickerGift iStickerGift) {
        StickerSdkManager.getInstance().setIStickerGift(iStickerGift);
    }

    public LiveBeautySdkParams getLiveBeautySdkConfig() {
        return mLiveBeautySdkConfig;
    }

    public Application getApplication() {
        return mApplication;
    }

    private void initService(LiveBeautySdkParams params) {
        // The service is optional. If both init and initOther are called, its initService runs
        // once for each call.
        ILiveBeautyService liveBeautyService = params.getiLiveBeautyService();

        if (liveBeautyService != null) {
            liveBeautyService.initService();
        }
    }
}
