/*
 * Base class for managers that run detectors from an AiDetectConfig. start takes the config and a
 * DetectProvider factory that builds an IAiDetect for a mode and type, switchDetect applies a new
 * config, draw receives a texture, and results go to the Listener. One cartoon detector lives in a
 * static field shared by all managers, and it is created and released separately from start and
 * stop.
 */
package com.dallevex.mint.aidetect.api;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;

abstract public class IAiDetectManager {

    /**
     * Because this field is static, there is at most one cartoon detector per process.
     */
    protected static IAiDetect mCartoonDetect;

    protected Listener mListener;
    protected DetectProvider mDetectProvider;

    public interface Listener {
        void onDetectResult(int frameId, int mode, HYDetectInfo detectInfo);

        void onFaceResult(STFaceData stFaceData);

        void onFaceGestureResult(boolean hasAction, int gestureType, int subType);
    }

    public interface DetectProvider {
        IAiDetect createAIDetect(int mode, int detectType);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    //是否需要创建eglContext，对于需要创建人脸检测的就不需要调用
    abstract public boolean needCreateEglContext();

    abstract public void start(AiDetectConfig config, DetectProvider detectProvider);

    abstract public void stop();

    abstract public void switchDetect(AiDetectConfig config);

    abstract public void draw(int textureId, int stride);

    public static void initCartoonDetect(Context context, DetectProvider detectProvider, int detectType, String modelPath)
    {
        // While a detector exists, later calls are ignored even when modelPath differs, so
        // releaseCartoonDetect must come first. If the provider returns null, the field stays null
        // and the next call tries again.
        if (mCartoonDetect == null)
        {
            // 256: cartoon detect mode
            mCartoonDetect = detectProvider.createAIDetect(256, detectType);
            if (mCartoonDetect != null) {
                mCartoonDetect.init(context, HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO, modelPath);
            }
        }
    }

    public static void releaseCartoonDetect() {
        // Once the field is cleared, repeated calls do nothing.
        if (mCartoonDetect != null)
        {
            mCartoonDetect.release();
            mCartoonDetect = null;
        }
    }
}
