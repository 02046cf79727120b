/*
 * Drives a live camera stream through one LiveStreamMgr that it owns. It starts, restarts and
 * stops the capture stream, starts and stops uploading, and forwards preview surface, orientation,
 * zoom, mirror and denoise calls. It also opens the beauty menu and its sub-dialogs. Callers must
 * set the view mode before any start, restart or upload call, because those calls read its
 * selected parameters. They must also set the beauty control and fragment manager before opening
 * the menu. While uploading, a listener copies fps, bit rate and loss rate into performanceParams.
 */
package com.dallevex.magics.mint.manager;

import android.app.Activity;
import android.view.Surface;

import androidx.fragment.app.FragmentManager;

import com.duowan.Thor.BeginLiveRsp;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.live.aiwidget.view.AIWidgetDialogFragment;
import com.duowan.live.beauty.BeautyService;
import com.duowan.live.helper.BeautyPanelBean;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.livevirtual.VirtualServiceImpl;
import com.duowan.live.virtual.listener.VirtualListenerUtil;
import com.dallevex.live.beauty.provider.manager.BeautyStreamManager;
import com.dallevex.live.beauty.provider.manager.LiveBeautyControl;
import com.dallevex.live.beauty.provider.view.BeautifyMenuLayout;
import com.dallevex.live.gesturemagic.utils.GestureMagicHelper;
import com.dallevex.magics.live.setting.LiveConfigManger;
import com.dallevex.magics.live.virtual.virtual2d.VirtualLiveProviderHelper;
import com.dallevex.magics.live.virtual.virtual2d.impl.VirtualLiveConfigProviderImpl;
import com.dallevex.magics.mint.config.MediaConfigHelper;
import com.dallevex.magics.mint.data.LivingParams;
import com.dallevex.magics.mint.performance.PerformanceParams;
import com.dallevex.magics.mint.viewmode.LiveStreamViewMode;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.client.base.video.VideoConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mint.upload.huya.HuyaWrapperUploadListener;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LivePresent {

    /**
     * Set as the default bitmap of the main stream's video config; the link stream does not set
     * it.
     */
    public static final String DEFAULT_STREAM_PATH = "media/camera_closed_land.jpg";
    private FragmentManager mManager;
    private LiveStreamViewMode mLiveStreamViewMode;
    /**
     * Held weakly so the presenter does not keep the activity alive; get() returns null once the
     * activity is collected, and that null would be passed to the gesture-magic panel.
     */
    private WeakReference<Activity> mActivity;
    private LiveBeautyControl mLiveBeautyControl;

    public LiveStreamMgr getLiveStreamMgr() {
        return mLiveStreamMgr;
    }

    /**
     * Created with the presenter and never replaced, so the getter and every delegating method
     * share this one manager.
     */
    private LiveStreamMgr mLiveStreamMgr = new LiveStreamMgr();

    public void setViewMode(LiveStreamViewMode viewModel) {
        mLiveStreamViewMode = viewModel;
    }

    public void setBeginLiveRsp( BeginLiveRsp beginLiveRsp ){
        mLiveStreamMgr.setBeginLiveRsp(beginLiveRsp);
    }


    public void setLiveTaskInfo(LiveTaskInfo liveTaskInfo) {
        mLiveStreamMgr.setLiveTaskInfo(liveTaskInfo);
    }

    /**
     * Public and filled from the upload listener callbacks, so readers see the latest fps, bit
     * rate and loss rate reported while uploading.
     */
    public PerformanceParams performanceParams = new PerformanceParams();
    /**
     * Only startLinkVideoStream reads this flag; startVideoStream always passes true for beauty.
     */
    private boolean needBeauty = true;
    public void setNeedBeauty(boolean needBeauty) {
        this.needBeauty = needBeauty;
    }

    public void setActivity(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public void setLiveBeauty(LiveBeautyControl liveBeautyControl, FragmentManager manager) {
        mLiveBeautyControl = liveBeautyControl;
        mManager = manager;
    }

    /**
     * Raised by startUpload and cleared by stopUpload; stop leaves it unchanged.
     */
    private boolean mIsInLive;
    /**
     * Used for the main stream's config and for restarts; startLinkVideoStream takes its
     * orientation as an argument instead.
     */
    public boolean isLandscape = true;

    public void startVideoStream() {
        // A new beauty stream manager is installed on every start.
        BeautyStreamManager streamManager = new BeautyStreamManager();
        mLiveStreamMgr.setBeautyStreamManager(streamManager);
        // mLiveStreamViewMode must be set beforehand, or this dereference throws.
        VideoConfig videoConfig = MediaConfigHelper.createVideoConfig(mLiveStreamViewMode.mSelectParam, isLandscape);
        videoConfig.defaultBitmapPath = DEFAULT_STREAM_PATH;
        // The config goes to the virtual-live provider before that provider is initialised and
        // before the stream starts, so both use the same video settings.
        VirtualLiveConfigProviderImpl.setVideoConfig( videoConfig );
        VirtualLiveProviderHelper.initProvider();
        mLiveStreamMgr.startStream(videoConfig, MediaConfigHelper.createAudioConfig(), true);
        // Writes the static camera facing into the live config after the stream has been started.
        setCameraType(LiveStreamMgr.mCameraType);
    }

    /**
     * Starts a link-session stream with its own video config and the needBeauty flag; unlike
     * startVideoStream, it sets no default bitmap, no virtual provider and no camera type.
     */
    public void startLinkVideoStream(boolean isLandscape) {
        BeautyStreamManager streamManager = new BeautyStreamManager();
        mLiveStreamMgr.setBeautyStreamManager(streamManager);
        VideoConfig videoConfig = MediaConfigHelper.createLinkVideoConfig(isLandscape);
        mLiveStreamMgr.startStream(videoConfig, MediaConfigHelper.createAudioConfig(), needBeauty);

    }

    public void restartVideoStream() {
        // Passes null as the video config, while the overload below passes a config from the
        // caller.
        mLiveStreamMgr.restartStream(mLiveStreamViewMode.mSelectParam, isLandscape, null);
    }

    public void restartVideoStream(VideoConfig videoConfig) {
        mLiveStreamMgr.restartStream(mLiveStreamViewMode.mSelectParam, isLandscape, videoConfig);
    }

    public void startUpload() {
        // The flag is raised before the upload is started.
        mIsInLive = true;
        mLiveStreamMgr.startUpload(mLiveStreamViewMode.mSelectParam);
        // The listener is attached after the upload starts, and only the rate and network report
        // callbacks do anything: they fill performanceParams.
        mLiveStreamMgr.client().setUpLoadListener(new HuyaWrapperUploadListener() {
            @Override
            public void onUserChange(boolean changed, long uid, String name) {

            }

            @Override
            public void onPublishLinkStatusChange(HYInteractiveLiveProxy.PublishLinkStatus publishLinkStatus, HYInteractiveLiveProxy.PublishSuccessStatus publishSuccessStatus) {

            }

            @Override
            public void onVideoUploadRate(int fps, int bitRate) {
                performanceParams.fps = fps;
                performanceParams.bitRate = bitRate;
            }

            @Override
            public void onEncodeDrawFrame(int textureId, int width, int height, long timestamp) {

            }

            @Override
            public void onReportPublishNetwork(boolean success, int code, int lossRate) {
                performanceParams.lossRate = lossRate;
            }

            @Override
            public void onCloudStreamTaskRes(String taskId, int code, int type, Map<String, String> extra) {

            }

            @Override
            public void onCloudMixStreamName(String streamName, String mixStreamName) {

            }
        });
    }

    public void stopUpload() {
        mIsInLive = false;
        mLiveStreamMgr.stopUpload();
    }

    public void stop(boolean needCloseVirtual) {
        // Closes the 2D virtual live only when asked, then stops the media push and the capture
        // stream; mIsInLive is not cleared here, so stopUpload is still needed for that.
        if(needCloseVirtual){
            VirtualListenerUtil.closeLivingVirtual2D( false );
        }
        mLiveStreamMgr.client().stopPushMedia();
        mLiveStreamMgr.client().videoStream().stopStream(null);
    }

    public boolean isLiveIng() {
        return mIsInLive;
    }

    public void openBeautyFragment(BeautyPanelBean bean) {
        // Opens the menu in live-preview mode with exposure compensation, face detection and HD
        // enabled; the face and material entrances are hidden, and the dialog uses the manager
        // from setLiveBeauty.
        LiveBeautyControl.BeautifyMenuLayoutConfig layoutConfig = new LiveBeautyControl.BeautifyMenuLayoutConfig();
        layoutConfig.enableExposureCompensation = true;
        layoutConfig.enableFaceDetect = true;
        layoutConfig.enableHdMode = true;
        layoutConfig.isLivePreviewMode = true;
        LiveBeautyControl.BeautifyMenuShowConfig showConfig = new LiveBeautyControl.BeautifyMenuShowConfig();
        showConfig.showFaceEntrance = false;
        showConfig.showGestureMagic = true;
        showConfig.showMaterialEntrance = false;
        showConfig.showVirtualEntrance = true;
        showConfig.showBeautyEntrance = true;
        showConfig.showEffectEntrance = true;
        mLiveBeautyControl.showBeautyMenuDialog(mManager, layoutConfig, bean, null
                , showConfig, getBeautifyListener());
    }

    private BeautifyMenuLayout.Listener getBeautifyListener() {
        return new BeautifyMenuLayout.Listener() {
            // Per-listener flags: onDismiss clears isClickFace and returns early when it is set,
            // and clears isHideContent otherwise.
            private boolean isClickFace;
            private boolean isHideContent;

            @Override
            public void onDismiss(boolean userDismiss) {
                if (isClickFace) {
                    isClickFace = false;
                    return;
                }
                if (isHideContent) {
                    isHideContent = false;
                }
            }

            @Override
            public void onClickBeauty() {
                // The orientation comes from BeautyPanelManager, not from this presenter's
                // isLandscape field.
                if(BeautyPanelManager.getInstance().isLandscape()){
                    BeautyService.showLandBeautyDialog(mManager, true,true , true);
                } else {
                    BeautyService.showPortBeautyDialog(mManager, true,true , true);
                }
            }

            @Override
            public void onClickEffect() {
                AIWidgetDialogFragment.getInstance(mManager).show(mManager);
            }

            @Override
            public void onClickGestureMagic() {
                // Passes the activity from the weak reference, which may be null, together with an
                // empty completion callback.
                GestureMagicHelper.showGestureMagicPanel(mActivity.get(), () -> {
                });
            }

            @Override
            public void onClickVirtual() {
                VirtualServiceImpl.getInstance().showVirtualModelDialog(mManager,BeautyPanelManager.getInstance().isLandscape(), false);
            }

            @Override
            public void onClickMaterial() {

            }

            @Override
            public void onClickSmartAssist() {

            }
        };
    }

    // 0: camera live mode, 4: static picture mode
    private void setCameraOn(boolean isCameraOn) {
        if (isCameraOn) {
            mLiveStreamMgr.client().videoStream().switchLiveMode(0);
        } else {
            mLiveStreamMgr.client().videoStream().switchLiveMode(4);
        }
    }

    public void switchCamera() {
        // Flips the static facing first so that the live config records the new side before the
        // hardware switch; the mirror setting is applied again after the switch.
        LiveStreamMgr.mCameraType = CameraFaceType.switchType(LiveStreamMgr.mCameraType);
        setCameraType(LiveStreamMgr.mCameraType);
        mLiveStreamMgr.client().videoStream().switchCamera();
        mLiveStreamMgr.client().videoStream().updateMirror(MediaConfigHelper.getMirrorType());
    }

    private void setBeautyParam(float value) {
        // Applies one value to six beauty keys in a single map; with 0.5, each of WHITE,
        // DERMADRASION, BIG_EYE, THIN_NOSE, THIN_FACE and MONTH_FRAME is sent as 0.5.
        Map<BeautyKey, Float> beautyValueMap = new HashMap<>();
        beautyValueMap.put(BeautyKey.WHITE, value);
        beautyValueMap.put(BeautyKey.DERMADRASION, value);
        beautyValueMap.put(BeautyKey.BIG_EYE, value);
        beautyValueMap.put(BeautyKey.THIN_NOSE, value);
        beautyValueMap.put(BeautyKey.THIN_FACE, value);
        beautyValueMap.put(BeautyKey.MONTH_FRAME, value);
        mLiveStreamMgr.client().beauty().setBeautyValueMap(beautyValueMap);

    }

    public void onOrientationChanged(int orientation) {
        // Forwards the raw orientation value unchanged to the video stream's configuration
        // handler.
        mLiveStreamMgr.client().videoStream().onConfigurationChanged(orientation);
    }

    public void startVideoPreview(Surface holder) {
        mLiveStreamMgr.startVideoPreview(holder);
    }

    public void surfaceChanged(int width, int height) {
        mLiveStreamMgr.surfaceChanged(width, height);
    }

    public void stopVideoPreview() {
        mLiveStreamMgr.stopVideoPreview();
    }

    public void onUpdateMirror() {
        mLiveStreamMgr.client().videoStream().updateMirror(MediaConfigHelper.getMirrorType());
    }

    // camera type 1 is the back camera
    public void setCameraType(int cameraType){
        // Only 1 maps to FACING_BACK; any other value, such as 0 or 2, is treated as FACING_FRONT.
        LivingParams.CameraType type = cameraType == 1 ? LivingParams.CameraType.FACING_BACK : LivingParams.CameraType.FACING_FRONT;
        LiveConfigManger.getInstance().setCameraType(type);
    }

    public void setZoom(float zoom){
        mLiveStreamMgr.setZoom(zoom);
    }

    public boolean isCameraLiveMode(){
        return mLiveStreamMgr.isCameraLiveMode();
    }

    public void setDeNoise(boolean enable, int noiseLevel) {
        HYInteractiveLiveProxy hyInteractiveLiveProxy = mLiveStreamMgr.client().getHYInteractiveLiveProxy();
        // When the client returns no proxy, the denoise setting is dropped without any error.
        if(hyInteractiveLiveProxy != null) {
            hyInteractiveLiveProxy.setDeNoise(enable, noiseLevel);
        }
    }
}
