/*
 * Wraps one native animation track entry handle and exposes its playback timing, blending and
 * threshold values through getters and setters that forward the stored handle to a private native
 * method. Related objects come back as new Java wrappers: getAnimation builds an HSpineAnimation
 * and getNext builds another HTrackEntry, so each step along the chain creates a new object. Mix
 * blend modes cross the native boundary as enum ordinals, so the order of the HAnimationMixBlend
 * constants fixes the integers exchanged with native code.
 */
package com.dallevex.beautykit;

public class HTrackEntry implements HBKObjectInterface {

    /**
     * Native handle set by the constructor; no method in this class changes it, so every call
     * targets the same native entry.
     */
    protected long ptr = 0;

    public HTrackEntry(long nativePtr) {
        ptr = nativePtr;
    }

    /**
     * 底层对象指针
     *
     * @return 底层对象指针
     */
    @Override
    public long getNativePtr() {
        return ptr;
    }

    /**
     * 获取动画轨道索引
     *
     * @return 动画轨道索引
     */
    public int getTrackIndex() {
        return getTrackIndex(ptr);
    }

    /**
     * 获取设置动画
     *
     * @return 该轨道需要使用的动画
     */
    public HSpineAnimation getAnimation() {
        // A new HSpineAnimation wrapper is made on every call, with no zero check on the returned
        // handle.
        return new HSpineAnimation(getAnimation(ptr));
    }

    /**
     * 获取是否循环
     *
     * @return 是否循环
     */
    public boolean getLoop() {
        return getLoop(ptr);
    }

    /**
     * 设置是否重复播放动画
     *
     * @param loop 是否重复播放
     */
    public void setLoop(boolean loop) {
        setLoop(ptr, loop);
    }

    /**
     * 获取是否持有前一个动画
     *
     * @return 是否持有前一个动画
     */
    public boolean getHoldPrevious() {
        // Read-only here: the class has no setter for this flag. The same is true for delay, track
        // time, track end, animation start, end, last and time, and time scale.
        return getHoldPrevious(ptr);
    }

    /**
     * 获取上个动画结束时的延迟
     *
     * @return 上个动画结束时的延迟
     */
    public float getDelay() {
        return getDelay(ptr);
    }

    /**
     * 获取动画逝去的时间
     *
     * @return 已逝去的时间
     */
    public float getTrackTime() {
        return getTrackTime(ptr);
    }

    /**
     * Returns the native track end value as a float, with no conversion in Java.
     */
    public float getTrackEnd() {
        return getTrackEnd(ptr);
    }

    /**
     * 获取动画开始时间
     *
     * @return 动画开始时间
     */
    public float getAnimationStart() {
        return getAnimationStart(ptr);
    }

    /**
     * 获取动画结束时间
     *
     * @return 动画结束时间
     */
    public float getAnimationEnd() {
        return getAnimationEnd(ptr);
    }

    /**
     * 获取最后一次运行动画的时间
     *
     * @return 上次运行动画的时间
     */
    public float getAnimationLast() {
        return getAnimationLast(ptr);
    }

    /**
     * 获取当前动画的运行时间，时间在${animationStart}，${animationEnd}之间
     *
     * @return 当前动画的运行时间
     */
    public float getAnimationTime() {
        return getAnimationTime(ptr);
    }

    /**
     * 获取时间缩放
     *
     * @return 时间缩放
     */
    public float getTimeScale() {
        return getTimeScale(ptr);
    }

    /**
     * 获取混合透明度
     *
     * @return 混合透明度
     */
    public float getAlpha() {
        return getAlpha(ptr);
    }

    /**
     * 设置混合透明度
     *
     * @param alpha 混合透明度
     */
    public void setAlpha(float alpha) {
        // Java applies no clamping, so any value reaches native code unchanged.
        setAlpha(ptr, alpha);
    }

    /**
     * 获取给定时间之前触发的事件
     *
     * @return 触发事件的最小时间；超出时间间隔的时间不触发事件
     */
    public float getEventThreshold() {
        return getEventThreshold(ptr);
    }

    /**
     * 设置事件触发的最小时间,时间必须在${animationStart},${animationEnd}之间
     *
     * @param threshold 最小触发时间
     */
    public void setEventThreshold(float threshold) {
        // Java does not check the documented bounds; the attachment and draw order threshold
        // setters are the same.
        setEventThreshold(ptr, threshold);
    }

    /**
     * 给定时间前触发的附件获取
     *
     * @return 触发附件的最小时间；超出时间间隔的时间不触发附件
     */
    public float getAttachmentThreshold() {
        return getAttachmentThreshold(ptr);
    }

    /**
     * 设置附件触发的最小时间,时间必须在${animationStart},${animationEnd}之间
     *
     * @param threshold 最小触发时间
     */
    public void setAttachmentThreshold(float threshold) {
        setAttachmentThreshold(ptr, threshold);
    }

    /**
     * 在给定的时间之前触发到draw order的改变
     *
     * @return 触发到draw order更改的最小时间：超出时间间隔时间的时间不会触发该事件
     */
    public float getDrawOrderThreshold() {
        return getDrawOrderThreshold(ptr);
    }

    /**
     * 设置触发到draw order的改变的最小时间,时间必须在${animationStart},${animationEnd}之间
     *
     * @param threshold 最小触发时间
     */
    public void setDrawOrderThreshold(float threshold) {
        setDrawOrderThreshold(ptr, threshold);
    }

    /**
     * 获取下一个轨道项
     *
     * @return 下一个轨道项
     */
    public HTrackEntry getNext() {
        // Each call wraps the returned handle in a new HTrackEntry with no zero check. getNext
        // never returns null, so null cannot mark the end of the chain.
        return new HTrackEntry(getNext(ptr));
    }

    /**
     * 获取该动画是否完成了本次循环
     *
     * @return 动画是否完成本次循环
     */
    public boolean isComplete() {
        return isComplete(ptr);
    }

    /**
     * 获取混合的时间，
     * ${mixTime}不表示动画播放的实际时间，而是控制混合操作
     *
     * @return 混合的时间
     */
    public float getMixTime() {
        return getMixTime(ptr);
    }

    /**
     * 设置混合的时间，
     * ${mixTime}不表示动画播放的实际时间，而是控制混合操作
     *
     * @param mixTime 混合的时间
     */
    public void setMixTime(float mixTime) {
        setMixTime(ptr, mixTime);
    }

    /**
     * 获取混合时间间隔
     *
     * @return 混合时间间隔
     */
    public float getMixDuration() {
        return getMixDuration(ptr);
    }

    /**
     * 设置混合时间间隔（从一个动画过渡到下一个动画花费了多少时间）
     *
     * @param mixDuration 混合时间间隔（从一个动画过渡到下一个动画花费了多少时间）
     */
    public void setMixDuration(float mixDuration) {
        setMixDuration(ptr, mixDuration);
    }

    /**
     * 图像混合模式,能够与底下的动画融合显示
     *
     * @return 图像混合模式
     */
    public HAnimationMixBlend getMixBlend() {
        // The native int is used as an index into values(): 0 gives HAnimationMixBlend_Setup and 2
        // gives HAnimationMixBlend_Replace. A value outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return HAnimationMixBlend.values()[getMixBlend(ptr)];
    }

    /**
     * 图像混合模式,能够与底下的动画融合显示
     *
     * @param blend 图像混合模式
     */
    public void setMixBlend(HAnimationMixBlend blend) {
        // Sends the constant's ordinal; for example, HAnimationMixBlend_Add is sent as 3. A null
        // blend throws NullPointerException before native code is reached.
        setMixBlend(ptr, blend.ordinal());
    }

    /**
     * 动画事件类型
     */
    public enum HAnimationEventType {
        HAnimationEventType_Start,
        HAnimationEventType_Interrupt,
        HAnimationEventType_End,
        HAnimationEventType_Complete,
        HAnimationEventType_Dispose,
        HAnimationEventType_Event
    }

    /**
     * 图像混合模式
     */
    public enum HAnimationMixBlend {
        /**
         * Declaration order matters, because getMixBlend and setMixBlend convert by ordinal.
         * Inserting or reordering constants changes the integers exchanged with native code.
         */
        HAnimationMixBlend_Setup,
        HAnimationMixBlend_First,
        HAnimationMixBlend_Replace,
        HAnimationMixBlend_Add
    }

    private native long getAnimation(long cppHandle);

    private native void setMixTime(long cppHandle, float mixTime);

    /**
     * Returns the blend as a raw int; only getMixBlend turns it into the enum.
     */
    private native int getMixBlend(long cppHandle);

    private native void setMixBlend(long cppHandle, int mixBlend);

    private native int getTrackIndex(long cppHandle);

    private native boolean getLoop(long cppHandle);

    private native void setLoop(long cppHandle, boolean loop);

    private native boolean getHoldPrevious(long cppHandle);

    private native float getDelay(long cppHandle);

    private native float getTrackTime(long cppHandle);

    private native float getTrackEnd(long cppHandle);

    private native float getAnimationStart(long cppHandle);

    private native float getAnimationEnd(long cppHandle);

    private native float getAnimationLast(long cppHandle);

    private native float getAnimationTime(long cppHandle);

    private native float getTimeScale(long cppHandle);

    private native float getAlpha(long cppHandle);

    private native void setAlpha(long cppHandle, float alpha);

    private native float getEventThreshold(long cppHandle);

    private native void setEventThreshold(long cppHandle, float eventThreshold);

    private native float getAttachmentThreshold(long cppHandle);

    private native void setAttachmentThreshold(long cppHandle, float attachmentThreshold);

    private native float getDrawOrderThreshold(long cppHandle);

    private native void setDrawOrderThreshold(long cppHandle, float drawOrderThreshold);

    private native long getNext(long cppHandle);

    private native boolean isComplete(long cppHandle);

    private native float getMixTime(long cppHandle);

    private native float getMixDuration(long cppHandle);

    private native void setMixDuration(long cppHandle, float mixDuration);
}
