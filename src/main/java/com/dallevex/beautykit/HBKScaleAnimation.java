/*
 * Drives a native scale animation through the handle inherited from HBKAnimation, with each public
 * method forwarding that handle and its argument to a private native method. HBKScaleAnimInfo,
 * control points and listeners are passed as Java objects, and enum settings are reduced to their
 * ordinal before they cross into native code.
 */
package com.dallevex.beautykit;

// 缩放动画
public class HBKScaleAnimation extends HBKAnimation {
    public HBKScaleAnimation(long ptr) {
        super(ptr);
    }

    // 设置动画参数
    public void setAnimationInfo(HBKScaleAnimInfo animInfo) {
        // The HBKScaleAnimInfo object is handed over as it is, not as a handle.
        setAnimationInfo(ptr, animInfo);
    }

    // 设置每秒播放帧数
    public void setFPS(float fps) {
        setFPS(ptr, fps);
    }

    // 设置播放总时长
    public void setDuration(float duration) {
        setDuration(ptr, duration);
    }

    //获取播放总时长
    public float getDuration() {
        return getDuration(ptr);
    }

    // 设置循环次数
    public void setRepeatCount(int repeatCount) {
        setRepeatCount(ptr, repeatCount);
    }

    // 获取实际播放时长
    public float getRealDuration() {
        return getRealDuration(ptr);
    }

    // 设置起始播放前的延迟时间
    public void setStartDelay(float delay) {
        setStartDelay(ptr, delay);
    }

    // 设置动画插值类型
    public void setInterpolateType(HBKCommon.HBKAnimInterpolateType interpolateType) {
        // Only ordinal() is sent, so the order in which HBKAnimInterpolateType declares its
        // constants fixes the integer the native side sees, and a null argument fails with
        // NullPointerException in Java.
        setInterpolateType(ptr, interpolateType.ordinal());
    }

    // 设置动画循环类型
    public void setLoopType(HBKCommon.HBKAnimLoopType loopType) {
        // This uses the same ordinal encoding, so the first declared HBKAnimLoopType constant
        // arrives as 0.
        setLoopType(ptr, loopType.ordinal());
    }

    // 设置开始播放时间
    public void setStartTime(float startTime) {
        setStartTime(ptr, startTime);
    }

    // 自定义贝塞尔曲线参数
    public void setCubicBezierinfo(HVector2 controlPoint1, HVector2 controlPoint2) {
        setCubicBezierinfo(ptr, controlPoint1, controlPoint2);
    }

    // 添加动画回调
    public void addAnimationListener(HBKCallback1 listener) {
        // Listeners can only be cleared all at once, through removeAllAnimationListener.
        addAnimationListener(ptr, listener);
    }

    // 清除回调函数
    public void removeAllAnimationListener() {
        removeAllAnimationListener(ptr);
    }

    private native void addAnimationListener(long ptrToken, HBKCallback1 listener);

    private native float getDuration(long ptrToken);

    private native float getRealDuration(long ptrToken);

    private native void removeAllAnimationListener(long ptrToken);

    private native void setAnimationInfo(long ptrToken, HBKScaleAnimInfo animInfo);

    private native void setCubicBezierinfo(long ptrToken, HVector2 controlPoint1, HVector2 controlPoint2);

    private native void setDuration(long ptrToken, float duration);

    private native void setFPS(long ptrToken, float fps);

    private native void setInterpolateType(long ptrToken, int interpolateType);

    private native void setLoopType(long ptrToken, int loopType);

    private native void setRepeatCount(long ptrToken, int repeatCount);

    private native void setStartDelay(long ptrToken, float delay);

    private native void setStartTime(long ptrToken, float startTime);
}
