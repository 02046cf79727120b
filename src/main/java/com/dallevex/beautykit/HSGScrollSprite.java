/*
 * Wraps a native scrolling sprite and adds setters for a scroll region and a scroll speed. The
 * sprite is identified by the handle ptr that HSGSprite stores. Every public method passes ptr and
 * its arguments straight to a private native method and returns the native result unchanged, so
 * all state lives on the native side and the Java object keeps only the handle. The class repeats
 * every HSGSprite operation with its own private natives because the superclass natives are
 * private. Under JNI naming, these bind to native functions registered for HSGScrollSprite rather
 * than for HSGSprite.
 */
package com.dallevex.beautykit;

public class HSGScrollSprite  extends HSGSprite {
    /**
     * Takes a handle made on the native side. HSGSprite's constructor stores it without a check,
     * so a 0 handle would be passed to every native call.
     */
    public HSGScrollSprite(long ptr) {
        super(ptr);
    }

    /**
     * These are the native halves of the two scroll setters. The leading long parameter keeps them
     * apart from the public overloads of the same names.
     */
    native private void setFrame(long ptr, float x, float y, float width, float height);
    native private void setSpeed(long ptr, float speed);

    // 设置resource文件的滚动区域
    public void setFrame(float x, float y, float width, float height) {
        // The region is handed to native code as given. Nothing here checks that width or height
        // is positive.
        setFrame(ptr, x, y, width, height);
    }

    // 设置resource文件的滚动速度
    public void setSpeed(float speed) {
        // The speed goes to native code unchanged, with no range check in Java.
        setSpeed(ptr, speed);
    }

    /**
     * This overrides the superclass destroy so the call reaches this class's native destroy, not
     * HSGSprite's. The ptr field keeps its value afterwards, so the wrapper alone cannot tell that
     * the handle was released.
     */
    public void destroy() {
        destroy(ptr);
    }
    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr, renderGroup);
    }
    public void setSize(float newWidth, float newHeight) {
        setSize(ptr, newWidth, newHeight);
    }
    public void setPosition(float x, float y) {
        setPosition(ptr, x, y);
    }
    public void setCenter(float centerX, float centerY) {
        setCenter(ptr, centerX, centerY);
    }
    public void setVisible(boolean visible) {
        setVisible(ptr, visible);
    }
    public HBoundingBox getBoundingBox() {
        return getBoundingBox(ptr);
    }
    public void translate(float tx, float ty) {
        translate(ptr, tx, ty);
    }
    public void setTranslation(float tx, float ty) {
        setTranslation(ptr, tx, ty);
    }
    public void rotate(float r) {
        rotate(ptr, r);
    }
    // 设置旋转角度
    public void setRotation(float r) {
        setRotation(ptr, r);
    }
    public void scale(float sx, float sy) {
        scale(ptr, sx, sy);
    }
    public void setScale(float sx, float sy) {
        setScale(ptr, sx, sy);
    }
    public void setTransform(HMatrix matrix) {
        setTransform(ptr, matrix);
    }
    public HBoundingBox getScaleBoundingBox(float sx, float sy) {
        return getScaleBoundingBox(ptr, sx, sy);
    }
    public float getWidth() {
        return getWidth(ptr);
    }
    public float getHeight() {
        return getHeight(ptr);
    }
    public void setSpriteResourceName(String name) {
        setSpriteResourceName(ptr, name);
    }
    public void setSpriteMaskResourceName(String maskName) {
        setSpriteMaskResourceName(ptr, maskName);
    }
    public void setScaleType(HBKSpriteScaleType scaleType) {
        // This sends the enum's position, so native code depends on the declaration order of
        // HBKSpriteScaleType in HSGSprite. A null scaleType throws NullPointerException here,
        // before any native call.
        setScaleType(ptr, scaleType.ordinal());
    }
    public float getSpriteWidth() {
        return getSpriteWidth(ptr);
    }
    public float getSpriteHeight() {
        return getSpriteHeight(ptr);
    }
    public HBoundingMask getBoundingMask() {
        return getBoundingMask(ptr);
    }
    public double getFrametime() {
        return getFrametime(ptr);
    }
    public double getMaxFrametime() {
        return getMaxFrametime(ptr);
    }

    /**
     * The time and frame calls in this block all reach the same native object through ptr, so
     * their effects combine there. Java keeps no copy of the time or the frame index.
     */
    public void addTime(double time) {
        addTime(ptr, time);
    }
    public void setFrameTime(double frameTime) {
        setFrameTime(ptr, frameTime);
    }
    public void resetTime() {
        resetTime(ptr);
    }
    public int getFrameIndex() {
        return getFrameIndex(ptr);
    }
    public int getMaxFrameCount() {
        return getMaxFrameCount(ptr);
    }
    public void increaseFrameIndex() {
        increaseFrameIndex(ptr);
    }
    public void setFrameIndex(int frameIndex) {
        setFrameIndex(ptr, frameIndex);
    }
    public boolean isPlayEnd() {
        return isPlayEnd(ptr);
    }
    public void setAlpha(float alpha) {
        setAlpha(ptr, alpha);
    }

    /**
     * These private natives mirror those in HSGSprite and must stay declared here, because a
     * subclass cannot call its superclass's private methods. Each one needs a native
     * implementation matching this class.
     */
    native private void destroy(long ptr);
    native private void setRenderGroup(long ptr, int renderGroup);
    native private void setSize(long ptr, float newWidth, float newHeight);
    native private void setPosition(long ptr, float x, float y);
    native private void setCenter(long ptr, float centerX, float centerY);
    native private void setVisible(long ptr, boolean visible);
    native private HBoundingBox getBoundingBox(long ptr);
    native private void translate(long ptr, float tx, float ty);
    native private void setTranslation(long ptr, float tx, float ty);
    native private void rotate(long ptr, float r);
    native private void setRotation(long ptr, float r);
    native private void scale(long ptr, float sx, float sy);
    native private void setScale(long ptr, float sx, float sy);
    native private void setTransform(long ptr, HMatrix matrix);
    native private HBoundingBox getScaleBoundingBox(long ptr, float sx, float sy);
    native private float getWidth(long ptr);
    native private float getHeight(long ptr);
    native private void setSpriteResourceName(long ptr, String name);
    native private void setSpriteMaskResourceName(long ptr, String maskName);
    native private void setScaleType(long ptr, int scaleType);
    native private float getSpriteWidth(long ptr);
    native private float getSpriteHeight(long ptr);
    native private HBoundingMask getBoundingMask(long ptr);
    native private double getFrametime(long ptr);
    native private double getMaxFrametime(long ptr);
    native private void addTime(long ptr, double time);
    native private void setFrameTime(long ptr, double frameTime);
    native private void resetTime(long ptr);
    native private int getFrameIndex(long ptr);
    native private int getMaxFrameCount(long ptr);
    native private void increaseFrameIndex(long ptr);
    native private void setFrameIndex(long ptr, int frameIndex);
    native private boolean isPlayEnd(long ptr);
    native private void setAlpha(long ptr, float alpha);
}
