/*
 * Runs a set of detectors on each rendered frame and passes their results on in encode-size
 * coordinates. start stores the config, builds a DataTransformer that reads the texture at a size
 * whose longer side is 640, starts an accelerometer, and creates one detector per configured mode,
 * keyed by mode in mAIDetectArray. draw reads the texture into an RGBA buffer, works out the
 * orientation and feeds each enabled detector that does not take face data. Results return through
 * onDetectResult, which rescales coordinates in place from texture size to encode size before
 * forwarding them to mListener; face results also feed the face-data detectors. switchDetect
 * toggles only the modes start stored, and stop releases everything and resets the size so the
 * next start rebuilds.
 */
package com.dallevex.mint.aidetect.manager;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.EGLSurface;
import android.util.Log;
import android.util.SparseArray;

import com.dallevex.HYHumanAction.DetectInfo.HYBodyInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFace106;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYHandInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.aidetect.api.DetectInputInfo;
import com.dallevex.mint.aidetect.api.IAiDetect;
import com.dallevex.mint.aidetect.api.IAiDetectManager;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.aidetect.api.facedetect.SenseUtils;
import com.dallevex.mint.common.gles.EglCore;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.logutils.TimeLog;
import com.dallevex.mint.common.utils.Accelerometer;
import com.duowan.live.one.util.SystemUI;

/**
 * Registers itself as listener on every detector it starts, so all detector output comes back
 * through onDetectResult.
 */
public class AiDetectManager extends IAiDetectManager implements IAiDetect.Listener {
    private static final String TAG = "AiDetectManager";
    private AiDetectConfig mAiDetectConfig;

    /**
     * Keyed by detect mode (1, 128, 256, 512, 1024 and others); null values are stored when the
     * provider returns null or mode 256 has no cartoon detector, so every reader checks for null.
     */
    private SparseArray<IAiDetect> mAIDetectArray = new SparseArray<>();
    private Accelerometer mAccelerometer;
    private DataTransformer mDataTransformer;
    /**
     * Encode size, the target space for all result rescaling; 0x0 means not started, and stop
     * resets to it so the next start rebuilds.
     */
    private int mEncodeWidth = 0;
    private int mEncodeHeight = 0;

    /**
     * Offscreen surface of encode size, made current on the thread that calls start when the
     * config carries an EGL context.
     */
    private EGLSurface mEnvSurface;
    private EglCore mEglCore;
    private TimeLog mFaceTimeLog = new TimeLog("FaceResult", 10*1000);

    @Override
    public boolean needCreateEglContext() {
        // The manager builds its own EglCore in start, and only when the config supplies an
        // eglContext to share.
        return false;
    }

    @Override
    public void start(AiDetectConfig aiDetectConfig, DetectProvider detectProvider) {
        // Returns before storing the config, so draw keeps returning early as if start had never
        // run.
        if(null == detectProvider){
            MintLog.error(TAG, "detectProvider is null");
            return;
        }
        this.mDetectProvider = detectProvider;
        mAiDetectConfig = aiDetectConfig;

        // The transformer and EGL surface are rebuilt when the encode size changes or after stop. A 0x0
        // config matches the initial values, so no transformer is created and draw returns early.
        if (mEncodeWidth != aiDetectConfig.encodeWidth || mEncodeHeight != aiDetectConfig.encodeHeight) {
            mEncodeWidth = aiDetectConfig.encodeWidth;
            mEncodeHeight = aiDetectConfig.encodeHeight;

            // The new offscreen surface is made current before the transformer below is created
            // and initialised.
            if(aiDetectConfig.eglContext != null){
                initEglContext(aiDetectConfig);
            }
            releaseDataTransformer();
            // Scale the longer side down to 640 and keep the aspect ratio
            boolean encodeIsLandscape = mEncodeWidth > mEncodeHeight;
            // Examples: 1280x720 is landscape and gives 640x360; 720x1280 gives 360x640; a square
            // 720x720 is not landscape and gives 640x640. Integer division truncates odd ratios.
            int outWidth = encodeIsLandscape ? 640:(640 * mEncodeWidth) / mEncodeHeight;
            int outHeight = encodeIsLandscape ? (640 * mEncodeHeight) / mEncodeWidth:640;
            MintLog.info(TAG, "width:%d, height:%d", outWidth, outHeight);
            mDataTransformer = new DataTransformer(outWidth, outHeight, mEncodeWidth, mEncodeHeight);
            mDataTransformer.init();
        }
        Context appContext = aiDetectConfig.context.get();
        // Created once and kept across repeated starts until stop clears it.
        if(mAccelerometer == null){
            mAccelerometer = new Accelerometer(appContext);
            mAccelerometer.start();
        }
        if (aiDetectConfig.detectTypeArray != null) {
            for (int i = 0; i < aiDetectConfig.detectTypeArray.size(); i++) {
                int detectMode = aiDetectConfig.detectTypeArray.valueAt(i);
                // A detect mode of -1 skips the type entirely; it is not stored, so switchDetect
                // can never enable it later.
                if (detectMode != -1) {
                    int aiMode = aiDetectConfig.detectTypeArray.keyAt(i);
                    // Mode 256 is stored even when disabled or when initCartoonDetect leaves
                    // mCartoonDetect null, which gives switchDetect a slot to fill later.
                    if(aiMode == 256){
                        if (aiDetectConfig.isEnableDetect(aiMode)) {
                            initCartoonDetect(appContext, detectProvider, detectMode, AiDetectConfig.getDetectModelPath(aiMode));
                            if(mCartoonDetect != null){
                                mCartoonDetect.setListener(this);
                                mCartoonDetect.start();
                            }
                        }
                        mAIDetectArray.put(aiMode, mCartoonDetect);
                    }else{
                        // Other modes are created and stored even when disabled, but only
                        // initialised and started when enabled, so switchDetect can enable them
                        // later.
                        IAiDetect detect = detectProvider.createAIDetect(aiMode, detectMode);
                        mAIDetectArray.put(aiMode, detect);
                        if (detect != null && aiDetectConfig.isEnableDetect(aiMode)) {
                            detect.init(appContext, HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO, AiDetectConfig.getDetectModelPath(aiMode));
                            detect.setListener(this);
                            // Mode 1 also carries extra functions: tongue state when
                            // faceGestureStopGame is 0, the 3D mesh when mode 128 is enabled with
                            // detect mode 0 or 1, and segmentation when mode 512 is enabled. Here
                            // the mesh can only be switched on, never off.
                            if (aiMode == 1) {
                                detect.setEnableExtraFace(aiDetectConfig.enableExtraFace);
                                detect.setMaxFaceCount(aiDetectConfig.maxFaceCount);
                                detect.setEnableExtraDetectFunction(aiDetectConfig.faceGestureStopGame == 0, HYDetectCommonNative.DetectFunction.TONGUE_STATE_DETECT, AiDetectConfig.getDetectModelPath(2048));
                                if(aiDetectConfig.isEnableDetect(128)
                                        && (aiDetectConfig.detectTypeArray.get(128) == 1 || aiDetectConfig.detectTypeArray.get(128) == 0)){

                                    detect.setEnableExtraDetectFunction(true, HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT, AiDetectConfig.getDetectModelPath(128));
                                }
                                detect.setEnableExtraDetectFunction(aiDetectConfig.isEnableDetect(512), HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT, AiDetectConfig.getDetectModelPath(512));

                            }else if(aiMode == 128){
                                detect.setMaxFaceCount(aiDetectConfig.maxFace3DCount);
                            }else if(aiMode == 1024){
                                detect.setFaceGestureType(aiDetectConfig.faceGestureType);
                                detect.setFrequency(aiDetectConfig.frequency);
                            }
                            // Started only after the listener and all settings are applied.
                            detect.start();
                        }
                    }
                }
            }
        }
    }

    /**
     * Releases any previous core first, then shares the config's context and makes an encode-size
     * offscreen surface current. A failure is only logged, which may leave mEglCore set with no
     * surface.
     */
    private void initEglContext(AiDetectConfig aiDetectConfig){
        try {
            releaseEglCore();
            mEglCore = new EglCore(aiDetectConfig.eglContext, 1);
            mEnvSurface = mEglCore.createOffscreenSurface(aiDetectConfig.encodeWidth, aiDetectConfig.encodeHeight);
            mEglCore.makeCurrent(mEnvSurface);
        }catch (Exception e){
            MintLog.error(TAG, e);
        }

    }

    private void releaseEglCore(){
        if(mEglCore != null){
            // The context is detached before its surface and core are released.
            mEglCore.makeNothingCurrent();
            if(mEnvSurface != null){
                mEglCore.releaseSurface(mEnvSurface);
                mEnvSurface = null;
            }
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Stop all detect modules
     **/
    @Override
    public void stop() {
        // With the provider cleared, switchDetect after stop logs and returns.
        this.mDetectProvider = null;
        if(mAccelerometer != null){
            mAccelerometer.stop();
            mAccelerometer = null;
        }
        releaseDataTransformer();
        // Resetting to 0x0 forces the next start to rebuild the transformer even when the size is
        // unchanged.
        mEncodeWidth = 0;
        mEncodeHeight = 0;
        if (mAIDetectArray != null) {
            for (int i = 0; i < mAIDetectArray.size(); i++) {
                IAiDetect detect = mAIDetectArray.valueAt(i);
                if (detect != null) {
                    detect.setListener(null);
                    int aiMode = detect.getAIMode();
                    // The cartoon detector is only stopped because mCartoonDetect still refers to
                    // it and switchDetect reuses it; every other detector is released.
                    if(aiMode == 256){
                        detect.stop();
                    }else{
                        detect.release();
                    }
                }
            }
            mAIDetectArray.clear();
        }
        // The transformer is destroyed above, before the EGL core is released here.
        releaseEglCore();
    }

    private void releaseDataTransformer(){
        if (mDataTransformer != null) {
            mDataTransformer.destroy();
            mDataTransformer = null;
        }
    }
    /**
     * Input a frame of the image, call it once each frame data render
     *
     * @param textureId rgb texture id
     **/
    @Override
    public void draw(int textureId, int frameId) {
        // Before start, after stop, or after a 0x0 start there is no transformer, so the frame is
        // dropped.
        if (mDataTransformer == null || mAiDetectConfig == null) {
            MintLog.error(TAG, "draw mDataTransformer or mAiDetectConfig is null.");
            return;
        }
        int dirDetect;
        Context appContext = mAiDetectConfig.context != null ? mAiDetectConfig.context.get() : null;
        // In portrait the direction is shifted back by one and wrapped: a direction of 0 becomes
        // -1, then 3.
        if (SystemUI.isPortrait(appContext)) {
            dirDetect = Accelerometer.getDirection() - 1;
        } else {
            dirDetect = Accelerometer.getDirection();
        }
        if (dirDetect < 0) {
            dirDetect += 4;
        }
        // A failed read is only logged; detection still runs on whatever rgbaBuffer returns.
        try {
            mDataTransformer.onDraw(textureId);
        } catch (Exception e) {
            MintLog.error(TAG, e);
        }
        byte[] rgbaData = mDataTransformer.rgbaBuffer();
        int width = mDataTransformer.textureWidth();
        int height = mDataTransformer.textureHeight();
        // One input object per frame, shared by every detector in the loop below.
        DetectInputInfo detectInfo = new DetectInputInfo();
        detectInfo.frameId = frameId;
        detectInfo.data = rgbaData;
        detectInfo.formatType = HYDetectCommonNative.DataFormatType.FORMAT_RGBA8888;
        detectInfo.orientation = dirDetect;
        detectInfo.width = width;
        // Four bytes per RGBA pixel: a 640-wide texture gives 2560 bytes per row.
        detectInfo.bytesPerRow = (width << 2);
        detectInfo.height = height;
        for (int i = 0; i < mAIDetectArray.size(); i++) {
            IAiDetect detect = mAIDetectArray.valueAt(i);
            // Detectors that take face data are skipped here and fed from onFaceDetectResult
            // instead.
            if (detect != null && mAiDetectConfig.isEnableDetect(detect.getAIMode()) && !detect.isNeedFaceDataInput()) {
                detect.detect(detectInfo);
            }
        }
    }

    @Override
    public void switchDetect(AiDetectConfig aiDetectConfig){
        if(null == mDetectProvider){
            MintLog.error(TAG, "switchDetect detectProvider is null");
            return;
        }
        // Uses the context of the stored config, not the new one; a null context is logged but
        // processing continues.
        Context appContext = mAiDetectConfig.context != null ? mAiDetectConfig.context.get():null;
        if(appContext == null){
            MintLog.error(TAG, "switchDetect context is null");
        }
        if (aiDetectConfig.detectTypeArray != null) {
            for (int i = 0; i < mAIDetectArray.size(); i++) {
                int aiMode = mAIDetectArray.keyAt(i);
                IAiDetect detect = mAIDetectArray.valueAt(i);
                // Mode 256 is created on demand and placed into an empty slot, then restarted.
                // Disabling only stops it and keeps the object for reuse.
                if(aiMode == 256){
                    if (aiDetectConfig.isEnableDetect(aiMode)) {
                        if(mCartoonDetect == null){
                            int detectMode = aiDetectConfig.detectTypeArray.get(256);
                            initCartoonDetect(appContext, mDetectProvider,detectMode, AiDetectConfig.getDetectModelPath(256));
                        }
                        if(detect == null){
                            detect = mCartoonDetect;
                            mAIDetectArray.put(256, mCartoonDetect);
                        }
                        if(detect != null){
                            detect.setListener(this);
                            detect.start();
                        }
                    }else{
                        if (detect != null) {
                            detect.setListener(null);
                            detect.stop();
                        }
                    }

                    continue;
                }
                // Enabling re-runs init and the same per-mode settings as start. Unlike start, the
                // 3D mesh function on mode 1 follows isEnableDetect(128) here, so it can also be
                // switched off.
                if (detect != null) {
                    if (aiDetectConfig.isEnableDetect(aiMode)) {
                        detect.setListener(this);
                        detect.init(appContext, HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO, AiDetectConfig.getDetectModelPath(aiMode));
                        if (aiMode == 1) {
                            detect.setEnableExtraFace(aiDetectConfig.enableExtraFace);
                            detect.setMaxFaceCount(aiDetectConfig.maxFaceCount);
                            detect.setEnableExtraDetectFunction(aiDetectConfig.faceGestureStopGame == 0, HYDetectCommonNative.DetectFunction.TONGUE_STATE_DETECT, AiDetectConfig.getDetectModelPath(2048));
                            if(aiDetectConfig.detectTypeArray.get(128) == 1
                                    || aiDetectConfig.detectTypeArray.get(128) == 0) {
                                detect.setEnableExtraDetectFunction(aiDetectConfig.isEnableDetect(128), HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT, AiDetectConfig.getDetectModelPath(128));
                            }
                            detect.setEnableExtraDetectFunction(aiDetectConfig.isEnableDetect(512), HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT, AiDetectConfig.getDetectModelPath(512));

                        } else if(aiMode == 128){
                            detect.setMaxFaceCount(aiDetectConfig.maxFace3DCount);
                        } else if(aiMode == 1024){
                            detect.setFaceGestureType(aiDetectConfig.faceGestureType);
                            detect.setFrequency(aiDetectConfig.frequency);
                        }
                        detect.start();
                    } else {
                        // Disabling mode 1024 stops it but releases it only when
                        // faceGestureStopGame is 1.
                        if(aiMode == 1024){
                            detect.setListener(null);
                            detect.stop();
                            if(aiDetectConfig.faceGestureStopGame == 1){
                                detect.release();
                            }

                        }else{
                            // Before release, a result with frame 0 and null data and info is
                            // sent; onDetectResult forwards it straight to mListener as a cleared
                            // result for that mode.
                            onDetectResult(0, aiMode, null, 0, null);
                            detect.setListener(null);
                            detect.release();
                        }
                    }
                }
            }
        }
        // The new config is handed to the stored one last, so draw and result handling check
        // enabled modes against the updated state.
        mAiDetectConfig.switchDetect(aiDetectConfig);
    }

    @Override
    public void onDetectResult(int frameId, int detectType, final byte[] data, int orientation, HYDetectInfo detectInfo) {
        // With no listener, nothing is rescaled and face-data detectors get no input.
        if(mListener == null){
            return;
        }
        if(detectInfo != null){
            int detectModel = detectType;
            switch (detectModel){
                // Modes 2, 64, 256 and 512 are rescaled in place and then forwarded below. Modes 1
                // and 1024 return because they forward their own results. A null detectInfo is
                // forwarded unchanged.
                case 2:
                    onGestureDetectResult(detectInfo);
                    break;
                case 1:
                    onFaceDetectResult(frameId, detectType, data, orientation, detectInfo);
                    return;
                case 64:
                    onBodyKeyPointsDetectResult(detectInfo);
                    break;
                case 256:
                    onCartoonDetectResult(detectInfo);
                    break;
                case 512:
                    onFaceSegmentResult(detectInfo);
                    break;
                case 1024:
                    mListener.onFaceGestureResult(detectInfo.hFaceGestureResult, mAiDetectConfig.faceGestureType, mAiDetectConfig.faceGestureIndex);
                    return;
                default:
                    break;
            }
        }
        mListener.onDetectResult(frameId, detectType, detectInfo);
    }

    /**
     * Feeds face-data detectors, rescales every face to encode size, and sends both the raw result
     * and an STFaceData summary of the first face.
     */
    private void onFaceDetectResult(int frameId, int detectType, byte[] data, int orientation, HYDetectInfo hyDetectInfo){
        if(mDataTransformer == null){
            Log.e(TAG, "onResult, mDataTransformer == null");
            return;
        }

        HYFaceInfo[] facesInfo = null;
        if(hyDetectInfo != null){
            facesInfo = hyDetectInfo.hFaces;
        }

        float[] key68Points = null;
        float interocular = 0.0f;
        float headUpAngle = 0.0f;
        float pitch = 0.0f;
        float yaw = 0.0f;
        float roll = 0.0f;
        HYPoint2f[] mFaceHyPoints = null;
        HYPoint2f[] mFaceExtraPoints = null;
        RectF safeRect = null;

        int texWidth = mDataTransformer.textureWidth();
        int texHeight = mDataTransformer.textureHeight();

        // Example: encode 1280x720 with a 640x360 texture gives a ratio of 2.0 on each axis.
        float widthRatio = mEncodeWidth * 1.0f / texWidth * 1.0f;
        float heightRatio = mEncodeHeight * 1.0f / texHeight * 1.0f;

        // Face-data detectors must get the points in texture coordinates, so this runs before the
        // loop below rescales the same arrays in place. The cartoon detector is started here if it
        // is not running yet.
        for (int i = 0; i < mAIDetectArray.size(); i++) {
            IAiDetect detect = mAIDetectArray.valueAt(i);
            if (detect != null && detect.isNeedFaceDataInput() && mAiDetectConfig.isEnableDetect(detect.getAIMode())) {
                if(detect.getAIMode() == 256){
                    if(!detect.isStarted()){
                        detect.start();
                        detect.setListener(this);
                    }
                }
                detect.detect(frameId, facesInfo, data, HYDetectCommonNative.DataFormatType.FORMAT_RGBA8888, orientation, texWidth, texHeight);
            }
        }

        // Only the first face is summarised. Its 68 points are taken before scaleFacePoint changes
        // the 106 points.
        if (facesInfo != null && facesInfo.length > 0) {
            HYFace106 mFace106 = facesInfo[0].getFace106Info();
            HYPoint2f[] points = mFace106.getFacePoints();
            key68Points = SenseUtils.point106to68(points);
            // Normalize the 68 points to texture coordinates with a flipped y axis
            for (int i = 0; i < key68Points.length / 2; i++) {
                // Example: x=320 on a 640-wide texture gives 0.5; y=90 on a 360-high texture gives
                // 1-0.25=0.75.
                key68Points[i * 2] = key68Points[i * 2] / (float) mDataTransformer.textureWidth();
                key68Points[i * 2 + 1] = 1.0f - key68Points[i * 2 + 1] / (float) mDataTransformer.textureHeight();
            }

            for (HYFaceInfo mFace : facesInfo) {
                scaleFacePoint(mFace.getFace106Info().getFacePoints(), widthRatio, heightRatio);
                scaleFacePoint(mFace.hFaceExtraFacePoints, widthRatio, heightRatio);
                scaleFacePoint(mFace.hEyeBallCenterPoints, widthRatio, heightRatio);
                scaleFacePoint(mFace.hEyeBallContourPoints, widthRatio, heightRatio);
            }
            roll = mFace106.getRoll();
            yaw = mFace106.getYaw();
            pitch = mFace106.getPitch();
            interocular = mFace106.gethEyeDist();
            mFaceHyPoints = mFace106.getFacePoints();
            mFaceExtraPoints = facesInfo[0].hFaceExtraFacePoints;
            HYRect faceRect = mFace106.getFaceRect();
            safeRect = new RectF(faceRect.hLeft, faceRect.hTop, faceRect.hRight, faceRect.hBottom);

        }
        // With no face, roll stays 0 and the angle is 360.
        headUpAngle = 360 - roll;
        // Interocular distance is scaled to encode width only for this log line.
        mFaceTimeLog.info("onDetectResult key68Points's size=" + (key68Points != null ? key68Points.length : 0) + ", interocular=" + (interocular * widthRatio) + ", headUpAngle=" + headUpAngle);
        // A summary is sent even with no face; the rectangle and points are then null.
        if(mListener != null){
            mListener.onDetectResult(frameId, detectType, hyDetectInfo);
            // safeRect is still in texture space and is scaled by toExtRect, while the points were
            // already scaled above and are given with mEncodeHeight.
            mListener.onFaceResult(STFaceData.newInstance(mEncodeWidth, mEncodeHeight, STFaceData.toExtRect(safeRect, widthRatio, heightRatio), yaw, pitch, roll,
                    STFaceData.toExtPoint(mFaceHyPoints, mEncodeHeight), STFaceData.leftEyeRatio(mFaceExtraPoints), STFaceData.rightEyeRatio(mFaceExtraPoints)));
        }
    }

    // Scales points to encode size and flips the y axis
    private void scaleFacePoint(HYPoint2f[] points, float widthRatio, float heightRatio){
        // Example with ratio 2 and encode height 720: (100, 50) becomes (200, 720-100) = (200,
        // 620).
        if(points != null){
            for(HYPoint2f point2f : points){
                point2f.x *= widthRatio;
                point2f.y = mEncodeHeight - point2f.y * heightRatio;
            }
        }
    }

    private void onGestureDetectResult(HYDetectInfo hyDetectInfo){
        if(mDataTransformer == null){
            Log.e(TAG, "onGestureDetectResult, mDataTransformer == null");
            return;
        }
        HYHandInfo[] handInfos = null;
        if(hyDetectInfo != null){
            handInfos = hyDetectInfo.hHands;
        }
        // Only the first hand is scaled, and only its rectangle and first key point; unlike face
        // and body, y is not flipped.
        if(handInfos != null && handInfos[0] != null){
            float widthRatio = mEncodeWidth * 1.0f / mDataTransformer.textureWidth() * 1.0f;
            float heightRatio = mEncodeHeight * 1.0f / mDataTransformer.textureHeight() * 1.0f;
            handInfos[0].hHandRect.hLeft *= widthRatio;
            handInfos[0].hHandRect.hRight *= widthRatio;
            handInfos[0].hHandRect.hTop *= heightRatio;
            handInfos[0].hHandRect.hBottom *= heightRatio;
            handInfos[0].hKeyPoints[0].x *= widthRatio;
            handInfos[0].hKeyPoints[0].y *= heightRatio;
        }
    }

    private void onBodyKeyPointsDetectResult(HYDetectInfo hyDetectInfo){
        if(mDataTransformer == null){
            Log.e(TAG, "onResult, mDataTransformer == null");
            return;
        }
        HYBodyInfo[] bodyInfos = null;
        if(hyDetectInfo != null){
            bodyInfos = hyDetectInfo.hBody;
        }
        if(bodyInfos != null){
            int texWidth = mDataTransformer.textureWidth();
            int texHeight = mDataTransformer.textureHeight();

            float widthRatio = mEncodeWidth * 1.0f / texWidth * 1.0f;
            float heightRatio = mEncodeHeight * 1.0f / texHeight * 1.0f;
            // Every body key point and rectangle is scaled and y-flipped. Example with ratio 2 and
            // encode height 720: top 10 and bottom 100 become 700 and 520.
            for (final HYBodyInfo bodyInfo : bodyInfos) {
                for(HYPoint2f point2f:bodyInfo.hBodyKeyPoints){
                    point2f.x *= widthRatio;
                    point2f.y = mEncodeHeight - point2f.y * heightRatio;
                }
                HYRect rect = bodyInfo.hBodyRect;
                rect.hLeft *= widthRatio;
                rect.hRight *= widthRatio;
                rect.hTop = mEncodeHeight - rect.hTop * heightRatio;
                rect.hBottom = mEncodeHeight - rect.hBottom * heightRatio;
            }
        }

    }

    private void onCartoonDetectResult(HYDetectInfo hyDetectInfo){
        if(mDataTransformer == null){
            Log.e(TAG, "onResult, mDataTransformer == null");
            return;
        }
        if(hyDetectInfo != null && hyDetectInfo.hCartoonStyleInfo != null){
            int texWidth = mDataTransformer.textureWidth();
            int texHeight = mDataTransformer.textureHeight();

            float widthRatio = mEncodeWidth * 1.0f / texWidth * 1.0f;
            float heightRatio = mEncodeHeight * 1.0f / texHeight * 1.0f;
            float[] coners = hyDetectInfo.hCartoonStyleInfo.hCarRect;
            // Needs at least eight floats, taken as x,y pairs: even indices are scaled by width,
            // odd by height, with no flip.
            if(coners != null && coners.length > 7){
                for (int i = 0; i < coners.length; i++) {
                    if ((i&1) == 0) {
                        coners[i] *= widthRatio;
                    } else {
                        coners[i] *= heightRatio;
                    }
                }
            }
        }
    }

    private void onFaceSegmentResult(HYDetectInfo hyDetectInfo){
        if(mDataTransformer == null){
            Log.e(TAG, "onResult, mDataTransformer == null");
            return;
        }
        if(hyDetectInfo != null && hyDetectInfo.hFaceSegImage != null){
            int texWidth = mDataTransformer.textureWidth();
            int texHeight = mDataTransformer.textureHeight();

            float widthRatio = mEncodeWidth * 1.0f / texWidth * 1.0f;
            float heightRatio = mEncodeHeight * 1.0f / texHeight * 1.0f;
            // The ROI rectangle is y-flipped, while the corners and centre below are only scaled.
            HYRect rect = hyDetectInfo.hFaceSegImage.hROIRect;
            if(rect != null){
                rect.hLeft *= widthRatio;
                rect.hRight *= widthRatio;
                rect.hTop = mEncodeHeight - rect.hTop * heightRatio;
                rect.hBottom = mEncodeHeight - rect.hBottom * heightRatio;
            }
            float[] coners = hyDetectInfo.hFaceSegImage.hConers;
            if(coners != null && coners.length > 7){
                for (int i = 0; i < coners.length; i++) {
                    if ((i&1) == 0) {
                        coners[i] *= widthRatio;
                    } else {
                        coners[i] *= heightRatio;
                    }
                }
            }
            hyDetectInfo.hFaceSegImage.hCenterX *= widthRatio;
            hyDetectInfo.hFaceSegImage.hCenterY *= heightRatio;

        }
    }

}
