/*
 * Defines the detector contract: configuration setters, a lifecycle of init, start, stop and
 * release, two detect overloads taking either raw arguments or a DetectInputInfo, and a Listener
 * for results. The async wrapper calls setListener and setUseExtraFace before init, and detaches
 * the listener before release.
 */
package com.dallevex.mint.aidetect.api;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IAiDetect {

    /**
     * Source retention keeps only the int constants after compilation. Each backend has an even
     * sync value followed by an odd async value; NONE (-1) means no detector.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DetectType {
        int HUYA_SYNC = 0;
        int HUYA_ASYNC = 1;
        int ST_SYNC = 2;
        int ST_ASYNC = 3;
        int YT_SYNC = 4;
        int YT_ASYNC = 5;
        int NONE = -1;
    }

    void setListener(Listener listener);

    void setUseExtraFace(boolean enable);

    void init(Context context, HYDetectCommonNative.HYDetectMode mode, String jsonStr);

    void start();

    boolean isStarted();

    void stop();

    void detect(int frameId, HYFaceInfo[] face, byte[] frameData, HYDetectCommonNative.DataFormatType frameFormat, int width, int height, int frameStride);

    void detect(DetectInputInfo inputInfo);

    void setFrequency(int frequency);
    void setFaceGestureType(int type);
    void setMaxFaceCount(int maxFaceCount);

    void setEnableExtraFace(boolean enableExtraExpression);

    void setEnableExtraDetectFunction(boolean enable, HYDetectCommonNative.DetectFunction detectFunction, String config);

    void release();

    HYDetectCommonNative.DetectFunction getDetectFunction();

    String getTag();

    int getAIMode();

    HYDetectCommonNative.SDKType getDetectSdkType();

    boolean isNeedFaceDataInput();

    interface Listener {
        /**
         * Each result carries the frame id, frame data and orientation of the input it came from.
         */
        void onDetectResult(int frameId, int mode, byte[] frameData, int orientation, HYDetectInfo detectInfo);
    }

}
