/*
 * Abstract base for a foreground-segmentation detector that takes raw frame bytes with an int
 * format and size. It delivers an HYSegmentInfo through the Listener set by setListener.
 * Subclasses implement the start, stop, detect and release lifecycle, and the base only holds the
 * listener and the mHasStart flag.
 */
package com.dallevex.mint.aidetect.api.segment;

import android.content.Context;

import androidx.annotation.IntDef;

import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 算法：虎牙前景分割
 */

public abstract class ISegmentDetect {

    public abstract void start(Context context);

    public abstract void stop();

    public abstract void detect(byte[] data, int format, int width, int height);

    public abstract void release();

    public void setListener(Listener listener) {
        mListener = listener;
    }

    protected boolean mHasStart = false;
    protected Listener mListener = null;

    public interface Listener {
        void onSegmentDetectResult(HYSegmentInfo info);
    }

    @IntDef({SegmentDetectType.NONE, SegmentDetectType.HUYA_SYNC, SegmentDetectType.HUYA_ASYNC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SegmentDetectType {
        int NONE = -1; //不做分割检测
        int HUYA_SYNC = 0; //使用虎牙同步单帧模式
        int HUYA_ASYNC = 1; //使用虎牙异步单帧模式
    }

}
