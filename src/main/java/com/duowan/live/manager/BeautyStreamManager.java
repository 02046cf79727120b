/*
 * Pushes the saved beauty, filter, makeup, AI widget and hand-gesture settings into an
 * IBeautyStream, and relays beauty signal events to it. init registers this object with
 * SignalCenter, stores the stream, starts the AI widget manager and creates a log monitor. unInit
 * undoes these steps, and most forwarding methods return early while the stream is null, so calls
 * made before init or after unInit are dropped. updateBeauty rebuilds the whole stream state from
 * stored configuration in one pass, while the @IASlot handlers each apply a single change.
 * cacheAiGesturePathBeanMap records the active gesture path per resource type and is shared by
 * setLastAIGestures, setAiGesture and doClearAIGesturePath.
 */
package com.duowan.live.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.IBeautyStream;
import com.duowan.live.aimodule.AimoduleManager;
import com.duowan.live.aimodule.downloader.AiModuleDownloader;
import com.duowan.live.aimodule.iinterface.ILoaderListener;
import com.duowan.live.aimodule.util.AiModuleFileUtils;
import com.duowan.live.aiwidget.AIWidgetContext;
import com.duowan.live.aiwidget.AIWidgetEvent;
import com.duowan.live.aiwidget.config.AiwidgetConfig;
import com.duowan.live.aiwidget.model.ReactAiWidget;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.aiwidget.util.AiWidgetEffectUtil;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.duowan.live.beauty.BeautyService;
import com.duowan.live.beauty.R;
import com.duowan.live.beauty.common.BeautySettingsHelper;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.event.BeautyStreamEvent;
import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.duowan.live.beauty.filter.BeautyFilterUtil;
import com.duowan.live.beauty.makeup.BeautyMakeupUtil;
import com.duowan.live.beauty.makeup.MakeupConstants;
import com.duowan.live.beauty.process.BeautyFilterFactory;
import com.duowan.live.helper.BeautyPanelBean;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.properties.LiveBeautyProperties;
import com.duowan.live.util.BeautyLogMonitor;
import com.dallevex.aiwidget.AIWidgetManager;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.gesturemagic.event.AiGestureEvent;
import com.dallevex.live.gesturemagic.model.GestureMagicConfig;
import com.dallevex.live.ui.LbTopSnackBar;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BeautyStreamManager {
    private final static String TAG = BeautyStreamManager.class.getSimpleName();
    /**
     * When true, setLastAIGestures still caches saved gesture paths but does not apply them to the
     * stream; setAiGesture ignores this flag. It is volatile so a write from one thread is seen by
     * the others.
     */
    private volatile boolean pauseAIGesture;

    private Activity mActivity;

    /**
     * ConcurrentHashMap rejects null keys and values with NullPointerException, so every path put
     * here must be non-null; the whole map can be swapped through setCacheAiGesturePathBeanMap.
     */
    private Map<String/*aiModuleResType*/, String/*path*/> cacheAiGesturePathBeanMap = new ConcurrentHashMap<>();

    /**
     * Created lazily on the first download start that has an Activity, then reused for later
     * downloads.
     */
    private LbTopSnackBar mLbTopSnackBar;

    /**
     * Needed only to show the module-loading bar; with no Activity set, a gesture-module download
     * runs with no visible indicator.
     */
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Applies the full configuration in a fixed order: exposure, gestures, face deform, filter,
     * facial algorithm, value map, AI widget, makeup, extra widget, thin face, and finally the
     * beauty switch. beautyStreamConfig must be non-null, because it is dereferenced without a
     * check.
     */
    public void updateBeauty(BeautyStreamConfig beautyStreamConfig) {
        if (iBeautyStream == null) {
            L.error(TAG, "updateBeauty, the iBeautyStream == null");
            return;
        }
        L.info(TAG, "updateBeauty");
        final boolean isFontCamera = beautyStreamConfig.isFontCamera();
        boolean isDualCamera = beautyStreamConfig.isDualCamera();
        boolean enableFaceDetect = beautyStreamConfig.isEnableFaceDetect();

        // Uses the channel's saved exposure percent when compensation is enabled, otherwise the
        // configured default percent.
        if (beautyStreamConfig.isEnableExposureCompensation()) {
            iBeautyStream.setExposureCompensation(ChannelBeautyConfig.beautyPercent(LiveBeautyKey.EXPOSURE_COMPENSATION));
        } else {
            iBeautyStream.setExposureCompensation(BeautyConfigManager.getInstance().defaultPercent(LiveBeautyKey.EXPOSURE_COMPENSATION));
        }

        // Re-applies the gesture paths saved for this user and game before the other effects are
        // set.
        setLastAIGestures();
        // Face deform is turned on only for the front camera with face detection enabled.
        iBeautyStream.switchFaceDeform(enableFaceDetect && isFontCamera);
        Map<LiveBeautyKey, Float> beautyDatas = BeautyService.getBeautyData(isDualCamera);

        LiveBeautyFilterConfigBean beautyFilterConfigBean = ChannelBeautyConfig.getLastFilter(BeautyPanelManager.getInstance().getGameId());
        // The last filter is reused only if one is stored for the current game id and the filter
        // manager still allows it; its saved percent is converted through percentFilterToValue.
        if (beautyFilterConfigBean != null && BeautyFilterManager.getInstance().isCanUseLastFilter(beautyFilterConfigBean.getId())) {
            int progress = ChannelBeautyConfig.beautyFilterPercent(beautyFilterConfigBean.getId(), BeautyPanelManager.getInstance().getGameId());
            iBeautyStream.setSingleFilterValue(beautyFilterConfigBean, BeautyConfigManager.getInstance().percentFilterToValue(progress));
            L.info("BeautyFilter/BeautyFilterManager", "new camera use last filter");
        } else {
            // Otherwise an explicit "filter_none" bean with value 0 is sent, so any filter left on
            // the stream from before is replaced.
            LiveBeautyFilterConfigBean beautyFilterConfigBeanNone = new LiveBeautyFilterConfigBean();
            beautyFilterConfigBeanNone.setId("filter_none");
            beautyFilterConfigBeanNone.setFilePath(BeautyFilterFactory.beautyTypeToBKFilterType(LiveBeautyKey.FILTER_NONE));
            iBeautyStream.setSingleFilterValue(beautyFilterConfigBeanNone, 0);
        }

        iBeautyStream.setFacialAlgorithm(BeautyConfigManager.getInstance().getFacialAlgorithm());
        iBeautyStream.setBeautyValueMap(beautyDatas);
        // 获取pk配置等路径
        String path, resId, name;
        // A PK-lose punishment effect takes the place of the user's normal AI widget and carries
        // an empty name.
        if (beautyStreamConfig.isPkLosePunishment()) {
            resId = beautyStreamConfig.getKeyPkLose();
            path = beautyStreamConfig.getPkLoseResPath();
            name = "";
        } else {
            path = AiWidgetEffectUtil.setAiWidgetEffect();
            resId = AiWidgetEffectUtil.getAiWidgetEffectId();
            name = AiWidgetEffectUtil.getAiWidgetEffectName();
        }
        // 设置ai挂件图案
        if (mAIWidgetManager != null) {
            // Passes isSelfEffects as true; the manager may be null when it was set to null
            // through setAIWidgetManager.
            AIWidgetEvent.SetAIWidget setAIWidget = new AIWidgetEvent.SetAIWidget(path, resId, true, name);
            mAIWidgetManager.onSetInitAIWidget(setAIWidget);
        }
        // 设置美妆
        if (BeautyMakeupUtil.canUseBeautyMakeup()) {
            String makeupType = ChannelBeautyConfig.beautyMakeupType();
            String makeupEffectPath = MakeupConstants.getMakeupEffectPath(makeupType);
            // Saved makeup progress is on a 0 to 100 scale; for example, 80 becomes 0.8f.
            float progress = ChannelBeautyConfig.beautyMakeupTypeProgess(makeupType) / 100f;
            // In HD mode the effect path goes in the second argument with an empty first argument;
            // otherwise the order is reversed. The argument order matches the (lastPath, path,
            // value) call in onSetBeautyMakeupEvent.
            if (BeautyConfigManager.getInstance().getIsHDMode()) {
                iBeautyStream.setBeautyMakeupEffect("", makeupEffectPath, progress);
            } else {
                iBeautyStream.setBeautyMakeupEffect(makeupEffectPath, "", progress);
            }
        }
        // When effect exclusion is on, the react widget in use is layered as an extra widget, with
        // its render level queried using true, just as the setReactAIWidget callback does.
        if (AIWidgetContext.getInstance().isEffectExclude()) {
            ReactAiWidget reactAiWidget = AIWidgetFileUtil.getUsingReactAIWidget();
            if (reactAiWidget != null) {
                if (!TextUtils.isEmpty(reactAiWidget.filePath)) {
                    int level = iBeautyStream.getRenderLevel(reactAiWidget.resId, reactAiWidget.pasterName, true);
                    iBeautyStream.setExtraAIWidget(reactAiWidget.filePath, level);
                }
            }
        }
        // Thin-face algorithms are applied only under the new settings version.
        if (BeautySettingsHelper.isNewVersion()) {
            updateThinFace();
        }
        // Beauty stays on unless the channel's beauty type is FACE_NONE. It is switched last, so
        // every value above is in place before rendering uses it.
        boolean enable = ChannelBeautyConfig.beautyType() == LiveBeautyKey.FACE_NONE ? false : true;
        iBeautyStream.switchBeauty(enable);
    }

    /**
     * Stores the panel bean first so that the getGameId calls inside updateBeauty read the new
     * panel. Each null argument is skipped on its own.
     */
    public void updateBeauty(BeautyStreamConfig beautyStreamConfig, BeautyPanelBean beautyPanelBean) {
        if (beautyPanelBean != null) {
            BeautyPanelManager.getInstance().setBeautyPanelBean(beautyPanelBean);
        }
        if (beautyStreamConfig != null) {
            updateBeauty(beautyStreamConfig);
        }
    }

    /**
     * When openHYFaceDetect is off, THIN_FACE_NATURAL is applied before the chosen thin-face key;
     * both calls get the full value map from getBeautyValue. This has no null check of its own and
     * is reached only from updateBeauty after its stream check.
     */
    private void updateThinFace() {
        LiveBeautyKey beautyKey = ChannelBeautyConfig.beautyTypeThinFace();
        if (!LiveBeautyProperties.openHYFaceDetect.get()) {
            iBeautyStream.setThinFaceAlgorithm(LiveBeautyKey.THIN_FACE_NATURAL, getBeautyValue());
        }
        iBeautyStream.setThinFaceAlgorithm(beautyKey, getBeautyValue());
    }

    /**
     * Registers for signals before the stream is assigned; any event arriving in between is
     * dropped by the handlers' null checks. mAIWidgetManager must be non-null here.
     */
    public void init(IBeautyStream iBeautyStream) {
        SignalCenter.register(this);
        this.iBeautyStream = iBeautyStream;
        mAIWidgetManager.onCreate();
        beautyLogMonitor = new BeautyLogMonitor(iBeautyStream);
    }

    /**
     * Unregisters first so that no further events arrive, then releases the monitor and drops the
     * stream so later calls do nothing. The gesture cache is left intact.
     */
    public void unInit() {
        SignalCenter.unregister(this);
        mAIWidgetManager.onDestroy();
        if (beautyLogMonitor != null) {
            beautyLogMonitor.release();
            beautyLogMonitor = null;
        }
        if (iBeautyStream != null) {
            iBeautyStream = null;
        }
    }

    /**
     * For each gesture SDK key, looks up the path saved for the current user and game id.
     * Non-empty paths are cached even while paused, and they are sent to the stream only when not
     * paused.
     */
    private void setLastAIGestures() {
        int gameId = (int) BeautyPanelManager.getInstance().getGameId();
        long uid = BaseApi.getUserId().lUid;
        for (String aiModuleResType : GestureMagicConfig.SDK_KEY_ARRAY) {
            String pathBean = GestureMagicConfig.getGestureGroupPath(aiModuleResType, uid, gameId);
            int resourceId = GestureMagicConfig.getGestureKey(aiModuleResType);
            if (!TextUtils.isEmpty(pathBean)) {
                cacheAiGesturePathBeanMap.put(aiModuleResType, pathBean);
                if (!pauseAIGesture) {
                    if (iBeautyStream == null) {
                        // This return leaves the whole method rather than one iteration, so the
                        // remaining keys are neither cached nor applied.
                        return;
                    }
                    // The false argument means set rather than clear, matching the isClear flag
                    // used in setAiGesture.
                    iBeautyStream.setAiGesture(resourceId, pathBean, false);
                }
            }
        }
    }

    /**
     * Every slot here runs on executor 1 and forwards the event's fields to the stream unchanged
     * once the stream exists.
     */
    @IASlot(executorID = 1)
    public void onSetBeautyValueMap(BeautyStreamEvent.SetBeautyValueMapEvent event) {
        if (iBeautyStream == null) {
            return;
        }
        iBeautyStream.setBeautyValueMap(event.beautyMap);
    }

    @IASlot(executorID = 1)
    public void onSetSingleBeautyValue(BeautyStreamEvent.SetSingleBeautyValueEvent event) {
        if (iBeautyStream == null) {
            return;
        }
        iBeautyStream.setSingleBeautyValue(event.mLiveBeautyKey, event.value);
    }

    @IASlot(executorID = 1)
    public void onSetThinFaceAlgorithm(BeautyStreamEvent.SetThinFaceAlgorithEvent event) {
        if (iBeautyStream == null) {
            return;
        }
        // The event supplies only the algorithm key; the values are rebuilt from the saved
        // configuration through getBeautyValue.
        iBeautyStream.setThinFaceAlgorithm(event.mLiveBeautyKey, getBeautyValue());
    }

    @IASlot(executorID = 1)
    public void onSetSingleFilterValueEvent(BeautyStreamEvent.SetSingleFilterValueEvent event) {
        if (iBeautyStream == null) {
            return;
        }
        iBeautyStream.setSingleFilterValue(event.mLiveBeautyFilterConfigBean, event.value);
    }

    @IASlot(executorID = 1)
    public void onSetCurrentFilterValueEvent(BeautyStreamEvent.SetCurrentFilterValueEvent event) {
        if (iBeautyStream == null) {
            return;
        }
        iBeautyStream.setCurrentFilterValue(event.value);
    }

    @IASlot(executorID = 1)
    public void onSetBeautyMakeupValueMap(BeautyStreamEvent.SetBeautyMakeupValueMapEvent event) {
        if (iBeautyStream == null) {
            return;
        }
        iBeautyStream.setBeautyMakeupValueMap(event.beautyMakeupMap);
    }

    @IASlot(executorID = 1)
    public void onSetExposureCompensation(BeautyStreamEvent.SetExposureCompensationEvent event) {
        if (iBeautyStream == null) {
            return;
        }
        // A null event is ignored only after the stream check has passed.
        if (event != null) {
            iBeautyStream.setExposureCompensation(event.progress);
        }
    }

    @IASlot(executorID = 1)
    public void onSwitchBeauty(BeautyStreamEvent.SwitchBeautyEvent event) {
        if (iBeautyStream == null) {
            return;
        }
        if (event != null) {
            iBeautyStream.switchBeauty(event.on);
        }
    }

    @IASlot(executorID = 1)
    public void onSwitchFilter(BeautyStreamEvent.SwitchFilter event) {
        if (iBeautyStream == null) {
            return;
        }
        if (event != null) {
            // Sends, along with the on or off state, whether filters are currently usable
            // according to BeautyFilterUtil.
            iBeautyStream.switchFilter(event.on, BeautyFilterUtil.canUseFliter());
        }
    }

    @IASlot(executorID = 1)
    public void onSetBeautyMakeupEvent(BeautyStreamEvent.SetBeautyMakeupEvent event) {
        if (iBeautyStream == null) {
            return;
        }
        L.info(TAG, "onSetBeautyMakeupEvent");
        iBeautyStream.setBeautyMakeupEffect(event.lastPath, event.path, event.value);
        // AI detection is switched after the makeup effect is set, in the same way that
        // setAiGesture and the widget callback switch it.
        iBeautyStream.switchAiDetect();
    }

    @IASlot(executorID = 1)
    public void onSetAiGesture(AiGestureEvent.SetAiGesturePath setAiGesturePath) {
        // If the gesture module is already on disk the gesture is applied at once. Otherwise the
        // module is downloaded first, and the captured event is applied in onFinish.
        boolean exist = AiModuleFileUtils.checkAiModuleIsExist("TYPE_GESTURE");
        L.info(TAG, "AiModuleFileUtils.checkAiModuleIsExist,isExist:%b,aiModuleType: %s", exist, "TYPE_GESTURE");
        if (exist) {
            setAiGesture(setAiGesturePath);
        } else {
            L.info(TAG, "downloadAiModule");
            AimoduleManager.getInstance().fetchAimoduleRes(new ILoaderListener() {
                @Override
                public void onQueue(AbstractLoader loader) {

                }

                @Override
                public void onStart(AbstractLoader loader) {
                    AiModuleDownloader downloader = (AiModuleDownloader) loader;
                    L.info(TAG, "downloadAiModule onStart, ai module name:" + downloader.mAiModuleResBean.getAiModuleResName());
                    // The loading bar appears only when an Activity has been set. The isShowing
                    // check keeps repeated starts from showing it twice.
                    if (mActivity != null) {
                        if (mLbTopSnackBar == null) {
                            mLbTopSnackBar = LbTopSnackBar.make(mActivity, LbTopSnackBar.DURATION_PERMANENT, true, R.layout.ai_module_loading);
                        }
                        if (!mLbTopSnackBar.isShowing()) {
                            mLbTopSnackBar.showToast();
                        }
                        L.info(TAG, "downloadAiModule onStart, ai module name:" + downloader.mAiModuleResBean.getAiModuleResName());
                    }
                }

                @Override
                public void onProgressUpdate(float progress) {

                }

                @Override
                public void onCancel(AbstractLoader loader) {
                    // A cancelled download only hides the bar, so the requested gesture is never
                    // applied.
                    if (mLbTopSnackBar != null) {
                        mLbTopSnackBar.hideToast();
                    }
                }

                @Override
                public void onFinish(AbstractLoader loader) {
                    // Hides the bar, then applies the gesture captured from the original event.
                    // The downloader null check after the cast guards only the log line.
                    if (mLbTopSnackBar != null) {
                        mLbTopSnackBar.hideToast();
                    }

                    AiModuleDownloader downloader = (AiModuleDownloader) loader;
                    BeautyStreamManager.this.setAiGesture(setAiGesturePath);
                    if (downloader != null) {
                        L.info(TAG, "downloadAiModule onFinish, ai module name:" + downloader.mAiModuleResBean.getAiModuleResName());
                    }
                }
            }, "TYPE_GESTURE");
        }
    }

    private void setAiGesture(AiGestureEvent.SetAiGesturePath setAiGesturePath) {
        // A null path bean is ignored. With no stream, the cache is also left unchanged, since it
        // is updated only after the stream call.
        AiGestureEvent.SetAiGesturePathBean pathBean = setAiGesturePath.mSetAiGesturePathBean;
        if (pathBean != null) {
            if (iBeautyStream == null) {
                return;
            }
            iBeautyStream.switchAiDetect();
            int resourceId = GestureMagicConfig.getGestureKey(pathBean.strClassName);
            iBeautyStream.setAiGesture(resourceId, pathBean.strClassNamePath, pathBean.isClear);

            // A clear request removes the cached entry for this class name; any other request
            // records its path as the current one.
            if (pathBean.isClear) {
                cacheAiGesturePathBeanMap.remove(pathBean.strClassName);
            } else {
                cacheAiGesturePathBeanMap.put(pathBean.strClassName, pathBean.strClassNamePath);
            }
        }
    }

    @IASlot(executorID = 1)
    public void onClearAiGestureEffect(AiGestureEvent.ClearAiGestureEffect clearAiGestureEffect) {
        doClearAIGesturePath();
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller alter the cache
     * directly.
     */
    public Map<String, String> getCacheAiGesturePathBeanMap() {
        return cacheAiGesturePathBeanMap;
    }

    /**
     * The replacement map receives all later put, remove and clear calls, so it must support them.
     */
    public void setCacheAiGesturePathBeanMap(Map<String, String> cacheAiGesturePathBeanMap) {
        this.cacheAiGesturePathBeanMap = cacheAiGesturePathBeanMap;
    }

    /**
     * Clears every gesture on the stream, then empties the cache. With no stream, the cache is
     * kept.
     */
    public void doClearAIGesturePath() {
        if (iBeautyStream == null) {
            return;
        }
        iBeautyStream.setAiGestureNone(null, true);
        cacheAiGesturePathBeanMap.clear();
    }

    public void setPauseAIGesture(boolean pauseAIGesture) {
        this.pauseAIGesture = pauseAIGesture;
    }

    /**
     * Covers the enum constants declared from WHITE inclusive up to FILTER_NONE exclusive, so
     * reordering LiveBeautyKey changes which keys are sent. A visible key converts its saved
     * percent into a value; a hidden key gets its zero value.
     */
    private Map<LiveBeautyKey, Float> getBeautyValue() {
        Map<LiveBeautyKey, Float> beautyDatas = new HashMap<>();
        LiveBeautyKey[] liveBeautyKeys = LiveBeautyKey.values();
        for (int pos = LiveBeautyKey.WHITE.ordinal(); pos < LiveBeautyKey.FILTER_NONE.ordinal(); pos++) {
            LiveBeautyKey key = liveBeautyKeys[pos];
            float value;
            if (BeautyConfigManager.getInstance().isVisible(key)) {
                int percent = ChannelBeautyConfig.beautyPercent(key);
                value = BeautyConfigManager.getInstance().percentToValue(key, percent);
            } else {
                //不可见即不使用，值为0
                value = BeautyConfigManager.getInstance().zeroValue(key);
            }
            beautyDatas.put(key, value);
        }

        // Overwrites the THIN_FACE entry with the value of the chosen thin-face variant, so the
        // stream reads that variant under the THIN_FACE key.
        if (BeautySettingsHelper.isNewVersion()) {
            LiveBeautyKey beautyKey = ChannelBeautyConfig.beautyTypeThinFace();
            int percent = ChannelBeautyConfig.beautyPercent(beautyKey);
            float value = BeautyConfigManager.getInstance().percentToValue(beautyKey, percent);
            beautyDatas.put(LiveBeautyKey.THIN_FACE, value);
        }
        L.info(TAG, "getBeautyValue:" + beautyDatas.toString());
        return beautyDatas;
    }

    /**
     * Forwards stream log callbacks to the monitor, and ignores them before init or after unInit.
     */
    public void onBeautyLogCallback(String data, int type) {
        if (beautyLogMonitor != null) {
            beautyLogMonitor.onBeautyLogCallback(data, type);
        }
    }

    /**
     * init and unInit call onCreate and onDestroy on whichever manager is set at that moment.
     */
    public void setAIWidgetManager(AIWidgetManager manager) {
        this.mAIWidgetManager = manager;
    }

    /**
     * Sets the stream without registering for signals or creating a log monitor.
     */
    public void setiBeautyStream(IBeautyStream iBeautyStream) {
        this.iBeautyStream = iBeautyStream;
    }

    /**
     * Non-null from init until unInit; most methods check it before calling the stream.
     */
    private IBeautyStream iBeautyStream;
    private BeautyLogMonitor beautyLogMonitor;

    private AIWidgetManager mAIWidgetManager;

    /**
     * Wires the widget manager's callbacks to the current stream, which is read at each callback,
     * so the same manager keeps working after init and unInit.
     */
    public BeautyStreamManager() {
        mAIWidgetManager = new AIWidgetManager(new AIWidgetManager.AIWidgetCallback() {
            @Override
            public void setAIWidget(String path, String resId, boolean isSelfEffects, String pasterName) {
                if(iBeautyStream == null){
                    return;
                }
                iBeautyStream.switchAiDetect();
                // Configured percents are scaled by 0.01; for example, 60 becomes 0.6f.
                float filterProgress = AiwidgetConfig.getEffectBeautyFilterProgress(resId) * 0.01f;
                float makeupProgress = AiwidgetConfig.getEffectBeautyMakeupProgress(resId) * 0.01f;
                // Ordinary widgets query their render level with false, while react widgets use
                // true.
                int level = iBeautyStream.getRenderLevel(resId, pasterName, false);
                iBeautyStream.setAIWidget(path, filterProgress, makeupProgress, isSelfEffects, level);
            }

            @Override
            public void setReactAIWidget(String path, String resId, boolean isSelfEffects) {
                // React widgets query their render level with an empty paster name, and are drawn
                // as an extra widget on top.
                int level = iBeautyStream.getRenderLevel(resId, "", true);
                iBeautyStream.setExtraAIWidget(path, level);
            }
        });
    }

    /**
     * Uses the supplied manager as it is; no callback to this object's stream is created here.
     */
    public BeautyStreamManager(AIWidgetManager manager) {
        this.mAIWidgetManager = manager;
    }
}
