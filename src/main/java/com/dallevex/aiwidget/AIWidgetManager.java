/*
 * Applies AI sticker effects, either plain or react, through an AIWidgetCallback, first making
 * sure that any AI detection module the effect needs is on the device. Every request follows the
 * same path: an event handler builds a SetAIWidget, checkAiModule picks a module type from the
 * effect path, and handleAiModule either applies the effect at once or downloads the module and
 * applies it in the loader's onFinish. aiModuleWidget then sends the request to setWidget or
 * setReactAIWidget, which call the callback and, while live, schedule a report on the main handler
 * for 10 seconds later. mActivity and mLbTopSnackBar are shared between the event handlers and the
 * download listener so that a loading bar can be shown. onCreate registers with SignalCenter, and
 * onDestroy undoes that, cancels any pending reports and drops the UI references.
 */
package com.dallevex.aiwidget;

import android.app.Activity;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.aimodule.AimoduleManager;
import com.duowan.live.aimodule.downloader.AiModuleDownloader;
import com.duowan.live.aimodule.iinterface.ILoaderListener;
import com.duowan.live.aimodule.util.AiModuleFileUtils;
import com.duowan.live.aiwidget.AIWidgetContext;
import com.duowan.live.aiwidget.AIWidgetReport;
import com.duowan.live.aiwidget.R;
import com.duowan.live.aiwidget.config.AiwidgetConfig;
import com.duowan.live.aiwidget.model.ReactAiWidget;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetManager;
import com.dallevex.live.beauty.aiwidget.bean.AIWidgetEvent;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.beauty.base.LiveBeautySdk;
import com.dallevex.live.beauty.base.api.IAiWidgetType;
import com.dallevex.live.beauty.base.api.IBeautyStream;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.service.ServiceCenter;
import com.dallevex.live.ui.LbTopSnackBar;

public class AIWidgetManager implements IAiWidgetManager {
    private static final String TAG = "AIWidgetManager";

    /**
     * Route tags that tell aiModuleWidget which apply path to take once any needed module is
     * present.
     */
    private static final int TYPE_WIDGET = 0;
    private static final int TYPE_WIDGET_REACT = 1;

    /**
     * May be null; every call through it is guarded, so a manager built with a null callback only
     * logs, reports and downloads.
     */
    private final AIWidgetCallback mAIWidgetCallback;

    /**
     * Created lazily in downloadAiModule and reused by later downloads until onDestroy hides it
     * and drops it.
     */
    private LbTopSnackBar mLbTopSnackBar;

    /**
     * Activity that hosts the loading bar; it is set by the plain-widget handlers, and while it is
     * null no bar is shown.
     */
    private Activity mActivity;


    public AIWidgetManager(AIWidgetCallback callback ){
        mAIWidgetCallback = callback;
    }

    @Override
    public void onCreate() {
        // Paired with the unregister in onDestroy; the @IASlot methods below are the handlers
        // marked for SignalCenter delivery.
        SignalCenter.register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops new events from arriving while the pending work below is torn
        // down.
        SignalCenter.unregister(this);
        // Removing both runnables stops a 10-second usage report from firing after the manager is
        // gone.
        ArkValue.gMainHandler.removeCallbacks(specialEffectUsingLongRunnable);
        ArkValue.gMainHandler.removeCallbacks(specialEffectUsingLongReactRunnable);
        if (mLbTopSnackBar != null) {
            mLbTopSnackBar.hideToast();
            mLbTopSnackBar = null;
        }
        // Clearing the activity stops a later download's onStart from building a bar on a
        // destroyed screen.
        mActivity = null;
    }

    /**
     * Re-sends the stored widget to the callback with clearLast true; a null stored widget becomes
     * empty path, id, name and desc, the same empty form resetAIWidget uses to clear the effect.
     */
    public void updateAIWidget() {
        AiWidget aiWidget = AIWidgetContext.getInstance().getUseAIWidget();
        if (mAIWidgetCallback != null)
        {
            // For custom text effects, getCustomTextEffectContent runs before the widget's fields
            // are read for the callback.
            if (AIWidgetFileUtil.isCustomTextEffect(aiWidget)) {
                AIWidgetFileUtil.getCustomTextEffectContent(aiWidget);
            }
            mAIWidgetCallback.setAIWidget(aiWidget == null ? "" : String.valueOf(aiWidget.filePath),
                    aiWidget == null ? "" : String.valueOf(aiWidget.id), true, new AiWidgetExtraBean(aiWidget == null ? "" : String.valueOf(aiWidget.pasterName), aiWidget == null ? "" : String.valueOf(aiWidget.desc)));
        }
    }

    /**
     * True sends an empty path and id so no widget is applied; false re-sends the stored widget
     * exactly as updateAIWidget does.
     */
    public void onBeautyContrast(boolean beautyContrast) {
        L.info(TAG, "onBeautyContrast " + beautyContrast);
        if (beautyContrast) {
            if (mAIWidgetCallback != null) {
                mAIWidgetCallback.setAIWidget("", "", true, new AiWidgetExtraBean());
            }
        } else {
            AiWidget aiWidget = AIWidgetContext.getInstance().getUseAIWidget();
            if (mAIWidgetCallback != null) {
                if (AIWidgetFileUtil.isCustomTextEffect(aiWidget)) {
                    AIWidgetFileUtil.getCustomTextEffectContent(aiWidget);
                }
                mAIWidgetCallback.setAIWidget(aiWidget == null ? "" : String.valueOf(aiWidget.filePath),
                        aiWidget == null ? "" : String.valueOf(aiWidget.id), true,
                        new AiWidgetExtraBean(aiWidget == null ? "" : String.valueOf(aiWidget.pasterName),
                                aiWidget == null ? "" : String.valueOf(aiWidget.desc)));
            }
        }
    }

    /**
     * Same reporting and routing as onSetAIWidget, but it passes isInit true, so a missing module
     * is fetched with fetchInitAimoduleRes and no loading bar is shown.
     */
    @Override
    public void onSetInitAIWidget(AIWidgetEvent.SetAIWidget setAIWidget) {
        // setAIWidget and its extraBean are dereferenced here, so neither may be null.
        L.info(TAG, "onSetInitAIWidget %s, %s", setAIWidget.aiWidgetPath, setAIWidget.extraBean.getEffectName());

        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            // An empty path reports both keys false; a non-empty path reports SYSTX false and TX
            // true.
            if (TextUtils.isEmpty(setAIWidget.aiWidgetPath)) {
                BaseApi.getApi(FeaturesReportApi.class).report("TX", false);
                BaseApi.getApi(FeaturesReportApi.class).report("SYSTX", false);
            } else {
                try {
                    BaseApi.getApi(FeaturesReportApi.class).report("SYSTX", false);
                    BaseApi.getApi(FeaturesReportApi.class).report("TX", true);
                } catch (Exception e) {
                    L.error(TAG, e.getMessage());
                }
            }
        }

        mActivity = setAIWidget.activity;
        // The callback is not reached here when a module has to be downloaded; it runs later from
        // the loader's onFinish.
        checkAiModule(setAIWidget, TYPE_WIDGET, true);
    }

    /**
     * Calls onSetAIWidget directly rather than through a signal; the empty path takes
     * checkAiModule's early branch, so the clear goes to the callback before the stored widget is
     * nulled and the face filter and makeup are restored.
     */
    public void resetAIWidget() {
        onSetAIWidget(new AIWidgetEvent.SetAIWidget("", "", new AiWidgetExtraBean()));
        AIWidgetContext.getInstance().setUseAIWidget(null);
        IFaceService faceService = ServiceCenter.instance().getService(IFaceService.class);
        if (faceService != null) {
            faceService.setLastFilter();
            faceService.restoreBeautyMakeup();
        }
    }

    @IASlot(executorID = 1)
    public void onSetAIWidget(AIWidgetEvent.SetAIWidget setAIWidget) {
        L.info(TAG, "onSetAIWidget %s, %s", setAIWidget.aiWidgetPath, setAIWidget.extraBean.getEffectName());

        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            if (TextUtils.isEmpty(setAIWidget.aiWidgetPath)) {
                BaseApi.getApi(FeaturesReportApi.class).report("TX", false);
                BaseApi.getApi(FeaturesReportApi.class).report("SYSTX", false);
            } else {
                try {
                    BaseApi.getApi(FeaturesReportApi.class).report("SYSTX", false);
                    BaseApi.getApi(FeaturesReportApi.class).report("TX", true);
                } catch (Exception e) {
                    L.error(TAG, e.getMessage());
                }
            }
        }
        // The activity stored here is the one downloadAiModule uses to host the loading bar.
        mActivity = setAIWidget.activity;  //弹窗生命
        checkAiModule(setAIWidget, TYPE_WIDGET, false);

    }

    /**
     * Converts the react event into a SetAIWidget using resId as the id, then takes the same
     * module check with TYPE_WIDGET_REACT; mActivity is left as it was.
     */
    @IASlot(executorID = 1)
    public void onSetReactAIWidget(AIWidgetEvent.SetReactAIWidget setReactAIWidget) {
        L.info(TAG, "onSetReactAIWidget %s", setReactAIWidget.aiWidgetPath);
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            if (TextUtils.isEmpty(setReactAIWidget.aiWidgetPath)) {
                BaseApi.getApi(FeaturesReportApi.class).report("TX", false);
                BaseApi.getApi(FeaturesReportApi.class).report("SYSTX", false);
            } else {
                try {
                    // For react effects the non-empty case reports SYSTX true and TX false.
                    BaseApi.getApi(FeaturesReportApi.class).report("SYSTX", true);
                    BaseApi.getApi(FeaturesReportApi.class).report("TX", false);
                } catch (Exception e) {
                    L.error(TAG, e.getMessage());
                }
            }
        }

        AIWidgetEvent.SetAIWidget setAIWidget = new AIWidgetEvent.SetAIWidget();
        setAIWidget.aiWidgetPath = setReactAIWidget.aiWidgetPath;
        setAIWidget.clearLast = setReactAIWidget.clearLast;
        setAIWidget.aiWidgetId = setReactAIWidget.resId;
        // A fresh bean gives the later getEffectName calls in checkAiModule and the download
        // listeners a non-null object.
        setAIWidget.extraBean = new AiWidgetExtraBean();
        checkAiModule(setAIWidget, TYPE_WIDGET_REACT, false);
    }

    public void onChangeBeautyEvent() {
        L.info(TAG, "onChangeBeautyEvent");
        updateAIWidget();
    }

    /**
     * An empty path skips the module checks and is applied at once, which is how clears go
     * through. Otherwise the predicates are tried in order and the first match wins: a path that
     * needs both hair segmentation and 3D face detection is handled as TYPE_HAIR_SEGMENT. A path
     * that matches none is applied directly.
     */
    private void checkAiModule(AIWidgetEvent.SetAIWidget setAIWidget, int type, boolean isInit) {
        L.info(TAG , "setAIWidget.pasterName:" + (setAIWidget.extraBean == null?"":setAIWidget.extraBean.getEffectName()) +
                ",setAIWidget.aiWidgetPath:" + setAIWidget.aiWidgetPath);
        if (TextUtils.isEmpty(setAIWidget.aiWidgetPath)) {
            aiModuleWidget(setAIWidget, type);
            L.info(TAG, "type:%d, setAIWidget.aiWidgetPath is isEmpty", type);
            return;
        }

        // Each predicate below is asked about the path alone.
        IAiWidgetType aiBeautyWidgetType = LiveBeautySdk.getInstance().getAiBeautyWidgetType();

        if (aiBeautyWidgetType.isNeedHairSegmentDetect(setAIWidget.aiWidgetPath)) {
            handleAiModule(setAIWidget, "TYPE_HAIR_SEGMENT", type, isInit);
        } else if (aiBeautyWidgetType.isNeedSegmentDetect(setAIWidget.aiWidgetPath)) {
            handleAiModule(setAIWidget, "TYPE_SEGMENT", type, isInit);
        } else if (aiBeautyWidgetType.isNeedHandSegmentDetect(setAIWidget.aiWidgetPath)) {
            handleAiModule(setAIWidget, "TYPE_HAND_SEGMENT", type, isInit);
        } else if (aiBeautyWidgetType.isNeedCartoonDetect(setAIWidget.aiWidgetPath)) {
            handleAiModule(setAIWidget, "TYPE_CARTOON", type, isInit);
        } else if (aiBeautyWidgetType.isNeedExpressionDetect(setAIWidget.aiWidgetPath)) {
            handleAiModule(setAIWidget, "TYPE_EXPRESSION", type, isInit);
        } else if (aiBeautyWidgetType.isNeedFace3DDetect(setAIWidget.aiWidgetPath)) {
            handleAiModule(setAIWidget, "TYPE_YTFACE3D", type, isInit);
        } else if (aiBeautyWidgetType.isNeedFaceSegment(setAIWidget.aiWidgetPath)) {
            handleAiModule(setAIWidget, "TYPE_FACE_SEGMENT", type, isInit);
        } else {
            aiModuleWidget(setAIWidget, type);
            L.info(TAG, "type:%d, checkAiModule", type);
        }
    }

    /**
     * If the module already exists the effect is applied synchronously; otherwise it is applied
     * only in the loader's onFinish, so a cancelled or failed download never applies it.
     */
    private void handleAiModule(AIWidgetEvent.SetAIWidget setAIWidget, String aiModuleType, int type, boolean isInit) {
        boolean isExist = AiModuleFileUtils.checkAiModuleIsExist(aiModuleType);
        L.info(TAG, "AiModuleFileUtils.checkAiModuleIsExist,isExist:%b,aiModuleType: %s", isExist, aiModuleType);
        if (isExist) {
            aiModuleWidget(setAIWidget, type);
        } else {
            // isInit picks the silent init fetch over the fetch that shows a loading bar.
            if (isInit) {
                L.info(TAG, "handleAiModule->downloadInitAiModule");
                downloadInitAiModule(setAIWidget, aiModuleType, type);
            } else {
                L.info(TAG, "handleAiModule->downloadAiModule");
                downloadAiModule(setAIWidget, aiModuleType, type);
            }
        }
    }

    /**
     * Only onFinish acts; it applies the effect with no UI, and start, cancel, queue and progress
     * are ignored.
     */
    private void downloadInitAiModule(AIWidgetEvent.SetAIWidget setAIWidget, String aiModuleType, int type) {

        L.info(TAG, "downloadInitAiModule, aiModuleType:%s", aiModuleType);
        AimoduleManager.getInstance().fetchInitAimoduleRes(new ILoaderListener() {
            @Override
            public void onStart(AbstractLoader aiModuleDownloader) {
                L.info(TAG, "downloadInitAiModule onStart");
            }

            @Override
            public void onFinish(AbstractLoader aiModuleDownloader) {
                L.info(TAG, "downloadInitAiModule onFinish,pasterName:%s", setAIWidget.extraBean.getEffectName());
                aiModuleWidget(setAIWidget, type);

                // The loader is cast to AiModuleDownloader only to log the module resource name.
                AiModuleDownloader downloader = (AiModuleDownloader)aiModuleDownloader;
                if (downloader != null) {
                    L.info(TAG, "downloadAiModule onFinish, ai module name:" + downloader.mAiModuleResBean.getAiModuleResName());

                }
            }

            @Override
            public void onCancel(AbstractLoader aiModuleDownloader) {

            }

            @Override
            public void onQueue(AbstractLoader aiModuleDownloader) {

            }

            @Override
            public void onProgressUpdate(float v) {

            }
        }, aiModuleType);
    }

    /**
     * Shows the permanent loading bar when the download starts and hides it on finish or cancel;
     * on finish it also applies the effect.
     */
    private void downloadAiModule(AIWidgetEvent.SetAIWidget setAIWidget, String aiModuleType, int type) {

        L.info(TAG, "downloadAiModule");
        AimoduleManager.getInstance().fetchAimoduleRes(new ILoaderListener() {
            @Override
            public void onStart(AbstractLoader aiModuleDownloader) {
                AiModuleDownloader downloader = (AiModuleDownloader)aiModuleDownloader;
                // With no stored activity nothing is shown and even the start log is skipped.
                if (mActivity != null) {
                    // One bar instance is kept across downloads, and the isShowing check keeps a
                    // second download from showing it twice.
                    if (mLbTopSnackBar == null) {
                        mLbTopSnackBar = LbTopSnackBar.make(mActivity, LbTopSnackBar.DURATION_PERMANENT, true, R.layout.hyzs_ai_module_loading);
                    }
                    if (!mLbTopSnackBar.isShowing()) {
                        mLbTopSnackBar.showToast();
                    }
                    L.info(TAG, "downloadAiModule onStart, ai module name:" + downloader.mAiModuleResBean.getAiModuleResName());
                }
            }

            @Override
            public void onFinish(AbstractLoader aiModuleDownloader) {
                // The bar is hidden before the effect is applied, so the two never overlap.
                if (mLbTopSnackBar != null) {
                    mLbTopSnackBar.hideToast();
                }
                aiModuleWidget(setAIWidget, type);

                AiModuleDownloader downloader = (AiModuleDownloader)aiModuleDownloader;
                if (downloader != null) {
                    L.info(TAG, "downloadAiModule onFinish, ai module name:" + downloader.mAiModuleResBean.getAiModuleResName());

                }
            }

            // On cancel only the bar is hidden; the effect stays unapplied.
            @Override
            public void onCancel(AbstractLoader aiModuleDownloader) {
                if (mLbTopSnackBar != null) {
                    mLbTopSnackBar.hideToast();
                }
            }

            @Override
            public void onQueue(AbstractLoader aiModuleDownloader) {

            }

            @Override
            public void onProgressUpdate(float v) {

            }
        }, aiModuleType);
    }

    /**
     * Any type other than the two route constants does nothing.
     */
    private void aiModuleWidget(AIWidgetEvent.SetAIWidget setAIWidget, int type) {
        if (type == TYPE_WIDGET) {
            L.info(TAG, "type == TYPE_WIDGET");
            setWidget(setAIWidget);
        } else if (type == TYPE_WIDGET_REACT) {
            L.info(TAG, "type == TYPE_WIDGET_REACT");
            setReactAIWidget(setAIWidget);
        }
    }

    private void setWidget(AIWidgetEvent.SetAIWidget setAIWidget) {
        if (mAIWidgetCallback != null) {
            // The request's path, id, clearLast flag and extra bean are passed on unchanged.
            mAIWidgetCallback.setAIWidget(setAIWidget.aiWidgetPath, setAIWidget.aiWidgetId, setAIWidget.clearLast, setAIWidget.extraBean);
        }
        // When effects are exclusive, applying a plain widget also clears any react widget, using
        // an empty path and id.
        if (AIWidgetContext.getInstance().isEffectExclude()) {
            if (mAIWidgetCallback != null) {
                mAIWidgetCallback.setReactAIWidget("", "", true);
            }
        }

        if (BeautyPanelManager.getInstance().isLiving()) {
            //特效使用 10 秒后上报
            ArkValue.gMainHandler.removeCallbacks(specialEffectUsingLongRunnable);
            // Removing before posting restarts the timer on each new widget, so only one kept for
            // 10 * 1000 = 10000 ms is reported; switching at 6 s cancels the earlier report.
            ArkValue.gMainHandler.postDelayed(specialEffectUsingLongRunnable, 10 * DateUtils.SECOND_IN_MILLIS);
        }
    }

    /**
     * Reads the stored widget when it fires, not the one that scheduled it, so a widget cleared to
     * null within the 10 seconds reports nothing.
     */
    private Runnable specialEffectUsingLongRunnable = new Runnable() {
        @Override
        public void run() {
            AiWidget aiWidget = AIWidgetContext.getInstance().getUseAIWidget();
            if (aiWidget != null) {
                AiWidgetExtensionBean aiWidgetExtensionBean = AiwidgetConfig.getAiWidgetExtensionBean(String.valueOf(aiWidget.id));
                // With an empty extension id the paster name is reported; otherwise the extension
                // file name is used as the key.
                if (TextUtils.isEmpty(aiWidgetExtensionBean.id)) {
                    AIWidgetReport.reportTenUsingEvent(aiWidget.pasterName);
                } else {
                    String nameKey = aiWidgetExtensionBean.getExtFileName();
                    AIWidgetReport.reportTenUsingEvent(nameKey);
                }

                // The extension bean and widget are also passed to BkApmHelper.reportEffect10s.
                BkApmHelper.reportEffect10s(aiWidgetExtensionBean, aiWidget);
            }
        }
    };

    /**
     * Also called through aiModuleWidget after the module check. When effects are exclusive it
     * first clears the plain widget and restores filter and makeup, as resetAIWidget does, but
     * leaves the stored widget in AIWidgetContext.
     */
    public void setReactAIWidget(AIWidgetEvent.SetAIWidget setAIWidget) {
        if (AIWidgetContext.getInstance().isEffectExclude()) {
            if (mAIWidgetCallback != null) {
                mAIWidgetCallback.setAIWidget("", "", true, new AiWidgetExtraBean());
                IFaceService faceService = ServiceCenter.instance().getService(IFaceService.class);
                if (faceService != null) {
                    faceService.setLastFilter();
                    faceService.restoreBeautyMakeup();
                }
            }
        }
        // The react update and its timer run only when a callback exists.
        if (mAIWidgetCallback != null) {

            //更新react组件id和path
            mAIWidgetCallback.setReactAIWidget(setAIWidget.aiWidgetPath, setAIWidget.aiWidgetId, setAIWidget.clearLast);

            if (BeautyPanelManager.getInstance().isLiving()) {
                if (specialEffectUsingLongReactRunnable != null) {
                    ArkValue.gMainHandler.removeCallbacks(specialEffectUsingLongReactRunnable);
                    // Remove-then-post gives the same 10-second restart rule as the plain widget
                    // timer.
                    ArkValue.gMainHandler.postDelayed(specialEffectUsingLongReactRunnable, 10 * DateUtils.SECOND_IN_MILLIS);
                }
            }
        }
    }

    /**
     * Reports the react widget in use when it fires, read from AIWidgetFileUtil, and skips the
     * report when there is none.
     */
    private Runnable specialEffectUsingLongReactRunnable = new Runnable() {
        @Override
        public void run() {
            ReactAiWidget reactAiWidget = AIWidgetFileUtil.getUsingReactAIWidget();
            if (reactAiWidget != null) {
                BkApmHelper.reportBkEffectReact(reactAiWidget);
            }
        }
    };

    /**
     * Stream updates are ignored by this manager.
     */
    @Override
    public void update(IBeautyStream iBeautyStream) {

    }

    /**
     * Receiver of resolved effect requests; an empty path and id are used throughout this class to
     * clear the current effect.
     */
    public interface AIWidgetCallback {

        /**
         * clearLast is true on every clear and reapply sent from this class; setWidget passes on
         * whatever the event carried.
         */
        void setAIWidget(String aiWidgetFilePath, String aiWidgetId, boolean clearLast, AiWidgetExtraBean aiWidgetExtraBean);

        /**
         * Takes no extra bean; only path, id and clearLast identify a react effect.
         */
        void setReactAIWidget(String aiWidgetFilePath, String aiWidgetId, boolean clearLast);
    }
}
