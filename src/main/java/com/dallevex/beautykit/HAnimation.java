package com.dallevex.beautykit;

/**
 * A HAnimation object is used to perform animations on the HTexture2D objects.
 */
public class HAnimation implements HBKObjectInterface {
    protected long ptr = 0;

    /**
     * Stores the pointer as given. No native object is made or released here, and a 0 pointer is
     * not rejected.
     */
    public HAnimation(long ptr) {
        this.ptr = ptr;
    }

    /**
     * Returns the native pointer of this class
     * @return The native pointer of this class
     */
    @Override
    public long getNativePtr() {
        return this.ptr;
    }

    /**
     * Adds a HSpriteFrame to a HAnimation.
     * The frame will be added with one "delay unit".
     * @param frame The frame of HSpriteFrame
     */
    public void addSpriteFrame(HSpriteFrame frame) {
        // A null frame is sent as pointer 0 rather than raising a NullPointerException.
        addSpriteFrame(ptr, frame == null ? 0 : frame.getNativePtr());
    }

    /**
     * Adds a HSpriteFrame to a HAnimation by the specified file.
     * The frame will be added with one "delay unit".
     * @param fileName The file of HSpriteFrame
     */
    public void addSpriteFrameWithFile(String fileName) {
        addSpriteFrameWithFile(ptr, fileName);
    }

    /**
     * Adds a frame with a texture and a rect.
     * The frame will be added with one "delay unit".
     * @param texture The texture of frame
     * @param rect The rect of frame
     */
    public void addSpriteFrameWithTexture(HTexture2D texture, HBKRectF rect) {
        // A null texture maps to 0, but rect is handed over as the Java object itself, null
        // included.
        addSpriteFrameWithTexture(ptr, texture == null ? 0 : texture.getNativePtr(), rect);
    }

    /**
     * Return TotalDelayUnits of HAnimation.
     * @return The ToTalDelayUnits
     */
    public float getTotalDelayUnits() {
        // The sum of the delay units of all frames. Three frames added with the methods above give
        // 3.
        return getTotalDelayUnits(ptr);
    }

    /**
     * Sets the delay in seconds of the "delay unit" in an animation.
     * @param delayPerUnit The delay per units, The unit is second
     */
    public void setDelayPerUnit(float delayPerUnit) {
        setDelayPerUnit(ptr, delayPerUnit);
    }

    /**
     * Returns the delay in seconds of the "delay unit" in an animation.
     * @return The delay of per units
     */
    public float getDelayPerUnit() {
        return getDelayPerUnit(ptr);
    }

    /**
     * Returns the duration of the animation in seconds.
     * The result equals to totalDelayUnits * delayPerUnit.
     * @return The duration of HAnimation
     */
    public float getDuration() {
        // Example per the contract above: 3 delay units at 0.1 s per unit give a duration of 0.3
        // s.
        return getDuration(ptr);
    }

    /**
     * Sets whether to restore the original frame when the animation finishes.
     * @param restoreOriginalFrame Turn on or off restore original frame
     */
    public void setRestoreOriginalFrame(boolean restoreOriginalFrame) {
        setRestoreOriginalFrame(ptr, restoreOriginalFrame);
    }

    /**
     * Returns how many times the animation should be repeated.
     * @return The loop times of HAnimation
     */
    public int getLoops() {
        return getLoops(ptr);
    }

    /**
     * Sets how many times the animation should be repeated.
     * @param loops The loop times of HAnimation
     */
    public void setLoops(int loops) {
        // The count is forwarded unchecked. Zero and negative values are not filtered here.
        setLoops(ptr, loops);
    }

    private native void addSpriteFrame(long ptr, long frame);
    private native void addSpriteFrameWithFile(long ptr, String fileName);
    private native void addSpriteFrameWithTexture(long ptr, long texture, HBKRectF rect);
    private native float getTotalDelayUnits(long ptr);
    private native void setDelayPerUnit(long ptr, float delay);
    private native float getDelayPerUnit(long ptr);
    private native float getDuration(long ptr);
    private native void setRestoreOriginalFrame(long ptr, boolean restoreOriginalFrame);
    private native int getLoops(long ptr);
    private native void setLoops(long ptr, int loops);
}
