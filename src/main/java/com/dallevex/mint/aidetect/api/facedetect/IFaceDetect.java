/*
 * Abstract base for a face detector fed raw frame bytes together with their format, size and
 * orientation. Results reach the Listener along with the same frame data and orientation, so the
 * receiver can pair them. Subclasses implement the lifecycle and the face-count and extra-face
 * settings, while the base only stores the listener and the flags.
 */
package com.dallevex.mint.aidetect.api.facedetect;

import android.content.Context;

import androidx.annotation.IntDef;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class IFaceDetect {

    public abstract void start(Context context);

    public abstract void stop();

    /**
     * @param maxFaceCount 最多检测人脸个数
     */
    public abstract void setMaxFaceCount(int maxFaceCount);

    /**
     * 设置是否带有眼球，遮罩，脸部更多点等
     */
    public abstract void setEnableExtraFace(boolean enable);

    public abstract void detect(byte[] data, HYDetectCommonNative.DataFormatType format, int width, int height, int orientation);

    public abstract void release();

    public void setListener(Listener listener) {
        mListener = listener;
    }

    protected boolean mHasStart = false;
    /**
     * Defaults to false. setEnableExtraFace is abstract, so whether it updates this field depends
     * on the subclass.
     */
    protected boolean mEnableExtraFace = false;
    protected Listener mListener = null;

    public interface Listener {
        void onResult(HYDetectInfo info, byte[] data, int orientation);
    }

    /**
     * Source-retained, with five values from -1 to 3 that are checked only by lint.
     */
    @IntDef({FaceDetectType.NONE, FaceDetectType.HUYA_SYNC, FaceDetectType.HUYA_ASYNC,
            FaceDetectType.ST_SYNC, FaceDetectType.ST_ASYNC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FaceDetectType {
        int NONE = -1; //不做人脸
        int HUYA_SYNC = 0; //使用虎牙同步单帧模式
        int HUYA_ASYNC = 1; //使用虎牙异步单帧模式
        int ST_SYNC = 2; //使用商汤同步单帧模式
        int ST_ASYNC = 3; //使用商汤异步单帧模式
    }
}
