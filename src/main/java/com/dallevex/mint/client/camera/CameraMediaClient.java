/*
 * Adds a camera video pipeline and one upload session on top of the base client. startVideoStream
 * gives the base client a construction provider. Its factories pick the capture source by type,
 * return the stored pre-filter, and build face, gesture, segmentation and other detectors through
 * a detect provider; several other factories return null. startUpload creates the upload proxy and
 * installs a draw-frame listener that forwards each encoded texture to it, while the later upload
 * methods just delegate to that proxy when one exists. mIsStopPreview is shared between the
 * preview methods and that listener, and stopPushMedia, also run by stopUpload and release,
 * removes the listener before stopping the proxy.
 */
package com.dallevex.mint.client.camera;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLES20;
import android.os.Looper;
import android.view.Surface;

import com.dallevex.mint.aidetect.api.IAiDetect;
import com.dallevex.mint.aidetect.api.IAiDetectManager;
import com.dallevex.mint.aidetect.cartoon.AsyncCartoonDetect;
import com.dallevex.mint.aidetect.cartoon.CartoonDetect;
import com.dallevex.mint.aidetect.expressiondetect.AsyncExpressionDetect;
import com.dallevex.mint.aidetect.expressiondetect.ExpressionDetect;
import com.dallevex.mint.aidetect.facesegment.AsyncFaceSegmentDetect;
import com.dallevex.mint.aidetect.facesegment.FaceSegmentDetect;
import com.dallevex.mint.aidetect.gesture.AsyncGestureDetect;
import com.dallevex.mint.aidetect.gesture.GestureDetect;
import com.dallevex.mint.aidetect.hyfacedetect.AsyncFaceDetect;
import com.dallevex.mint.aidetect.hyfacedetect.HYFaceDetect;
import com.dallevex.mint.aidetect.manager.AiDetectManager;
import com.dallevex.mint.aidetect.manager.AsyncAiDetectManager;
import com.dallevex.mint.aidetect.segment.AsyncBodySegmentDetect;
import com.dallevex.mint.aidetect.segment.BodySegmentDetect;
import com.dallevex.mint.capture.EmptyCapture;
import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.capture.bitmap.BitmapCapture;
import com.dallevex.mint.client.base.BaseClient;
import com.dallevex.mint.client.base.audio.AudioConfig;
import com.dallevex.mint.client.base.video.BeautyStream;
import com.dallevex.mint.client.base.video.VideoConfig;
import com.dallevex.mint.client.base.video.VideoHandler;
import com.dallevex.mint.client.base.video.link.ILinkStreamProcess;
import com.dallevex.mint.client.base.video.theme.IThemeTemplateManager;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.encode.api.video.IVideoEncoder;
import com.dallevex.mint.encode.api.video.core.IEncodeCore;
import com.dallevex.mint.filter.api.beatuty.BeautyKitListener;
import com.dallevex.mint.filter.api.beatuty.IBKRenderWrapper;
import com.dallevex.mint.filter.api.beatuty.IBeautyUI;
import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;
import com.dallevex.mint.filter.api.beatuty.smartassitant.ISmartAssistantMgr;
import com.dallevex.mint.filter.beauty.BKRenderWrapperImpl;
import com.dallevex.mint.filter.manager.datawrapper.IBeautyKitAiDetectDataAdapter;
import com.dallevex.mint.upload.api.UploadConfig;
import com.dallevex.mint.upload.huya.HuyaWrapperUpload;
import com.dallevex.mint.upload.huya.HuyaWrapperUploadListener;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.dallevex.wrapper.cloudmix.InputStreamListBean;
import com.dallevex.wrapper.cloudmix.OutStreamBean;

import java.util.List;

import segment.bodykeypoints.AsyncBodyKeyPointsDetect;
import segment.bodykeypoints.BodyKeyPointsDetect;
import segment.hair.AsyncHairSegmentDetect;
import segment.hair.HairSegmentDetect;
import segment.hand.AsyncHandSegmentDetect;
import segment.hand.HandSegmentDetect;

public class CameraMediaClient extends BaseClient {

    private static final String TAG = "CameraMediaClient";

    /**
     * Returned unchanged by createPreFilter whatever camera id is asked for; stays null until
     * setBeautyFilterConfig runs.
     */
    private BeautyFilterConfig mBeautyFilterConfig;

    /**
     * Kept here so startUpload can hand it to a proxy created later; stopPushMedia clears it, so a
     * listener must be set again before the next upload.
     */
    private HuyaWrapperUploadListener mUploadListener;

    /**
     * Supplied through setVirtualCapture and returned for capture type 1; if it was never set,
     * createCapture returns null for that type.
     */
    protected IVideoCapture mVirtualCapture;

    /**
     * Set by stopVideoPreview or by starting a stream in live mode 4, cleared by
     * startVideoPreview, and read on the encode draw path to decide whether to call glFinish.
     */
    private boolean mIsStopPreview;

    /**
     * 构造出对应的对象
     */
    private VideoHandler.ConstructionProvider mVideoConstructionProvider = new VideoHandler.ConstructionProvider() {

        @Override
        public IVideoCapture createCapture(int type, String cameraId) {
            // Type 0 builds a camera capture for the given id, 1 reuses the virtual capture, 4
            // builds a bitmap capture, and any other value, such as 2 or 3, falls to an empty
            // capture. New captures are bound to the calling thread's looper.
            switch (type) {
                case 0:
                    return CameraCaptureFactory.createCameraCapture(cameraId, 0);
                case 1:
                    IVideoCapture capture = mVirtualCapture;
                    if (capture != null) {
                        // The virtual capture comes from outside via setVirtualCapture, so it is
                        // given the looper of whichever thread calls createCapture;
                        // Looper.myLooper is null on a thread without a looper.
                        capture.setLooper(Looper.myLooper());
                    }
                    return capture;
                case 4:
                    return new BitmapCapture(Looper.myLooper());
                default:
                    return new EmptyCapture(Looper.myLooper());
            }
        }

        @Override
        public IThemeTemplateManager createThemeTemplateManager() {
            // No theme template manager is supplied; the encode core, beauty UI, encoder, link
            // stream node and smart assistant manager factories below likewise return null.
            return null;
        }

        @Override
        public IEncodeCore createEncodeCore(boolean needGlProcess, boolean needDelayProcess) {
            return null;
        }

        @Override
        public IBeautyUI createBeautyUI() {
            return null;
        }

        @Override
        public BeautyFilterConfig createPreFilter(int cameraId) {
            return mBeautyFilterConfig;
        }

        @Override
        public IVideoEncoder createEncoder(int mode) {
            return null;
        }

        @Override
        public IBKRenderWrapper createBKRenderWrapper() {
            // Each call returns a fresh render wrapper; nothing is cached.
            return new BKRenderWrapperImpl();
        }

        @Override
        public IBeautyKitAiDetectDataAdapter createBKAiDetectDataAdapter() {
            return new BeautyKitAiDetectDataAdapter();
        }

        @Override
        public IAiDetectManager createAiDetectManager(boolean async) {
            // Only the flag picks the manager class; no state is kept between calls.
            if (async) {
                return new AsyncAiDetectManager();
            } else {
                return new AiDetectManager();
            }
        }

        @Override
        public  IAiDetectManager.DetectProvider createDetectProvider() {
            // Each manager built through this provider gets the same detect provider instance held
            // in mAiDetectProvider.
            return mAiDetectProvider;
        }

        @Override
        public ILinkStreamProcess createLinkStreamNode() {
            return null;
        }

        @Override
        public ISmartAssistantMgr createSmartAssistantMgr() {
            return null;
        }
    };

    private IAiDetectManager.DetectProvider mAiDetectProvider = new IAiDetectManager.DetectProvider() {
        @Override
        public IAiDetect createAIDetect(int feature, int mode) {
            IAiDetect aiDetect = null;

            // Mode 0 gives the synchronous detector and any other mode the Async one, so feature 8
            // with mode 1 yields AsyncHairSegmentDetect. The listed features are single values;
            // 128, a combined value such as 3, or any unlisted feature matches no case.
            switch (feature) {
                case 1: {
                    if (mode == 0) {
                        aiDetect = new HYFaceDetect();
                    } else {
                        aiDetect = new AsyncFaceDetect();
                    }
                }
                break;
                case 2: {
                    if (mode == 0) {
                        aiDetect = new GestureDetect();
                    } else {
                        aiDetect = new AsyncGestureDetect();
                    }
                }
                break;
                case 4: {
                    if (mode == 0) {
                        aiDetect = new BodySegmentDetect();
                    } else {
                        aiDetect = new AsyncBodySegmentDetect();
                    }
                }
                break;
                case 256: {
                    if (mode == 0) {
                        aiDetect = new CartoonDetect();
                    } else {
                        aiDetect = new AsyncCartoonDetect();
                    }
                }
                break;
                case 512: {
                    if (mode == 0) {
                        aiDetect = new FaceSegmentDetect();
                    } else {
                        aiDetect = new AsyncFaceSegmentDetect();
                    }
                }
                break;
                case 8: {
                    if (mode == 0) {
                        aiDetect = new HairSegmentDetect();
                    } else {
                        aiDetect = new AsyncHairSegmentDetect();
                    }
                }
                break;
                case 16: {
                    if (mode == 0) {
                        aiDetect = new ExpressionDetect();
                    } else {
                        aiDetect = new AsyncExpressionDetect();
                    }
                }
                break;
                case 32: {
                    if (mode == 0) {
                        aiDetect = new HandSegmentDetect();
                    } else {
                        aiDetect = new AsyncHandSegmentDetect();
                    }
                }
                break;
                case 64: {
                    if (mode == 0) {
                        aiDetect = new BodyKeyPointsDetect();
                    } else {
                        aiDetect = new AsyncBodyKeyPointsDetect();
                    }
                }
                break;
            }
            // Null for any feature that matched no case above.
            return aiDetect;
        }
    };

    /**
     * 设置视频预处理相关设置【预滤镜（美颜）】
     */
    public void setBeautyFilterConfig(BeautyFilterConfig beautyFilterConfig) {
        mBeautyFilterConfig = beautyFilterConfig;
    }

    /**
     * 美颜相关设置
     */
    public BeautyStream beauty() {
        // Returns the beauty stream of the shared stream core; setBeautyKitListener below goes
        // through the same object.
        return mVideoStreamCore.beauty();
    }

    public void setBeautyKitListener(BeautyKitListener listener) {
        mVideoStreamCore.beauty().setBeautyKitListener(listener);
    }

    /**
     * 设置虚拟的capture输入
     *
     * @param capture 虚拟数据源输入
     */
    public void setVirtualCapture(IVideoCapture capture) {
        mVirtualCapture = capture;
    }

    /**
     * 开始整个视频流
     */
    public void startVideoStream(final VideoConfig videoConfig) {
        // Starting in mode 4, the mode closeCamera switches to, marks preview as stopped, so the
        // encode listener calls glFinish until startVideoPreview runs.
        if(videoConfig.liveMode == 4) {
            mIsStopPreview = true;
        }
        // Passes this client's provider so the base class builds captures, filters and detectors
        // with the factories above.
        super.startVideoStream(videoConfig, mVideoConstructionProvider);
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        // Only switches the live mode; unlike startVideoStream with mode 4, neither this nor
        // closeCamera touches mIsStopPreview.
        videoStream().switchLiveMode(0);
    }

    /**
     * 关闭相机
     */
    public void closeCamera() {
        videoStream().switchLiveMode(4);
    }

    @Override
    public void startVideoPreview(final Surface surface) {
        // Cleared before the base call, so encode frames stop calling glFinish once preview
        // starts.
        mIsStopPreview = false;
        super.startVideoPreview(surface);
    }

    /**
     * 停止视频采集预览
     */
    @Override
    public boolean stopVideoPreview() {
        // Set before the base call, so the flag is already true when the base method returns.
        mIsStopPreview = true;
        return super.stopVideoPreview();
    }

    /**
     * Does nothing.
     */
    @Deprecated
    public void startPushAudio(AudioConfig audioConfig) {

    }

    /////////////////////////////////// 云端推流相关接口 封装 ///////////////////////////////////////////
    private HuyaWrapperUpload mUploadProxy;


    /**
     * Stores the listener for proxies made later and also applies it to a running one; the field
     * is read once into a local so the check and the call see the same proxy.
     */
    public void setUpLoadListener(HuyaWrapperUploadListener listener) {
        mUploadListener = listener;
        final HuyaWrapperUpload proxy = mUploadProxy;
        if(proxy != null) {
            proxy.setUploadListener(listener);
        }
    }
    /**
     * 开启推流
     */
    public void startUpload(UploadConfig config) {
        // Only one upload runs at a time: a second call logs an error and returns, ignoring its
        // config and leaving the running proxy as it was.
        if (mUploadProxy != null) {
            MintLog.error(TAG, "mUploadProxy is not null");
            return;
        }
        mUploadProxy = new HuyaWrapperUpload();
        // The listener is attached before start, so it is already in place while start runs.
        mUploadProxy.setUploadListener(mUploadListener);
        mUploadProxy.start(config);

        // Replaces any draw-frame listener on the video stream; stopPushMedia removes it again.
        videoStream().setDrawFrameListener(new VideoHandler.DrawFrameListener() {

            @Override
            public int onEncodeDrawFrame(int textureId, int width, int height, long timestamp) {
                // glFinish blocks until every earlier GL command on this context has completed,
                // and it runs only while preview is marked stopped.
                if(mIsStopPreview) {
                    GLES20.glFinish();
                }
                HuyaWrapperUpload proxy = mUploadProxy;
                int ret = -1;
                if (proxy != null) {
                    // The proxy's own listener sees every encoded frame before the frame is sent,
                    // whether or not sending succeeds.
                    HuyaWrapperUploadListener listener = proxy.mListener;
                    if(listener != null) {
                        listener.onEncodeDrawFrame(textureId, width, height, timestamp);
                    }
                    // Returns 0 only when a proxy exists and sendVideoData reports success;
                    // otherwise -1, for example after stopPushMedia has cleared mUploadProxy.
                    if(proxy.sendVideoData(textureId, width, height, timestamp)) {
                        ret = 0;
                    }
                }
                return ret;
            }

            @Override
            public int onPreviewDrawFrame(int textureId, int width, int height, long timestamp) {
                // Preview frames are not forwarded anywhere; this always returns 0.
                return 0;
            }
        });

    }

    /**
     * Null until startUpload has run and again after stopPushMedia.
     */
    public HYInteractiveLiveProxy getHYInteractiveLiveProxy() {
        HuyaWrapperUpload proxy = mUploadProxy;
        if(proxy != null) {
            return proxy.getHYInteractiveLiveProxy();
        }
        return null;
    }

    /**
     * This and the later delegating methods up to commitCloudStreamTask are ignored without error
     * when no upload is running.
     */
    public void startPlay(long subSid, long remotePresenterId, Context context, HYMVideoLayout mediaVideoLayout) {
        HuyaWrapperUpload proxy = mUploadProxy;
        if (proxy != null) {
            proxy.startPlay(subSid, remotePresenterId, context, mediaVideoLayout);
        }
    }

    public void stopPlay(long subSid, long remotePresenterId, HYMVideoLayout mediaVideoLayout) {
        HuyaWrapperUpload proxy = mUploadProxy;
        if (proxy != null) {
            proxy.stopPlay(subSid, remotePresenterId, mediaVideoLayout);
        }
    }

    public void enableMic(boolean enable) {
        HuyaWrapperUpload proxy = mUploadProxy;
        if(proxy != null) {
            proxy.enableMic(enable);
        }
    }

    /**
     * 添加转码任务
     * @param localRoomId      本房间ID
     * @param localUid         本房间uid
     * @param localSid         本subsid
     * @param inputRoomList    参与转码的房间
     * @param outStreamBean    输出流配置
     */
    public void addCloudMixTask(String localRoomId, String localUid, long localSid,
                                List<InputStreamListBean> inputRoomList, OutStreamBean outStreamBean) {
        // The arguments go to the proxy as given; nothing is checked here.
        HuyaWrapperUpload proxy = mUploadProxy;
        if (proxy != null) {
            proxy.addCloudMixTask(localRoomId, localUid, localSid, inputRoomList, outStreamBean);
        }
    }

    public void commitCloudStreamTask() {
        HuyaWrapperUpload proxy = mUploadProxy;
        if(proxy != null) {
            proxy.commitCloudStreamTask();
        }
    }

    /**
     *
     * @return 获取自己的streamName
     */
    public String getPublishStreamName() {
        HuyaWrapperUpload proxy = mUploadProxy;
        if(proxy != null) {
           return proxy.getPublishStreamName();
        }
        // Falls back to an empty string rather than null when no upload is running.
        return "";
    }

    @Deprecated
    public boolean switchMicRemix(boolean enable, String so, Intent intent, int qos, int attenu) {

        return false;
    }

    @Override
    public void stopPushMedia() {
        // Guarded by the proxy check, so a second call, or a call with no upload running, does
        // nothing.
        HuyaWrapperUpload proxy = mUploadProxy;
        if (proxy != null) {
            // The draw-frame listener is removed before the proxy is stopped and released.
            videoStream().setDrawFrameListener(null);
            proxy.stop();
            mUploadProxy = null;
            // Both fields are cleared, so a later startUpload needs setUpLoadListener again to get
            // callbacks.
            mUploadListener = null;
        }
    }

    /**
     * 停止上传
     */
    @Override
    public void stopUpload() {
        // Identical to stopPushMedia.
        stopPushMedia();
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        stopPushMedia();
        // Any upload is stopped first, then the stream is stopped through the core's base handle.
        mVideoStreamCore.base().stopStream(null);
    }

}
