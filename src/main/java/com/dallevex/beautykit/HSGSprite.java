/*
 * Wraps a native 2D sprite by holding its handle ptr and forwarding each public call to the
 * private native method declared just before it. The calls cover destruction, render groups, size
 * and placement, visibility, bounding box and mask queries, transforms, resource and mask names,
 * scale type, and frame playback timing. State lives on the native side; Java keeps only the
 * handle and copies nothing back. HSGScrollSprite extends this class and reads ptr, which is why
 * the field is protected.
 */
package com.dallevex.beautykit;

public class HSGSprite implements HBKObjectInterface {

    /**
     * This native handle is 0 until the constructor sets it. It is then passed as the first
     * argument of every native call.
     */
    protected long ptr = 0L;
    public HSGSprite(long nativePtr) {
        ptr = nativePtr;
    }
    public long getNativePtr() {
        return ptr;
    }
    /**
     * Values are sent to native code by position, so Stretch is 0 and PreserveAspectRatioAndFill
     * is 3. Reordering the constants changes what native code receives.
     */
    public enum HBKSpriteScaleType {
        HBKSpriteScaleTypeStretch,
        HBKSpriteScaleTypeNoScale,
        HBKSpriteScaleTypePreserveAspectRatio,
        HBKSpriteScaleTypePreserveAspectRatioAndFill,
    }
    native private void destroy(long ptr);
    public void destroy() {
        // Releases the native sprite. The ptr field is left unchanged, so later calls on this
        // object still pass the same handle.
        destroy(ptr);
    }

    native private void setRenderGroup(long ptr, int renderGroup);
    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr, renderGroup);
    }

    native private void setSize(long ptr, float newWidth, float newHeight);
    public void setSize(float newWidth, float newHeight) {
        setSize(ptr, newWidth, newHeight);
    }

    native private void setPosition(long ptr, float x, float y);
    public void setPosition(float x, float y) {
        setPosition(ptr, x, y);
    }

    native private void setCenter(long ptr, float centerX, float centerY);
    public void setCenter(float centerX, float centerY) {
        setCenter(ptr, centerX, centerY);
    }

    native private void setVisible(long ptr, boolean visible);
    public void setVisible(boolean visible) {
        setVisible(ptr, visible);
    }

    native private HBoundingBox getBoundingBox(long ptr);
    public HBoundingBox getBoundingBox() {
        return getBoundingBox(ptr);
    }

    native private void translate(long ptr, float tx, float ty);
    public void translate(float tx, float ty) {
        translate(ptr, tx, ty);
    }

    native private void setTranslation(long ptr, float tx, float ty);
    public void setTranslation(float tx, float ty) {
        setTranslation(ptr, tx, ty);
    }

    native private void rotate(long ptr, float r);
    public void rotate(float r) {
        rotate(ptr, r);
    }

    // 设置旋转角度
    native private void setRotation(long ptr, float r);
    public void setRotation(float r) {
        setRotation(ptr, r);
    }

    native private void scale(long ptr, float sx, float sy);
    public void scale(float sx, float sy) {
        scale(ptr, sx, sy);
    }

    native private void setScale(long ptr, float sx, float sy);
    public void setScale(float sx, float sy) {
        setScale(ptr, sx, sy);
    }

    native private void setTransform(long ptr, HMatrix matrix);
    public void setTransform(HMatrix matrix) {
        // Passes the HMatrix object reference itself, and native code reads its contents.
        setTransform(ptr, matrix);
    }

    native private HBoundingBox getScaleBoundingBox(long ptr, float sx, float sy);
    public HBoundingBox getScaleBoundingBox(float sx, float sy) {
        // The scale factors go only to the native query; nothing in Java stores them.
        return getScaleBoundingBox(ptr, sx, sy);
    }

    native private float getWidth(long ptr);
    public float getWidth() {
        return getWidth(ptr);
    }

    native private float getHeight(long ptr);
    public float getHeight() {
        return getHeight(ptr);
    }

    native private void setSpriteResourceName(long ptr, String name);
    public void setSpriteResourceName(String name) {
        setSpriteResourceName(ptr, name);
    }

    native private void setSpriteMaskResourceName(long ptr, String maskName);
    public void setSpriteMaskResourceName(String maskName) {
        setSpriteMaskResourceName(ptr, maskName);
    }

    native private void setScaleType(long ptr, int scaleType);
    public void setScaleType(HBKSpriteScaleType scaleType) {
        // Sends the ordinal. A null scaleType throws NullPointerException before the native call.
        setScaleType(ptr, scaleType.ordinal());
    }

    native private float getSpriteWidth(long ptr);
    public float getSpriteWidth() {
        return getSpriteWidth(ptr);
    }

    native private float getSpriteHeight(long ptr);
    public float getSpriteHeight() {
        return getSpriteHeight(ptr);
    }

    native private HBoundingMask getBoundingMask(long ptr);
    public HBoundingMask getBoundingMask() {
        // The mask object is built and returned by native code, and this method adds nothing to
        // it.
        return getBoundingMask(ptr);
    }

    native private double getFrametime(long ptr);
    public double getFrametime() {
        return getFrametime(ptr);
    }

    native private double getMaxFrametime(long ptr);
    public double getMaxFrametime() {
        return getMaxFrametime(ptr);
    }

    native private void addTime(long ptr, double time);
    public void addTime(double time) {
        // This method and the time and frame methods below all act on one native playback state
        // reached through ptr. Java keeps no clock or frame counter of its own.
        addTime(ptr, time);
    }

    native private void setFrameTime(long ptr, double frameTime);
    public void setFrameTime(double frameTime) {
        setFrameTime(ptr, frameTime);
    }

    native private void resetTime(long ptr);
    public void resetTime() {
        resetTime(ptr);
    }

    native private int getFrameIndex(long ptr);
    public int getFrameIndex() {
        return getFrameIndex(ptr);
    }

    native private int getMaxFrameCount(long ptr);
    public int getMaxFrameCount() {
        return getMaxFrameCount(ptr);
    }

    native private void increaseFrameIndex(long ptr);
    public void increaseFrameIndex() {
        increaseFrameIndex(ptr);
    }

    native private void setFrameIndex(long ptr, int frameIndex);
    public void setFrameIndex(int frameIndex) {
        setFrameIndex(ptr, frameIndex);
    }

    native private boolean isPlayEnd(long ptr);
    public boolean isPlayEnd() {
        // The end-of-play state is computed natively from that shared playback state.
        return isPlayEnd(ptr);
    }

    native private void setAlpha(long ptr, float alpha);
    /**
     * Alpha is passed unclamped; any range is decided by native code.
     */
    public void setAlpha(float alpha) {
        setAlpha(ptr, alpha);
    }
}
