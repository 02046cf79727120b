/*
 * Wraps a native overlay view that plays an animation loaded from an effect config package or from
 * a spine asset. It controls playback, registers a state listener, animates moves and sizes, and
 * sets the layout. Every public method forwards to a private native method of the same name and
 * passes the handle ptr first, and the class declares no fields of its own. Enum arguments cross
 * as their ordinal ints, and views used for relative layout cross as native handles, with null
 * sent as 0.
 */
package com.dallevex.beautykit;

public class HBKOverlayAnimationView extends HBKOverlayView {

    public HBKOverlayAnimationView(long ptr) {
        super(ptr);
    }

    /**
     * These constants are the type argument of the HBKCallback1 registered by
     * setAnimationListener, so the listener is typed to one of these three states.
     */
    public enum HBKOverlayAnimationState {
        HBKOverlayAnimationStateStart, HBKOverlayAnimationStateRepeat, HBKOverlayAnimationStateFinish
    }


    /**
     * 使用动画特效配置包
     *
     * @param packagePath
     */
    public void setInputUsingEffectConfigPackage(String packagePath) {
        // Both input setters pass the path straight through; Java checks neither the path nor
        // whether it exists.
        setInputUsingEffectConfigPackage(ptr, packagePath);
    }

    /**
     * 使用spine动画
     *
     * @param assetPath spine资源路径
     */
    public void setInputUsingSpineAnimation(String assetPath) {
        setInputUsingSpineAnimation(ptr, assetPath);
    }

    /**
     * The flag reaches native code unchanged. It is a separate call from pause, play and restart,
     * each of which makes its own single native call.
     */
    public void setPlayOnce(boolean isPlayOnce) {
        setPlayOnce(ptr, isPlayOnce);
    }

    /**
     * 暂停动画
     */
    public void pause() {
        pause(ptr);
    }

    /**
     * 恢复动画
     */
    public void play() {
        play(ptr);
    }

    /**
     * 从头开始播放
     */
    public void restart() {
        restart(ptr);
    }

    /**
     * The name and the callback object go to native code together; the native parameter calls the
     * name fieldName. This class keeps no reference of its own to the listener.
     */
    public void setAnimationListener(String name, HBKCallback1<HBKOverlayAnimationState> animationListener) {
        setAnimationListener(ptr, name, animationListener);
    }

    /**
     * 动画，改变位置和尺寸
     *
     * @param x                   x坐标
     * @param y                   y坐标
     * @param width               宽度
     * @param height              高度
     * @param duration            持续时间
     * @param animationInterpolation 插值方法
     */
    public void animateToRect(int x, int y, int width, int height, double duration, HBKCommon.HBKAnimationInterpolation animationInterpolation) {
        // The interpolation crosses as its ordinal, so reordering the constants of
        // HBKCommon.HBKAnimationInterpolation changes the int that native code receives. A null
        // interpolation throws NullPointerException here, before any native call. The duration is
        // passed on as a double, unconverted.
        animateToRect(ptr, x, y, width, height, duration, animationInterpolation.ordinal());
    }

    @Override
    public void setRenderGroup(int renderGroup) {
        // Native methods belong to the class that declares them. The native library must therefore
        // supply this class's entries separately from those of other overlay views, even where the
        // behaviour matches.
        setRenderGroup(ptr, renderGroup);
    }

    @Override
    public int getRenderGroup() {
        return getRenderGroup(ptr);
    }

    @Override
    public void setVisible(boolean isVisible) {
        setVisible(ptr, isVisible);
    }

    @Override
    public boolean isVisible() {
        return isVisible(ptr);
    }

    @Override
    public void setScaleRatio(float scaleRatio) {
        setScaleRatio(ptr, scaleRatio);
    }

    @Override
    public float getScaleRatio() {
        return getScaleRatio(ptr);
    }

    @Override
    public void destroy() {
        destroy(ptr);
    }

    @Override
    public void makeDirty() {
        makeDirty(ptr);
    }

    @Override
    public void setPosition(int x, int y) {
        setPosition(ptr, x, y);
    }

    @Override
    public void setSize(int width, int height) {
        setSize(ptr, width, height);
    }

    @Override
    public void centerInParent(boolean enabled) {
        // The enabled flag is forwarded as given, so passing false makes the same native call
        // rather than being skipped in Java.
        centerInParent(ptr, enabled);
    }

    @Override
    public void centerHorizontal(boolean enabled) {
        centerHorizontal(ptr, enabled);
    }

    @Override
    public void centerVertical(boolean enabled) {
        centerVertical(ptr, enabled);
    }

    @Override
    public void alignParentTop(boolean enabled) {
        alignParentTop(ptr, enabled);
    }

    @Override
    public void alignParentBottom(boolean enabled) {
        alignParentBottom(ptr, enabled);
    }

    @Override
    public void alignParentLeft(boolean enabled) {
        alignParentLeft(ptr, enabled);
    }

    @Override
    public void alignParentRight(boolean enabled) {
        alignParentRight(ptr, enabled);
    }

    @Override
    public void setMargin(int margin) {
        setMargin(ptr, margin);
    }

    @Override
    public void setMarginLeft(int margin) {
        setMarginLeft(ptr, margin);
    }

    @Override
    public void setMarginRight(int margin) {
        setMarginRight(ptr, margin);
    }

    @Override
    public void setMarginTop(int margin) {
        setMarginTop(ptr, margin);
    }

    @Override
    public void setMarginBottom(int margin) {
        setMarginBottom(ptr, margin);
    }

    @Override
    public void toLeftOf(HBKOverlayView child) {
        // A null reference view is sent as handle 0 instead of raising NullPointerException. Every
        // relative-layout method below uses this same mapping before its native call.
        long childPtr = child == null ? 0 : child.getNativePtr();
        toLeftOf(ptr, childPtr);
    }

    @Override
    public void toRightOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        toRightOf(ptr, childPtr);
    }

    @Override
    public void aboveOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        aboveOf(ptr, childPtr);
    }

    @Override
    public void belowOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        belowOf(ptr, childPtr);
    }

    @Override
    public void alignTopOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        alignTopOf(ptr, childPtr);
    }

    @Override
    public void alignBottomOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        alignBottomOf(ptr, childPtr);
    }

    @Override
    public void alignLeftOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        alignLeftOf(ptr, childPtr);
    }

    @Override
    public void alignRightOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        alignRightOf(ptr, childPtr);
    }

    @Override
    public void alignBaselineOf(HBKOverlayView child) {
        long childPtr = child == null ? 0 : child.getNativePtr();
        alignBaselineOf(ptr, childPtr);
    }

    /**
     * The private natives mirror the public API with the handle added in front.
     * setAnimationListener is the one that passes a Java callback object, not just primitives and
     * strings.
     */
    private native void setInputUsingEffectConfigPackage(long nativePtr, String packagePath);

    private native void setInputUsingSpineAnimation(long nativePtr, String assetPath);

    private native void setPlayOnce(long nativePtr, boolean isPlayOnce);

    private native void setVisible(long nativePtr, boolean isVisible);

    private native void setScaleRatio(long nativePtr, float scaleRatio);

    private native void pause(long nativePtr);

    private native void play(long nativePtr);

    private native void restart(long nativePtr);

    private native int getRenderGroup(long nativePtr);

    private native float getScaleRatio(long nativePtr);

    private native boolean isVisible(long nativePtr);

    private native void animateToRect(long nativePtr, int x, int y, int width, int height, double duration, int animationInterpolation);

    private native void setRenderGroup(long nativePtr, int renderGroup);

    private native void setAnimationListener(long nativePtr, String fieldName, HBKCallback1<HBKOverlayAnimationState> animationListener);

    private native void destroy(long nativePtr);

    private native void makeDirty(long nativePtr);

    private native void setPosition(long nativePtr, int x, int y);

    private native void setSize(long nativePtr, int width, int height);

    private native void centerInParent(long nativePtr, boolean enabled);

    private native void centerHorizontal(long nativePtr, boolean enabled);

    private native void centerVertical(long nativePtr, boolean enabled);

    private native void alignParentTop(long nativePtr, boolean enabled);

    private native void alignParentBottom(long nativePtr, boolean enabled);

    private native void alignParentLeft(long nativePtr, boolean enabled);

    private native void alignParentRight(long nativePtr, boolean enabled);

    private native void setMargin(long nativePtr, int margin);

    private native void setMarginLeft(long nativePtr, int margin);

    private native void setMarginRight(long nativePtr, int margin);

    private native void setMarginTop(long nativePtr, int margin);

    private native void setMarginBottom(long nativePtr, int margin);

    private native void toLeftOf(long nativePtr, long childPtr);

    private native void toRightOf(long nativePtr, long childPtr);

    private native void aboveOf(long nativePtr, long childPtr);

    private native void belowOf(long nativePtr, long childPtr);

    private native void alignTopOf(long nativePtr, long childPtr);

    private native void alignBottomOf(long nativePtr, long childPtr);

    private native void alignLeftOf(long nativePtr, long childPtr);

    private native void alignRightOf(long nativePtr, long childPtr);

    private native void alignBaselineOf(long nativePtr, long childPtr);
}
