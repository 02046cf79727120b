/*
 * Routes beauty, filter, makeup, exposure and AI-gesture settings to one IBeautyStream held by the
 * manager. init stores the stream and registers this object with SignalCenter so the @IASlot
 * handlers receive BeautyStreamEvent and AiGestureEvent signals. unInit unregisters, destroys the
 * AI widget manager and drops the stream, after which the stream-using handlers return early.
 * updateBeauty pushes a whole config through the face, gesture and AI widget services. The gesture
 * path cache is shared with the gesture service so the last chosen gestures can be reapplied, and
 * gesture requests first make sure the gesture AI module is on disk, downloading it with a top
 * snackbar shown otherwise.
 */
package com.dallevex.live.beauty.provider.manager;

import android.app.Activity;

import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.aimodule.AimoduleManager;
import com.duowan.live.aimodule.downloader.AiModuleDownloader;
import com.duowan.live.aimodule.iinterface.ILoaderListener;
import com.duowan.live.aimodule.util.AiModuleFileUtils;
import com.duowan.live.helper.BeautyPanelBean;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetManager;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.beauty.base.api.IBeautyStream;
import com.dallevex.live.beauty.base.bean.BeautyStreamConfig;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.beauty.provider.R;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.gesture.api.IGestureService;
import com.dallevex.live.gesturemagic.event.AiGestureEvent;
import com.dallevex.live.service.ServiceCenter;
import com.dallevex.live.ui.LbTopSnackBar;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BeautyStreamManager {

    private static final String TAG = BeautyStreamManager.class.getSimpleName();

    /**
     * Stream that the handlers write to; it is null before init and after unInit, and each handler
     * that uses it returns without effect while it is null.
     */
    private IBeautyStream iBeautyStream;
    /**
     * Gesture path cache handed to the gesture service both when a gesture is set and when the
     * last gestures are restored; doClearAIGesturePath empties it.
     */
    private ConcurrentHashMap<String, String> cacheAiGesturePathBeanMap = new ConcurrentHashMap<>();
    /**
     * Either injected through setAIWidgetManager or obtained in init from IAiWidgetControl; init
     * calls onCreate and unInit calls onDestroy on it.
     */
    private IAiWidgetManager mAIWidgetManager;
    /**
     * Loading snackbar, created on the first download start and reused by later downloads.
     */
    private LbTopSnackBar mLbTopSnackBar;
    /**
     * Used only to build the loading snackbar; while null, a download start shows nothing.
     */
    private Activity mActivity;

    /**
     * 是否暂停AI手势
     */
    private volatile boolean pauseAIGesture = false;

    /**
     * Call before init so init uses this manager instead of asking IAiWidgetControl for one.
     */
    public void setAIWidgetManager(IAiWidgetManager aiWidgetManager){
        mAIWidgetManager = aiWidgetManager;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Applies a full config in a fixed order: face service, then the cached AI gestures are
     * restored, then AI widgets. Face detection is requested only when it is enabled and the front
     * camera is in use, e.g. enableFaceDetect true with the rear camera passes false. config is
     * dereferenced once the stream check passes, so it must not be null here.
     */
    public void updateBeauty(BeautyStreamConfig config) {
        if(iBeautyStream == null){
            L.error(TAG, "updateBeauty, the iBeautyStream == null");
            return;
        }
        L.info(TAG, "updateBeauty");
        boolean isFontCamera = config.isFontCamera();
        boolean isDualCamera = config.isDualCamera();
        boolean isEnableFaceDetect = config.isEnableFaceDetect();
        IFaceService faceService = ServiceCenter.instance().getService(IFaceService.class);
        if (null != faceService){
            faceService.updateBeauty(config, iBeautyStream, isDualCamera, isEnableFaceDetect && isFontCamera);
        }
        setLastAIGestures();
        IAiWidgetControl iAiWidgetControl = ServiceCenter.instance().getService(IAiWidgetControl.class);
        if (null != iAiWidgetControl) {
            iAiWidgetControl.updateBeauty(config, iBeautyStream, mAIWidgetManager);
        }
    }

    /**
     * Either argument may be null and its step is then skipped; the panel bean is stored in the
     * BeautyPanelManager singleton before the config is applied.
     */
    public void updateBeauty(BeautyStreamConfig config, BeautyPanelBean beautyPanelBean){
        if (beautyPanelBean != null) {
            BeautyPanelManager.getInstance().setBeautyPanelBean(beautyPanelBean);
        }
        if (config != null){
            updateBeauty(config);
        }
    }

    public void init(IBeautyStream beautyStream) {
        // Registration comes before the stream is stored, so a signal arriving in between reaches
        // the null check and is dropped.
        SignalCenter.register(this);
        iBeautyStream = beautyStream;

        // Asks IAiWidgetControl for a manager only when none was injected beforehand.
        if (mAIWidgetManager == null) {
            IAiWidgetControl iAiWidgetControl = ServiceCenter.instance().getService(IAiWidgetControl.class);
            if (iAiWidgetControl != null) {
                mAIWidgetManager = iAiWidgetControl.getAIWidgetManager(beautyStream);
            }
        }
        if (mAIWidgetManager != null) {
            mAIWidgetManager.onCreate();
        }
    }

    public void unInit() {
        // Unregistering first stops further signals. mAIWidgetManager is not cleared, so a later
        // init reuses it and calls onCreate on it again.
        SignalCenter.unregister(this);
        if (mAIWidgetManager != null) {
            mAIWidgetManager.onDestroy();
        }
        if (iBeautyStream != null) {
            iBeautyStream = null;
        }
    }

    /**
     * 恢复上一次选中的AI手势
     */
    private void setLastAIGestures() {
        // Passes the cache and the pause flag to the gesture service; nothing is restored when
        // that service is missing.
        IGestureService gestureService = ServiceCenter.instance().getService(IGestureService.class);
        if (null != gestureService) {
            gestureService.setLastAIGestures(iBeautyStream, cacheAiGesturePathBeanMap, pauseAIGesture);
        }
    }

    /**
     * Every slot in this manager is dispatched by SignalCenter with executorID 1.
     */
    @IASlot(executorID = 1)
    public void onSetBeautyValueMap(BeautyStreamEvent.SetBeautyValueMapEvent setBeautyValueMapEvent) {
        // The field is read once into a local, so an unInit running between the null check and the
        // call cannot turn the call into a null dereference.
        IBeautyStream beautyStream = iBeautyStream;
        if (beautyStream == null){
            return;
        }
        beautyStream.setBeautyValueMap(setBeautyValueMapEvent.beautyMap);
    }

    @IASlot(executorID = 1)
    public void onSetSingleBeautyValue(BeautyStreamEvent.SetSingleBeautyValueEvent setSingleBeautyValueEvent) {
        if (iBeautyStream == null){
            return;
        }
        iBeautyStream.setSingleBeautyValue(setSingleBeautyValueEvent.mLiveBeautyKey, setSingleBeautyValueEvent.value);
    }
    @IASlot(executorID = 1)
    public void onSetThinFaceAlgorithm(BeautyStreamEvent.SetThinFaceAlgorithEvent setThinFaceAlgorithEvent) {
        if (iBeautyStream == null){
            return;
        }
        // The algorithm is applied together with the current beauty values from getBeautyValue,
        // which are an empty map when the face service is missing.
        iBeautyStream.setThinFaceAlgorithm(setThinFaceAlgorithEvent.mLiveBeautyKey, getBeautyValue());
    }

    @IASlot(executorID = 1)
    public void onSetSingleFilterValueEvent(BeautyStreamEvent.SetSingleFilterValueEvent setSingleFilterValueEvent) {
        if (iBeautyStream == null){
            return;
        }
        iBeautyStream.setSingleFilterValue(setSingleFilterValueEvent.mLiveBeautyFilterConfigBean, setSingleFilterValueEvent.value);

    }

    @IASlot(executorID = 1)
    public void onSetCurrentFilterValueEvent(BeautyStreamEvent.SetCurrentFilterValueEvent setCurrentFilterValueEvent) {
        if (iBeautyStream == null){
            return;
        }
        iBeautyStream.setCurrentFilterValue(setCurrentFilterValueEvent.value);
    }

    @IASlot(executorID = 1)
    public void onSetBeautyMakeupValueMap(BeautyStreamEvent.SetBeautyMakeupValueMapEvent setLiveBeautyMakeUpEvent) {
        if (iBeautyStream == null){
            return;
        }
        iBeautyStream.setBeautyMakeupValueMap(setLiveBeautyMakeUpEvent.beautyMakeupMap);
    }

    @IASlot(executorID = 1)
    public void onSetExposureCompensation(BeautyStreamEvent.SetExposureCompensationEvent setExposureCompensationEvent) {
        if (iBeautyStream == null){
            return;
        }
        // The event itself is checked only after the stream check.
        if (setExposureCompensationEvent != null) {
            iBeautyStream.setExposureCompensation(setExposureCompensationEvent.progress);
        }
    }

    @IASlot(executorID = 1)
    public void onSwitchBeauty(BeautyStreamEvent.SwitchBeautyEvent switchBeautyEvent) {
        if (iBeautyStream == null){
            return;
        }
        if (switchBeautyEvent != null) {
            iBeautyStream.switchBeauty(switchBeautyEvent.on);
        }
    }

    @IASlot(executorID = 1)
    public void onSwitchFilter(BeautyStreamEvent.SwitchFilter switchFilterEvent) {
        if (iBeautyStream == null){
            return;
        }
        // Without the face service the event is ignored; otherwise its canUseFliter result goes
        // along with the on/off value.
        IFaceService faceService = ServiceCenter.instance().getService(IFaceService.class);
        if (switchFilterEvent != null && faceService != null) {
            iBeautyStream.switchFilter(switchFilterEvent.on, faceService.canUseFliter());
        }
    }

    @IASlot(executorID = 1)
    public void onSetBeautyMakeupEvent(BeautyStreamEvent.SetBeautyMakeupEvent setBeautyMakeupEvent) {
        if(iBeautyStream == null){
            return;
        }
        L.info(TAG, "onSetBeautyMakeupEvent");
        iBeautyStream.setBeautyMakeupEffect(setBeautyMakeupEvent.lastPath, setBeautyMakeupEvent.path, setBeautyMakeupEvent.value);
        // switchAiDetect is always called right after the makeup effect is applied.
        iBeautyStream.switchAiDetect();
    }

    @IASlot(executorID = 1)
    public void onSetAiGesture(AiGestureEvent.SetAiGesturePath setAiGesturePath) {
        // The same module type string drives both the existence check and the download request.
        String aiModuleType = "TYPE_GESTURE";
        boolean isExist = AiModuleFileUtils.checkAiModuleIsExist(aiModuleType);
        L.info(TAG, "AiModuleFileUtils.checkAiModuleIsExist,isExist:%b,aiModuleType: %s", isExist, aiModuleType);
        // An installed module lets the gesture apply at once; otherwise the gesture is applied
        // from onFinish once the download ends.
        if (isExist) {
            setAiGesture(setAiGesturePath);
        } else {
            L.info(TAG, "downloadAiModule");
            AimoduleManager.getInstance().fetchAimoduleRes(new ILoaderListener() {
                @Override
                public void onStart(AbstractLoader abstractLoader) {
                    // The cast assumes the loader handed back is an AiModuleDownloader.
                    AiModuleDownloader aiModuleDownloader = (AiModuleDownloader) abstractLoader;
                    L.info(TAG, "downloadAiModule onStart, ai module name:" + aiModuleDownloader.mAiModuleResBean.getAiModuleResName());
                    if (mActivity == null){
                        return;
                    }
                    if (mLbTopSnackBar == null) {
                        mLbTopSnackBar = LbTopSnackBar.make(mActivity, LbTopSnackBar.DURATION_PERMANENT, true, R.layout.hyzs_ai_module_loading);
                    }
                    // Repeated starts reuse the snackbar and show it only if it is not already
                    // visible.
                    if (!mLbTopSnackBar.isShowing()){
                        mLbTopSnackBar.showToast();
                    }
                    L.info(TAG, "downloadAiModule onStart, ai module name:" + aiModuleDownloader.mAiModuleResBean.getAiModuleResName());
                }

                @Override
                public void onFinish(AbstractLoader abstractLoader) {
                    // The snackbar is hidden before the gesture is applied; the gesture is applied
                    // even when no activity was set.
                    if (mLbTopSnackBar != null) {
                        mLbTopSnackBar.hideToast();
                    }
                    AiModuleDownloader aiModuleDownloader = (AiModuleDownloader) abstractLoader;
                    setAiGesture(setAiGesturePath);
                    if (aiModuleDownloader != null) {
                        L.info(TAG, "downloadAiModule onFinish, ai module name:" + aiModuleDownloader.mAiModuleResBean.getAiModuleResName());
                    }
                }

                @Override
                public void onQueue(AbstractLoader abstractLoader) {

                }

                @Override
                public void onProgressUpdate(float v) {

                }

                @Override
                public void onCancel(AbstractLoader abstractLoader) {
                    if (mLbTopSnackBar != null) {
                        mLbTopSnackBar.hideToast();
                    }
                }
            }, aiModuleType);
        }
    }

    private void setAiGesture(AiGestureEvent.SetAiGesturePath setAiGesturePath){
        IGestureService gestureService = ServiceCenter.instance().getService(IGestureService.class);
        if (null != gestureService) {
            // The current stream is passed as is, including null after unInit, together with the
            // shared cache.
            gestureService.setAiGesture(iBeautyStream, setAiGesturePath, cacheAiGesturePathBeanMap);
        }
    }

    @IASlot(executorID = 1)
    public void onClearAiGestureEffect(AiGestureEvent.ClearAiGestureEffect clearAiGestureEffect) {
        doClearAIGesturePath();
    }

    /**
     * Returns the live map, so changes made by the caller affect later restores.
     */
    public Map<String, String> getCacheAiGesturePathBeanMap() {
        return cacheAiGesturePathBeanMap;
    }

    /**
     * Replaces the map reference used by every later set, restore and clear.
     */
    public void setCacheAiGesturePathBeanMap(ConcurrentHashMap<String, String> cacheAiGesturePathBeanMap) {
        this.cacheAiGesturePathBeanMap = cacheAiGesturePathBeanMap;
    }

    public void doClearAIGesturePath() {
        // With no stream the cache is left untouched.
        if(iBeautyStream == null){
            return;
        }

        // The effect is removed before the cache is emptied, so a later updateBeauty has no
        // gestures to restore.
        iBeautyStream.setAiGestureNone(null, true);
        cacheAiGesturePathBeanMap.clear();
    }

    /**
     * 设置是否暂停AI手势
     */
    public void setPauseAIGesture(boolean pause) {
        // Read when setLastAIGestures runs, not when the flag is set.
        this.pauseAIGesture = pause;
    }

    /**
     * Fetches the beauty values from the face service and logs them; returns a new empty HashMap
     * when the service is missing.
     */
    private Map<LiveBeautyKey, Float> getBeautyValue() {
        Map<LiveBeautyKey, Float> liveBeautyValueMap;
        IFaceService faceService = ServiceCenter.instance().getService(IFaceService.class);
        if (faceService != null) {
            liveBeautyValueMap = faceService.getBeautyValue();
            L.info(TAG, "getBeautyValue:" + liveBeautyValueMap.toString());
        } else {
            liveBeautyValueMap = new HashMap<>();
        }
        return liveBeautyValueMap;
    }

    /**
     * Replaces the stream without registering for signals or setting up the AI widget manager,
     * unlike init.
     */
    public void setiBeautyStream(IBeautyStream iBeautyStream) {
        this.iBeautyStream = iBeautyStream;
    }
}
