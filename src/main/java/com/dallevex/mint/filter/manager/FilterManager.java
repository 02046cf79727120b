/*
 * Preprocesses camera frames on the GL thread before they are handed on. External OES textures are
 * first converted into an offscreen 2D texture. AI detection and a frame-caching
 * FrameFilterControl can optionally run next, and a beauty render wrapper then draws into a second
 * offscreen texture before the result goes to the Listener. start allocates both framebuffers and
 * builds the wrapper and data adapter through Listener factories, so setListener has to be called
 * first. stop tears down detection, image collection, framebuffers and the wrapper. Detection
 * results come back through the IAiDetectManager.Listener callbacks and are either buffered with
 * cached frames or applied straight to the wrapper.
 */
package com.dallevex.mint.filter.manager;

import android.opengl.EGLContext;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.aidetect.api.IAiDetectManager;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.imagecollect.IImageCollect;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.filter.api.beatuty.BeautyKitListener;
import com.dallevex.mint.filter.api.beatuty.IBKRenderWrapper;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mint.filter.api.beatuty.game.GameControlData;
import com.dallevex.mint.filter.manager.datawrapper.DetectResultInfoWrapper;
import com.dallevex.mint.filter.manager.datawrapper.IBeautyKitAiDetectDataAdapter;

import java.util.Map;

public class FilterManager implements IAiDetectManager.Listener {
    private static final String TAG = "PreprocessManager";
    /**
     * Target of the OES-to-2D conversion in put; -1 means not allocated, and initFrameBuffer only
     * allocates when both this id and the framebuffer id are -1.
     */
    private int m2DTextureId = -1;
    private int m2DFrameBufferId = -1;
    /**
     * Identity transform given to converted frames, because the conversion draw already applied
     * the frame's own transform.
     */
    private final float[] mTransform = GlHelper.newIdentityTransform();

    /**
     * Offscreen texture and framebuffer that receive the beauty output in onDataOutput, sized to
     * the config's encode width and height.
     */
    private int mBeautyTextureId = -1;
    private int mBeautyFrameBufferId = -1;

    /**
     * Host callbacks plus factories; start and startAiDetect call the create methods, so the
     * listener must be set before either runs.
     */
    public interface Listener {

        void onPreprocessResult(FrameData frameData);

        IAiDetectManager createAiDetectManager(boolean useAsyncDetect);

        void onFaceResult(STFaceData data);

        void onFaceGestureResult(boolean success, int sessionNumber, int gestureType);

        IAiDetectManager.DetectProvider createDetectProvider();

        IBKRenderWrapper createBKRenderWrapper();

        void onGestureResult(int gesture);

        void onCartoonResult(boolean result);

        void onAdjustFps(int times);

        IBeautyKitAiDetectDataAdapter createBKAiDetectDataAdapter();
    }

    protected Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object;
     * onDetectResult compares against that looper to decide whether to post.
     */
    protected Handler mHandler = new Handler();

    private IImageCollect mImageCollect;
    private PreFilterConfig mConfig;
    private IAiDetectManager mAiDetectManager;
    private IBKRenderWrapper mIRenderWrapper;
    private IBeautyKitAiDetectDataAdapter mBkAiDetectDataAdapter;
    private FrameFilterControl mFrameFilterControl;

    /**
     * The order matters: both framebuffer setups read mConfig, and the image collector can only
     * get its beauty info provider after initBKBeauty has created the wrapper.
     */
    public void start(PreFilterConfig config) {
        mConfig = config;
        initFrameBuffer();
        initBKBeauty();

        mImageCollect = mConfig.iImageCollect;
        if(mImageCollect != null){
            mImageCollect.setBeautyInfoProvider(mIRenderWrapper.getBeautyInfoProvider());
        }
    }

    /**
     * The wrapper is created only once per lifetime; stopBKBeauty nulls it so that the next start
     * builds a new one. If either mConfig or mListener is missing, the method returns before the
     * beauty framebuffer is allocated.
     */
    private void initBKBeauty() {
        if (mIRenderWrapper == null) {

            if(mConfig == null){
                MintLog.error(TAG, "initBKBeauty, mConfig or mListener is null");
                return ;
            }


            if(mListener == null){
                MintLog.error(TAG, "initBKBeauty, mConfig or mListener is null");
                return ;
            }


            mIRenderWrapper = mListener.createBKRenderWrapper();
            // A missing adapter is only logged, but dealDetectResult then does nothing, so
            // detection results never reach the wrapper.
            mBkAiDetectDataAdapter = mListener.createBKAiDetectDataAdapter();
            if(mBkAiDetectDataAdapter == null){
                MintLog.warn(TAG, "mBkAiDetectDataAdapter == null");
            }
            mIRenderWrapper.initBKBeauty(mConfig.weakContext.get(), mConfig.beautyFilterConfig);
        }
        // Guard against reallocating on a repeated start; the texture is sized from the current
        // config's encode dimensions.
        if(mBeautyTextureId == -1 && mBeautyFrameBufferId == -1 ){
            mBeautyTextureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, mConfig.encodeWidth, mConfig.encodeHeight);
            mBeautyFrameBufferId = GlHelper.createFrameBuffer();
            GlHelper.bindFrameBufferWidthTexture(GLES20.GL_FRAMEBUFFER, mBeautyFrameBufferId, GLES20.GL_TEXTURE_2D, mBeautyTextureId);
        }

    }


    public void setBeautyKitListener(BeautyKitListener listener) {
        if (mIRenderWrapper != null) {
            mIRenderWrapper.setListener(listener);
        }
    }

    /**
     * mConfig is cleared first so that any put arriving afterwards returns immediately. Detection
     * is stopped before the framebuffers are deleted.
     */
    public void stop() {
        mConfig = null;
        stopAiDetect();
        stopImageCollect();
        destroyFrameBuffer();
        stopBKBeauty();
    }

    private void stopBKBeauty(){
        // The ids returned by GlHelper are stored back and read by the -1 check in initBKBeauty on
        // the next start.
        mBeautyTextureId = GlHelper.deleteTexture(mBeautyTextureId);
        mBeautyFrameBufferId = GlHelper.deleteFrameBuffer(mBeautyFrameBufferId);
        if (mIRenderWrapper != null) {
            mIRenderWrapper.stopBKBeauty();
            mIRenderWrapper = null;
        }
    }


    public void switchBeauty(boolean enableBeauty) {
        if (mIRenderWrapper == null) {
            MintLog.error(TAG, "switchBeauty, mBKRenderWrapper == null");
            return;
        }
        mIRenderWrapper.switchBeauty(enableBeauty);
    }

    public void switchFilter(boolean enableFilter, boolean isPush) {
        if (mIRenderWrapper == null) {
            MintLog.error(TAG, "switchFilter, mBKRenderWrapper == null");
            return;
        }
        mIRenderWrapper.switchFilter(enableFilter,  isPush);
    }

    public void switchFaceDeform(boolean enable) {
        if (mIRenderWrapper != null) {
            mIRenderWrapper.switchFaceDeform(enable);
        }
    }

    /**
     * A null config stops detection; any other config starts detection or reconfigures it.
     */
    public void switchAiDetect(AiDetectConfig config) {
        if (config == null) {
            stopAiDetect();
        } else {
            startAiDetect(config);
        }
    }

    public void setAiFaceUEffect(String resName, int resId) {
        if (mIRenderWrapper != null) {
            mIRenderWrapper.setAiFaceUEffect(resName, resId);
        }
    }

    public void switchImageCollect(boolean start){
        if(start){
            startImageCollect();
        } else {
            stopImageCollect();
        }
    }

    /**
     * Does nothing when there is no collector. Because stopImageCollect nulls the field, switching
     * collection back on after a stop has no effect until start supplies a collector again.
     */
    private void startImageCollect() {
        if(mImageCollect != null && mImageCollect.isStarted()){
            MintLog.error(TAG, "mImageCollect has already started.");
            return ;
        }
        if(mImageCollect != null){
            mImageCollect.start();
        }
    }

    /**
     * Stops the collector and drops it; a later call logs "already stop" and returns.
     */
    private void stopImageCollect() {
        if(mImageCollect == null){
            MintLog.error(TAG, "mImageCollect has already stop.");
            return ;
        }
        mImageCollect.stop();
        mImageCollect = null;
    }

    /**
     * Per-frame entry point, called on the GL thread. Frames are dropped with a log while not
     * started, that is, before start or after stop.
     */
    public void put(FrameData frameData) {
        if (mConfig == null) {
            MintLog.error(TAG, "mConfig == null");
            return;
        }

        // The time from here until a frame is emitted is recorded as "AICost".
        long start = SystemClock.uptimeMillis();

        int inputTextureId = frameData.textureId;
        int outputFrameBufferId = frameData.frameBufferId;
        int textureType = frameData.textureTarget;
        int w = frameData.width;
        int h = frameData.height;
        float[] transform = frameData.transform;
        //OES纹理转成2D纹理
        if (textureType == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            GLES20.glViewport(0, 0, mConfig.encodeWidth, mConfig.encodeHeight);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m2DFrameBufferId);
            GlUtil.checkGlError("glBindFramebuffer m2DFrameBufferId");
            mConfig.drawExt.drawFrame(frameData.textureId, frameData.transform, -1);

            inputTextureId = m2DTextureId;
            outputFrameBufferId = m2DFrameBufferId;
            textureType = GLES20.GL_TEXTURE_2D;
            w = mConfig.encodeWidth;
            h = mConfig.encodeHeight;
            transform = mTransform;
        }

        // The fields are written back even when nothing was converted, so FrameFilterControl and
        // onDataOutput read one consistent set of values.
        frameData.textureId = inputTextureId;
        frameData.frameBufferId = outputFrameBufferId;
        frameData.textureTarget = textureType;
        frameData.width = w;
        frameData.height = h;
        frameData.transform = transform;

        // With caching active, the frame is queued and detection draws its texture, tagged by
        // frameId. The frame emitted may be an earlier cached one whose results are ready. If none
        // is ready, nothing is emitted on this call.
        if (mAiDetectManager != null) {
            if(mFrameFilterControl != null){
                mFrameFilterControl.put(frameData);
            }
            mAiDetectManager.draw(inputTextureId, frameData.frameId);
            if(mFrameFilterControl != null){
                FrameData resultData = mFrameFilterControl.getOutPutData();
                if(resultData != null){
                    long end = SystemClock.uptimeMillis();
                    ApmTrackerCore.getInstance().getMediaProcessStatistics().collectCost("AICost", end - start);
                    onDataOutput(resultData);
                    return;
                }
            }
        }
        // Frames go straight out only when detection or caching is off. When both are on and no
        // cached output is ready, this call emits nothing.
        if(mAiDetectManager == null || mFrameFilterControl == null){
            //检测还没开始或者 开始了但没有背景检测
            long end = SystemClock.uptimeMillis();
            ApmTrackerCore.getInstance().getMediaProcessStatistics().collectCost("AICost", end - start);
            onDataOutput(frameData);
        }
    }

    /**
     * Applies any detection results carried by the frame, renders beauty, copies the result into
     * the beauty framebuffer, rewrites the frame to point at it, and notifies the listener.
     * FrameFilterControl may also call this as cached frames are released.
     */
    public void onDataOutput(FrameData frameData) {
        long start = SystemClock.uptimeMillis();

        // The instanceof test also excludes a null wrapper. Each SparseArray key is passed to
        // dealDetectResult as the detect mode.
        if( frameData.detectResultInfoWrapper instanceof DetectResultInfoWrapper){
            DetectResultInfoWrapper detectResultInfoWrapper = (DetectResultInfoWrapper) frameData.detectResultInfoWrapper;
            SparseArray<HYDetectInfo> detectData = detectResultInfoWrapper.getDetectResultData();
            if(detectData != null){
                for (int i = 0; i < detectData.size(); i++) {
                    int detectMode = detectData.keyAt(i);
                    HYDetectInfo info = detectData.valueAt(i);
                    dealDetectResult(detectMode, info);
                }
            }
        }
        if(mIRenderWrapper != null){
            // requestRender returns the textured result of beauty processing. It is redrawn with
            // the identity matrix into this object's own texture, so the output id stays stable
            // from frame to frame.
            int texture = mIRenderWrapper.requestRender(frameData.textureId);
            GlUtil.checkGlError("subBeautyFace, mBKRenderWrapper.draw");

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mBeautyFrameBufferId);
            GlUtil.checkGlError("subBeautyFace, glBindFramebuffer mBeautyFrameBufferId");
            GLES20.glViewport(0, 0, mConfig.encodeWidth, mConfig.encodeHeight);
            GlUtil.checkGlError("subBeautyFace, glViewport");
            mConfig.draw2d.drawFrame(texture, GlUtil.IDENTITY_MATRIX, -1);
            GlUtil.checkGlError("subBeautyFace, drawFrame resultTextureId");
            // The collector receives both the original and the beautified texture at encode size.
            if(mImageCollect != null){
                //texture——美颜后的 frameData.textureId——美颜前的
                mImageCollect.drainFrame(mConfig.draw2d, frameData.textureId, texture,
                        mConfig.encodeWidth, mConfig.encodeHeight);
            }
            // Downstream consumers now read the beauty texture instead of the input; without a
            // wrapper the frame passes through with its input texture.
            frameData.textureId = mBeautyTextureId;
            frameData.textureTarget = GLES20.GL_TEXTURE_2D;
            frameData.width = mConfig.encodeWidth;
            frameData.height = mConfig.encodeHeight;
            frameData.frameBufferId = mBeautyFrameBufferId;
        }
        GlUtil.checkGlError("draw end");
        // glFinish blocks until all issued GL commands are complete, so the texture is fully
        // written before the listener receives the frame.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glFinish();

        long end = SystemClock.uptimeMillis();
        ApmTrackerCore.getInstance().getMediaProcessStatistics().collectCost("bkCost", end - start);
        if(mListener != null){
            mListener.onPreprocessResult(frameData);
        }
    }

    //当停止预览时，清除数据
    public void stopPreview() {
        // Only cached frames and their results are dropped; detection, the wrapper and the
        // framebuffers stay alive.
        if(mFrameFilterControl != null){
            mFrameFilterControl.clearData();
        }
    }

    /**
     * Allocates the OES conversion target once at encode size; a second start without a stop
     * reuses it.
     */
    private void initFrameBuffer(){
        if(m2DTextureId == -1 && m2DFrameBufferId == -1){
            m2DTextureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, mConfig.encodeWidth, mConfig.encodeHeight);
            m2DFrameBufferId = GlHelper.createFrameBuffer();
            GlHelper.bindFrameBufferWidthTexture(GLES20.GL_FRAMEBUFFER, m2DFrameBufferId, GLES20.GL_TEXTURE_2D, m2DTextureId);
        }
    }
    private void destroyFrameBuffer(){
        m2DTextureId = GlHelper.deleteTexture(m2DTextureId);
        m2DFrameBufferId = GlHelper.deleteFrameBuffer(m2DFrameBufferId);
    }

    /**
     * Requires a started manager and a listener, because the manager and its provider come from
     * Listener factories and the sizes come from mConfig.
     */
    private void startAiDetect(AiDetectConfig config) {
        if (mConfig == null || config == null || mListener == null) {
            MintLog.error(TAG, "startAiDetect, config or mListener  is null");
            return;
        }

        // A cache size above 1 turns on FrameFilterControl, created once and then reconfigured. A
        // size of 1 or less releases it, so put emits each frame immediately.
        if(config.maxFrameCacheSize > 1){
            if(mFrameFilterControl == null){
                mFrameFilterControl = new FrameFilterControl(mConfig, config.maxFrameCacheSize);
                mFrameFilterControl.setListener(new FrameFilterControl.Listener() {
                    @Override
                    public void onAdjustFps(int times) {
                        if(mListener != null){
                            mListener.onAdjustFps(times);
                        }
                    }
                });
            }
            mFrameFilterControl.switchDetect(config);
        } else {
            if(mFrameFilterControl != null){
                mFrameFilterControl.release();
                mFrameFilterControl = null;
            }
        }
        // An existing manager is only reconfigured, so useAsyncDetect takes effect only when the
        // manager is first created.
        if(mAiDetectManager != null){
            mAiDetectManager.switchDetect(config);
            return;
        }

        mAiDetectManager = mListener.createAiDetectManager(config.useAsyncDetect);
        EGLContext eglContext = null;
        // The shared EGL context is passed only when the manager asks for one; otherwise the
        // detect config gets null.
        if (mAiDetectManager.needCreateEglContext()) {
            eglContext = mConfig.eglContext;
        }
        AiDetectConfig mConfigAiDetect = new AiDetectConfig(mConfig.weakContext.get(), eglContext, mConfig.encodeWidth, mConfig.encodeHeight);
        mConfigAiDetect.switchDetect(config);
        // Registers this object, so face, gesture and detect callbacks route through the methods
        // below.
        mAiDetectManager.setListener(this);
        mAiDetectManager.start(mConfigAiDetect, mListener.createDetectProvider());
    }

    /**
     * The frame control is released even when the manager is already gone, and its cached frames
     * are discarded with it.
     */
    private void stopAiDetect() {
        if(mFrameFilterControl != null){
            mFrameFilterControl.release();
            mFrameFilterControl = null;
        }
        if(mAiDetectManager == null){
            MintLog.error(TAG, "ai detect has already stop.");
            return ;
        }
        // This listener is detached before stop is called on the manager, and the field is nulled
        // so that put stops drawing into detection.
        mAiDetectManager.setListener(null);
        mAiDetectManager.stop();
        mAiDetectManager = null;
    }

    @Override
    public void onFaceResult(STFaceData data) {
        if (mListener != null) {
            mListener.onFaceResult(data);
        }
    }

    @Override
    public void onFaceGestureResult(boolean registerSuccess, int sessionNumber, int gestureType) {
        if (mListener != null) {
            mListener.onFaceGestureResult(registerSuccess, sessionNumber, gestureType);
        }
    }

    /**
     * While caching is active, results are stored by mode and key and applied later in
     * onDataOutput together with their frame. Otherwise they are applied at once on the handler's
     * looper.
     */
    @Override
    public void onDetectResult(int mode, int key, HYDetectInfo info) {
        if(mFrameFilterControl != null){
            mFrameFilterControl.setDetectResultData(mode, key, info);
            return;
        }
        // Results from another thread are posted, so the wrapper is only touched on the looper
        // that created the handler.
        if(Looper.myLooper() != mHandler.getLooper()){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dealDetectResult(key, info);
                }
            });
        } else {
            dealDetectResult(key, info);
        }
    }

    private void dealDetectResult(int mode, HYDetectInfo info){
        // Results are ignored unless both the wrapper and the adapter exist.
        if(mIRenderWrapper != null && mBkAiDetectDataAdapter != null) {
            // 手势检测
            if(mode == 2){
                // The gesture branch returns early, so the adapter's setDetectResultData is
                // skipped for this mode.
                int gesture = mBkAiDetectDataAdapter.setGestureData(mIRenderWrapper, info);
                mIRenderWrapper.setHandGestureInfo(gesture);
                if(mListener != null){
                    mListener.onGestureResult(gesture);
                }
                return;
            }
            // 卡通检测
            if(mode == 256) {
                if(mListener != null) {
                    // Success means the result carries a cartoon image; a null info, style info or
                    // image reports false.
                    boolean result = info != null && info.hCartoonStyleInfo != null && info.hCartoonStyleInfo.hCartoonImage != null;
                    mListener.onCartoonResult(result);
                }
            }
            // Reached for every mode except 2, including 256 after its cartoon report.
            mBkAiDetectDataAdapter.setDetectResultData(mode, mIRenderWrapper, info);
        }
    }

    /**
     * This and the setters below just forward to the wrapper. Calls made before start or after
     * stop are dropped, some silently and some with an error log, and nothing is queued for later.
     */
    public void setAiGesture(int hand_id, String merge_action, boolean enable){
        if (mIRenderWrapper != null) {
            mIRenderWrapper.setAiGesture(hand_id, merge_action, enable);
        }
    }

    public void setAiMusicEffect(String resName){
        if (mIRenderWrapper != null) {
            mIRenderWrapper.setAiMusicEffect(resName);
        }
    }

    //设置瘦脸算法
    public void setFacialAlgorithm(int type){
        // The algorithm type is passed through unchanged; valid values are defined by the wrapper.
        if (mIRenderWrapper == null){
            MintLog.error(TAG, "setFacialAlgorithm, mBKRenderWrapper == null");
            return;
        }
        mIRenderWrapper.setFacialAlgorithm(type);
    }

    /**
     * 设置多项美颜程度
     */
    public void setBeautyValueMap(Map<BeautyKey, Float> valueMap) {
        // The map goes to the wrapper as is, so entries for keys it does not support are up to the
        // wrapper.
        if (mIRenderWrapper == null){
            MintLog.error(TAG, "setBeautyValueMap, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.setBeautyValueMap(valueMap) ;
    }

    /**
     * 设置多项美妆程度
     */
    public void setBeautyMakeupValueMap(Map<Integer, Float> valueMap) {
        if (mIRenderWrapper == null){
            MintLog.error(TAG, "setBeautyMakeupValueMap, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.setBeautyMakeupValueMap(valueMap);
    }


    /**
     * 设置变形算法，key是功能
     * */
    public void setThinFaceAlgorithm(BeautyKey key) {
        // Overload that selects an algorithm for a feature key without values; the other overload
        // also passes a value map.
        if (mIRenderWrapper == null){
            MintLog.error(TAG, "setThinFaceAlgorithm, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.setThinFaceAlgorithm(key);
    }

    /**
     * 设置变形算法，key是功能
     */
    public void setThinFaceAlgorithm(BeautyKey key, Map<BeautyKey, Float> value) {
        if (mIRenderWrapper == null){
            MintLog.error(TAG, "setThinFaceAlgorithm, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.setThinFaceAlgorithm(key, value);
    }



    /**
     * 设置单项美颜程度
     */
    public void setSingleBeautyValue(BeautyKey key, float value) {
        if (mIRenderWrapper == null){
            MintLog.error(TAG, "setSingleBeautyValue, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.setSingleBeautyValue(key, value);
    }

    /**
     * 设置单项美妆程度
     */
    public void setSingleBeautyMakeupValue(int key, float value) {
        if (mIRenderWrapper == null){
            MintLog.error(TAG, "setSingleBeautyMakeupValue, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.setSingleBeautyMakeupValue(key, value);
    }



    /**
     * Sets the strength of one filter; setCurrentFilterValue instead applies a value to whichever
     * filter is active.
     */
    public void setSingleFilterValue(BeautyFilterConfigBean filterModel, float filterValue) {
        if (mIRenderWrapper == null) {
            MintLog.error(TAG, "setSingleFilterValue, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.setSingleFilterValue(filterModel, filterValue);
    }

    public void setCurrentFilterValue(float filterValue) {
        if (mIRenderWrapper == null) {
            MintLog.error(TAG, "setCurrentFilterValue, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.setCurrentFilterValue(filterValue);
    }

    /**
     * 贴纸位移至预览画面中指定位置
     * @param widgetName 贴纸名
     * @param x 横轴
     * @param y 纵轴
     * @param normalized 坐标是否归一化
     * @param anchorType 锚点类型
     */
    public void setAIWidget(String widgetName, float x, float y,
                            boolean normalized, int anchorType) {
        // Position arguments are forwarded unchanged; normalized tells the wrapper how to
        // interpret x and y.
        if (mIRenderWrapper == null) {
            MintLog.error(TAG, "setAIWidget, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.setAIWidget(widgetName, x, y, normalized, anchorType);
    }

    public void setExtraAIWidget(String widgetName, int anchorType) {
        if (mIRenderWrapper == null) {
            MintLog.error(TAG, "setExtraAIWidget, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.setExtraAIWidget(widgetName, anchorType);
    }

    public void setTextSticker(String widgetName, String text, int resId){
        if (mIRenderWrapper != null) {
            mIRenderWrapper.setTextSticker(widgetName, text, resId);
        }
    }

    /**
     * Returns null when no wrapper exists, so callers must treat null as "not handled".
     */
    public GameControlData doGameControl(GameControlData data){
        if(mIRenderWrapper != null){
            return mIRenderWrapper.getGameControl().dealControl(data);
        }
        return null;
    }

    /**
     * Touch coordinates are forwarded in screen space; the index is passed through to the wrapper.
     */
    public void doAiGameTouch(int type, float screenX, float screenY, int index){
        if(mIRenderWrapper != null){
            mIRenderWrapper.doGameTouch(type, screenX, screenY, index);
        }
    }

    public void setBeautyMakeupEffect(String config, String configKey, float value) {
        if (mIRenderWrapper == null){
            MintLog.error(TAG, "setBeautyMakeupEffect, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.setBeautyMakeupEffect(config, configKey, value);
    }

    /**
     * Mirroring is a wrapper setting, separate from the transform used in the OES conversion in
     * put.
     */
    public void setMirror(boolean mirror) {
        if (mIRenderWrapper == null){
            MintLog.error(TAG, "setMirror, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.setMirror(mirror);
    }

    /**
     * BeautyKit新旧版本切换
     */
    public void switchNewOldVersion(boolean enableBK) {
        // Dropped with a log when no wrapper exists, like the other setters.
        if (mIRenderWrapper == null){
            MintLog.error(TAG, "switchNewOldVersion, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.switchNewOldVersion(enableBK);
    }

    /**
     * 设置美颜日志级别
     */
    public void setBeautyLogLevel(int level) {
        if (mIRenderWrapper == null){
            MintLog.error(TAG, "enableBeautyLog, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.setBeautyLogLevel(level);
    }

    /**
     * 加载贴纸
     *
     * @param stickerKey    贴纸id
     * @param stickerParams 贴纸参数
     */
    public void loadSticker(String stickerKey, Map<String, String> stickerParams) {
        // Parameters are forwarded unchanged; updateSticker below changes properties of a sticker
        // that is already loaded.
        if (mIRenderWrapper == null){
            MintLog.error(TAG, "loadSticker, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.loadSticker(stickerKey, stickerParams);
    }

    /**
     * 动态更新本地贴纸属性值
     */
    public void updateSticker(Map<String, String> stickerParams) {
        if (mIRenderWrapper == null){
            MintLog.error(TAG, "updateSticker, mIRenderWrapper == null");
            return;
        }
        mIRenderWrapper.updateSticker(stickerParams);
    }
}
