/*
 * Single entry point that wires the beauty SDK's dependencies from one LiveBeautySdkParams. init
 * configures Config, ArkValue, networking, reporting, image loading, logging and permissions, then
 * pushes the SRE config and sticker hooks into their own singletons. initOther reapplies only the
 * proxy, widget type, app version and sticker hooks. The application and AI widget type are the
 * only values this class keeps; getApplication and getAiBeautyWidgetType expose them.
 */
package com.duowan.live.livebeautysdk;

import android.app.Application;

import com.duowan.auk.ArkValue;
import com.duowan.auk.asignal.SignalCenterApiImpl;
import com.duowan.auk.util.Config;
import com.duowan.auk.util.ILogger;
import com.duowan.auk.util.L;
import com.duowan.live.IAiWidgetType;
import com.duowan.live.ISticker;
import com.duowan.live.IStickerGift;
import com.duowan.live.IStickerSetting;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.one.module.report.ReportApiImpl;
import com.duowan.live.properties.LiveBeautyConst;
import com.duowan.live.proxy.BeautySreProxy;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.report.ReportApi;
import com.dallevex.live.utils.image.IImageLoader;
import com.dallevex.live.utils.image.ImageLoaderProxy;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.permissions.AndPermissions;

public class LiveBeautySdk {

    private static final String TAG = "LiveBeautySdk";
    private Application mApplication;
    private LiveBeautySdkParams mLiveBeautySdkConfig;
    /**
     * Only stored here and read back through getAiBeautyWidgetType. The other parameters are
     * handed on to other singletons.
     */
    private IAiWidgetType mAiBeautyWidgetType;


    /**
     * The JVM initializes the holder class only on the first getInstance call, so the instance is
     * created lazily and exactly once without explicit locking.
     */
    private static final class LiveBeautySdkHolder {
        static LiveBeautySdk sInstance = new LiveBeautySdk();
    }

    public static LiveBeautySdk getInstance() {
        return LiveBeautySdkHolder.sInstance;
    }

    /**
     * 初始化 SDK
     *
     * @param context            application
     * @param liveBeautySdkParam 相关参数
     */
    public void init(Application context, LiveBeautySdkParams liveBeautySdkParam) {
        // The application must be stored first, because initImageLoader and AndPermissions.init
        // further down read it through getApplication().
        mApplication = context;
        this.mLiveBeautySdkConfig = liveBeautySdkParam;

        Config.init(context, liveBeautySdkParam.getIConfig());
        // ArkValue must be ready before initBaseApi, whose fallback report setup reads
        // ArkValue.gContext and ArkValue.debuggable().
        ArkValue.init(context);
        ArkValue.setDebuggable(mLiveBeautySdkConfig.isDebug());
        initAppVersion(liveBeautySdkParam);
        initBaseApi(mLiveBeautySdkConfig);
        initImageLoader(mLiveBeautySdkConfig.getImageLoader());
        setLogDelegate(mLiveBeautySdkConfig.getLogDelegate());
        setBeautySreProxy(mLiveBeautySdkConfig);
        setAiBeautyWidgetType(mLiveBeautySdkConfig.getIAiBeautyWidgetType());
        AndPermissions.init(getApplication());
        setISticker(mLiveBeautySdkConfig.getiSticker());
        setIStickerSetting(mLiveBeautySdkConfig.getiStickerSetting());
        setIStickerGift(mLiveBeautySdkConfig.getiStickerGift());
        setTextScal(mLiveBeautySdkConfig.getTextScal());
    }

    private void initAppVersion(LiveBeautySdkParams liveBeautySdkParam) {
        // Writes the caller's version into the shared LiveBeautyConst.sAppVersion holder.
        // Reporting does not use this value; it takes its version from ReportBean or VersionUtil.
        LiveBeautyConst.sAppVersion.set(liveBeautySdkParam.getAppVersion());
    }

    /**
     * 初始化其他的内容
     */
    public void initOther(Application context, LiveBeautySdkParams liveBeautySdkParam) {
        // Skips Config, ArkValue, BaseApi, the image loader, the logger and permissions, which
        // keep whatever state they already have. Only the pieces below are replaced.
        mApplication = context;
        this.mLiveBeautySdkConfig = liveBeautySdkParam;

        setBeautySreProxy(mLiveBeautySdkConfig);
        setAiBeautyWidgetType(mLiveBeautySdkConfig.getIAiBeautyWidgetType());
        initAppVersion(liveBeautySdkParam);
        setISticker(mLiveBeautySdkConfig.getiSticker());
        setIStickerSetting(mLiveBeautySdkConfig.getiStickerSetting());
        setIStickerGift(mLiveBeautySdkConfig.getiStickerGift());
        setTextScal(mLiveBeautySdkConfig.getTextScal());
    }


    private void setBeautySreProxy(LiveBeautySdkParams liveBeautySdkParams) {
        BeautySreProxy.getInstance().setBeautySreProxy(liveBeautySdkParams.getiSREConfig());
    }

    public void initImageLoader(IImageLoader imageLoader) {
        ImageLoaderProxy.getInstance().setImageLoader(imageLoader);
        ImageLoaderProxy.getInstance().init(getApplication());
    }

    public void setLogDelegate(ILogger delegate) {
        // A null delegate is ignored, so L keeps its current logger instead of being cleared.
        if (delegate == null) {
            return;
        }
        L.setLogger(delegate);
    }

    /**
     * 初始化网络请求
     *
     * @param liveBeautySdkParams
     */
    private void initBaseApi(LiveBeautySdkParams liveBeautySdkParams) {
        BaseApi.IBaseApiCallback baseApiCallback = liveBeautySdkParams.getBaseApiCallback();
        // BaseApi errors passed to this callback only reach L.error through onCrashIfDebug.
        BaseApi.init(baseApiCallback, (msg, error) -> {
            onCrashIfDebug(msg, error);
        });
        BaseApi.setSignalCenterApi(new SignalCenterApiImpl());

        // When reporting is off, no ReportApi is registered and the guid is not reported.
        if (liveBeautySdkParams.isEnableReport()) {
            // 设置上报
            ReportApi api = new ReportApiImpl();
            ReportBean reportBean = liveBeautySdkParams.getReportBean();
            // A supplied ReportBean provides all four init values, and any it leaves unset are
            // passed on as null.
            if (liveBeautySdkParams.getReportBean() != null) {
                api.init(reportBean.getAppKey(), reportBean.getProductName(), reportBean.getChannelName(), reportBean.getAppVersion());
            } else {
                String appKey = "YOUR_REPORT_APP_KEY";
                String productName = "huya_android_assist";
                // In snapshot or debuggable builds the product name becomes
                // huya_android_assist_test. The version always comes from the installed package
                // via VersionUtil, not from the params.
                if (ArkValue.gIsSnapshot || ArkValue.debuggable()) {
                    productName = "huya_android_assist_test";
                }
                String chatnnel = "official";
                String appVersion = VersionUtil.getLocalName(ArkValue.gContext);
                api.init(appKey, productName, chatnnel, appVersion);
            }
            Report.reportGuid(liveBeautySdkParams.getGuid());
            BaseApi.setReportApi(api);
        }
    }

    private void onCrashIfDebug(String msg, Throwable error) {
        L.error(msg, error);
    }

    public IAiWidgetType getAiBeautyWidgetType() {
        return mAiBeautyWidgetType;
    }

    private void setAiBeautyWidgetType(IAiWidgetType value) {
        mAiBeautyWidgetType = value;
    }

    /**
     * Each sticker hook is handed to the StickerSdkManager singleton as given, and a null replaces
     * any earlier value there.
     */
    private void setISticker(ISticker sticker) {
        StickerSdkManager.getInstance().setISticker(sticker);
    }

    private void setIStickerSetting(IStickerSetting setting) {
        StickerSdkManager.getInstance().setIStickerSetting(setting);
    }

    private void setIStickerGift(IStickerGift gift) {
        StickerSdkManager.getInstance().setIStickerGift(gift);
    }

    private void setTextScal(float textScal) {
        StickerSdkManager.getInstance().setTextScal(textScal);
    }

    public Application getApplication() {
        return mApplication;
    }
}
