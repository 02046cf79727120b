/*
 * Renders an animated 2D model into video frames, driven by face and gesture detection on camera
 * preview images. start takes a Virtual2DConfig and starts the async face and gesture detectors.
 * It then opens the camera into an empty surface, so each NV21 preview frame is fed to both
 * detectors, and it creates the renderer. Detector results come back through onDetectResult and
 * turn into driver beans or motions for the renderer. onDrawFrame renders a texture, hands it to
 * the capture listener as FrameData and reschedules itself on the looper handler, which also runs
 * the posted model, background, texture, motion and matrix updates. setLooper and the 2D model
 * config must be set before start.
 */
package com.dallevex.magics.live.virtual.virtual2d;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.one.util.TimeLogUtil;
import com.duowan.live.virtual.capture.Virtual2DConfigBk;
import com.duowan.live.virtual.capture.Virtual2DPathAdapter;
import com.duowan.live.virtual.capture.VirtualDriverBean;
import com.duowan.live.virtual.data.VirtualModel2DConfig;
import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYHandInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.beautykit.HBKLive2dRenderer;
import com.dallevex.live.utils.collections.ArrayEx;
import com.dallevex.live.utils.zero.ZeroEx;
import com.dallevex.live.virtualbase.constant.CL2DConstant;
import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.aidetect.api.IAiDetect;
import com.dallevex.mint.aidetect.api.facedetect.SenseUtils;
import com.dallevex.mint.aidetect.gesture.AsyncGestureDetect;
import com.dallevex.mint.aidetect.hyfacedetect.AsyncFaceDetect;
import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.surface.EmptySurfaceTexture;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.capture.api.video.surface.SurfaceConfig;
import com.dallevex.mint.capture.api.video.virtual2d.Virtual2DConfig;
import com.dallevex.mint.capture.camera.camera1.Camera1;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.util.GlHelper;

import java.lang.ref.WeakReference;

/**
 * Receives raw preview bytes as the camera's preview callback and detector output as the AI
 * detection listener, and turns both into renderer input.
 */
public class Virtual2DCaptureBus extends IVideoCapture implements Camera.PreviewCallback, IAiDetect.Listener {
    private static final String TAG = "Virtual2DCaptureBus";

    /**
     * Capture state, set to TYPE_START at the end of a successful start and back to TYPE_UNSTART
     * by stop.
     */
    private static final int TYPE_UNSTART = 0;
    private static final int TYPE_START = 1;

    /**
     * Resolution requested from the camera for detection; also the fallback detection size when
     * the camera reports no preview size.
     */
    private static final int DETECT_WIDTH = 640;
    private static final int DETECT_HEIGHT = 480;
    /**
     * Milliseconds between scheduled draws; start replaces the default of 42 with 1000 / fps
     * whenever the config's fps is non-zero.
     */
    private long mIntervalTime = 42;
    private ISurface surface;
    private Camera1 mCamera;
    private Virtual2DConfig mConfig;
    private int mCameraDisplayOrientation;
    /**
     * Created by setLooper; serves as the detectors' call handler, carries the draw loop and
     * receives every posted update message.
     */
    VirtualHandler mHandler = null;
    private Virtual2DRender mVirtualRender;

    /**
     * Transparent texture passed as the source to requestRender each frame; created in startRender
     * and deleted in stopRender.
     */
    private int mSrcTextureId;

    private AsyncFaceDetect mSenseDetect;
    AsyncGestureDetect mGestureDetect;
    /**
     * Dimensions passed to both detectors with each preview frame; start overwrites them with the
     * camera's real preview size when one is reported.
     */
    private int mCameraWidth = DETECT_WIDTH;
    private int mCameraHeight = DETECT_HEIGHT;
    private volatile int type = TYPE_UNSTART;

    /**
     * Face state from the last face-detection result; start resets it to uninit, so the first
     * no-face result always sends a no-face bean.
     */
    private static final int typeFaceUninit = 0;
    private static final int typeFaceNo = 1;
    private static final int typeFaceHas = 2;
    private volatile int typeFace = typeFaceUninit;
    /**
     * Both flags are read only inside start, so changes take effect on the next start.
     */
    public boolean mOpenAIExpression = true;
    public boolean mOpen240Face = true;

    /**
     * Passed as the first argument when building the Virtual2DConfigBk for the renderer.
     */
    private String modelHomeDir;
    private VirtualModel2DConfig config2D;

    public Virtual2DCaptureBus() {
        L.info(TAG, "Virtual2DCapture mOpenAIExpression=" + mOpenAIExpression + "-mOpen240Face=" + mOpen240Face);
    }

    @Override
    public void setLooper(Looper looper) {
        // Must run before start: the detectors take this handler in start, and onDrawFrame
        // schedules its next frame on it.
        mHandler = new VirtualHandler(looper, this);
    }

    public void setConfig2D(VirtualModel2DConfig config2D) {
        this.config2D = config2D;
    }

    public Virtual2DRender getVirtualRender(){
        return this.mVirtualRender;
    }

    /**
     * Sets up GL resources for the model; requires a live context in the config and a non-null
     * config2D, which getVirtual2DConfigBk reads.
     */
    private void startRender() {
        Context context = null;
        if (mConfig != null && mConfig.weakContext != null) {
            context = mConfig.weakContext.get();
        }

        if (context == null) {
            L.error(TAG, "initRender context is null");
            return;
        }
        Application appContext = ArkValue.gContext;
        // The source texture is recreated on every call, while the renderer below is built only
        // when none exists yet.
        mSrcTextureId = GlHelper.createTransparentTexture(GLES20.GL_TEXTURE_2D, mConfig.width, mConfig.height);

        if (mVirtualRender == null) {
            mVirtualRender = new Virtual2DRender(new Virtual2DPathAdapter());
            mVirtualRender.start(appContext, mConfig.width, mConfig.height, getVirtual2DConfigBk(config2D));
            if (null != config2D) {
                // Applies the model's scale and x/y offset right after the renderer starts, so the
                // first frame already uses them.
                mVirtualRender.setMatrix(config2D.getScale(), config2D.getxOffset(), config2D.getyOffset());
            }
        }
    }

    /**
     * Releases the renderer and the source texture; clearing mVirtualRender also makes onDrawFrame
     * stop rescheduling and makes onDetectResult ignore results.
     */
    public void stopRender() {
        if (mVirtualRender != null){
            mVirtualRender.stop();
            mVirtualRender = null;
        }

        // deleteTexture's return value is stored back, so the field does not keep the deleted id.
        mSrcTextureId = GlHelper.deleteTexture(mSrcTextureId);
    }



    @Override
    public boolean start(VideoCaptureConfig config) {
        if (!(config instanceof Virtual2DConfig)) {
            L.error(TAG, "start, config is not a Virtual2DConfig.");
            return false;
        }
        mConfig = (Virtual2DConfig)config;
        L.info(TAG, "start virtualModeName=" + mConfig.virtualModeName + "-config.bgKey=" + mConfig.bgKey+"-config.fps="+mConfig.fps);
        if(mConfig.fps != 0 ){
            // For example, fps 30 gives 1000 / 30 = 33 ms between frames; notZero only guards the
            // division.
            mIntervalTime = 1000 / ZeroEx.notZero(mConfig.fps, 1);
        }
        // Both detectors report to this object and deliver results through mHandler.
        mSenseDetect = new AsyncFaceDetect();
        mSenseDetect.setListener(this);
        mSenseDetect.setCallHandler(mHandler);
        mSenseDetect.setUseExtraFace(mOpen240Face);
        mSenseDetect.init(MintConfig.getInstance().getAppContext(),
                HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO, AiDetectConfig.getDetectModelPath(1));
        mSenseDetect.start();
        // The extra-face and expression options are set only after the detector has started, using
        // the flags captured at this point.
        mSenseDetect.setEnableExtraFace(mOpen240Face);
        mSenseDetect.setEnableExtraDetectFunction(mOpenAIExpression, HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT, AiDetectConfig.getDetectModelPath(16));
        mGestureDetect = new AsyncGestureDetect();
        mGestureDetect.setCallHandler(mHandler);
        mGestureDetect.setListener(this);
        mGestureDetect.init(MintConfig.getInstance().getAppContext(),
                HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO, AiDetectConfig.getDetectModelPath(2));
        mGestureDetect.start();

        mCamera = new Camera1();


        surface = new EmptySurfaceTexture();//无需要surfaceTexture来接收渲染
        Context context = null;
        if (mConfig != null && mConfig.weakContext != null) {
            context = mConfig.weakContext.get();
        }
        // Without a context the surface cannot start, so both detectors are released and cleared
        // before failing; the camera object has been created but not started.
        if (context == null) {
            L.info(TAG, "context == null");
            mSenseDetect.setListener(null);
            mSenseDetect.release();
            mSenseDetect = null;
            mGestureDetect.setListener(null);
            mGestureDetect.release();
            mGestureDetect = null;
            return false;
        }
        surface.start(new SurfaceConfig(context, mConfig.width, mConfig.height, mConfig.drawExt, mConfig.draw2d));

        // The camera is asked for the 640x480 detection size; the rendered output size comes from
        // mConfig instead.
        mCamera.startCamera(new CameraConfig(MintConfig.getInstance().getAppContext(), 0,
                DETECT_WIDTH, DETECT_HEIGHT, 15, false, null, mConfig.drawExt, mConfig.draw2d));
        mCameraDisplayOrientation = mCamera.getDisplayOrientation();
        L.info(TAG, "mCameraDisplayOrientation=" + mCameraDisplayOrientation);
        mCamera.startPreview(surface, this);
        // The preview size the camera actually chose replaces the requested size, so detection
        // gets the true dimensions of each NV21 buffer.
        Camera.Size size = mCamera.getPreviewSize();
        typeFace = typeFaceUninit;
        if (size != null) {
            mCameraWidth = size.width;
            mCameraHeight = size.height;
        }

        startRender();
        type = TYPE_START;
        onDrawFrame();//初始化后，绘制
        L.info(TAG, "start end");
        return true;
    }

    /**
     * Builds the renderer's model description from modelHomeDir plus the model config's name,
     * background key and texture array.
     */
    private Virtual2DConfigBk getVirtual2DConfigBk(VirtualModel2DConfig model2DConfig) {
        return new Virtual2DConfigBk(modelHomeDir, model2DConfig.getVirtualModeName(), model2DConfig.getBgKey(), model2DConfig.getVirtualTextureArray());
    }

    /**
     * Full teardown followed by a new start with the new config; start's boolean result is
     * dropped.
     */
    public void reStart(final Virtual2DConfig config) {
        stop();
        start(config);
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        int orientation;
        // The camera display orientation captured in start is converted to the detector's
        // orientation enum, and its ordinal is passed on.
        orientation = SenseUtils.convertToDetectOrientation(true, mCameraDisplayOrientation).ordinal();
        if (mGestureDetect != null) {
            mGestureDetect.detect(0, null, bytes, HYDetectCommonNative.DataFormatType.FORMAT_NV21, orientation, mCameraWidth, mCameraHeight);
        }
        mSenseDetect.detect(0, null, bytes, HYDetectCommonNative.DataFormatType.FORMAT_NV21, orientation, mCameraWidth, mCameraHeight);
    }

    @Override
    public void onDetectResult(int i, int detectMode, byte[] bytes, int i2, HYDetectInfo hyDetectInfo) {
        HYFaceInfo[] hyFaceInfo = (hyDetectInfo != null) ? hyDetectInfo.hFaces : null;
        // A result counts as having no face when there are no faces or the first face's 106-point
        // score is below 0.2, e.g. a score of 0.15 is treated as no face.
        boolean noFace = hyFaceInfo == null || hyFaceInfo.length == 0 || ArrayEx.get(hyFaceInfo, 0, null).getFace106Info().gethScore() < 0.2f;
        TimeLogUtil.info("virtual_detect", 10000L, TAG, "onDetectResult mode:%d, face:%d, noFace:%b", detectMode, hyDetectInfo != null ? hyDetectInfo.gethFaceCount() : 0, noFace);

        if (mVirtualRender == null) {
            return;
        }

        // mode 2: gesture detection, mode 1: face detection
        if (detectMode == 2) {
            HYHandInfo[] hHands = null;
            if (hyDetectInfo != null) {
                hHands = hyDetectInfo.hHands;
            }
            onGestureDetectResult(hHands);
        } else if (detectMode == 1) {
            if (noFace) {
                // A type 2 bean is sent only on the transition into the no-face state, so repeated
                // empty results do not resend it.
                if (typeFace != typeFaceNo) {
                    final VirtualDriverBean bean = new VirtualDriverBean();
                    bean.type = 2;
                    bean.setLand(isLand());
                    onDriverModel(bean);
                }
                typeFace = typeFaceNo;
            } else {
                // When the face-animation data is present, its blend-shape JSON is passed to the
                // model as the expression.
                String liveExpression = "";
                if (hyDetectInfo.hFaceAnimations != null) {
                    liveExpression = hyDetectInfo.hFaceAnimations.hBlendShapesJson;
                }
                // A type 0 bean carrying the expression is sent on every face result, not only on
                // state changes.
                VirtualDriverBean bean = new VirtualDriverBean();
                bean.type = 0;
                bean.setLand(isLand());
                bean.setExpressResult(liveExpression);
                onDriverModel(bean);
                typeFace = typeFaceHas;

            }

        }
    }

    /**
     * Reads the application's current resource configuration; returns false when the app context
     * or configuration is unavailable.
     */
    private boolean isLand() {
        if (MintConfig.getInstance().getAppContext() != null) {
            Configuration mConfiguration = MintConfig.getInstance().getAppContext().getResources().getConfiguration();
            if (mConfiguration != null && mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void stop() {
        L.info(TAG, "stop");
        if (mHandler != null) {
            mHandler.removeMessages(VirtualHandler.MSG_DRAW_FRAME);
        }
        if (surface != null) {
            surface.stop();
            surface = null;
        }
        if (mCamera != null) {
            mCamera.stopCamera();
            mCamera = null;
        }

        if (mSenseDetect != null) {
            mSenseDetect.setListener(null);
            mSenseDetect.release();
            mSenseDetect = null;
        }

        if (mGestureDetect != null) {
            mGestureDetect.setListener(null);
            mGestureDetect.release();
            mGestureDetect = null;
        }

        stopRender();
        type = TYPE_UNSTART;
        L.info(TAG, "stop end");
    }

    @Override
    public void updateDisplayOrientation() {

    }

    /**
     * Renders one frame, passes it to the listener if there is one, and schedules the next draw;
     * it does nothing while no renderer exists, which ends the loop.
     */
    protected void onDrawFrame() {
        long p = 0;
        if (mVirtualRender != null) {
            p = SystemClock.uptimeMillis();
            int textureId = mVirtualRender.requestRender(mSrcTextureId);
            if (mListener != null) {
                // Each frame carries a nanoTime timestamp, an identity transform matrix and the
                // config's output size.
                final long timestamp = System.nanoTime();
                FrameData frameData = new FrameData(textureId, GLES20.GL_TEXTURE_2D,
                        mConfig.width, mConfig.height, GlUtil.IDENTITY_MATRIX, timestamp);
                VideoCollect videoCollect = new VideoCollect();
                videoCollect.captureTs = SystemClock.uptimeMillis();
                frameData.videoCollect = videoCollect;
                mListener.onCaptureResult(frameData);
            }
            // Render time is subtracted from the interval so frames keep a steady pace; with a 33
            // ms interval and a 10 ms render, the next draw comes in 23 ms, and a render longer
            // than the interval gives a zero delay.
            p = SystemClock.uptimeMillis() - p;
            mHandler.sendEmptyMessageDelayed(VirtualHandler.MSG_DRAW_FRAME, Math.max(0, mIntervalTime - p));
        }
    }

    /**
     * True only when the last face-detection result held a face.
     */
    public boolean hasFace(){
        return typeFace == typeFaceHas;
    }

    /**
     * Reacts only to the first hand, and only when its action equals the code checked here; the
     * motion is posted to the handler instead of played inline.
     */
    private void onGestureDetectResult(HYHandInfo[] hhands) {
        if (hhands != null && hhands.length > 0 && ArrayEx.get(hhands, 0, null).hHandAction == 0x000002) {
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        playGanXie();
                    }
                });
            }
        }
    }

    /**
     * Plays the constant motion at normal priority, unlike playMotion, which forces its motion.
     */
    private void playGanXie() {
        String motion = CL2DConstant.CL2D_MOTION_GANXIE;
        if (!TextUtils.isEmpty(motion) && mVirtualRender != null) {
            mVirtualRender.playMotion(motion, HBKLive2dRenderer.HMotionPriority.HMotionPriorityNormal);
        }
    }

    //更新模型相关信息反馈到farme的bean中
    public void updateModelData(Virtual2DConfigBk config2DBk) {
        // Updates stored model data without touching the renderer; a placeholder Virtual2DConfig
        // and a new VirtualModel2DConfig are created when none exist yet.
        if (null != config2DBk) {
            if (null == mConfig) {
                mConfig = new Virtual2DConfig(null, 0, 0, null, null, 0, 0, "", false, 0);
            }
            if (null == config2D) {
                config2D = new VirtualModel2DConfig();
            }
            config2D.setVirtualModeName(config2DBk.getModelName());
            config2D.setBgKey(config2DBk.getBkgPath());
            config2D.setVirtualTextureArray(config2DBk.getVirtualTextureArray());
        }
    }

    /**
     * Must be set before start to take effect, since the renderer's config is built once in
     * startRender.
     */
    public void setModelHomeDir(String dir) {
        this.modelHomeDir = dir;
    }

    /**
     * 以下为异步界面调用，异步调用 OPENGL
     **/
    private void onUpdate2DModelBkgGl(String bkg) {
        if (mVirtualRender != null) {
            mVirtualRender.changeBkg(bkg);
        }
    }
    /**
     * Posts the background change to the handler so changeBkg runs on the looper thread; the call
     * is dropped if setLooper was never called.
     */
    public void onUpdate2DModelBkg(String bkg) {
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = VirtualHandler.MSG_LOAD_BKG;
            message.obj = bkg;
            mHandler.sendMessage(message);
        }
    }

    private void onUpdate2DModelNameGl(Virtual2DConfigBk config2DBk) {
        if (mVirtualRender != null) {
            mVirtualRender.changeMode(config2DBk);
        }
    }
    /**
     * Posts the model switch to the handler; the renderer's changeMode receives the whole config
     * object.
     */
    public void onUpdate2DModelName(Virtual2DConfigBk config2DBk) {
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = VirtualHandler.MSG_UPDATE_MODEL;
            message.obj = config2DBk;
            mHandler.sendMessage(message);
        }
    }

    private void onUpdate2DModelTexGl(String[] textureArray) {
        if (mVirtualRender != null) {
            mVirtualRender.loadTexArray(textureArray);
        }
    }
    /**
     * Posts the texture array to the handler for loadTexArray on the looper thread.
     */
    public void onUpdate2DModelTex(String[] textureArray) {
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = VirtualHandler.MSG_LOAD_TEX;
            message.obj = textureArray;
            mHandler.sendMessage(message);
        }
    }

    private void onDriverModelGl(VirtualDriverBean bean) {
        if (mVirtualRender != null) {
            mVirtualRender.setDriverModel(bean);
        }
    }
    /**
     * Applies the bean at once on the calling thread rather than posting it; onDetectResult uses
     * this path for every face result.
     */
    public void onDriverModel(final VirtualDriverBean bean) {
        if (this.mVirtualRender != null) {
            this.mVirtualRender.setDriverModel(bean);
        }
    }

    /**
     * Plays the motion with force priority; reached only through the MSG_PLAY_MOTION message.
     */
    private void playMotiongL(String motion) {
        if (mVirtualRender != null) {
            mVirtualRender.playMotion(motion, HBKLive2dRenderer.HMotionPriority.HMotionPriorityForce);
        }
    }
    /**
     * Posts the motion name to the handler; the call is dropped if there is no handler yet.
     */
    public void playMotion(String motion) {
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = VirtualHandler.MSG_PLAY_MOTION;
            message.obj = motion;
            mHandler.sendMessage(message);
        }
    }

    private void onUpdate2DModelConfigGl(VirtualModel2DConfig config) {
        if (mVirtualRender != null) {
            mVirtualRender.setMatrix(config.getScale(), config.getxOffset(), config.getyOffset());
        }
    }
    /**
     * Posts the new scale and offsets to the handler, which applies them with setMatrix on the
     * looper thread.
     */
    public void onUpdate2DModelConfig(VirtualModel2DConfig config) {
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = VirtualHandler.MSG_UPDATE_CONFIG;
            message.obj = config;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Runs draws and renderer updates on the given looper; the capture bus is held only weakly, so
     * a pending message does not keep it alive.
     */
    private static class VirtualHandler extends Handler {
        static private final int MSG_DRAW_FRAME = 0;
        static private final int MSG_LOAD_MODEL = 1;
        static private final int MSG_LOAD_BKG = 2;
        static private final int MSG_LOAD_TEX = 3;
        static private final int MSG_PLAY_MOTION = 4;
        static private final int MSG_UPDATE_MODEL = 5;
        static private final int MSG_UPDATE_CONFIG = 6;
        static private final int MSG_DRIVER = 7;
        private final WeakReference<Virtual2DCaptureBus> mWrapper;

        private VirtualHandler(Looper looper, Virtual2DCaptureBus captureBus) {
            super(looper);
            mWrapper = new WeakReference<>(captureBus);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the capture bus has been collected, every message is dropped with an error log.
            if (mWrapper.get() == null) {
                L.error(TAG, "mWrapper.get() == null");
                return;
            }
            switch (msg.what) {
                case MSG_DRAW_FRAME:
                    mWrapper.get().onDrawFrame();
                    break;
                case MSG_LOAD_BKG:
                    mWrapper.get().onUpdate2DModelBkgGl((String) msg.obj);
                    break;
                case MSG_LOAD_TEX:
                    mWrapper.get().onUpdate2DModelTexGl((String[]) msg.obj);
                    break;
                case MSG_PLAY_MOTION:
                    mWrapper.get().playMotiongL((String) msg.obj);
                    break;
                case MSG_UPDATE_MODEL:
                    mWrapper.get().onUpdate2DModelNameGl((Virtual2DConfigBk) msg.obj);
                    break;
                case MSG_UPDATE_CONFIG:
                    mWrapper.get().onUpdate2DModelConfigGl((VirtualModel2DConfig) msg.obj);
                    break;
                case MSG_DRIVER:
                    mWrapper.get().onDriverModelGl((VirtualDriverBean) msg.obj);
                    break;
            }
        }
    }
}
