package com.dallevex.beautykit;

/**
 * A HAnimationFrame object is used to represent an animation frame: a SpriteFrame and the delay per units of the HSpriteFrame.
 */
public class HAnimationFrame implements HBKObjectInterface {
    protected long ptr = 0;

    /**
     * Wraps a frame pointer. Both accessors below read and write the native frame directly, and no
     * value is cached here.
     */
    public HAnimationFrame(long ptr) {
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
    * How many units of time the frame takes.
    * @return How many units of time the frame takes.
    */
    public float getDelayUnits() {
        return getDelayUnits(ptr);
    }

    /**
     * How many units of time the frame takes.
     * @param delayUnits How many units of time the frame takes. This is the time interval between the different frames playing.
     */
    public void setDelayUnits(float delayUnits) {
        // The value is a float, so fractional units such as 0.5 are passed through unchanged.
        setDelayUnits(ptr, delayUnits);
    }

    private native float getDelayUnits(long ptr);
    private native void setDelayUnits(long ptr, float delayUnits);
}
