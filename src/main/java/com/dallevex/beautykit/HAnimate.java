package com.dallevex.beautykit;

/**
 * An action that plays an animation
 */
public class HAnimate extends HActionInterval {
    public HAnimate(long ptr) {
        super(ptr);
    }

    /**
     * Sets the animation
     * @param animation The animation of HAnimate
     */
    public void setAnimation(HAnimation animation) {
        // A null animation is sent as native pointer 0 instead of throwing on this side.
        setAnimation(ptr, animation == null ? 0 : animation.getNativePtr());
    }

    /**
     * Get the animation of HAnimate
     * @return The animation of HAnimate
     */
    public HAnimation getAnimation() {
        // A new wrapper is made on every call, so two calls give different objects for the same
        // native animation. Compare them with getNativePtr().
        return new HAnimation(getAnimation(ptr));
    }

    /**
     * Gets the current displayed frame.
     * The returned value is a 0-based index fot the frame.
     * @return The current displayed frame
     */
    public int getCurrentFrameIndex() {
        // The index is 0-based, so a five-frame animation reports 0 to 4.
        return getCurrentFrameIndex(ptr);
    }

    @Override
    public HAction clone() {
        return new HAction(clone(ptr));
    }

    @Override
    public HAction reverse() {
        return new HAction(reverse(ptr));
    }

    @Override
    public int getTag() {
        return getTag(ptr);
    }

    @Override
    public void setTag(int tag) {
        setTag(ptr, tag);
    }

    @Override
    public int  getFlags() {
        return getFlags(ptr);
    }

    @Override
    public void setFlags(int flags) {
        setFlags(ptr, flags);
    }

    private native long clone(long ptr);
    private native long reverse(long ptr);
    private native int getTag(long ptr);
    private native void setTag(long ptr, int tag);
    private native int getFlags(long ptr);
    private native void setFlags(long ptr, int tag);
    private native void setAnimation(long ptr, long animation);
    private native long getAnimation(long ptr);
    private native int getCurrentFrameIndex(long ptr);
}
