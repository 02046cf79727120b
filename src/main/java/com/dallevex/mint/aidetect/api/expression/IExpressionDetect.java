/*
 * Abstract base for an expression detector that works on faces already detected. detect receives
 * face results and the frame size rather than raw pixels, and results come back through the
 * Listener stored by setListener. Subclasses implement the start, stop, detect and release
 * lifecycle and may track running state in mHasStart.
 */
package com.dallevex.mint.aidetect.api.expression;

import android.content.Context;

import androidx.annotation.IntDef;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 算法：虎牙单帧面具
 */

public abstract class IExpressionDetect {

    public abstract void start(Context context);

    public abstract void stop();

    public abstract void detect(HYFaceInfo[] faceInfos, int width, int height);

    public abstract void release();

    public void setListener(Listener listener) {
        mListener = listener;
    }

    protected boolean mHasStart = false;
    protected Listener mListener = null;

    public interface Listener {
        void onExpressionDetectResult(HYDetectInfo info);
    }

    /**
     * Source-retained, so the constant set is checked only by lint and not at run time.
     */
    @IntDef({ExpressionDetectType.NONE, ExpressionDetectType.HUYA_SYNC, ExpressionDetectType.HUYA_ASYNC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExpressionDetectType {
        int NONE = -1; //不做面具检测
        int HUYA_SYNC = 0; //使用虎牙同步单帧模式
        int HUYA_ASYNC = 1; //使用虎牙异步单帧模式
    }

}
