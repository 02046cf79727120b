/*
 * Abstract base for a hand-gesture detector that takes raw frame bytes and reports per-hand
 * results through the Listener set by setListener. There are two detect overloads: one takes a
 * plain int format and no orientation, the other takes a DataFormatType plus orientation. A
 * subclass must implement both.
 */
package com.dallevex.mint.aidetect.api.gesture;

import android.content.Context;

import androidx.annotation.IntDef;

import com.dallevex.HYHumanAction.DetectInfo.HYHandInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 算法：虎牙手势识别模型
 */

public abstract class IGestureDetect {

    public abstract void start(Context context);

    public abstract void stop();

    public abstract void detect(byte[] data, int format, int width, int height);

    public abstract void detect(byte[] data, HYDetectCommonNative.DataFormatType format, int width, int height, int orientation);

    public abstract void release();

    public void setListener(Listener listener) {
        mListener = listener;
    }

    protected boolean mHasStart = false;
    protected Listener mListener = null;

    public interface Listener {
        void onGestureDetectResult(HYHandInfo[] handInfos);
    }

    /**
     * Source-retained, so only lint checks that callers pass -1, 0 or 1.
     */
    @IntDef({GestureDetectType.NONE, GestureDetectType.HUYA_SYNC, GestureDetectType.HUYA_ASYNC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GestureDetectType {
        int NONE = -1; //不做手势检测
        int HUYA_SYNC = 0; //使用虎牙同步单帧模式
        int HUYA_ASYNC = 1; //使用虎牙异步单帧模式
    }

}
