/*
 * Runs a video pipeline on the looper this handler is bound to: capture, then optional input
 * frame-rate policies, then the filter manager, then optional dual-camera compositing, then the
 * mirror manager, which splits each frame into a preview draw and an encode path. The encode path
 * goes through an output frame-rate policy to the encoder and on to the listener. Other classes
 * drive it by sending the package-level MSG_ codes, which handleMessage turns into private method
 * calls, so all pipeline state is read and written on this one thread. startStream must run first,
 * because it creates the EGL core, the 1x1 offscreen surface and the two shared drawers that every
 * stage uses. stopStream tears the pipeline down but keeps the EGL core until release(). The
 * anchor-link and AI-beauty setters hand data over under their own locks, then post a draw
 * message.
 */
package com.dallevex.mint.client.base.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.EGLSurface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.aidetect.api.IAiDetectManager;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.capture.EmptyCapture;
import com.dallevex.mint.capture.api.CaptureError;
import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.camera.CameraParamListener;
import com.dallevex.mint.capture.api.video.camera.DualCameraConfig;
import com.dallevex.mint.capture.api.video.camera.ICameraCapture;
import com.dallevex.mint.capture.api.video.screen.ProjectionCaptureConfig;
import com.dallevex.mint.capture.api.video.virtual2d.Virtual2DConfig;
import com.dallevex.mint.capture.api.video.virtual3d.Virtual3DConfig;
import com.dallevex.mint.capture.bitmap.BitmapCapture;
import com.dallevex.mint.capture.bitmap.BitmapCaptureConfig;
import com.dallevex.mint.client.base.video.cover.CoverData;
import com.dallevex.mint.client.base.video.cover.selfcover.SelfCoverMgr;
import com.dallevex.mint.client.base.video.dualcamera.DualCameraImageManager;
import com.dallevex.mint.client.base.video.dualcamera.DualCameraManagerConfig;
import com.dallevex.mint.client.base.video.frameRatePolicy.DropFrameRatePolicyConfig;
import com.dallevex.mint.client.base.video.frameRatePolicy.FillFrameRatePolicy;
import com.dallevex.mint.client.base.video.frameRatePolicy.FrameRatePolicyConfig;
import com.dallevex.mint.client.base.video.frameRatePolicy.FrameRatePolicyFactory;
import com.dallevex.mint.client.base.video.frameRatePolicy.HandlerFrameRatePolicy;
import com.dallevex.mint.client.base.video.frameRatePolicy.IFrameRatePolicy;
import com.dallevex.mint.client.base.video.link.ILinkStreamProcess;
import com.dallevex.mint.client.base.video.mirror.MirrorConfig;
import com.dallevex.mint.client.base.video.mirror.MirrorManager;
import com.dallevex.mint.client.base.video.preview.GameSurfacePreview;
import com.dallevex.mint.client.base.video.preview.IPreview;
import com.dallevex.mint.client.base.video.preview.PreviewConfig;
import com.dallevex.mint.client.base.video.preview.PreviewListener;
import com.dallevex.mint.client.base.video.preview.SurfacePreview;
import com.dallevex.mint.client.base.video.theme.IThemeTemplateManager;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.capability.CountFrameTimeLog;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.draw.DrawUtil;
import com.dallevex.mint.common.draw.IDraw;
import com.dallevex.mint.common.draw.aibeauty.AIBeautyHardData;
import com.dallevex.mint.common.draw.aibeauty.AIBeautyHardDraw;
import com.dallevex.mint.common.draw.aibeauty.AIBeautySoftData;
import com.dallevex.mint.common.draw.aibeauty.AIBeautySoftDraw;
import com.dallevex.mint.common.draw.link.LinkHardData;
import com.dallevex.mint.common.draw.link.LinkSoftData;
import com.dallevex.mint.common.gles.EglCore;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.Texture2dProgram;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.BitmapUtils;
import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.EncodeData;
import com.dallevex.mint.encode.api.video.IVideoEncoder;
import com.dallevex.mint.encode.api.video.VideoEncodeConfig;
import com.dallevex.mint.encode.api.video.core.IEncodeCore;
import com.dallevex.mint.filter.api.beatuty.BeautyKitListener;
import com.dallevex.mint.filter.api.beatuty.BeautyUIListener;
import com.dallevex.mint.filter.api.beatuty.BkLuaCallback;
import com.dallevex.mint.filter.api.beatuty.IBKRenderWrapper;
import com.dallevex.mint.filter.api.beatuty.IBeautyUI;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.bean.SmartAssistantDrawData;
import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mint.filter.api.beatuty.game.GameControlData;
import com.dallevex.mint.filter.api.beatuty.smartassitant.ISmartAssistantMgr;
import com.dallevex.mint.filter.manager.FilterManager;
import com.dallevex.mint.filter.manager.PreFilterConfig;
import com.dallevex.mint.filter.manager.datawrapper.IBeautyKitAiDetectDataAdapter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements every stage's listener, so each stage calls back into this same object. That callback
 * chain is what carries a frame through the pipeline; no stage holds a reference to the next one.
 */
public class VideoHandler extends Handler implements IVideoCapture.Listener, FilterManager.Listener, PreviewListener,
        IVideoEncoder.Listener, MirrorManager.Listener, IFrameRatePolicy.Listener, DualCameraImageManager.Listener, BeautyUIListener {
    private static final String TAG = "VideoHandler";

    private static final int MSG_CORE = 0;
    /**
     * Codes are grouped by hundreds by area: stream and preview lifecycle, camera, preprocessing
     * and beauty, anchor link, encoding, AI beauty. Package-level codes are sent from outside this
     * class. In handleMessage, obj carries either a single value or an Object[] whose element
     * order must match the unpacking there.
     */
    static final int MSG_SET_CONSTRUCTION_PROVIDER = 1;
    static final int MSG_START_STREAM = 2;
    static final int MSG_STOP_STREAM = 3;
    static final int MSG_DO_STOP_STREAM = 4;
    static final int MSG_START_PREVIEW = 5;
    static final int MSG_UPDATE_PREVIEW_SIZE = 6;
    static final int MSG_STOP_PREVIEW = 7;
    static final int MSG_START_ENCODE = 8;
    static final int MSG_STOP_ENCODE = 9;
    static final int MSG_SWITCH_LIVE_MODE = 10;
    static final int MSG_SET_DRAWFRAME_LISTENER = 11;
    static final int MSG_TAKE_SHOT = 12;

    static final int MSG_UPDATE_DISPLAY_ORIENTATION = 101;
    private static final int MSG_CAPTURE = 100;
    static final int MSG_SWITCH_CAMERA = 102;

    static final int MSG_SET_ZOOM = 103;
    static final int MSG_SET_FLASH = 104;
    static final int MSG_SET_EXPOSURE_COMPENSATION = 105;
    static final int MSG_QUERY_CAMERA_PARAMS = 106;
    static final int MSG_SET_CAMERA_PARAMS = 107;

    static final int MSG_SWITCH_DUAL_CAMERA = 110;
    static final int MSG_SET_DUAL_CAMERA_RECTF = 111;
    static final int MSG_SWITCH_PIC_LIVE_BG = 112;

    private static final int MSG_PREPROCESS = 200;
    static final int MSG_UPDATE_MIRROR = 201;
    static final int MSG_CHANGE_SHOW_BITMAP = 202;
    static final int MSG_UPDATE_DRAW_DATA = 203;
    static final int MSG_SET_RENDER_BG = 204;
    static final int MSG_SET_PREVIEW_ALPAH = 205;
    static final int MSG_UPDATE_SELF_COVER = 206;
    static final int MSG_SWITCH_IMAGE_COLLECT = 207;
    static final int MSG_SWITCH_AI_DETECT = 208;
    static final int MSG_ENABLE_FILTER_MANAGER = 209;
    static final int MSG_UPDATE_THEME_TEMPLATE = 210;

    static final int MSG_SET_BEAUTY_LISTENER = 219;
    static final int MSG_SWITCH_BEAUTY = 222;
    static final int MSG_SWITCH_BEAUTY_VERSION = 223;
    static final int MSG_SET_FACIAL_ALGORITHM = 224;
    static final int MSG_SWITCH_FACE_DEFORM = 225;
    static final int MSG_SET_THIN_FACE_ALGORITHM = 226;
    static final int MSG_SET_BEAUTY_VALUE_MAP = 227;
    static final int MSG_SET_SINGLE_BEAUTY_VALUE = 228;
    static final int MSG_SET_BEAUTY_MAKRUP_EFFECT = 229;
    static final int MSG_SET_BEAUTY_MAKRUP_VALUE_MAP = 230;
    static final int MSG_SWITCH_FILTER = 231;
    static final int MSG_SET_SINGLE_FILTER_VALUE = 232;
    static final int MSG_SET_CURRENT_FILTER_VALUE = 233;
    static final int MSG_SET_AI_WIDGET = 234;
    static final int MSG_SET_AI_GESTURE = 235;
    static final int MSG_SET_AI_FACEU_EFFECT = 236;
    static final int MSG_SET_AI_MUSIC_EFFECT = 237;
    static final int MSG_DO_AI_GAME_CONTROL = 238;
    static final int MSG_DO_AI_GAME_TOUCH= 239;
    static final int MSG_INIT_CARTOON_DETECT = 240;
    static final int MSG_RELEASE_CARTOON_DETECT = 241;
    static final int MSG_SET_BEAUTY_LOG_LEVEL = 242;
    static final int MSG_SET_THIN_FACE_AND_UPDATE_BEAUTY = 243;
    static final int MSG_SET_EXTRA_AI_WIDGET = 244;
    static final int MSG_SET_AI_SET_TEXT_STICKER = 245;
    static final int MSG_LOAD_STICKER = 246;
    static final int MSG_REMOVE_STICKER = 247;
    static final int MSG_UPDATE_STICKER = 248;
    static final int MSG_UPDATE_SMARTASSISTANT = 249;
    static final int MSG_SET_SMARTASSISTANT_ANIMATION = 250;
    static final int MSG_SET_SMARTASSISTANT_ENABLE = 251;

    static final int MSG_LINK_PUSH_COMMAND = 308;
    static final int MSG_LINK_START_PROCESS = 306;
    static final int MSG_LINK_STOP_PROCESS = 307;
    private static final int MSG_LINK = 300;
    private static final int MSG_DRAW_ANCHOR_LINK_SOFT_DATA = 301;
    private static final int MSG_DRAW_ANCHOR_LINK_HARD_DATA = 302;
    static final int MSG_RESET_LINK_DROP_FRAME = 303;
    static final int MSG_CHANGE_USER_BITMAP = 305;

    static final int MSG_ADJUST_BITRATE = 401;
    private static final int MSG_ENCODE = 400;
    static final int MSG_REQUIRE_AN_VIDEO_I_FRAME = 402;
    static final int MSG_ADJUST_FRAME_RATE = 403;

    private static final int MSG_AI_BEAUTY = 500;
    private static final int MSG_DRAW_AI_BEAUTY_SOFT_DATA = 501;


    private static final int MSG_DRAW_AI_BEAUTY_HARD_DATA = 502;
    static final int MSG_CLEAR_AI_BEAUTY_DATA = 503;

    static final int MSG_START_AI_BEAUTY = 504;
    /**
     * Sent only by checkCamera, with a delay, to poll whether the camera managed to open.
     */
    private static final int MSG_CHECK_CAMERA = 108;

    /**
     * CHECK_CAMERA_TIME is the delay in milliseconds between open checks. With
     * CHECK_CAMERA_MAX_COUNT 3 and the strict greater-than test in checkCameraImpl, a failing
     * camera is restarted at counts 0, 1, 2 and 3 (four restarts in all); when the count reaches 4
     * the checks stop.
     */
    private static final int CHECK_CAMERA_TIME = 3000;
    private static final int CHECK_CAMERA_MAX_COUNT = 3;
    /**
     * Number of processed frames dropped after a camera switch. startCameraCapture starts the
     * counter at half of this value, so about 5 frames are dropped on open and 10 on a switch.
     */
    private static final int SWITCH_CAMERA_IGNORE_FRAME = 10;

    /**
     * Created by the first startStream and shared by the preview, the encoder and the filter
     * manager. stopStream keeps it; only release() frees it.
     */
    private EglCore mEglCore;
    /**
     * A 1x1 offscreen surface that keeps a context current on this thread when no window surface
     * is bound. switchToSurface makes it current again after the preview or encoder has drawn.
     */
    private EGLSurface mEglSurface;
    /**
     * Full-frame drawers for external (camera-style) textures and for plain 2D textures. They are
     * built once per stream and passed into almost every stage's config, so they must outlive all
     * the stages and are released near the end of stopStream.
     */
    private FullFrameRect mDrawExt;
    private FullFrameRect mDraw2d;
    private Listener mListener;
    /**
     * A pending screenshot request. onMirrorPreview serves it on the next preview frame and then
     * clears it; calling takeShot again before that frame replaces the earlier callback.
     */
    private TakeShotCallback mTakeShotCallback;
    private int mTakeShotWidth;
    private int mTakeShotHeight;
    private RectF mTakeShotCropRect;
    private IPreview mPreview;
    private IBeautyUI mPreviewBeautyUIMgr;  //用于游戏模式下的美颜渲染
    private IVideoCapture mCapture;
    private VideoConfig mVideoConfig;
    private ConstructionProvider mConstructionProvider;
    private MirrorManager mMirrorManager;
    private IVideoEncoder mVideoEncoder;
    private VideoEncodeConfig mVideoEncodeConfig;
    private SelfCoverMgr mSelfCoverMgr;
    /**
     * Output-side policy that sits between the mirror manager's encode output and the encoder. If
     * it is null, frames go to onFrameRatePolicyResult directly.
     */
    private IFrameRatePolicy mFrameRatePolicy;
    private IThemeTemplateManager mThemeTemplateManager;
    private IBeautyUI mBeautyUIMgr;
    private ISmartAssistantMgr mSmartAssistantMgr;

    private BeautyKitListener mBeautyKitListener;

    private FilterManager mFilterManager;
    /**
     * When false, dealPreprocess sends frames past the filter manager, and onPreprocessResult
     * skips its frame-drop counter.
     */
    private boolean mEnableFilterManager = true;

    private DrawFrameListener mDrawFrameListener;
    private BitmapCapture mBitmapEncodeCapture;
    /**
     * Rate-limited log of how often the placeholder bitmap capture produces frames.
     */
    private final CountFrameTimeLog mBackgroundCaptureLog = new CountFrameTimeLog("BackgroundCaptureFps", 10 * 1000L);
    /**
     * Input-side policies placed between capture and dealPreprocess. The drop policy thins a
     * camera that runs faster than the target rate. The fill policy is used for screen recording,
     * to keep a minimum rate.
     */
    private IFrameRatePolicy mDropFrameRatePolicy;
    private IFrameRatePolicy mFillFrameRatePolicy;
    private ILinkStreamProcess mStreamProcess;
    /**
     * Guards mLinkSoftDataMap and mLinkFrameCount, because the soft-data setter and the draw
     * message can run at different times.
     */
    private final Object mLinkSoftLock = new Object();
    /**
     * Latest frame per anchor-link uid. An entry is reused in place for each new frame, so the map
     * holds at most one frame per uid.
     */
    private Map<Long, LinkSoftData> mLinkSoftDataMap;
    private Map<Long, LinkHardData> mLinkHardDataMap;
    /**
     * Number of accepted soft link frames whose draw message has not run yet. It is capped at 200
     * in setAnchorLinkSoftData and reset to 0 by resetLinkDropFrame.
     */
    private int mLinkFrameCount = 0;
    private DualCameraImageManager mDualCameraImageManager;

    /**
     * Guards only mAIBeautySoftData. The hard data and the callback are handled without this lock.
     */
    private final Object mAIBeautyLock = new Object();
    private AIBeautySoftData mAIBeautySoftData;
    private AIBeautyHardData mAIBeautyHardData;
    /**
     * One-shot hook: onMirrorEncode calls it with the next encode frame's timestamp in
     * milliseconds, then clears it.
     */
    private AIBeautyCallback mAIBeautyCallback;
    /**
     * Set by stopPreview in modes other than voice chat and screen record. While it is true,
     * onCaptureResult discards frames, and the virtual 3D update checks return false.
     */
    private boolean mIsInBackground = false;
    /**
     * False right after startStream, so the first startPreview reuses the capture that is already
     * running. startPreview and stopPreview set it to true, so a later startPreview restarts the
     * capture that stopPreview stopped.
     */
    private volatile boolean mNeedRestartCamera;
    /**
     * Counts up to SWITCH_CAMERA_IGNORE_FRAME in onPreprocessResult; frames are dropped while it
     * is below that limit.
     */
    private int mIgnoreFrame = 10;

    /**
     * 记录摄像头打开错误的次数，防止一直打开
     */
    private int mCameraOpenFailCount = 0;

    /**
     * Package-private constructor: the looper passed in decides which thread runs handleMessage,
     * and isVideoThread compares against it.
     */
    VideoHandler(Looper looper) {
        super(looper);
    }

    /**
     * Also set from VideoConfig.listener in startStream, which overwrites any earlier value.
     */
    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    /**
     * Callable directly or through MSG_SET_DRAWFRAME_LISTENER. stopStream clears it.
     */
    public void setDrawFrameListener(DrawFrameListener drawFrameListener){
        this.mDrawFrameListener = drawFrameListener;
    }

    /**
     * Only stores the request. The pixels are read in onMirrorPreview through GlHelper on the next
     * preview frame, cropped by cropRectF and scaled to width x height.
     */
    protected void takeShot(int width, int height, RectF cropRectF,
                                TakeShotCallback callback){
        this.mTakeShotCallback = callback;
        this.mTakeShotWidth = width;
        this.mTakeShotHeight = height;
        this.mTakeShotCropRect = cropRectF;
    }

    /**
     * 启动流处理，在video handler线程执行
     */
    private void startLinkProcess(String path, BkLuaCallback luaCallback){
        // Without a provider no node can be built, so the call is a no-op and pushCommand,
        // onAfterProcess and link draws will skip the node.
        if (mConstructionProvider == null){
            MintLog.error(TAG, "startLinkProcess mConstructionProvider is null");
            return;
        }

        // The provider may return null, in which case the link process stays off.
        mStreamProcess = mConstructionProvider.createLinkStreamNode();
        if (mStreamProcess != null){
            mStreamProcess.setLuaCallback(luaCallback);
            DrawData drawData = mVideoConfig.previewDrawData;
            if (drawData != null){
                // The node is sized from the preview draw data's output size. If there is no
                // preview draw data, the node is created and given the callback but is not started
                // here.
                mStreamProcess.start(path, drawData.outputWidth, drawData.outputHeight);
                // Turns on time-driven AI detection when the source is not a camera, or when the
                // self picture is drawn by AI beauty, i.e. the self image does not come from the
                // local camera.
                mStreamProcess.setAIDetectWhenTime(!(mCapture instanceof ICameraCapture) || getSelfIsFromCloud(drawData.drawList));
            }
        }
    }

    /**
     * Returns true as soon as any draw item is an AI beauty hard or soft draw. A null or empty
     * list gives false.
     */
    private boolean getSelfIsFromCloud(List<IDraw> drawList){
        if(drawList!=null) {
            for (IDraw draw : drawList) {
                if (draw instanceof AIBeautyHardDraw
                        || draw instanceof AIBeautySoftDraw) {
                    //云美颜
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears the Lua callback before stopping, then nulls the field so that pushCommand,
     * onAfterProcess and the link data setters skip the node from now on.
     */
    private void stopLinkProcess(){
        if (mStreamProcess != null){
            mStreamProcess.setLuaCallback(null);
            mStreamProcess.stop();
            mStreamProcess = null;
        }
    }

    /**
     * lua脚本指令，需要在video handler线程进行处理
     */
    private void pushCommand(String command, String value){
        // Sends the same command to each receiver that currently exists: the link node, the
        // encode-side beauty UI and the game-preview beauty UI. A receiver that is null is skipped
        // without error.
        if (mStreamProcess != null){
            mStreamProcess.pushCommand(command, value);
        }
        if (mBeautyUIMgr != null){
            mBeautyUIMgr.pushCommand(command, value);
        }
        if (mPreviewBeautyUIMgr != null){
            mPreviewBeautyUIMgr.pushCommand(command, value);
        }
    }

    /**
     * Dispatches on msg.what. The casts assume the sender packed obj in the exact type and
     * Object[] order used below; a mismatch throws ClassCastException on this thread. Only the
     * orientation and frame-rate codes read arg1. Unknown codes fall through silently.
     */
    @Override
    public void handleMessage(Message msg) {
        Object obj = msg.obj;
        int arg1 = msg.arg1;
        int arg2 = msg.arg2;
        switch (msg.what) {
            case MSG_SET_CONSTRUCTION_PROVIDER:
                setConstructionProvider((ConstructionProvider) obj);
                break;

            case MSG_START_STREAM:
                startStream((VideoConfig) obj);
                break;

            case MSG_STOP_STREAM:
                // Does not tear the pipeline down, because that is stopStream's job through
                // MSG_DO_STOP_STREAM or a direct call. It drops the provider and the beauty
                // listener, then quits this thread's looper, so any messages still queued are
                // never handled.
                mConstructionProvider = null;
                mBeautyKitListener = null;
                // Quits the looper of the current thread, which is this handler's looper because
                // handleMessage runs there.
                Looper.myLooper().quit();
                MintLog.info(TAG, "VideoHandler quit looper.");
                break;

            case MSG_DO_STOP_STREAM:
                // Passing no release listener keeps mListener, so the handler can be started again
                // with the same listener.
                stopStream(null);
                break;

            case MSG_UPDATE_DISPLAY_ORIENTATION:
                updateDisplayOrientation(arg1);
                break;

            case MSG_START_PREVIEW:
                startPreview((Surface) obj);
                break;

            case MSG_UPDATE_PREVIEW_SIZE:
                updatePreviewSize(msg.arg1, msg.arg2);
                break;

            case MSG_STOP_PREVIEW:
                stopPreview();
                break;

            case MSG_START_ENCODE:
                startEncode((VideoEncodeConfig) obj);
                break;

            case MSG_STOP_ENCODE:
                stopEncode();
                break;

            case MSG_SWITCH_LIVE_MODE:
                switchLiveMode((Integer) obj);
                break;

            case MSG_SWITCH_CAMERA:
                switchCamera();
                break;
            case MSG_SET_ZOOM:
                setZoom((Float) obj);
                break;
            case MSG_SET_FLASH:
                setFlash((Boolean) obj);
                break;
            case MSG_SET_EXPOSURE_COMPENSATION:
                setExposureCompensation((Integer) obj);
                break;

            case MSG_QUERY_CAMERA_PARAMS:
                queryCameraParams((CameraParamListener) obj);
                break;
            case MSG_SET_CAMERA_PARAMS:
                setCameraParams((Map<CameraParam.SetType, String>) obj);
                break;

            case MSG_CHECK_CAMERA:
                checkCameraImpl();
                break;

            case MSG_SWITCH_DUAL_CAMERA:
                switchDualCamera((Boolean) msg.obj);
                break;

            case MSG_SET_DUAL_CAMERA_RECTF:
                setDualCameraRectF((RectF) msg.obj);
                break;

            case MSG_SWITCH_PIC_LIVE_BG:
                switchPictureLiveBackground((String) msg.obj);
                break;

            case MSG_SET_BEAUTY_LISTENER:
                setBeautyKitListener((BeautyKitListener) obj);
                break;
            case MSG_ENABLE_FILTER_MANAGER:
                enableFilterManager((Boolean) obj);
                break;
            case MSG_UPDATE_MIRROR:
                updateMirror((Integer) obj);
                break;
            case MSG_CHANGE_SHOW_BITMAP:
                changeShowBitmap((Bitmap) msg.obj);
                break;

            case MSG_CHANGE_USER_BITMAP:
                // Array layout is [Long uid, Bitmap]; the uid is unboxed by the cast to long.
                Object[] array = (Object[]) obj;
                changeUserBitmap((long) array[0], (Bitmap) array[1]);
                break;

            case MSG_UPDATE_DRAW_DATA:
                array = (Object[]) obj;
                updateDrawData((DrawData) array[0], (DrawData) array[1]);
                break;

            case MSG_SET_RENDER_BG:
                array = (Object[]) obj;
                setRenderBg((String) array[0], (Bitmap) array[1]);
                break;

            case MSG_SET_PREVIEW_ALPAH:
                setPreviewAlpha((Float) obj);
                break;

            case MSG_UPDATE_SELF_COVER:
                array = (Object[]) obj;
                updateSelfCover((int) array[0], (CoverData) array[1]);
                break;

            case MSG_SWITCH_IMAGE_COLLECT:
                switchImageCollect((Boolean) obj);
                break;

            case MSG_SWITCH_AI_DETECT:
                switchAiDetect((AiDetectConfig) obj);
                break;

            case MSG_UPDATE_THEME_TEMPLATE:
                updateThemeTemplate(obj);
                break;

            case MSG_SET_FACIAL_ALGORITHM:
                setFacialAlgorithm((Integer) msg.obj);
                break;

            case MSG_SWITCH_BEAUTY_VERSION:
                switchBeautyVersion((Boolean) msg.obj);
                break;

            case MSG_SWITCH_BEAUTY:
                switchBeauty((Boolean) msg.obj);
                break;

            case MSG_SWITCH_FACE_DEFORM:
                switchFaceDeform((Boolean) obj);
                break;
            case MSG_SET_BEAUTY_LOG_LEVEL:
                setBeautyLogLevel((Integer) msg.obj);
                break;

            case MSG_SET_THIN_FACE_ALGORITHM:
                setBeautyThinFaceAlgorithm(msg);
                break;

            case MSG_SET_THIN_FACE_AND_UPDATE_BEAUTY:
                setThinFaceAlgorithmAndUpdate(msg);
                break;
            case MSG_SET_BEAUTY_VALUE_MAP:
                setBeautyValueMap((Map<BeautyKey, Float>) msg.obj);
                break;
            case MSG_SET_SINGLE_BEAUTY_VALUE:
                setSingleBeautyValue(msg);
                break;
            case MSG_SET_BEAUTY_MAKRUP_EFFECT:
                setBeautyMakeupEffect(msg);
                break;
            case MSG_SET_BEAUTY_MAKRUP_VALUE_MAP:
                setBeautyMakeupValueMap((Map<Integer, Float>) msg.obj);
                break;

            case MSG_SWITCH_FILTER:
                array = (Object[]) obj;
                switchFilter((Boolean) array[0], (Boolean) array[1]);
                break;

            case MSG_SET_SINGLE_FILTER_VALUE:
                setSingleFilterValue(msg);
                break;

            case MSG_SET_CURRENT_FILTER_VALUE:
                setCurrentFilterValue(msg);
                break;

            case MSG_SET_AI_WIDGET:
                array = (Object[]) obj;
                // Array layout is [String path, Float saturation, Float brightness, Boolean
                // immediate, Integer index], unboxed in that order.
                setAiWidget((String) array[0], (float) array[1],(float) array[2], (boolean) array[3], (int) array[4]);
                break;
            case MSG_SET_AI_GESTURE:
                setAiGesture(msg);
                break;
            case MSG_SET_AI_FACEU_EFFECT:
                array = (Object[]) obj;
                setAiFaceUEffect((String) array[0], (int) array[1]);
                break;
            case MSG_SET_AI_MUSIC_EFFECT:
                setAiMusicEffect((String) obj);
                break;
            case MSG_DO_AI_GAME_CONTROL:
                doGameControl((GameControlData) obj);
                break;
            case MSG_DO_AI_GAME_TOUCH:
                array = (Object[]) obj;
                doAiGameTouch((int) array[0], (float) array[1], (float) array[2], (int) array[3]);
                break;
            case MSG_INIT_CARTOON_DETECT:
                array = (Object[]) obj;
                initCartoonDetect((Context) array[0], (IAiDetectManager.DetectProvider) array[1], (int) array[2], (String) array[3]);
                break;
            case MSG_RELEASE_CARTOON_DETECT:
                releaseCartoonDetect();
                break;

            case MSG_SET_EXTRA_AI_WIDGET:
                array = (Object[]) obj;
                setExtraAIWidget((String) array[0], (int) array[1]);
                break;
            case MSG_SET_AI_SET_TEXT_STICKER:
                array = (Object[]) obj;
                setTextSticker((String) array[0], (String) array[1], (int) array[2]);
                break;
            case MSG_LOAD_STICKER:
                array = (Object[]) msg.obj;
                if (array[1] != null) {
                    loadSticker((String) array[0], (Map<String, Object>) array[1]);
                } else {
                    loadSticker((String) array[0], null);
                }
                break;
            case MSG_REMOVE_STICKER:
                removeSticker((String) msg.obj);
                break;
            case MSG_UPDATE_STICKER:
                array = (Object[]) msg.obj;
                updateSticker((String) array[0], (Map<String, Object>) array[1]);
                break;
            case MSG_UPDATE_SMARTASSISTANT:
                array = (Object[]) obj;
                updateSmartAssistant((Integer) array[0], (SmartAssistantDrawData) array[1]);
                break;
            case MSG_SET_SMARTASSISTANT_ANIMATION:
                array = (Object[]) obj;
                setSmartAssistantAnimation((Integer) array[0], (String) array[1]);
                break;

            case MSG_SET_SMARTASSISTANT_ENABLE:
                setSmartAssistantEnable((Boolean) obj);
                break;

            case MSG_SET_DRAWFRAME_LISTENER:
                setDrawFrameListener((DrawFrameListener) msg.obj);
                break;

            // Array layout is [Integer width, Integer height, RectF crop, TakeShotCallback].
            case MSG_TAKE_SHOT:
                array = (Object[]) obj;
                takeShot((Integer) array[0], (Integer) array[1], (RectF) array[2],
                    (TakeShotCallback) array[3]);
                break;

            case MSG_LINK_START_PROCESS:
                array = (Object[]) obj;
                startLinkProcess((String) array[0], (BkLuaCallback) array[1]);
                break;

            case MSG_LINK_STOP_PROCESS:
                stopLinkProcess();
                break;

            case MSG_LINK_PUSH_COMMAND:
                array = (Object[]) obj;
                pushCommand((String) array[0], (String) array[1]);
                break;
            case MSG_DRAW_ANCHOR_LINK_SOFT_DATA:
                drawAnchorLinkSoftData();
                break;

            case MSG_DRAW_ANCHOR_LINK_HARD_DATA:
                drawAnchorLinkHardData();
                break;

            case MSG_RESET_LINK_DROP_FRAME:
                resetLinkDropFrame();
                break;

            case MSG_ADJUST_BITRATE:
                adjustBitRate((Integer) obj);
                break;

            case MSG_ADJUST_FRAME_RATE:
                adjustFrameRate(arg1);
                break;

            case MSG_REQUIRE_AN_VIDEO_I_FRAME:
                requireAnVideoIFrame();
                break;

            case MSG_DRAW_AI_BEAUTY_SOFT_DATA:
                drawAIBeautySoftData();
                break;

            case MSG_DRAW_AI_BEAUTY_HARD_DATA:
                drawAIBeautyHardData();
                break;

            case MSG_CLEAR_AI_BEAUTY_DATA:
                clearAIBeautyData();
                break;

            case MSG_START_AI_BEAUTY:
                startAIBeauty((AIBeautyCallback) msg.obj);
                break;
        }
    }

    /**
     * Takes effect from the next frame, because dealPreprocess and onPreprocessResult read the
     * flag per frame.
     */
    private void enableFilterManager(boolean enable) {
        mEnableFilterManager = enable;
    }

    private void setConstructionProvider(ConstructionProvider constructionProvider) {
        mConstructionProvider = constructionProvider;
    }

    /**
     * True only when called from the thread of this handler's looper. onCaptureResult uses it to
     * reject frames delivered on other threads.
     */
    private boolean isVideoThread() {
        return Looper.myLooper() == getLooper();
    }

    /**
     * Builds the GL state and then the capture chain for the configured live mode. Starting again
     * without a stop first tears the old stream down.
     */
    private void startStream(VideoConfig config) {
        // Reset so that the first startPreview after this reuses the capture that
        // startLiveModeCapture is about to start, instead of restarting it.
        mNeedRestartCamera = false;
        // A live EGL core means a previous stream was not stopped. The EGL core survives
        // stopStream, so this check catches a stream that is still running, not one that has only
        // been released.
        if (mEglCore != null) {
            MintLog.info(TAG, "bug startStream mEglCore != null should stop stream first");
            stopStream(null);
        }

        if (config == null) {
            MintLog.error(TAG, "startStream, videoConfig == null");
            return;
        }
        // The config object is kept and mutated later (live mode, facing, mirror, bitmaps, draw
        // data), so callers should not reuse it across streams.
        mEnableFilterManager = config.enableFilterManager;
        MintLog.info(TAG, "startStream, enableFilterManager=" + mEnableFilterManager);
        mVideoConfig = config;
        mIsInBackground = false;
        setListener(mVideoConfig.listener);

        // Reused across streams; only release() nulls it.
        if (mEglCore == null) {
            mEglCore = new EglCore(null, 1, "VideoHandler");
        }
        // A 1x1 offscreen surface is enough to hold a current context, so that the drawers below
        // can compile their programs before any preview window exists.
        mEglSurface = mEglCore.createOffscreenSurface(1, 1);
        switchToSurface();
        // Must come after switchToSurface, because building the texture programs needs a current
        // GL context on this thread.
        mDrawExt = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        mDraw2d = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        // Capture starts last, because every capture config is given mDrawExt and mDraw2d.
        startLiveModeCapture();

        // The native handle of an EGL14 context is available only from API 21. On older devices
        // the listener gets no context value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Listener listener = this.mListener;   //返回EGLContext
            if (listener != null) {
                listener.onEGLContextResult(mEglCore.getContext().getNativeHandle());
            }
        }
    }

    /**
     * Teardown runs roughly downstream to upstream: the stages first, then the capture, then the
     * shared drawers and the offscreen surface, which the stages used. The EGL core itself stays
     * alive for release(). With a release listener given, that listener is called and then
     * mListener is cleared.
     */
    void stopStream(StreamReleaseListener releaseListener) {
        MintLog.info(TAG, "stopStream start");
        if (mVideoConfig != null && mVideoConfig.previewDrawData != null) {
            mVideoConfig.previewDrawData.release();
        }
        // The placeholder bitmap capture is stopped first, because its callback feeds
        // onMirrorPreview and onMirrorEncode directly.
        stopBitmapEncodeCapture();

        if (mFrameRatePolicy != null) {
            mFrameRatePolicy.setListener(null);
            mFrameRatePolicy.stop();
            mFrameRatePolicy = null;
        }

        if (mVideoEncoder != null) {
            mVideoEncoder.stop();
            mVideoEncoder = null;
        }
        if (mPreview != null) {
            mPreview.stop();
            mPreview = null;
        }

        if (mMirrorManager != null) {
            mMirrorManager.setListener(null);
            mMirrorManager.stop();
            mMirrorManager = null;
        }
        if (mThemeTemplateManager != null) {
            mThemeTemplateManager.release();
            mThemeTemplateManager = null;
        }

        if (mSelfCoverMgr != null) {
            mSelfCoverMgr.release();
            mSelfCoverMgr = null;
        }

        if (mFilterManager != null) {
            mFilterManager.stop();
            mFilterManager = null;
        }

        if (mSmartAssistantMgr != null) {
            mSmartAssistantMgr.release();
            mSmartAssistantMgr = null;
        }

        // The link node, both input policies, the capture and the dual-camera manager all stop
        // before the drawers they were configured with are released below.
        stopLinkProcess();
        stopDropFrameRatePolicy();
        stopFillFrameRatePolicy();
        stopCapture();

        stopDualCameraImageManager();

        ApmTrackerCore.getInstance().getMediaProcessStatistics().stopPreView();

        // The false argument is passed to each drawer's release.
        if (mDrawExt != null) {
            mDrawExt.release(false);
            mDrawExt = null;
        }
        if (mDraw2d != null) {
            mDraw2d.release(false);
            mDraw2d = null;
        }
        // The context is unbound before the surface is destroyed, so the surface is not current
        // when it is released.
        if (mEglCore != null && mEglSurface != null) {
            mEglCore.makeNothingCurrent();
            mEglCore.releaseSurface(mEglSurface);
            mEglSurface = null;
        }

        MintLog.info(TAG, "stopStream end");
        // The release callback runs after the GL resources are freed but before the config and the
        // beauty UIs are released.
        if (releaseListener != null) {
            releaseListener.onReleased();
            mListener = null;
        }

        mDrawFrameListener = null;

        // The config's own release runs here, after previewDrawData was already released at the
        // top of this method.
        if (mVideoConfig != null) {
            mVideoConfig.release();
            mVideoConfig = null;
        }

        if (mBeautyUIMgr != null) {
            mBeautyUIMgr.release();
            mBeautyUIMgr = null;
        }

        if (mPreviewBeautyUIMgr != null) {
            mPreviewBeautyUIMgr.release();
            mPreviewBeautyUIMgr = null;
        }
    }

    /**
     * Frees the EGL core that stopStream leaves alive. It should follow stopStream, because the
     * stages and the surface depend on it.
     */
    void release() {
        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }


    /**
     * Rebinds the offscreen surface after drawing that may have made another surface current, such
     * as the preview window or the encoder input. Failures are printed and ignored, so drawing
     * carries on without a current surface.
     */
    private void switchToSurface() {
        if (mEglCore != null && mEglSurface != null) {
            try {
                mEglCore.makeCurrent(mEglSurface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the first matching mode in the order below. A mode that none of the checks matches
     * starts no capture and leaves the pipeline empty.
     */
    private void startLiveModeCapture() {
        if (mVideoConfig == null) {
            MintLog.error(TAG, "startLiveModeCapture, videoConfig == null");
            return;
        }
        ApmTrackerCore.getInstance().startMediaRecord();
        int liveMode = mVideoConfig.liveMode;
        ApmTrackerCore.getInstance().getMediaProcessStatistics().setCaptureType(liveMode);

        MintLog.info(TAG, "startLiveModeCapture liveMode=%d", liveMode);

        // Each branch builds its own set of stages. Only camera, video file and screen record
        // create a filter manager, so beauty and filter calls do nothing in the other modes.
        if (LiveMode.isEmptyMode(liveMode)) {
            startEmptyCaptureModule();
        } else if (LiveMode.isCamera(liveMode)) {
            startCameraCaptureModule();
        } else if (LiveMode.isVoiceChat(liveMode)) {
            startVoiceChatCapture();
        } else if (LiveMode.isVideoFile(liveMode)) {
            startVideoFileCapture();
        } else if (LiveMode.isPicLive(liveMode)) {
            startPictureLiveCapture();
        } else if (LiveMode.isScreenRecord(liveMode)) {
            startScreenRecordCapture();
        } else if (LiveMode.isVirtual2D(liveMode)) {
            startVirtual2DCapture();
        } else if (LiveMode.isVirtual3D(liveMode)) {
            startVirtual3DCapture();
        } else if (LiveMode.isVirtualBK3D(liveMode)) {
            startVirtualBK3DCapture();
        }
    }

    /**
     * The empty capture runs without a filter, mirror, cover or policy stage, so its frames go
     * dealPreprocess, onPreprocessResult, onDualCameraResult, then preview and encode directly.
     */
    private void startEmptyCaptureModule() {
        EmptyCapture emptyCapture = new EmptyCapture(Looper.myLooper());
        emptyCapture.setListener(this);
        emptyCapture.start(new IVideoCapture.VideoCaptureConfig(mVideoConfig.context, mVideoConfig.encodeWidth, mVideoConfig.encodeHeight, mVideoConfig.frameRate));
        mCapture = emptyCapture;
    }

    /**
     * 摄像头模式
     */
    private void startCameraCaptureModule() {
        // Builds the full chain: filter manager, camera, mirror, self cover, beauty UI, smart
        // assistant, and output frame-rate policy.
        if (mConstructionProvider == null) {
            MintLog.error(TAG, "startCameraCapture mConstructionProvider is null");
            return;
        }
        //前处理
        startPreFilter();
        // Camera frames reach dealPreprocess, which needs mFilterManager, so the pre-filter is
        // built first.
        startCameraCapture();

        //镜像翻转
        mMirrorManager = new MirrorManager(true);
        // The mirror manager is sized to the encode resolution and produces both the preview and
        // the encode outputs.
        mMirrorManager.setListener(this);
        mMirrorManager.start(new MirrorConfig(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight, mVideoConfig.mirrorType, mDrawExt, mDraw2d));

        // Cover drawing is done on demand through onSelfPreviewCover and onSelfEncodeCover.
        mSelfCoverMgr = new SelfCoverMgr();

        // Each optional manager comes from the provider and may be null. Later calls check for
        // null, so a missing one just switches that feature off.
        mBeautyUIMgr = mConstructionProvider.createBeautyUI();
        if (mBeautyUIMgr != null) {
            mBeautyUIMgr.init(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight);
            mBeautyUIMgr.setListener(this);
        }

        mSmartAssistantMgr = mConstructionProvider.createSmartAssistantMgr();  // 创建智能助手
        if (mSmartAssistantMgr != null){
            mSmartAssistantMgr.init(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight);
        }

        // The factory picks the output policy from config.frameRatePolicy. Its results come back
        // through onFrameRatePolicyResult.
        mFrameRatePolicy = FrameRatePolicyFactory.createFrameRatePolicy(mVideoConfig.frameRatePolicy);
        mFrameRatePolicy.setListener(this);
        mFrameRatePolicy.start(new FrameRatePolicyConfig(mVideoConfig.frameRate));
    }

    private void startCameraCapture() {
        // Starting the counter at 5 means 5 frames are dropped after open, compared with 10 after
        // switchCamera, which resets the counter to 0.
        mIgnoreFrame = SWITCH_CAMERA_IGNORE_FRAME / 2;


        if (mConstructionProvider == null) {
            MintLog.error(TAG, "startCameraCapture mConstructionProvider is null");
            return;
        }
        // A bitmap placeholder feeds preview and encode until the first camera frame, which stops
        // it in onCaptureResult.
        if (mVideoConfig.captureBitmapWhenCameraNotCall) {
            startBitmapEncodeCapture();
        }

        // 0: camera capture
        mCapture = mConstructionProvider.createCapture(0, mVideoConfig.cameraType);
        // Input type 0 asks the provider for a camera capture, with the camera type string from
        // the config.
        mCapture.setListener(this);
        mCapture.start(getCameraConfig(false));
        // The failure counter is reset for each new camera. checkCamera then schedules the first
        // open check 3000 ms later.
        mCameraOpenFailCount  = 0;

        checkCamera();
        // Reports success (code 0) for action id 1001 through the listener.
        doActionCallback(0, 1001, "");
    }

    /**
     * Single-camera mode uses the preview resolution and copies the optional camera features. Dual
     * mode uses the encode resolution, passes null in the flash-related slot, and leaves the extra
     * camera config to the caller.
     */
    private CameraConfig getCameraConfig(boolean isDualCamera) {
        CameraConfig config;
        if (!isDualCamera) {
            config = new CameraConfig(mVideoConfig.context, mVideoConfig.cameraFacing,
                    mVideoConfig.previewWidth, mVideoConfig.previewHeight, mVideoConfig.frameRate,
                    mVideoConfig.isFlashlight, mVideoConfig.iImageCollect,
                    mDrawExt, mDraw2d);
            config.lookupPreviewFps = mVideoConfig.lookupPreviewFps;
            config.enableHDR = mVideoConfig.enableHDR;
            config.enableCameraFaceDetection = mVideoConfig.enableCameraFaceDetection;
            config.enableSetRecordingHint = mVideoConfig.enableSetRecordingHint;
            config.enableStabilization = mVideoConfig.enableStabilization;
        } else {
            // switchDualCamera later attaches the extra camera's config to this object as
            // extraConfig.
            config = new DualCameraConfig(mVideoConfig.context, mVideoConfig.cameraFacing,
                    mVideoConfig.encodeWidth, mVideoConfig.encodeHeight, mVideoConfig.frameRate, null,
                    mVideoConfig.iImageCollect,
                    mDrawExt, mDraw2d);
        }
        return config;
    }

    /**
     * Starts the filter manager, sized to the encode resolution, from the provider's filter config
     * (type 0) or from a default.
     */
    private void startPreFilter() {
        if (mConstructionProvider == null) {
            MintLog.error(TAG, "createPreFilter mConstructionProvider is null");
            return;
        }

        // The provider may return null; a default config is then built with its default effect
        // turned off.
        BeautyFilterConfig filterConfig = mConstructionProvider.createPreFilter(0);
        PreFilterConfig config;
        if (filterConfig == null) {
            filterConfig = new BeautyFilterConfig();
            filterConfig.isOpenDefaultEffect = false;
            filterConfig.outWidth = mVideoConfig.encodeWidth;
            filterConfig.outHeight = mVideoConfig.encodeHeight;
            config = new PreFilterConfig(
                    mVideoConfig.context, mEglCore.getContext(),
                    mVideoConfig.encodeWidth, mVideoConfig.encodeHeight,
                    filterConfig, mDrawExt, mDraw2d);
        } else {
            // With a provider config, any mirrorType above 0 turns mirroring on in the filter, and
            // image collection is passed on. The default path does neither.
            boolean isMirror = mVideoConfig.mirrorType > 0;
            filterConfig.outWidth = mVideoConfig.encodeWidth;
            filterConfig.outHeight = mVideoConfig.encodeHeight;
            filterConfig.isMirror = isMirror;
            config = new PreFilterConfig(
                    mVideoConfig.context, mEglCore.getContext(),
                    mVideoConfig.encodeWidth, mVideoConfig.encodeHeight,
                    mDrawExt, mDraw2d,
                    isMirror, filterConfig, mVideoConfig.iImageCollect);
        }
        mFilterManager = new FilterManager();
        mFilterManager.setListener(this);
        mFilterManager.start(config);
        // Applied after start, so a beauty listener that arrived before the stream started is
        // still handed over.
        mFilterManager.setBeautyKitListener(mBeautyKitListener);
    }

    /**
     * Replaces any running fill policy. Its frames bypass the capture policies and go straight
     * into dealPreprocess.
     */
    private void startFillFrameRatePolicy(int filledTargetFrameRate) {
        if (mFillFrameRatePolicy != null) {
            mFillFrameRatePolicy.stop();
        }

        mFillFrameRatePolicy = new FillFrameRatePolicy();
        mFillFrameRatePolicy.setListener(new IFrameRatePolicy.Listener() {
            @Override
            public void onFrameRatePolicyResult(FrameData frameData) {
                dealPreprocess(frameData);
            }
        });
        mFillFrameRatePolicy.start(new FrameRatePolicyConfig(filledTargetFrameRate));
    }

    private void stopFillFrameRatePolicy() {
        if (mFillFrameRatePolicy != null) {
            mFillFrameRatePolicy.stop();
            mFillFrameRatePolicy = null;
        }
    }

    /**
     * Replaces any running drop policy. The config carries the target rate and the source rate;
     * for example (15, 30) thins a 30 fps camera to the 15 fps target.
     */
    private void startDropFrameRatePolicy(int previewFrameRate) {
        MintLog.info(TAG, "startDropFrameRatePolicy=" + previewFrameRate);
        if (mDropFrameRatePolicy != null) {
            mDropFrameRatePolicy.stop();
        }

        mDropFrameRatePolicy = new HandlerFrameRatePolicy();
        mDropFrameRatePolicy.setListener(new IFrameRatePolicy.Listener() {
            @Override
            public void onFrameRatePolicyResult(FrameData frameData) {
                dealPreprocess(frameData);
            }
        });
        // The target is the stream frame rate; previewFrameRate is the rate that the source
        // reported or that was requested.
        mDropFrameRatePolicy.start(new DropFrameRatePolicyConfig(mVideoConfig.frameRate, previewFrameRate));
    }

    /**
     * The listener is cleared before stopping, so no frame is delivered into a pipeline that is
     * being torn down.
     */
    private void stopDropFrameRatePolicy() {
        if (mDropFrameRatePolicy != null) {
            mDropFrameRatePolicy.setListener(null);
            mDropFrameRatePolicy.stop();
            mDropFrameRatePolicy = null;
        }
    }

    /**
     * 开启语音连麦模式
     */
    private void startVoiceChatCapture() {
        // Voice chat sends a still bitmap as the video, with no filter, mirror, cover or output
        // policy stage, so frames go straight to preview and encode.
        if (mConstructionProvider == null) {
            MintLog.error(TAG, "startVoiceChatCapture mConstructionProvider is null");
            return;
        }
        // 4: bitmap capture
        BitmapCapture capture = (BitmapCapture) mConstructionProvider.createCapture(4,"0");
        // Input type 4 is cast to BitmapCapture, so the provider has to return that class for this
        // mode.
        capture.setListener(this);
        Bitmap defaultBitmap = mVideoConfig.showBitmap;
        // Here an explicit showBitmap wins over the asset path. startBitmapEncodeCapture uses the
        // opposite priority.
        if (defaultBitmap == null && !TextUtils.isEmpty(mVideoConfig.defaultBitmapPath)) {
            defaultBitmap = BitmapUtils.loadBitmapFromAsset(MintConfig.getInstance().getAppContext(), mVideoConfig.defaultBitmapPath);
        }
        capture.setBitmap(defaultBitmap);
        BitmapCaptureConfig config = new BitmapCaptureConfig(mVideoConfig.context, mVideoConfig.encodeWidth, mVideoConfig.encodeHeight, mVideoConfig.frameRate, mDrawExt, mDraw2d);
        capture.start(config);
        mCapture = capture;
    }

    /**
     * 开启视频文件模式
     */
    private void startVideoFileCapture() {
        // Same chain as camera mode, minus the bitmap placeholder and the camera open checks. The
        // capture is sized from the preview resolution.
        if (mConstructionProvider == null) {
            MintLog.error(TAG, "startVideoFileCapture mConstructionProvider is null");
            return;
        }
        startPreFilter();

        // 5: video file capture
        mCapture = mConstructionProvider.createCapture(5,"0");
        // Input type 5 is used for video file playback.
        mCapture.setListener(this);
        IVideoCapture.VideoCaptureConfig config = new IVideoCapture.VideoCaptureConfig(mVideoConfig.context, mVideoConfig.previewWidth, mVideoConfig.previewHeight, mVideoConfig.frameRate, mDrawExt, mDraw2d);
        mCapture.start(config);
        //镜像翻转
        mMirrorManager = new MirrorManager(true);
        mMirrorManager.setListener(this);
        mMirrorManager.start(new MirrorConfig(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight, mVideoConfig.mirrorType, mDrawExt, mDraw2d));

        mSelfCoverMgr = new SelfCoverMgr();

        mBeautyUIMgr = mConstructionProvider.createBeautyUI();
        if (mBeautyUIMgr != null) {
            mBeautyUIMgr.init(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight);
            mBeautyUIMgr.setListener(this);
        }

        mSmartAssistantMgr = mConstructionProvider.createSmartAssistantMgr();  // 创建智能助手
        if (mSmartAssistantMgr != null){
            mSmartAssistantMgr.init(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight);
        }

        mFrameRatePolicy = FrameRatePolicyFactory.createFrameRatePolicy(mVideoConfig.frameRatePolicy);
        mFrameRatePolicy.setListener(this);
        mFrameRatePolicy.start(new FrameRatePolicyConfig(mVideoConfig.frameRate));
    }

    /**
     * 开启图片直播模式
     */
    private void startPictureLiveCapture() {
        // Validation comes before any stage is built: an empty path or a missing file leaves the
        // mode with no capture and no stages.
        if (TextUtils.isEmpty(mVideoConfig.pictureLivePath)) {
            MintLog.error(TAG, "startPictureLiveCapture, picture is null");
            return;
        }

        File file = new File(mVideoConfig.pictureLivePath);
        if (!file.exists()) {
            MintLog.error(TAG, "startPictureLiveCapture, file not exist");
            return;
        }

        if (mConstructionProvider == null) {
            MintLog.error(TAG, "startCameraCapture mConstructionProvider is null");
            return;
        }

        //镜像翻转
        mMirrorManager = new MirrorManager(true);
        mMirrorManager.setListener(this);
        mMirrorManager.start(new MirrorConfig(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight, mVideoConfig.mirrorType, mDrawExt, mDraw2d));

        mSelfCoverMgr = new SelfCoverMgr();

        mBeautyUIMgr = mConstructionProvider.createBeautyUI();
        if (mBeautyUIMgr != null) {
            mBeautyUIMgr.init(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight);
            mBeautyUIMgr.setListener(this);
        }

        mSmartAssistantMgr = mConstructionProvider.createSmartAssistantMgr();  // 创建智能助手
        if (mSmartAssistantMgr != null){
            mSmartAssistantMgr.init(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight);
        }

        // This bitmap capture is created directly on this looper instead of through the provider.
        // No pre-filter is started, so beauty calls do nothing in this mode.
        BitmapCapture capture = new BitmapCapture(Looper.myLooper());
        capture.setListener(this);
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(mVideoConfig.pictureLivePath);
            capture.setBitmap(bitmap);
            BitmapCaptureConfig config = new BitmapCaptureConfig(mVideoConfig.context, mVideoConfig.encodeWidth, mVideoConfig.encodeHeight, mVideoConfig.frameRate, mDrawExt, mDraw2d);
            capture.start(config);
            mCapture = capture;

            // The listener gets a camera-start event with no zoom range, because onCameraStart
            // only forwards events for real camera captures.
            CameraParam param = new CameraParam();
            param.zoomRange = null;
            mListener.onCameraStart(param);
        } catch (Exception e) {
            // If decoding or starting fails, mCapture keeps its earlier value, which is null after
            // a mode switch, and no frames flow.
            MintLog.error(TAG, "startPictureLiveCapture:" + e.getMessage());
        }
    }

    /**
     * Updates the picture-live background. Cases: no capture yet, so build picture live from the
     * stored path; empty path, so go back to camera mode; not yet in picture-live mode, so store
     * the path and switch modes, which loads it; already in that mode, so swap the bitmap in
     * place.
     */
    private void switchPictureLiveBackground(String path) {
        // On this failure path the new path is not stored, so the retry uses the previous
        // pictureLivePath.
        if (mCapture == null || mVideoConfig == null) {
            MintLog.error(TAG, "switchPictureLiveBackground failed: capture or videoConfig is null");
            if (mVideoConfig != null) {
                startPictureLiveCapture();
            }
            return;
        }
        // An empty path means leave picture-live mode. It does nothing if the mode is already
        // CAMERA.
        if(TextUtils.isEmpty(path)) {
            if (mVideoConfig.liveMode != LiveMode.CAMERA) {
                switchLiveMode(LiveMode.CAMERA);
            }
            return;
        }
        // Stored before the mode switch, because startPictureLiveCapture reads the path from the
        // config.
        mVideoConfig.pictureLivePath = path;

        // 6: picture live mode
        if (mVideoConfig.liveMode != LiveMode.PIC_LIVE || !(mCapture instanceof BitmapCapture)) {
            // Switching modes rebuilds the chain, and the new capture loads the path stored above.
            switchLiveMode(LiveMode.PIC_LIVE);
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            MintLog.error(TAG, "switchPictureLiveBackground, file not exist");
            return;
        }

        try {
            // The bitmap is swapped on the running capture, so the rest of the chain and its state
            // stay as they are.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            ((BitmapCapture) mCapture).changeBitmap(bitmap);
        } catch (Exception e) {
            MintLog.error(TAG, "switchPictureLiveBackground:" + e.getMessage());
        }
    }

    /**
     * Screen recording: filter manager, projection capture, fill policy, output policy, cover,
     * beauty UI, smart assistant, theme template, then mirror.
     */
    private void startScreenRecordCapture() {
        if (mConstructionProvider == null) {
            MintLog.error(TAG, "startScreenRecordCapture mConstructionProvider is null");
            return;
        }
        // A missing projection result is only logged; the capture is still started with null.
        if (mVideoConfig.resultData == null) {
            MintLog.error(TAG, "startScreenRecordCapture resultData is null...");
        }
        startPreFilter();
        MintLog.info(TAG, "startScreenRecordCapture start...");
        // 3: screen capture
        mCapture = mConstructionProvider.createCapture(3,"0");
        // Input type 3 is the screen projection capture, sized to the encode resolution, with the
        // configured dpi.
        mCapture.setListener(this);
        ProjectionCaptureConfig config = new ProjectionCaptureConfig(mVideoConfig.context, mDrawExt, mDraw2d, mVideoConfig.encodeWidth, mVideoConfig.encodeHeight, mVideoConfig.frameRate, mVideoConfig.dpi, mVideoConfig.resultData);
        mCapture.start(config);

        // The fill policy keeps at least half the stream rate, using integer division: 30 gives 15
        // and 25 gives 12.
        int filledTargetFrameRate = mVideoConfig.frameRate / 2;
        startFillFrameRatePolicy(filledTargetFrameRate);

        mFrameRatePolicy = FrameRatePolicyFactory.createFrameRatePolicy(mVideoConfig.frameRatePolicy);
        mFrameRatePolicy.setListener(this);
        mFrameRatePolicy.start(new FrameRatePolicyConfig(mVideoConfig.frameRate));

        mSelfCoverMgr = new SelfCoverMgr();

        mBeautyUIMgr = mConstructionProvider.createBeautyUI();
        if (mBeautyUIMgr != null) {
            mBeautyUIMgr.init(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight);
            mBeautyUIMgr.setListener(this);
        }

        mSmartAssistantMgr = mConstructionProvider.createSmartAssistantMgr();  // 创建智能助手
        if (mSmartAssistantMgr != null){
            mSmartAssistantMgr.init(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight);
        }

        // The theme template is sized to the capture config. Its drawing comes back through
        // onDrawEncode.
        mThemeTemplateManager = mConstructionProvider.createThemeTemplateManager();
        if (mThemeTemplateManager != null) {
            mThemeTemplateManager.start(config.width, config.height);
        }

        //镜像翻转
        mMirrorManager = new MirrorManager(false);
        // Unlike the other modes, this mirror manager is built with false. startPreview sets
        // mCallPreView on it for the game preview.
        mMirrorManager.setListener(this);
        mMirrorManager.start(new MirrorConfig(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight, mVideoConfig.mirrorType, mDrawExt, mDraw2d));

        MintLog.info(TAG, "startScreenRecordCapture start finish...");
    }

    /**
     * Starts a still-image source that keeps preview and encode fed while the real source is not
     * delivering. Calling it again while one runs does nothing.
     */
    private void startBitmapEncodeCapture() {
        if (mBitmapEncodeCapture != null) {
            return;
        }
        if (mVideoConfig == null) {
            MintLog.error(TAG, "startBitmapEncodeCapture, videoConfig == null");
            return;
        }

        Bitmap defaultBitmap;
        // Here the asset path wins over showBitmap.
        if (!TextUtils.isEmpty(mVideoConfig.defaultBitmapPath)) {
            defaultBitmap = BitmapUtils.loadBitmapFromAsset(MintConfig.getInstance().getAppContext(), mVideoConfig.defaultBitmapPath);
        } else {
            defaultBitmap = mVideoConfig.showBitmap;
        }

        // It runs on this looper, so its frames arrive on the video thread and can use the current
        // context.
        mBitmapEncodeCapture = new BitmapCapture(Looper.myLooper());
        mBitmapEncodeCapture.setBitmap(defaultBitmap);
        mBitmapEncodeCapture.setListener(new IVideoCapture.Listener() {
            @Override
            public void onCameraStart(CameraParam param) {

            }

            @Override
            public void onCaptureError(CaptureError captureError) {

            }

            @Override
            public void onCaptureResult(FrameData frameData) {
                // Lets the link node draw without a live self frame.
                mBackgroundCaptureLog.info("CaptureResult");
                if (mStreamProcess != null) {
                    mStreamProcess.drawInSilentRenderMode();
                }
                // The bitmap reaches the preview only in camera-placeholder mode. In background
                // mode (stopPreview) there is no preview, so only encode is fed.
                if (mVideoConfig != null && mVideoConfig.captureBitmapWhenCameraNotCall) {
                    onMirrorPreview(frameData);
                }
                // Bitmap frames skip the filter, mirror and output stages on their way to
                // onMirrorEncode.
                onMirrorEncode(frameData);
            }

            @Override
            public void onCaptureFps(int fps) {

            }
        });
        mBitmapEncodeCapture.start(new BitmapCaptureConfig(mVideoConfig.context, mVideoConfig.encodeWidth, mVideoConfig.encodeHeight, mVideoConfig.frameRate, mDrawExt, mDraw2d));
    }

    /**
     * The listener is cleared before stopping, so no late frame reaches the preview or encode
     * paths.
     */
    private void stopBitmapEncodeCapture() {
        if (mBitmapEncodeCapture != null) {
            mBitmapEncodeCapture.setListener(null);
            mBitmapEncodeCapture.stop();
            mBitmapEncodeCapture = null;
        }
    }


    /**
     * Used by switchLiveMode. Unlike stopStream, it keeps the preview, the encoder, the bitmap
     * placeholder, the EGL state and the drawers, so a new mode can start into the same outputs.
     */
    private void stopLiveModeCapture() {
        stopCapture();

        if (mFilterManager != null) {
            mFilterManager.stop();
            mFilterManager = null;
        }

        if (mMirrorManager != null) {
            mMirrorManager.stop();
            mMirrorManager = null;
        }

        if (mSelfCoverMgr != null) {
            mSelfCoverMgr.release();
            mSelfCoverMgr = null;
        }

        if (mThemeTemplateManager != null) {
            mThemeTemplateManager.release();
            mThemeTemplateManager = null;
        }

        if (mFrameRatePolicy != null) {
            mFrameRatePolicy.stop();
            mFrameRatePolicy = null;
        }

        if (mBeautyUIMgr != null) {
            mBeautyUIMgr.release();
            mBeautyUIMgr = null;
        }

        if (mSmartAssistantMgr != null) {
            mSmartAssistantMgr.release();
            mSmartAssistantMgr = null;
        }

        stopLinkProcess();

        stopDualCameraImageManager();
        stopDropFrameRatePolicy();
        stopFillFrameRatePolicy();
    }

    /**
     * Removes pending camera checks first, so a stale check cannot restart a capture that is
     * already gone.
     */
    private void stopCapture() {
        removeMessages(MSG_CHECK_CAMERA);
        if (mCapture != null) {
            mCapture.stop();
            mCapture = null;
        }
    }

    /**
     * Binds a window surface for preview and, when needed, restarts the capture that stopPreview
     * stopped.
     */
    private void startPreview(Surface surface) {
        MintLog.info(TAG, "startPreview");

        // A second call is ignored until stopPreview clears mPreview.
        if (mPreview != null) {
            MintLog.error(TAG, "startPreview, mPreview has already start.");
            return;
        }
        if (mVideoConfig == null) {
            MintLog.error(TAG, "startPreview, videoConfig == null");
            return;
        }

        long t1 = SystemClock.uptimeMillis();
        // True only after an earlier startPreview or stopPreview, so the first preview after
        // startStream reuses the running capture.
        if (mNeedRestartCamera && null != mCapture) {

            // For a camera, the placeholder bitmap covers the restart gap, the possibly switched
            // facing is applied again, and a fresh open check is scheduled.
            if (mCapture instanceof ICameraCapture) {
                if (mVideoConfig.captureBitmapWhenCameraNotCall) {
                    startBitmapEncodeCapture();
                }
                ((ICameraCapture) mCapture).setCameraFaceType(mVideoConfig.cameraFacing);
                ((ICameraCapture) mCapture).restartCamera();
                mCameraOpenFailCount  = 0;

                checkCamera();
            } else if (LiveMode.isVirtual2D(mVideoConfig.liveMode)) {
                mCapture.start(getVirtual2DConfig());
            } else if (LiveMode.isVirtual3D(mVideoConfig.liveMode)) {
                mCapture.start(getVirtual3DConfig());
            } else if (LiveMode.isVirtualBK3D(mVideoConfig.liveMode)) {
                mCapture.start(getVirtual3DConfig());
            }
        }
        // From now on a stop/start preview cycle restarts the capture.
        mNeedRestartCamera = true;
        Log.i(TAG, "restartCamera time=" + (SystemClock.uptimeMillis() - t1));

        // Screen recording uses the game preview: no draw data, output sized to the encode
        // resolution, and a second beauty UI sized to the window surface.
        if (LiveMode.isScreenRecord(mVideoConfig.liveMode)) {
            mPreview = new GameSurfacePreview(mEglCore, surface);
            PreviewConfig config = new PreviewConfig(null, mDrawExt, mDraw2d, mVideoConfig.bgColor, mVideoConfig.bgBitmap, mVideoConfig.previewAlpha);
            config.outPutWidth = mVideoConfig.encodeWidth;
            config.outPutHeight = mVideoConfig.encodeHeight;
            mPreview.start(config);
            if (mMirrorManager != null) {
                mMirrorManager.mCallPreView = true;
            }

            //游戏模式 创建真正预览用的美颜渲染
            mPreviewBeautyUIMgr = mConstructionProvider.createBeautyUI();
            // This beauty UI renders at the surface size. onDrawBeautyUI hands its texture to the
            // game preview.
            if (mPreviewBeautyUIMgr != null) {
                mPreviewBeautyUIMgr.init(((GameSurfacePreview) mPreview).getSurfaceWidth(), ((GameSurfacePreview) mPreview).getSurfaceHeight());
                mPreviewBeautyUIMgr.setListener(this);
            }
        } else {
            // The normal preview draws the preview draw data, or a layout with only the self frame
            // at the encode size when no draw data is set.
            mPreview = new SurfacePreview(mEglCore, surface);
            ((SurfacePreview) mPreview).setListener(this);
            DrawData drawData = mVideoConfig.previewDrawData;
            if (drawData == null){
                drawData = DrawUtil.onlySelfDrawData(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight);
            }
            PreviewConfig config = new PreviewConfig(drawData, mDrawExt, mDraw2d, mVideoConfig.bgColor, mVideoConfig.bgBitmap, mVideoConfig.previewAlpha);
            mPreview.start(config);
        }
        // Frames flow again from now on, because onCaptureResult stops discarding them.
        mIsInBackground = false;
    }

    /**
     * Resizes the preview and the game-preview beauty UI, and asks the capture to recompute
     * display orientation.
     */
    private void updatePreviewSize(int width, int height) {
        MintLog.info(TAG, "updatePreviewSize");
        if (mPreview != null) {
            mPreview.updateSize(width, height);
        }
        if (mCapture != null) {
            mCapture.updateDisplayOrientation();
        }

        if (mPreviewBeautyUIMgr != null) {
            mPreviewBeautyUIMgr.updateTextureSize(width, height);
        }
    }

    /**
     * Releases the window and, in most modes, the camera or virtual source. If streaming must go
     * on, the bitmap capture keeps encode fed.
     */
    private void stopPreview() {
        MintLog.info(TAG, "stopPreview");
        // Makes the next startPreview restart the capture stopped below.
        mNeedRestartCamera = true;
        if (mMirrorManager != null){
            mMirrorManager.mCallPreView = false;
        }
        // Voice chat and screen record keep processing frames without a preview; other modes go to
        // background and drop captured frames.
        if (mPreview != null) {
            if (!LiveMode.isVoiceChat(mVideoConfig.liveMode) && !LiveMode.isScreenRecord(mVideoConfig.liveMode)) {
                mIsInBackground = true;
            }
            mPreview.stop();
            mPreview = null;
        }
        // The drop policy is restarted by the next onCaptureFps report.
        stopDropFrameRatePolicy();
        if (!LiveMode.isVoiceChat(mVideoConfig.liveMode) && !LiveMode.isScreenRecord(mVideoConfig.liveMode)) {
            long t1 = SystemClock.uptimeMillis();
            // Camera and virtual captures are stopped to free them; other sources keep running.
            if (mCapture instanceof ICameraCapture) {
                removeMessages(MSG_CHECK_CAMERA);
                mCapture.stop();
            } else if (LiveMode.isVirtual2D(mVideoConfig.liveMode) || LiveMode.isVirtual3D(mVideoConfig.liveMode) || LiveMode.isVirtualBK3D(mVideoConfig.liveMode)) {
                mCapture.stop();
            }
            Log.i(TAG, "stopCamera time=" + (SystemClock.uptimeMillis() - t1));
            // Encoding or an explicit background option means frames are still needed, so the
            // bitmap placeholder takes over.
            if (isNeedStartBitmapCapture()) {
                startBitmapEncodeCapture();
            }
        } else if (LiveMode.isScreenRecord(mVideoConfig.liveMode) && mPreviewBeautyUIMgr != null) {
            // Screen record keeps its capture but drops the beauty UI tied to the old window size.
            mPreviewBeautyUIMgr.release();
            mPreviewBeautyUIMgr = null;
        }

        // The listener is told before the filter manager's own preview stop.
        if (mListener != null) {
            mListener.onPreviewHasStop();
        }

        if (mFilterManager != null) {
            mFilterManager.stopPreview();
        }

        ApmTrackerCore.getInstance().getMediaProcessStatistics().stopPreView();
    }

    /**
     * 是否需要开启bitmap编码：正在编码，或者需要在后台模式下持续采集bitmap
     */
    private boolean isNeedStartBitmapCapture() {
        // Read at stopPreview time, so an encoder started later does not by itself start the
        // placeholder.
        return mVideoEncoder != null || mVideoConfig.captureBitmapInBackground;
    }

    /**
     * Creates and starts an encoder from the provider. A null config, no stream, or an encoder
     * that already exists is refused.
     */
    private void startEncode(VideoEncodeConfig videoEncodeConfig) {
        ApmTrackerCore.getInstance().initMediaEncode();
        if (videoEncodeConfig == null) {
            MintLog.error(TAG, "startEncode, videoEncodeConfig == null");
            ApmTrackerCore.getInstance().onCreateVideoCodecError();
            return;
        }
        if (mVideoConfig == null) {
            MintLog.error(TAG, "startEncode, videoConfig == null");
            ApmTrackerCore.getInstance().onCreateVideoCodecError();
            return;
        }
        if (mVideoEncoder != null) {
            MintLog.error(TAG, "startEncode, mVideoEncoder has been started.");
            return;
        }
        MintLog.info(TAG, "startEncode %s, %d, %d ", videoEncodeConfig.encoderType, mVideoConfig.encodeWidth, mVideoConfig.encodeHeight);
        // Saved before the provider check, so that updateDrawData can restart the encoder with the
        // same settings.
        mVideoEncodeConfig = videoEncodeConfig;

        if (mConstructionProvider == null) {
            MintLog.error(TAG, "startEncode mConstructionProvider is null");
            return;
        }
        // The encoder is created by type through the provider. This class is set as its listener,
        // to receive encoded data and to supply encode cores.
        mVideoEncoder = mConstructionProvider.createEncoder(videoEncodeConfig.encoderType);
        mVideoEncoder.setListener(this);

        DrawData encodeDrawData = mVideoConfig.encodeDrawData;
        // Without encode draw data, the encoder draws only the self frame at the encode size.
        if (encodeDrawData == null){
            encodeDrawData = DrawUtil.onlySelfDrawData(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight);
        }
        // The draw data, size, frame rate and EGL core are fixed at start; changing any of them
        // means stopEncode then startEncode, as updateDrawData does.
        EncodeConfig config = new EncodeConfig(mEglCore, mVideoConfig.encodeWidth, mVideoConfig.encodeHeight, videoEncodeConfig.bitRate, mVideoConfig.frameRate, videoEncodeConfig.bitrateMode, videoEncodeConfig.profile, videoEncodeConfig.codecType, videoEncodeConfig.enableAsyncMediacodec, encodeDrawData, mDrawExt, mDraw2d, videoEncodeConfig.isUseHuyaEncode, videoEncodeConfig.lowLantency);
        config.keyFrameInterval = videoEncodeConfig.keyFrameInterval;

        // A start failure is logged and counted as a codec error instead of propagating to the
        // looper.
        try {
            mVideoEncoder.start(config);
        } catch (Exception e) {
            MintLog.error(TAG, "startEncode Fail=" + e);
            ApmTrackerCore.getInstance().onCreateVideoCodecError();
        }

        MintLog.info(TAG, "startEncode end...");
    }

    /**
     * Stopping twice is logged and ignored.
     */
    private void stopEncode() {
        if (mVideoEncoder == null) {
            MintLog.error(TAG, "stopEncode, mVideoEncoder has been stop.");
            return;
        }
        MintLog.info(TAG, "stopEncode");
        // The listener is detached before stop, so no encoded data reaches the uploader during
        // shutdown.
        mVideoEncoder.setListener(null);
        mVideoEncoder.stop();
        mVideoEncoder = null;
    }

    /**
     * Statistics are recorded where the report arrives; the policy change is posted so that it
     * runs on the video thread.
     */
    @Override
    public void onCaptureFps(final int fps) {
        MintLog.info(TAG, "onCaptureFps, fps=%d", fps);
        ApmTrackerCore.getInstance().getMediaProcessStatistics().setCaptureSrcFps(fps);
        // The old drop policy is always stopped, and a new one is started only when the source is
        // faster than the target and dropping is enabled. For example, target 15 with 30 reported
        // gives a drop policy; 15 reported gives none.
        post(new Runnable() {
            @Override
            public void run() {
                stopDropFrameRatePolicy();
                if (mVideoConfig.frameRate < fps && mVideoConfig.enableCameraDropFrame) {
                    startDropFrameRatePolicy(fps);
                }
            }
        });
    }

    /**
     * Forwarded only for camera captures. Picture-live mode calls the listener itself.
     */
    @Override
    public void onCameraStart(CameraParam param) {
        if (mListener != null && mCapture instanceof ICameraCapture) {
            mListener.onCameraStart(param);
        }
    }

    @Override
    public void onCaptureError(CaptureError captureError) {
        if (mListener != null) {
            mListener.onCaptureError(captureError);
        }
    }

    /**
     * Entry point for every capture frame. It routes the frame to the drop policy, the fill policy
     * or straight to preprocessing.
     */
    @Override
    public void onCaptureResult(FrameData frameData) {
        // Background mode discards the frame before any processing.
        if (mIsInBackground) {
            return;
        }
        // Frames must arrive on the video thread, because the GL context is current only there.
        if (!isVideoThread()) {
            Log.e(TAG, "onCaptureResult, is not video thread.");
            return;
        }

        //采集到了图像，则关闭背景bitmap模式
        if (mBitmapEncodeCapture != null) {
            // The first real frame retires the placeholder bitmap source.
            stopBitmapEncodeCapture();
        }

        ApmTrackerCore.getInstance().getMediaProcessStatistics().onCaptureResult(mCapture instanceof ICameraCapture);
        ApmTrackerCore.getInstance().onVideoCaptureResult();
        // Only the main camera's frames go through the drop policy. Extra dual-camera frames use
        // the fill policy if there is one, or pass directly.
        boolean isMainCameraCapture = !frameData.isDualCameraMode;

        if (mDropFrameRatePolicy != null && isMainCameraCapture) {
            mDropFrameRatePolicy.put(frameData);
        } else if (mFillFrameRatePolicy != null) {
            mFillFrameRatePolicy.put(frameData);
        } else {
            dealPreprocess(frameData);
        }
    }

    /**
     * Sends a frame through the filter manager when one is active, otherwise straight to
     * onPreprocessResult.
     */
    private void dealPreprocess(FrameData frameData) {
        //前处理
        if (mFilterManager != null && mEnableFilterManager) {
            // In single-camera mode every frame is filtered.
            if (!frameData.isDualCameraMode) {
                mFilterManager.put(frameData);
            } else {
                boolean flag;
                // 0: front camera
                if (mVideoConfig.cameraFacing == 0) {
                    // Facing 0 is the front camera, and the extra camera faces the other way.
                    flag = true;
                } else {
                    flag = false;
                }
                // Only the front-facing stream is filtered: with main facing 0 the main frames,
                // otherwise the extra frames. The other stream skips the filter.
                if ((!frameData.isExtra && flag) || (frameData.isExtra && !flag)) {
                    mFilterManager.put(frameData);
                } else {
                    onPreprocessResult(frameData);
                }
            }
        } else {
            onPreprocessResult(frameData);
        }
    }

    /**
     * Drops frames for a short while after a camera open or switch, then hands them to the
     * dual-camera manager or straight on to mirroring.
     */
    @Override
    public void onPreprocessResult(FrameData frameData) {
        if (mFilterManager != null && mEnableFilterManager &&
                mVideoConfig != null && mVideoConfig.ignoreFrameWhenOpenCamera) {
            // For example, after switchCamera the counter goes from 0 to 10, dropping 10 frames;
            // every frame after that passes.
            if (mIgnoreFrame < SWITCH_CAMERA_IGNORE_FRAME) {
                mIgnoreFrame++;
                return;
            }
        }

        // When the dual-camera manager is active it composites both streams and calls
        // onDualCameraResult itself.
        if (null != mDualCameraImageManager) {
            mDualCameraImageManager.put(frameData);
        } else {
            onDualCameraResult(frameData);
        }
    }

    /**
     * Hands the frame to the mirror manager, which calls onMirrorPreview and onMirrorEncode.
     */
    @Override
    public void onDualCameraResult(FrameData frameData) {

        // Without a mirror manager, preview and encode are called directly, in that order.
        if (mMirrorManager != null) {
            mMirrorManager.put(frameData);
        } else {
            //这里要保证回调顺序，先预览再编码
            onMirrorPreview(frameData);
            onMirrorEncode(frameData);
        }
    }

    /**
     * Draw hook: the self cover is drawn into the preview output when a cover manager exists.
     */
    @Override
    public void onSelfPreviewCover(FullFrameRect drawExt, FullFrameRect draw2d, int width, int height) {
        if (mSelfCoverMgr != null) {
            mSelfCoverMgr.drawInPreview(drawExt, draw2d, width, height);
        }
    }

    /**
     * Draw hook: the same cover is drawn into the encode output.
     */
    @Override
    public void onSelfEncodeCover(FullFrameRect drawExt, FullFrameRect draw2d, int width, int height) {
        if (mSelfCoverMgr != null) {
            mSelfCoverMgr.drawInEncode(drawExt, draw2d, width, height);
        }
    }

    /**
     * Feeds the preview, notifies the draw-frame listener, and serves one pending screenshot.
     */
    @Override
    public void onMirrorPreview(FrameData frameData) {
        if (mPreview != null) {
            // Game preview gets the smart assistant's current items before each frame is drawn.
            if (mPreview instanceof GameSurfacePreview && mSmartAssistantMgr != null){
                ((GameSurfacePreview) mPreview).updateDrawItem(mSmartAssistantMgr.getDrawItemData());
            }
            mPreview.put(frameData);
            // The preview may have made the window surface current, so the offscreen surface is
            // bound again.
            switchToSurface();
        }
        // Called even without a preview, e.g. in background mode with the placeholder.
        if (null != mDrawFrameListener) {
            mDrawFrameListener.onPreviewDrawFrame(frameData.textureId,
                frameData.width, frameData.height, frameData.timestamp);
        }
        // Reads this frame's texture at the requested size and crop, delivers the bitmap, and
        // clears the request so it fires once.
        if (mTakeShotCallback != null) {
            Bitmap result = GlHelper.takeShot(mDraw2d, frameData.textureId,
                mTakeShotWidth, mTakeShotHeight, frameData.width, frameData.height, mTakeShotCropRect);
            mTakeShotCallback.onShot(result);
            mTakeShotCallback = null;
        }
    }

    /**
     * Gives the link node each processed frame with its crop and draw rectangles.
     */
    @Override
    public void onAfterProcess(FrameData processData, Rect previewCrop, RectF drawRect, RectF previewTextureCrop) {
        if (mStreamProcess != null){
            mStreamProcess.onDraw(mDraw2d, processData, previewCrop, drawRect, previewTextureCrop);
        }
    }

    /**
     * Returns true only when a theme template manager drew on the encode texture.
     */
    @Override
    public boolean onDrawEncode(int textureId) {
        if (mThemeTemplateManager != null) {
            return mThemeTemplateManager.onDraw(textureId);
        }
        return false;
    }

    /**
     * Returns the encode-side beauty UI texture, or -1 when there is none. The game-preview beauty
     * UI renders too, but its texture goes only to the game preview.
     */
    @Override
    public int onDrawBeautyUI(int textureId) {
        int value = -1;
        if (mBeautyUIMgr != null) {
            value = mBeautyUIMgr.requestRender(textureId);
        }
        // The same input texture is rendered a second time at the window size for the game
        // preview.
        if (mPreviewBeautyUIMgr != null && mPreview instanceof GameSurfacePreview) {
            int vTexturedId = mPreviewBeautyUIMgr.requestRender(textureId);
            ((GameSurfacePreview) mPreview).updateBeautyUITextureId(vTexturedId);
        }
        return value;
    }

    /**
     * Returns -1 when no smart assistant exists.
     */
    @Override
    public int onDrawSmartAssistant(FullFrameRect draw2D, int textureId) {
        int value = -1;
        if (mSmartAssistantMgr != null){
            value = mSmartAssistantMgr.onDraw(draw2D, textureId, false);
        }
        return value;
    }

    /**
     * Encode branch of the mirror split: first any one-shot AI beauty hook, then timing stats,
     * then the output policy.
     */
    @Override
    public void onMirrorEncode(FrameData frameData) {
        if (mAIBeautyCallback != null){
            // The timestamp is converted from nanoseconds to milliseconds: 5,000,000,000 becomes
            // 5000.
            mAIBeautyCallback.call(frameData.timestamp / 1000000);
            mAIBeautyCallback = null;
        }

        // Time from capture timestamp to now, in milliseconds, assuming frame timestamps use the
        // System.nanoTime clock.
        long currentTime = System.nanoTime();
        long timeP = (currentTime - frameData.timestamp) / 1000000;
        ApmTrackerCore.getInstance().accumulateDrawProcessTime(timeP);

        // Without an output policy, every frame goes straight to the encoder.
        if (mFrameRatePolicy != null) {
            mFrameRatePolicy.put(frameData);
        } else {
            onFrameRatePolicyResult(frameData);
        }
    }

    /**
     * Last stage: stamps the collect record, feeds the encoder, and notifies the draw-frame
     * listener.
     */
    @Override
    public void onFrameRatePolicyResult(FrameData processData) {
        // Records when the frame left processing for the image collect record.
        if (null != processData.videoCollect) {
            processData.videoCollect.preprocessTs = SystemClock.uptimeMillis();
        }

        // Encoding may bind the encoder's input surface, so the offscreen surface is restored
        // afterward.
        if (mVideoEncoder != null) {
            mVideoEncoder.drainData(processData);
            switchToSurface();
        }
        // Called for every frame released by the policy, even when no encoder is running.
        if (null != mDrawFrameListener) {
            mDrawFrameListener.onEncodeDrawFrame(processData.textureId,
                processData.width, processData.height, processData.timestamp);
        }
    }

    /**
     * Each encoded packet is forwarded for upload and counted.
     */
    @Override
    public void onEncodeResult(EncodeData encodeData) {
        if (mListener != null) {
            mListener.onUploadVideo(encodeData);
        }
        ApmTrackerCore.getInstance().onVideoEncodeResult();
    }

    /**
     * Encoder and filter factory requests are passed to the provider. They return null after
     * MSG_STOP_STREAM has cleared it.
     */
    @Override
    public IEncodeCore onCreateEncodeCore(boolean useHuyaEncode, boolean isSupportByteBufferSurface) {
        if (mConstructionProvider == null) {
            MintLog.error(TAG, "startEncode mConstructionProvider is null");
            return null;
        }
        return mConstructionProvider.createEncodeCore(useHuyaEncode, isSupportByteBufferSurface);
    }

    @Override
    public IBKRenderWrapper createBKRenderWrapper() {
        if (mConstructionProvider == null) {
            MintLog.error(TAG, "createBKRenderWrapper mConstructionProvider is null");
            return null;
        }
        return mConstructionProvider.createBKRenderWrapper();
    }

    @Override
    public IBeautyKitAiDetectDataAdapter createBKAiDetectDataAdapter() {
        if (mConstructionProvider == null) {
            MintLog.error(TAG, "createBKAiDetectDataAdapter mConstructionProvider is null");
            return null;
        }
        return mConstructionProvider.createBKAiDetectDataAdapter();
    }

    @Override
    public IAiDetectManager createAiDetectManager(boolean detectGesture) {
        if (mConstructionProvider == null) {
            MintLog.error(TAG, "createAiDetectManager mConstructionProvider is null");
            return null;
        }
        return mConstructionProvider.createAiDetectManager(detectGesture);
    }

    @Override
    public IAiDetectManager.DetectProvider createDetectProvider() {
        if (mConstructionProvider == null) {
            MintLog.error(TAG, "createDetectProvider mConstructionProvider is null");
            return null;
        }
        return mConstructionProvider.createDetectProvider();
    }

    /**
     * Detection results from the filter manager are passed to the listener when one is set.
     */
    @Override
    public void onFaceResult(STFaceData faceData) {
        if (mListener != null) {
            mListener.onFaceResult(faceData);
        }
    }

    @Override
    public void onGestureResult(int gesture) {
        if (mListener != null) {
            mListener.onGestureResult(gesture);
        }
    }

    @Override
    public void onFaceGestureResult(boolean isFaceDetect, int faceGesture, int faceCount) {
        if (mListener != null){
            mListener.onFaceGestureResult(isFaceDetect, faceGesture, faceCount);
        }
    }

    @Override
    public void onCartoonResult(boolean isCartoonPerson) {
        if (mListener != null){
            mListener.onCartoonResult(isCartoonPerson);
        }
    }

    /**
     * Thins the input to a requested rate. A request above the stream rate is ignored; for
     * example, with 30 fps configured, 20 starts a (30, 20) drop policy.
     */
    @Override
    public void onAdjustFps(int fps) {
        if (fps <= mVideoConfig.frameRate) {
            startDropFrameRatePolicy(fps);
        }
    }

    /**
     * 切换直播模式
     */
    private void switchLiveMode(final int liveMode) {
        // Asking for the current mode is ignored. Otherwise the capture chain is torn down and
        // rebuilt, while the preview and encoder keep running.
        if (mVideoConfig.liveMode == liveMode) {
            MintLog.error(TAG, "switchLiveMode, liveMode is equal to liveMode, value=%d", liveMode);
            return;
        }

        MintLog.info(TAG, "switchLiveMode=" + liveMode);
        stopLiveModeCapture();
        mVideoConfig.liveMode = liveMode;
        startLiveModeCapture();
    }

    /**
     * Only tells the capture to recompute its orientation; without a capture it does nothing.
     */
    private void updateDisplayOrientation(int rotate) {
        if (mCapture == null) {
            return;
        }
        mCapture.updateDisplayOrientation();
    }

    /**
     * Removing first keeps at most one check pending. Non-camera captures are not checked.
     */
    private void checkCamera() {
        removeMessages(MSG_CHECK_CAMERA);
        if (!(mCapture instanceof ICameraCapture)) {
            return;
        }
        // The check runs CHECK_CAMERA_TIME (3000 ms) later, through MSG_CHECK_CAMERA.
        sendMessageDelayed(Message.obtain(this, MSG_CHECK_CAMERA), CHECK_CAMERA_TIME);
    }

    /**
     * On failure, restarts the camera and schedules another check, until the count goes past
     * CHECK_CAMERA_MAX_COUNT. Success ends the polling.
     */
    private void checkCameraImpl(){
        MintLog.info(TAG, "checkCameraImpl failCount=" + mCameraOpenFailCount);
        if (mCapture == null) {
            return;
        }

        if (!(mCapture instanceof ICameraCapture)) {
            return;
        }

        // Once past the limit, no further check is scheduled, so the camera stays failed until a
        // new open resets the counter.
        if (((ICameraCapture) mCapture).isCameraOpenFailed()) {
            if (mCameraOpenFailCount > CHECK_CAMERA_MAX_COUNT) {
                MintLog.info(TAG, "checkCameraImpl failed");
                return;
            }

            mCameraOpenFailCount++;
            ((ICameraCapture) mCapture).restartCamera();
            checkCamera();
        } else {
            MintLog.info(TAG, "checkCameraImpl ok");
        }
    }

    /**
     * False when there is no capture or it is not a camera.
     */
    boolean isCameraOpenFailed() {
        if (mCapture == null) {
            return false;
        }

        if (mCapture instanceof ICameraCapture) {
            return ((ICameraCapture) mCapture).isCameraOpenFailed();
        }
        return false;
    }

    /**
     * Flips the configured facing and asks a camera capture to switch, reporting result code 0 or
     * -1 with action id 1003.
     */
    private void switchCamera() {
        if (mVideoConfig == null) {
            MintLog.error(TAG, "switchCamera, videoConfig == null");
            doActionCallback(-1, 1003, "videoConfig == null");
            return;
        }

        // Resetting to 0 drops the next 10 processed frames, see onPreprocessResult.
        mIgnoreFrame = 0;
        // The facing is flipped even for non-camera captures, so a later camera start uses the new
        // side.
        mVideoConfig.cameraFacing = CameraFaceType.switchType(mVideoConfig.cameraFacing);
        if (mCapture instanceof ICameraCapture) {
            ((ICameraCapture) mCapture).switchCamera();

            doActionCallback(0, 1003, "");
        } else {
            doActionCallback(-1, 1003, "not a cameraCapture");
        }
    }

    /**
     * Camera-only controls are ignored, with a log, for other captures.
     */
    private void setZoom(float zoom) {
        if (mCapture == null || !(mCapture instanceof ICameraCapture)) {
            MintLog.error(TAG, "setZoom, mCapture is not a ICameraCapture");
            return;
        }

        ((ICameraCapture) mCapture).setZoom(zoom);
    }

    private void setFlash(boolean isFlash) {
        if (mCapture == null || !(mCapture instanceof ICameraCapture)) {
            MintLog.error(TAG, "setFlash, mCapture is not a ICameraCapture");
            return;
        }

        ((ICameraCapture) mCapture).setFlash(isFlash);
    }

    /**
     * Silently ignored for non-camera captures.
     */
    private void setExposureCompensation(int value) {
        if (mCapture instanceof ICameraCapture) {
            ((ICameraCapture) mCapture).setExposureCompensation(value);
        }
    }

    /**
     * Without a camera capture the listener is never called.
     */
    private void queryCameraParams(CameraParamListener listener) {
        if (mCapture == null || !(mCapture instanceof ICameraCapture)) {
            return;
        }
        ((ICameraCapture) mCapture).queryCameraParams(listener);
    }

    private void setCameraParams(Map<CameraParam.SetType, String> params) {
        if (mCapture == null || !(mCapture instanceof ICameraCapture)) {
            return;
        }
        ((ICameraCapture) mCapture).setCameraParams(params);
    }

    /**
     * Turns the second camera on or off. Turning it on from a single camera rebuilds the capture
     * as a dual capture; otherwise the running dual capture switches in place.
     */
    private void switchDualCamera(boolean isDualCamera) {
        if (mConstructionProvider == null) {
            MintLog.error(TAG, "switchDualCamera mConstructionProvider is null");
            return;
        }

        // Reports whether the current capture is already a dual capture.
        boolean lastDualCamera = (mCapture instanceof ICameraCapture) && ((ICameraCapture) mCapture).isDualCapture();
        // Turning off while already single does nothing.
        if (!lastDualCamera && !isDualCamera) {
            return;
        }

        CameraConfig config = null;
        if (isDualCamera) {
            // The extra camera faces the opposite way from the main one.
            int extraFacing = CameraFaceType.switchType(mVideoConfig.cameraFacing);
            int extraPreviewWidth = mVideoConfig.extraPreviewWidth;
            int extraPreviewHeight = mVideoConfig.extraPreviewHeight;
            // A missing or zero extra size falls back to the main preview size.
            if (extraPreviewWidth <= 0 || extraPreviewHeight <= 0) {
                extraPreviewWidth = mVideoConfig.previewWidth;
                extraPreviewHeight = mVideoConfig.previewHeight;
            }
            MintLog.info(TAG, "switchDualCamera, previewSize: %d x %d", extraPreviewWidth, extraPreviewHeight);

            config = new CameraConfig(mVideoConfig.context, extraFacing,
                    extraPreviewWidth, extraPreviewHeight,
                    mVideoConfig.frameRate,
                    false, null,
                    mDrawExt, mDraw2d);
        }

        // A single-camera capture cannot add a second stream, so it is stopped and replaced by a
        // dual capture built from the encode-size config plus the extra camera config.
        if (!lastDualCamera) {
            mCapture.stop();
            // 0: camera capture
            mCapture = mConstructionProvider.createCapture(0,"DualCameraCapture");
            mCapture.setListener(this);
            DualCameraConfig cameraConfig = (DualCameraConfig) getCameraConfig(true);
            cameraConfig.extraConfig = config;
            mCapture.start(cameraConfig);
        } else {
            ((ICameraCapture) mCapture).switchDualCamera(config, isDualCamera);
        }

        // The compositor follows the requested state. onPreprocessResult routes through it
        // whenever it exists.
        if (isDualCamera) {
            startDualCameraImageManager();
        } else {
            stopDualCameraImageManager();
        }
    }

    /**
     * Calling it again while running is logged and ignored.
     */
    private void startDualCameraImageManager() {
        if (mDualCameraImageManager != null) {
            MintLog.error(TAG, "startDualCameraImageManager, mDualCameraImageManager != null");
            return;
        }

        mDualCameraImageManager = new DualCameraImageManager();
        mDualCameraImageManager.setListener(this);
        mDualCameraImageManager.start(new DualCameraManagerConfig(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight, mDrawExt, mDraw2d));
    }

    /**
     * The listener is detached before stop, so no composite frame arrives during teardown.
     */
    private void stopDualCameraImageManager() {
        if (mDualCameraImageManager != null) {
            mDualCameraImageManager.setListener(null);
            mDualCameraImageManager.stop();
            mDualCameraImageManager = null;
        }
    }

    /**
     * Sets where the extra camera is drawn; ignored when dual mode is off.
     */
    private void setDualCameraRectF(RectF rectF) {
        if (mDualCameraImageManager == null) {
            return;
        }

        mDualCameraImageManager.setExtraRectF(rectF);
    }

    /**
     * The type is stored for later restarts and applied to the mirror and filter stages. Any value
     * above 0 turns mirroring on in the filter.
     */
    private void updateMirror(int type) {
        if (mVideoConfig != null) {
            mVideoConfig.mirrorType = type;
        }

        if (mMirrorManager != null) {
            mMirrorManager.updateMirrorType(type);
        }

        if (mFilterManager != null) {
            mFilterManager.setMirror(type > 0);
        }
    }

    /**
     * Stored for later bitmap sources, then applied to the bitmap capture if that is the live
     * source, or else to the placeholder.
     */
    private void changeShowBitmap(Bitmap bitmap) {
        if (mVideoConfig != null) {
            mVideoConfig.showBitmap = bitmap;
        }
        if (mCapture instanceof BitmapCapture) {
            ((BitmapCapture) mCapture).changeBitmap(bitmap);
        } else if (mBitmapEncodeCapture != null) {
            mBitmapEncodeCapture.changeBitmap(bitmap);
        }
    }

    /**
     * Draw data is compared by reference, so passing the same object again changes nothing even if
     * its contents were changed.
     */
    private void updateDrawData(DrawData previewDrawData, DrawData encodeDrawData) {
        if (mVideoConfig == null) {
            MintLog.error(TAG, "updateDrawData, videoConfig == null");
            return;
        }

        if (mVideoConfig.previewDrawData != previewDrawData) {
            // The old preview draw data is released before being replaced.
            if (mVideoConfig.previewDrawData != null){
                mVideoConfig.previewDrawData.release();
            }
            // The link node follows the new layout and recomputes time-driven detection for it.
            if (mStreamProcess != null && previewDrawData != null) {
                mStreamProcess.setAIDetectWhenTime(!(mCapture instanceof ICameraCapture) || getSelfIsFromCloud(previewDrawData.drawList));
                mStreamProcess.update(previewDrawData.effectPath, previewDrawData.outputWidth, previewDrawData.outputHeight);
            }
            mVideoConfig.previewDrawData = previewDrawData;
            if (mPreview != null) {
                // The new draw data has no link or AI beauty content yet, so the cached data is
                // applied to it again, hard or soft according to the decode mode.
                previewDrawData =  (previewDrawData == null) ? DrawUtil.onlySelfDrawData(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight) : previewDrawData;
                mPreview.updateDrawData(previewDrawData);
                if (mVideoConfig.mHardDecode) {
                    drawAnchorLinkHardData();
                    drawAIBeautyHardData();
                } else {
                    drawAnchorLinkSoftData();
                    drawAIBeautySoftData();
                }
            }
        }
        // The encode layout is fixed at encoder start, so a change restarts a running encoder with
        // the saved config.
        if (mVideoConfig.encodeDrawData != encodeDrawData) {
            mVideoConfig.encodeDrawData = encodeDrawData;
            if (mVideoEncoder != null) {
                stopEncode();
                startEncode(mVideoEncodeConfig);
            }
        }
    }

    /**
     * Stores the background for later previews and applies it to the current one. A null string
     * means color 0, and an invalid color string makes Color.parseColor throw.
     */
    public void setRenderBg(String bg, Bitmap bitmap) {
        int bgColor = 0;
        if (mVideoConfig != null) {
            if (bg != null) {
                bgColor = Color.parseColor(bg);
            }
            mVideoConfig.bgColor = bgColor;
            mVideoConfig.bgBitmap = bitmap;
        }
        if (mPreview != null) {
            mPreview.setRenderBg(bgColor, bitmap);
        }
    }

    /**
     * Stored so that the next startPreview uses it, and applied to the current preview when one
     * exists.
     */
    public void setPreviewAlpha(float alpha) {
        if (mVideoConfig != null) {
            mVideoConfig.previewAlpha = alpha;
        }
        if (mPreview != null) {
            mPreview.setRenderAlpha(alpha);
        }
    }


    /**
     * Without a cover manager (e.g. voice chat or empty mode) the update is dropped, not queued.
     */
    private void updateSelfCover(int action, CoverData coverData) {
        MintLog.info(TAG, "updateSelfCover=" + action);
        if (mSelfCoverMgr != null) {
            mSelfCoverMgr.updateCover(action, coverData);
        }
    }

    /**
     * Beauty, filter and AI calls below go only to the filter manager. In modes without one (voice
     * chat, picture live, virtual, empty) they are dropped, not queued.
     */
    private void switchImageCollect(boolean isOpen) {
        if (mFilterManager != null) {
            mFilterManager.switchImageCollect(isOpen);
        }
    }

    private void switchAiDetect(AiDetectConfig aiDetectConfig) {
        if (mFilterManager != null) {
            mFilterManager.switchAiDetect(aiDetectConfig);
        }
    }

    private void updateThemeTemplate(Object obj) {
        if (mThemeTemplateManager != null) {
            mThemeTemplateManager.updateTheme(obj);
        }
    }

    private void setBeautyKitListener(BeautyKitListener listener) {
        this.mBeautyKitListener = listener;
        if (mFilterManager != null) {
            mFilterManager.setBeautyKitListener(mBeautyKitListener);
        }
    }

    private void setAiFaceUEffect(String effectPath, int action) {
        if (mFilterManager != null) {
            mFilterManager.setAiFaceUEffect(effectPath, action);
        }
    }

    private void switchBeauty(boolean isforce) {
        if (mFilterManager != null) {
            mFilterManager.switchBeauty(isforce);
        }
    }

    private void switchBeautyVersion(boolean isNew) {
        if (mFilterManager != null) {
            mFilterManager.switchNewOldVersion(isNew);
        }
    }

    private void setBeautyLogLevel(int level) {
        if (mFilterManager != null) {
            mFilterManager.setBeautyLogLevel(level);
        }
    }

    private void setFacialAlgorithm(int algorithm) {
        if (mFilterManager != null) {
            mFilterManager.setFacialAlgorithm(algorithm);
        }
    }

    private void switchFaceDeform(boolean isForce) {
        if (mFilterManager != null) {
            mFilterManager.switchFaceDeform(isForce);
        }
    }

    /**
     * Array layout is [BeautyKey].
     */
    private void setBeautyThinFaceAlgorithm(Message msg) {
        if (mFilterManager != null) {
            Object[] array = (Object[]) msg.obj;
            mFilterManager.setThinFaceAlgorithm((BeautyKey) array[0]);
        }
    }

    /**
     * Array layout is [BeautyKey, Map of values to apply along with it].
     */
    private void setThinFaceAlgorithmAndUpdate(Message msg) {
        if (mFilterManager != null) {
            Object[] array = (Object[]) msg.obj;
            mFilterManager.setThinFaceAlgorithm((BeautyKey) array[0], (Map) array[1]);
        }
    }

    private void setBeautyValueMap(Map<BeautyKey, Float> values) {
        if (mFilterManager != null) {
            mFilterManager.setBeautyValueMap(values);
        }
    }

    private void setSingleBeautyValue(Message msg) {
        if (mFilterManager != null) {
            Object[] array = (Object[]) msg.obj;
            mFilterManager.setSingleBeautyValue((BeautyKey) array[0], (Float) array[1]);
        }
    }

    private void setBeautyMakeupEffect(Message msg) {
        if (mFilterManager != null) {
            Object[] array = (Object[]) msg.obj;
            mFilterManager.setBeautyMakeupEffect((String) array[0], (String) array[1], (Float) array[2]);
        }
    }

    private void setBeautyMakeupValueMap(Map<Integer, Float> values) {
        if (mFilterManager != null) {
            mFilterManager.setBeautyMakeupValueMap(values);
        }
    }

    private void switchFilter(boolean isNew, boolean isForce) {
        if (mFilterManager != null) {
            mFilterManager.switchFilter(isNew, isForce);
        }
    }

    private void setSingleFilterValue(Message msg) {
        if (mFilterManager != null) {
            Object[] array = (Object[]) msg.obj;
            mFilterManager.setSingleFilterValue((BeautyFilterConfigBean) array[0], (Float) array[1]);
        }
    }

    private void setCurrentFilterValue(Message msg) {
        if (mFilterManager != null) {
            Object[] array = (Object[]) msg.obj;
            mFilterManager.setCurrentFilterValue((Float) array[0]);
        }
    }

    private void setAiWidget(String path, float saturation, float brightness, boolean bImmediate, int index) {
        if (mFilterManager != null) {
            mFilterManager.setAIWidget(path, saturation, brightness, bImmediate, index);
        }
    }

    private void setExtraAIWidget(String name, int index) {
        if (mFilterManager != null) {
            mFilterManager.setExtraAIWidget(name, index);
        }
    }

    public void setTextSticker(String path, String content, int index) {
        if (mFilterManager != null) {
            mFilterManager.setTextSticker(path, content, index);
        }
    }

    private void setAiGesture(Message msg) {
        if (mFilterManager != null) {
            Object[] array = (Object[]) msg.obj;
            mFilterManager.setAiGesture((Integer) array[0], (String) array[1], (Boolean) array[2]);
        }
    }

    private void setAiMusicEffect(String path) {
        if (mFilterManager != null) {
            mFilterManager.setAiMusicEffect(path);
        }
    }

    /**
     * Returns null without a filter manager. When reached through MSG_DO_AI_GAME_CONTROL, the
     * return value is dropped.
     */
    public GameControlData doGameControl(GameControlData data){
        if (mFilterManager != null){
            return mFilterManager.doGameControl(data);
        }
        return null;
    }

    /**
     * Touch events go to the filter manager and to both beauty UIs.
     */
    public void doAiGameTouch(int type, float x, float y, int index){
        if (mFilterManager != null){
            mFilterManager.doAiGameTouch(type, x, y, index);
        }
        if (mBeautyUIMgr != null) {
            mBeautyUIMgr.onTouch(type, x, y, index);
        }
        if (mPreviewBeautyUIMgr != null) {
            mPreviewBeautyUIMgr.onTouch(type, x, y, index);
        }
    }

    /**
     * Stores a remote anchor's latest raw frame and forwards it to the link node under the lock;
     * the preview update is deferred to a draw message.
     */
    void setAnchorLinkSoftData(long uid, int width, int height, int format, int[] imageOffsets, int[] imageStrides, byte[] data, String path) {
        if (data == null) {
            return;
        }

        // The lock makes the count check and the map update atomic with respect to
        // drawAnchorLinkSoftData and resetLinkDropFrame.
        synchronized (mLinkSoftLock) {
            // More than 200 pending draw messages means frames arrive faster than they are drawn,
            // so new ones are refused until draws catch up or a reset.
            if (mLinkFrameCount > 200) {
                MintLog.info(TAG, "mLinkFrameCount > 200 so drop it, mLinkFrameCount=%d", mLinkFrameCount);
                return;
            }
            mLinkFrameCount++;
            if (mLinkSoftDataMap == null) {
                mLinkSoftDataMap = new HashMap<>();
            }

            // One entry per uid, overwritten in place by assign, so only the newest frame is
            // drawn.
            LinkSoftData linkSoftData = mLinkSoftDataMap.get(uid);
            if (linkSoftData == null) {
                linkSoftData = new LinkSoftData(data, width, height, format, imageOffsets, imageStrides, path);
                mLinkSoftDataMap.put(uid, linkSoftData);
            } else {
                linkSoftData.assign(data, width, height, format, imageOffsets, imageStrides, path);
            }
            if (mStreamProcess != null){
                mStreamProcess.setSoftData(uid, width, height, format, imageOffsets, imageStrides, data, path);
            }
        }
        // Sent after leaving the lock; each accepted frame queues one draw message.
        sendEmptyMessage(MSG_DRAW_ANCHOR_LINK_SOFT_DATA);
    }

    /**
     * Copies every cached anchor frame into the current preview draw data and lowers the pending
     * count by one.
     */
    private void drawAnchorLinkSoftData() {
        synchronized (mLinkSoftLock) {
            if (mLinkSoftDataMap == null) {
                return;
            }
            // After a reset the map is null, so leftover messages return above without changing
            // the count.
            mLinkFrameCount--;
            if (mPreview != null) {
                DrawUtil.setLinkSoftData(mPreview.drawData(), mLinkSoftDataMap);
            }
        }
    }

    /**
     * Hard (texture) variant. A texture id of -1 is ignored. It uses no lock and updates the
     * preview immediately instead of through a message.
     */
    void setAnchorLinkHardData(long uid, int textureId, int targetIndex, int sourceWidth, int sourceHeight, int transformMatrixIndex, String path) {
        if (textureId == -1) {
            return;
        }

        if (mLinkHardDataMap == null) {
            mLinkHardDataMap = new HashMap<>();
        }

        LinkHardData linkHardData = mLinkHardDataMap.get(uid);
        if (linkHardData == null) {
            linkHardData = new LinkHardData(textureId, targetIndex, sourceWidth, sourceHeight, transformMatrixIndex, path);
            mLinkHardDataMap.put(uid, linkHardData);
        } else {
            linkHardData.assign(textureId, targetIndex, sourceWidth, sourceHeight, transformMatrixIndex, path);
        }
        if (mStreamProcess != null){
            mStreamProcess.setHardData(uid, textureId, targetIndex, sourceWidth, sourceHeight, transformMatrixIndex, path);
        }
        // Applied right away; updateDrawData applies it again to new preview draw data.
        drawAnchorLinkHardData();
    }

    private void drawAnchorLinkHardData() {
        if (mLinkHardDataMap == null) {
            return;
        }
        if (mPreview != null) {
            DrawUtil.setLinkHardData(mPreview.drawData(), mLinkHardDataMap);
        }
    }

    /**
     * Drops all cached anchor frames and the pending count, so cached link frames are no longer
     * drawn and the 200-frame cap starts over.
     */
    private void resetLinkDropFrame() {
        synchronized (mLinkSoftLock) {
            mLinkFrameCount = 0;
            if (mLinkSoftDataMap != null) {
                mLinkSoftDataMap.clear();
                mLinkSoftDataMap = null;
            }

            if (mLinkHardDataMap != null) {
                mLinkHardDataMap.clear();
                mLinkHardDataMap = null;
            }
        }
    }

    /**
     * Sets one user's bitmap in the current preview draw data; it is lost when the preview or its
     * draw data is replaced.
     */
    private void changeUserBitmap(long uid, Bitmap bitmap) {
        if (mPreview != null) {
            DrawUtil.changeUserBitmap(mPreview.drawData(), uid, bitmap);
        }
    }

    /**
     * Encoder adjustments need a running encoder; otherwise they are ignored.
     */
    private void adjustBitRate(int bitRate) {
        if (mVideoEncoder != null) {
            mVideoEncoder.adjustBitRate(bitRate);
        }
    }

    /**
     * Changes the output policy's target rate; the input drop policy is unaffected.
     */
    private void adjustFrameRate(int frameRate) {
        if (mFrameRatePolicy != null) {
            mFrameRatePolicy.update(new FrameRatePolicyConfig(frameRate));
        }
    }

    private void requireAnVideoIFrame() {
        if (mVideoEncoder != null) {
            mVideoEncoder.requireAnVideoIFrame();
        }
    }

    public interface VirtualCallback {
        void setVirtualListener(IVideoCapture capture);

        boolean setHardData(IVideoCapture capture, int textureId, int targetIndex, int sourceWidth, int sourceHeight, int transformMatrixIndex);

        boolean setSoftData(IVideoCapture capture, int width, int height, int format, int[] imageOffsets, int[] imageStrides, byte[] data);

        void reStart(IVideoCapture capture,Virtual2DConfig config);

        void stop(IVideoCapture capture);

        void loadDynamicBkg(IVideoCapture capture,String[] bkg);
    }

    /**
     * Caches one AI beauty raw frame, reusing the buffer object, then queues a draw. Unlike the
     * link path, there is no backlog cap.
     */
    void setAIBeautySoftData(int width, int height, int format, int[] imageOffsets, int[] imageStrides, byte[] data) {
        if (data == null) {
            return;
        }

        // The lock keeps drawAIBeautySoftData from reading a half-assigned frame.
        synchronized (mAIBeautyLock) {
            if (mAIBeautySoftData == null) {
                mAIBeautySoftData = new AIBeautySoftData(data, width, height, format, imageOffsets, imageStrides);
            } else {
                mAIBeautySoftData.assign(data, width, height, format, imageOffsets, imageStrides);
            }
        }
        sendEmptyMessage(MSG_DRAW_AI_BEAUTY_SOFT_DATA);
    }

    /**
     * Applies the cached frame to the current preview draw data. Nothing happens without a frame
     * or a preview.
     */
    private void drawAIBeautySoftData() {
        synchronized (mAIBeautyLock) {
            if (mAIBeautySoftData == null || mAIBeautySoftData.data == null) {
                return;
            }
            if (mPreview != null) {
                DrawUtil.setAIBeautySoftData(mPreview.drawData(), mAIBeautySoftData);
            }
        }
    }

    /**
     * Texture variant: -1 is ignored, otherwise it is cached and applied immediately.
     */
    void setAIBeautyHardData(int textureId, int targetIndex, int sourceWidth, int sourceHeight, int transformMatrixIndex) {
        if (textureId == -1) {
            return;
        }

        if (mAIBeautyHardData == null) {
            mAIBeautyHardData = new AIBeautyHardData(textureId, targetIndex, sourceWidth, sourceHeight, transformMatrixIndex);
        } else {
            mAIBeautyHardData.assign(textureId, targetIndex, sourceWidth, sourceHeight, transformMatrixIndex);
        }
        drawAIBeautyHardData();
    }

    private void drawAIBeautyHardData() {
        if (mAIBeautyHardData == null) {
            return;
        }
        if (mPreview != null) {
            DrawUtil.setAIBeautyHardData(mPreview.drawData(), mAIBeautyHardData);
        }
    }

    /**
     * Only the cached data and the pending hook are dropped; anything already copied into the
     * preview draw data stays.
     */
    private void clearAIBeautyData() {
        mAIBeautyCallback = null;
        synchronized (mAIBeautyLock) {
            mAIBeautySoftData = null;
        }
        mAIBeautyHardData = null;
    }

    /**
     * Prepares for AI beauty by turning off the filter, removing all covers and clearing the AI
     * widget. The callback is then armed for the next encode frame.
     */
    private void startAIBeauty(AIBeautyCallback callback) {
        if (null != mFilterManager) {
            mFilterManager.switchFilter(false, false);
        }
        if (null != mSelfCoverMgr) {
            mSelfCoverMgr.removeAll();
        }
        // A null path with immediate set and index 0 clears the widget.
        setAiWidget(null, 0.0f, 0.0f,true,0);
        // onMirrorEncode fires this once with the next encode frame's timestamp in milliseconds.
        mAIBeautyCallback = callback;
    }

    /**
     * Virtual 2D: mirror, cover, beauty UI and smart assistant, then the capture; there is no
     * filter manager.
     */
    private void startVirtual2DCapture() {
        if (mConstructionProvider == null) {
            MintLog.error(TAG, "startVirtual2DCapture mConstructionProvider is null");
            return;
        }

        //镜像翻转
        mMirrorManager = new MirrorManager(true);
        mMirrorManager.setListener(this);
        mMirrorManager.start(new MirrorConfig(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight, mVideoConfig.mirrorType, mDrawExt, mDraw2d));
        mSelfCoverMgr = new SelfCoverMgr();
        mBeautyUIMgr = mConstructionProvider.createBeautyUI();
        if (mBeautyUIMgr != null) {
            mBeautyUIMgr.init(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight);
            mBeautyUIMgr.setListener(this);
        }

        mSmartAssistantMgr = mConstructionProvider.createSmartAssistantMgr();  // 创建智能助手
        if (mSmartAssistantMgr != null){
            mSmartAssistantMgr.init(mVideoConfig.encodeWidth, mVideoConfig.encodeHeight);
        }

        // 1: virtual 2D capture
        mCapture = mConstructionProvider.createCapture(1,"0");
        // If the provider has no virtual 2D capture, the stages built above stay in place but
        // receive no frames.
        if (mCapture == null) {
            MintLog.error(TAG, "startVirtual2DCapture is null");
            return;
        }
        mCapture.setListener(this);
        Virtual2DConfig config = getVirtual2DConfig();
        mCapture.start(config);
    }

    /**
     * Also used by startPreview to restart the capture with current config values.
     */
    private Virtual2DConfig getVirtual2DConfig() {
        Virtual2DConfig config = new Virtual2DConfig(mVideoConfig.context,
                mVideoConfig.encodeWidth, mVideoConfig.encodeHeight,
                mDrawExt, mDraw2d, mVideoConfig.frameRate,
                mVideoConfig.virtualModeIndex,
                mVideoConfig.virtualBkgKey,
                mVideoConfig.virtualHairHasMore,
                mVideoConfig.virtualHairColorIndex);
        config.virtualModeName = mVideoConfig.virtualModeName;
        config.virtualTextureArray = mVideoConfig.virtualTextureArray;
        config.effectPath = mVideoConfig.virtualEffectPath;
        return config;
    }

    /**
     * Virtual 3D has no filter, mirror or cover stage, so its frames go straight to preview and
     * encode.
     */
    private void startVirtual3DCapture() {
        if (mConstructionProvider == null) {
            MintLog.error(TAG, "startVirtual2DCapture mConstructionProvider is null");
            return;
        }
        // 2: virtual 3D capture
        mCapture = mConstructionProvider.createCapture(2,"0");
        if (mCapture == null) {
            MintLog.error(TAG, "startVirtual3DCapture is null");
            return;
        }
        mCapture.setListener(this);
        Virtual3DConfig config = getVirtual3DConfig();
        mCapture.start(config);
    }

    /**
     * Same as virtual 3D with input type 7 and the same config.
     */
    private void startVirtualBK3DCapture() {
        if (mConstructionProvider == null) {
            MintLog.error(TAG, "startVirtual2DCapture mConstructionProvider is null");
            return;
        }
        // 7: virtual BK 3D capture
        mCapture = mConstructionProvider.createCapture(7,"0");
        if (mCapture == null) {
            MintLog.error(TAG, "startVirtualBK3DCapture is null");
            return;
        }
        mCapture.setListener(this);
        Virtual3DConfig config = getVirtual3DConfig();
        mCapture.start(config);
    }

    /**
     * Shared by the 3D and BK 3D modes and by the restart in startPreview.
     */
    private Virtual3DConfig getVirtual3DConfig() {
        Virtual3DConfig config = new Virtual3DConfig(mVideoConfig.context, mVideoConfig.encodeWidth, mVideoConfig.encodeHeight,
                mVideoConfig.virtualUseHardDecode, mVideoConfig.frameRate,
                mDrawExt, mDraw2d);
        config.defaultBkg = mVideoConfig.virtualDefaultBkg;
        return config;
    }

    /**
     * Returns true only while not in background and in virtual 3D mode; BK 3D mode gives false.
     */
    boolean updateVirtual3dHardData(int textureId, int targetIndex, int sourceWidth, int sourceHeight, int transformMatrixIndex) {
        if (mIsInBackground) {
            return false;
        }
        if (mVideoConfig == null || !LiveMode.isVirtual3D(mVideoConfig.liveMode)) {
            return false;
        }
        return true;
    }

    boolean updateVirtual3dSoftData(int width, int height, int format, int[] imageOffsets, int[] imageStrides, byte[] data) {
        if (mIsInBackground) {
            return false;
        }
        if (data == null) {
            return false;
        }
        if (mVideoConfig == null || !LiveMode.isVirtual3D(mVideoConfig.liveMode)) {
            return false;
        }
        return true;
    }

    /**
     * The listener is read once into a local, so a concurrent clear cannot cause a null call
     * between the check and the call.
     */
    protected void doActionCallback(int code, int actionId, String extra){
        Listener listener = mListener;
        if (listener != null){
            listener.onVideoActionCallback(code, actionId, extra);
        }
    }

    /**
     * Cartoon detection is set up and released through static calls, independent of any stream
     * state.
     */
    private void initCartoonDetect(Context context, IAiDetectManager.DetectProvider provider, int width, String modelPath){
       IAiDetectManager.initCartoonDetect(context, provider, width, modelPath);
    }

    private void releaseCartoonDetect(){
        IAiDetectManager.releaseCartoonDetect();
    }

    /**
     * Loads a sticker into both beauty UIs; the preview copy is tagged with "preview" set to true.
     */
    private void loadSticker(String stickerPath, Map<String,Object> map) {
        if (mBeautyUIMgr != null) {
            mBeautyUIMgr.setSticker(stickerPath, map);
        }
        if (null != mPreviewBeautyUIMgr) {
            // A caller-supplied map is changed in place. The main UI got the same map object
            // before the key was added.
            if (map == null) {
                map = new HashMap<>();
            }
            map.put("preview", true);
            mPreviewBeautyUIMgr.setSticker(stickerPath, map);
        }
    }

    /**
     * Both beauty UIs get the same map.
     */
    public void updateSticker(String path, Map<String,Object> map) {
        if (null != mBeautyUIMgr) {
            mBeautyUIMgr.updateSticker(path, map);
        }
        if (null != mPreviewBeautyUIMgr) {
            mPreviewBeautyUIMgr.updateSticker(path, map);
        }
    }

    public void removeSticker(String stickerPath) {
        if (null != mBeautyUIMgr) {
            mBeautyUIMgr.removeSticker(stickerPath);
        }
        if (null != mPreviewBeautyUIMgr) {
            mPreviewBeautyUIMgr.removeSticker(stickerPath);
        }
    }

    /**
     * Sticker events from the beauty UIs are forwarded to the listener.
     */
    @Override
    public void onStickerEventCallback(String path,String stickerId,int index,Map<String,String> data){
        Listener listener = mListener;
        if (listener != null){
            listener.onStickerEventCallback(path, stickerId, index, data);
        }
    }

    /**
     * Smart assistant calls are ignored in modes that do not create one.
     */
    public void updateSmartAssistant(int index, SmartAssistantDrawData drawData){
        if (mSmartAssistantMgr != null){
            mSmartAssistantMgr.updateItem(index, drawData);
        }
    }

    public void setSmartAssistantAnimation(int index, String animation){
        if (mSmartAssistantMgr != null){
            mSmartAssistantMgr.setSmartAssistantAnimation(index, animation);
        }
    }

    public void setSmartAssistantEnable(boolean enable){
        if (mSmartAssistantMgr != null){
            mSmartAssistantMgr.setEnable(enable);
        }
    }

    /**
     * Factory for pluggable stages. Capture input types used in this class: 0 camera, 1 virtual
     * 2D, 2 virtual 3D, 3 screen, 4 bitmap, 5 video file, 7 virtual BK 3D. createPreFilter may
     * return null, in which case a default filter config is used.
     */
    public interface ConstructionProvider {
        BeautyFilterConfig createPreFilter(int beautyType);

        IBKRenderWrapper createBKRenderWrapper();

        IBeautyKitAiDetectDataAdapter createBKAiDetectDataAdapter();

        IBeautyUI createBeautyUI();

        IAiDetectManager createAiDetectManager(boolean detectGesture);

        IAiDetectManager.DetectProvider createDetectProvider();

        IVideoCapture createCapture(int inputType,String path);

        IVideoEncoder createEncoder(int encoderType);

        IEncodeCore createEncodeCore(boolean useSoftEncode, boolean isSupportByteBufferSurface);

        IThemeTemplateManager createThemeTemplateManager();

        ILinkStreamProcess createLinkStreamNode();

        ISmartAssistantMgr createSmartAssistantMgr();
    }

    /**
     * Called once near the end of stopStream, after the GL resources are freed.
     */
    public interface StreamReleaseListener {
        void onReleased();
    }

    /**
     * Receives results on the video thread: the EGL context handle, camera and capture events,
     * encoded data, detection results and action reports.
     */
    public interface Listener {
        void onEGLContextResult(long value);

        void onCaptureError(CaptureError captureError);

        void onCameraStart(CameraParam param);

        void onUploadVideo(EncodeData encodeData);

        void onFaceResult(STFaceData faceData);

        void onGestureResult(int gesture);

        void onFaceGestureResult(boolean isFaceDetect, int faceGesture, int faceCount);

        void onCartoonResult(boolean isCartoon);

        void onStickerEventCallback(String path,String stickerId,int index, Map<String,String> data);

        void onVideoActionCallback(int code, int action, String extra);

        void onPreviewHasStop();
    }

    /**
     * onPreviewDrawFrame runs for each preview frame; onEncodeDrawFrame runs for each frame the
     * output policy releases, even without an encoder.
     */
    public interface DrawFrameListener {
        /**
         * 预览帧绘制回调
         * @param textureId  纹理Id
         * @param width 宽度
         * @param height 高度
         * @param timestamp 时间戳
         */
        int onPreviewDrawFrame(int textureId, int width, int height, long timestamp);

        /**
         * 编码帧绘制回调
         * @param textureId  纹理Id
         * @param width 宽度
         * @param height 高度
         * @param timestamp 时间戳
         */
        int onEncodeDrawFrame(int textureId, int width, int height, long timestamp);
    }

    /**
     * Called once per takeShot request, on the video thread, with the cropped and scaled bitmap.
     */
    public interface TakeShotCallback {

        boolean onShot(Bitmap result);
    }

    /**
     * Receives the first encode frame's timestamp in milliseconds after startAIBeauty.
     */
    public interface AIBeautyCallback {
        void call(long timestamp);
    }
}
