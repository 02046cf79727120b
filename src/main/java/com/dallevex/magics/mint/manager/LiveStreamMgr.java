/*
 * Wraps one camera media client for a live broadcast. It starts or restarts the video stream, with
 * optional beauty filtering, and opens or closes the upload to the stream server. It also drives
 * the preview surface, camera, microphone, playback and cloud mix tasks, and swaps between camera
 * and virtual 2D capture. The video and audio configs kept by startStream or restartStream are
 * reused by startUpload, so a stream is started before uploading. Registering with SignalCenter in
 * setBeautyStreamManager connects the annotated slot methods to screenshot and mode-switch events,
 * and the mode field those slots change is what getLiveMode and isCameraLiveMode report.
 */
package com.dallevex.magics.mint.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;

import com.duowan.Thor.BeginLiveRsp;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.auk.ArkUtils;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.util.BeautyResearchUtils;
import com.dallevex.live.beauty.aiwidget.bean.AIWidgetEvent;
import com.dallevex.live.beauty.base.bean.BeautyStreamConfig;
import com.dallevex.live.beauty.provider.manager.BeautyStreamManager;
import com.dallevex.magics.live.virtual.virtual2d.AudioKit;
import com.dallevex.magics.live.virtual.virtual2d.IVirtualLiveLiveModeProviderImpl;
import com.dallevex.magics.live.virtual.virtual2d.event.CL2DEvent;
import com.dallevex.magics.live.virtual.virtual2d.event.TakeVideoShotCallback;
import com.dallevex.magics.live.virtual.virtual2d.event.TakeVideoShotEvent;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.mint.builder.BeautyKeyBuilder;
import com.dallevex.magics.mint.config.MediaConfigHelper;
import com.dallevex.magics.mint.config.ResolutionParam;
import com.dallevex.magics.mint.impl.BaseClientListener;
import com.dallevex.magics.mint.impl.BeautyStreamImpl;
import com.dallevex.magics.mint.utils.AiDetectConfigHelper;
import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.client.base.audio.AudioConfig;
import com.dallevex.mint.client.base.video.LiveMode;
import com.dallevex.mint.client.base.video.VideoConfig;
import com.dallevex.mint.client.camera.CameraMediaClient;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.filter.api.beatuty.BeautyKitListener;
import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.wrapper.cloudmix.InputStreamListBean;
import com.dallevex.wrapper.cloudmix.OutStreamBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class LiveStreamMgr implements BeautyKitListener {

    private static final String TAG = LiveStreamMgr.class.getSimpleName();
    /**
     * Created once in the constructor and never reassigned, so every stream, preview, camera,
     * playback and mix call below goes through this one client.
     */
    private CameraMediaClient mMediaClient;

    /**
     * Last applied video and audio configs; startUpload builds its upload config from them, and
     * restartStream replaces the video config with a freshly built one.
     */
    private VideoConfig mVideoConfig;
    private AudioConfig mAudioConfig;
    private LiveTaskInfo mLiveTaskInfo;
    /**
     * Created on first use by getBeautyFilterConfig and refilled in place on each later call, so
     * the same instance is handed to the client.
     */
    private BeautyFilterConfig mBeautyFilterConfig;

    private BeautyStreamManager mBeautyStreamManager;

    /**
     * Set by setBeginLiveRsp and setLiveTaskInfo, together with mLiveTaskInfo, and passed as-is
     * into the upload config; if unset, null is passed.
     */
    private BeginLiveRsp mBeginLiveRsp;
    private BaseClientListener mBaseClientListener;

    public static int mCameraType = 0;

    // 0：摄像头模式，1：虚拟2d模式
    private int mLiveMode = 0;

    /**
     * Its listener is installed in startStream; it is stopped when switching to camera mode and
     * has detection turned off when switching to virtual 2D.
     */
    private AudioKit mAudioKit = new AudioKit();

    public LiveStreamMgr() {
        mMediaClient = new CameraMediaClient();
        mBaseClientListener = new BaseClientListener();
    }

    /**
     * Must be called before startStream for beauty to be set up, because startStream skips the
     * beauty block when the manager is null; restartStream also uses it through updateBeauty.
     */
    public void setBeautyStreamManager(BeautyStreamManager beautyStreamManager) {
        mBeautyStreamManager = beautyStreamManager;

        // 注册事件槽
        SignalCenter.register(this);
        // Client events go to the listener created in the constructor.
        mMediaClient.setListener(mBaseClientListener, null);
    }

    public CameraMediaClient client() {
        return mMediaClient;
    }

    public void setBeginLiveRsp(BeginLiveRsp rsp) {
        mBeginLiveRsp = rsp;
    }

    public void setLiveTaskInfo(LiveTaskInfo task) {
        mLiveTaskInfo = task;
    }

    public void startStream(VideoConfig videoConfig, AudioConfig audioConfig, boolean openBeautyKit) {
        mAudioKit.setIVirtualAudioListener(new AudioKit.IVirtualAudioSimpleListener() {
            @Override
            public void updateSound(float decibel) {
                // 更新音量大小
                IVirtualLiveLiveModeProviderImpl.getInstance().updateSound(decibel);
            }

            @Override
            public void onExpressionFromPCM(String expression, boolean needBlockExpression) {

            }

            @Override
            public int getFactor() {
                return 14;
            }
        });
        mMediaClient.startVideoStream(videoConfig);
        // Beauty setup runs only when both a manager is set and the caller asked for it; otherwise
        // the stream runs with the first start alone.
        if (mBeautyStreamManager != null && openBeautyKit) {
            mBeautyFilterConfig = getBeautyFilterConfig();
            mMediaClient.setBeautyFilterConfig(mBeautyFilterConfig);
            // Started again after the filter config is attached, so this start carries the beauty
            // settings.
            mMediaClient.startVideoStream(videoConfig);
            mMediaClient.beauty().switchAiDetect(AiDetectConfigHelper.getAiDetectConfig());
            BeautyStreamConfig beautyConfig = new BeautyStreamConfig();
            beautyConfig.setDualCamera(false);
            beautyConfig.setFontCamera(true);
            beautyConfig.setPkLosePunishment(false);
            // Portrait here, while updateBeauty after a restart sets landscape to true.
            beautyConfig.setLandscape(false);
            beautyConfig.setEnableFaceDetect(true);

            // The manager drives beauty through the client's beauty interface wrapped in
            // BeautyStreamImpl.
            mBeautyStreamManager.init(new BeautyStreamImpl(mMediaClient.beauty()));
            mBeautyStreamManager.updateBeauty(beautyConfig);
            mMediaClient.setBeautyKitListener(this);
        }

        mVideoConfig = videoConfig;
        mAudioConfig = audioConfig;
    }

    /**
     * 重启推流
     */
    public void restartStream(ResolutionParam resolutionParam, boolean beauty, VideoConfig pre_videoconfig) {
        // Builds a new video config from the resolution and beauty flag, then copies live mode,
        // virtual model name, texture array and background key from the previous config so an
        // active virtual 2D setup carries over; with a null previous config those fields keep the
        // values from the builder.
        if (mMediaClient != null) {
            KLog.info("LiveStreamMgr", "restartStream!");

            mVideoConfig = MediaConfigHelper.createVideoConfig(resolutionParam, beauty);
            mVideoConfig.defaultBitmapPath = "media/camera_closed_land.jpg";

            if (null != pre_videoconfig) {
                mVideoConfig.liveMode = pre_videoconfig.liveMode;
                mVideoConfig.virtualModeName = pre_videoconfig.virtualModeName;
                mVideoConfig.virtualTextureArray = pre_videoconfig.virtualTextureArray;
                mVideoConfig.virtualBkgKey = pre_videoconfig.virtualBkgKey;
            }

            mMediaClient.restartStream(mVideoConfig);
            // Requires a non-null beauty stream manager, since updateBeauty calls it directly.
            updateBeauty();
        }
    }

    /**
     * Same beauty flags as startStream except landscape is true; AI detection is switched through
     * videoStream() here rather than beauty().
     */
    private void updateBeauty() {
        BeautyStreamConfig beautyConfig = new BeautyStreamConfig();
        beautyConfig.setDualCamera(false);
        beautyConfig.setFontCamera(true);
        beautyConfig.setPkLosePunishment(false);
        beautyConfig.setLandscape(true);
        beautyConfig.setEnableFaceDetect(true);
        mBeautyStreamManager.updateBeauty(beautyConfig);
        mMediaClient.videoStream().switchAiDetect(AiDetectConfigHelper.getAiDetectConfig());
    }

    /**
     * Every field is rewritten on each call, so the result reflects the current settings. In HD
     * mode the thin-face key comes from the channel config via BeautyKeyBuilder; otherwise it is
     * the normal thin-face key.
     */
    public BeautyFilterConfig getBeautyFilterConfig() {
        if (null == mBeautyFilterConfig) {
            mBeautyFilterConfig = new BeautyFilterConfig();
        }

        mBeautyFilterConfig.openBeautyLog = false;
        // 美颜模式
        mBeautyFilterConfig.isNewBeautyMode = BeautyConfigManager.getInstance().getIsHDMode();
        // 瘦脸类型
        mBeautyFilterConfig.thinFaceTypeKey = mBeautyFilterConfig.isNewBeautyMode ? BeautyKeyBuilder.beautyKeyBuilder(ChannelBeautyConfig.beautyTypeThinFace()) : BeautyKey.THIN_FACE_NORMAL;
        // 是否开启美颜调试
        mBeautyFilterConfig.enableBeautyResearch = BeautyResearchUtils.enableBeautyResearch();
        // 设置高清美颜算法路径
        mBeautyFilterConfig.beautyHdConfigPath = BeautyResearchUtils.getBeautyHdConfigPath();
        // 设置标清美颜算法路径
        mBeautyFilterConfig.beautyConfigPath = BeautyResearchUtils.getBeautyConfigPath();
        mBeautyFilterConfig.isOpenDefaultEffect = true;

        mBeautyFilterConfig.faceUSize = 6;

        return mBeautyFilterConfig;
    }

    /*推流服务器连接*/
    public void startUpload(ResolutionParam resolutionParam) {
        KLog.info(TAG, "verify init order: HydtStreamManager.getInstance from startUpload()");
        // Combines the stored video and audio configs, the logged-in user's id from the login
        // service, the begin-live response, the task info and the given resolution into one upload
        // config.
        mMediaClient.startUpload(MediaConfigHelper.createHuyaWrapperUploadConfig(
                mVideoConfig,
                mAudioConfig,
                ServiceCenter.getService(ILoginModule.class).getUserId().getLUid(),
                mBeginLiveRsp,
                mLiveTaskInfo,
                resolutionParam));
    }

    /*断开推流服务器连接*/
    public void stopUpload() {
        // Disconnecting maps to stopping the media push on the client.
        mMediaClient.stopPushMedia();
    }

    /*开启预览*/
    public void startVideoPreview(Surface surface) {
        MintLog.info(TAG, "surfaceCreated");
        // Takes the surface from a surface-created callback; surfaceChanged and stopVideoPreview
        // follow the same surface lifecycle.
        mMediaClient.startVideoPreview(surface);
    }

    /*屏幕尺寸发生变化*/
    public void surfaceChanged(int width, int height) {
        MintLog.info(TAG, "surfaceChanged width=%d, height=%d", width, height);
        mMediaClient.updateVideoPreviewSize(width, height);
    }

    /*关闭预览*/
    public void stopVideoPreview() {
        MintLog.info(TAG, "surfaceDestroyed");
        mMediaClient.stopVideoPreview();
    }

    /*开启相机*/
    public void openCamera() {
        MintLog.info(TAG, "openCamera!");
        mMediaClient.openCamera();
    }

    /*关闭相机*/
    public void closeCamera() {
        MintLog.info(TAG, "closeCamera!");
        mMediaClient.closeCamera();
    }

    /*开启拉流*/
    public void startPlay(long anchorRoomId, long anchorUid, Context context, HYMVideoLayout videoLayout) {
        MintLog.info(TAG, "startPlay anchorRoomId:" + anchorRoomId + ", anchorUid:" + anchorUid);
        mMediaClient.startPlay(anchorRoomId, anchorUid, context, videoLayout);
    }

    /*关闭拉流*/
    public void stopPlay(long anchorRoomId, long anchorUid, Context context, HYMVideoLayout videoLayout) {
        MintLog.info(TAG, "stopPlay anchorRoomId:" + anchorRoomId + ", anchorUid:" + anchorUid);
        mMediaClient.stopPlay(anchorRoomId, anchorUid, videoLayout);
    }

    /*开启关闭麦克风*/
    public void enableMic(boolean enable) {
        MintLog.info(TAG, "enableMic:" + enable);
        mMediaClient.enableMic(enable);
    }

    /*连麦混流*/
    public void addCloudMixTask(String taskId, String main, long uid, List<InputStreamListBean> inputStreamList, OutStreamBean streamBean) {
        // Passes the mix task straight to the client; commitCloudStreamTask is the separate step
        // that submits mix instructions.
        mMediaClient.addCloudMixTask(taskId, main, uid, inputStreamList, streamBean);
    }

    /*提交混流指令*/
    public void commitCloudStreamTask() {
        mMediaClient.commitCloudStreamTask();
    }

    /*获取推流 流名*/
    public String getPublishStreamName() {
        return mMediaClient.getPublishStreamName();
    }

    @Override
    public void onFaceUAnimationEnd(int currUAnimationId) {

    }

    @Override
    public void onStopBeautyKit() {

    }

    @Override
    public void onSetAIWidgetSuccess() {
        // Rebroadcasts the success as an AIWidgetEvent through ArkUtils so other modules can
        // react.
        ArkUtils.call(new AIWidgetEvent.SetAIWidgetSuccess());
    }

    public void onBeautyLogCallback(String data, int type) {

    }

    @Override
    public void onGameFrameCall() {

    }

    /**
     * Passing null clears the virtual capture, which onSwitchToCameraMode does.
     */
    public void setICapture(IVideoCapture iCapture) {
        mMediaClient.setVirtualCapture(iCapture);
    }

    // 切换到摄像头模式
    public void switchToCamera(int lastLiveMode) {
        mAudioKit.stop();
        // Uses mLiveMode, which onSwitchToCameraMode sets to 0 before calling this.
        mMediaClient.videoStream().switchLiveMode(mLiveMode);
    }

    // 切换到虚拟2d模式
    public void switchToVirtual2D(int lastLiveMode, String bkgKey, String modelNameEng, String[] virtualTextureArray) {
        mAudioKit.switchDetect(false);
        // Uses mLiveMode, which onSwitchToVirtual2DMode sets to 1 before calling this.
        mMediaClient.videoStream().switchLiveMode(mLiveMode);
    }


    // 直播截图
    @IASlot(executorID = 1)
    public void takeVideoShot(final TakeVideoShotEvent event) {
        if (null != mMediaClient) {
            // Captures one frame at the requested size and crop. If the requester's callback is
            // still reachable through the weak reference, its return value is passed back; if the
            // reference or its target is gone, the bitmap is broadcast instead and true is
            // returned.
            mMediaClient.videoStream().takeOneShot(event.width, event.height, event.cropRect, (Bitmap bitmap) -> {
                WeakReference<TakeVideoShotCallback> callbackWeakReference = event.callbackWeakReference;
                if (null != callbackWeakReference) {
                    TakeVideoShotCallback callback = callbackWeakReference.get();
                    if (null != callback) {
                        return callback.onTakeVideoShotCallback(bitmap);
                    }
                }
                // 没有回调时，通过通知发送结果
                ArkUtils.send(new TakeVideoShotCallback(bitmap));
                return true;
            });
        }
    }

    @IASlot(executorID = 1)
    public void onSwitchToCameraMode(CL2DEvent.SwitchToCameraMode switchToCameraModeEvent) {
        // Repeated requests while already in camera mode are logged and ignored.
        if (LiveMode.isCamera(mLiveMode)) {
            L.error(TAG, "onSwitchToCameraMode, has already in camera mode.");
            return;
        }
        L.info(TAG, "onSwitchToCameraMode");

        int lastLiveMode = mLiveMode;

        // The virtual capture is cleared before the mode changes back to camera.
        setICapture(null);

        mLiveMode = 0;

        switchToCamera(lastLiveMode);
    }

    @IASlot(executorID = 1)
    public void onSwitchToVirtual2DMode(CL2DEvent.SwitchToVirtual2DMode switchToVirtual2DModeEvent) {
        if (LiveMode.isVirtual2D(mLiveMode)) {
            L.error(TAG, "onSwitchToVirtual2DMode, has already in virtual2D mode.");
            return;
        }
        L.info(TAG, "onSwitchToVirtual2DMode modeIndex=" + switchToVirtual2DModeEvent);

        int lastLiveMode = mLiveMode;

        // Set before the capture and switch so switchToVirtual2D passes virtual mode to the
        // client.
        mLiveMode = 1;

        // Installs the event's capture implementation as the client's virtual capture source.
        setICapture(switchToVirtual2DModeEvent.captureImpl);
        switchToVirtual2D(lastLiveMode, switchToVirtual2DModeEvent.bkgKey, switchToVirtual2DModeEvent.modelNameEng, switchToVirtual2DModeEvent.virtualTextureArray);
    }

    public void setZoom(float zoom) {
        mMediaClient.videoStream().setZoom(zoom);
    }

    /**
     * Reflects the mode last set by the mode-switch slots, starting in camera mode.
     */
    public boolean isCameraLiveMode() {
        return LiveMode.isCamera(mLiveMode);
    }

    public int getLiveMode() {
        return mLiveMode;
    }
}
