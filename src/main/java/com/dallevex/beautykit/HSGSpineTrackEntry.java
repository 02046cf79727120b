/*
 * Wraps a native Spine animation track entry through the handle ptr and exposes its timing,
 * looping, mixing and threshold properties, mostly as getter and setter pairs. Each public method
 * forwards ptr and its arguments to a private native method and caches nothing, so every getter
 * reads current native state. The two enums cross the boundary as positions: setters send
 * ordinal(), and getters index values() with the native int. Constant order must therefore match
 * the native numbering. Listener registration hands a name and a callback object to native code.
 */
package com.dallevex.beautykit;

public class HSGSpineTrackEntry implements HBKObjectInterface  {

    /**
     * This holds the handle to the native track entry. It is 0 until the constructor stores the
     * given value, and this class never reassigns it afterwards.
     */
    protected long ptr = 0L;
    public HSGSpineTrackEntry(long nativePtr) {
        ptr = nativePtr;
    }
    /**
     * Returns the stored handle unchanged, including 0 if that is what the constructor received.
     */
    public long getNativePtr() {
        return ptr;
    }

    /**
     * Native event codes map to these constants by position: code 0 is HSGSpineTrackEventTypeNone
     * and code 3 is HSGSpineTrackEventTypeEnd. Inserting or reordering constants shifts every
     * mapping.
     */
    public enum HSGSpineTrackEventType {
        HSGSpineTrackEventTypeNone,
        HSGSpineTrackEventTypeStart,
        HSGSpineTrackEventTypeInterrupt,
        HSGSpineTrackEventTypeEnd,
        HSGSpineTrackEventTypeComplete,
        HSGSpineTrackEventTypeDispose,
        HSGSpineTrackEventTypeCustom,
    }
    /**
     * Uses the same positional mapping as the event enum. For example, position 2 means
     * HSGSpineMixBlendReplace both when setMixBlend sends it and when getMixBlend reads it.
     */
    public enum HSGSpineMixBlend {
        HSGSpineMixBlendSetup,
        HSGSpineMixBlendFirst,
        HSGSpineMixBlendReplace,
        HSGSpineMixBlendAdd,
    }

    public boolean isNull() {
        // The answer comes from the native side; the Java handle itself is not compared with 0
        // here.
        return isNull(ptr);
    }
    public void setListener(String listenerName, HBKCallback2 callback) {
        // Registers the callback under listenerName with the native entry. The callback reference
        // is passed as is, so native code decides how long it is kept.
        setListener(ptr, listenerName, callback);
    }
    public HSGSpineTrackEventType getLastEventType() {
        // Converts the native int to an enum by index. For example, 4 yields
        // HSGSpineTrackEventTypeComplete, while a value below 0 or above 6 throws
        // ArrayIndexOutOfBoundsException. Each call to values() builds a fresh array.
        return HSGSpineTrackEventType.values()[getLastEventType(ptr)];
    }
    public int getTrackIndex() {
        return getTrackIndex(ptr);
    }

    public boolean getLoop() {
        // The setters from here on write straight to native state, and the matching getters read
        // it back. No value is validated or clamped in Java.
        return getLoop(ptr);
    }
    public void setLoop(boolean loop) {
        setLoop(ptr, loop);
    }
    public boolean getHoldPrevious() {
        return getHoldPrevious(ptr);
    }
    public void setHoldPrevious(boolean hold) {
        setHoldPrevious(ptr, hold);
    }
    public float getDelay() {
        return getDelay(ptr);
    }

    public void setDelay(float delay) {
        setDelay(ptr, delay);
    }
    public float getTrackTime() {
        return getTrackTime(ptr);
    }
    public void setTrackTime(float trackTime) {
        setTrackTime(ptr, trackTime);
    }
    public float getTrackEnd() {
        return getTrackEnd(ptr);
    }
    public void setTrackEnd(float time) {
        setTrackEnd(ptr, time);
    }
    public float getAnimationStart() {
        return getAnimationStart(ptr);
    }

    public void setAnimationStart(float start) {
        setAnimationStart(ptr, start);
    }
    public float getAnimationEnd() {
        return getAnimationEnd(ptr);
    }
    public void setAnimationEnd(float end) {
        setAnimationEnd(ptr, end);
    }

    public float getAnimationLast() {
        return getAnimationLast(ptr);
    }
    public void setAnimationLast(float last) {
        setAnimationLast(ptr, last);
    }
    public float getAnimationTime() {
        // There is no setter for this value here, so it changes only on the native side.
        return getAnimationTime(ptr);
    }
    public float getTimeScale() {
        return getTimeScale(ptr);
    }
    public void setTimeScale(float scale) {
        setTimeScale(ptr, scale);
    }
    public float getAlpha() {
        return getAlpha(ptr);
    }
    public void setAlpha(float alpha) {
        setAlpha(ptr, alpha);
    }
    public float getEventThreshold() {
        return getEventThreshold(ptr);
    }
    public void setEventThreshold(float threshold) {
        setEventThreshold(ptr, threshold);
    }
    public float getAttachmentThreshold() {
        return getAttachmentThreshold(ptr);
    }
    public void setAttachmentThreshold(float threshold) {
        setAttachmentThreshold(ptr, threshold);
    }
    public float getDrawOrderThreshold() {
        return getDrawOrderThreshold(ptr);
    }
    public void setDrawOrderThreshold(float threshold) {
        setDrawOrderThreshold(ptr, threshold);
    }
    public boolean isComplete() {
        // This is read-only like getAnimationTime, so completion is decided entirely in native
        // code.
        return isComplete(ptr);
    }

    public float getMixTime() {
        return getMixTime(ptr);
    }
    public void setMixTime(float time) {
        setMixTime(ptr, time);
    }
    public float getMixDuration() {
        return getMixDuration(ptr);
    }
    public void setMixDuration(float duration) {
        setMixDuration(ptr, duration);
    }
    public HSGSpineMixBlend getMixBlend() {
        // Uses the same index conversion as getLastEventType: 0 gives HSGSpineMixBlendSetup, and
        // only 0 to 3 are valid.
        return HSGSpineMixBlend.values()[getMixBlend(ptr)];
    }
    public void setMixBlend(HSGSpineMixBlend blend) {
        // Sends blend.ordinal(). A null blend throws NullPointerException before anything reaches
        // native code.
        setMixBlend(ptr, blend.ordinal());
    }


    /**
     * Every native here takes the handle first and needs an implementation registered under this
     * class's JNI names.
     */
    native private boolean isNull(long ptr);
    native private void setListener(long ptr, String listenerName, HBKCallback2 callback);
    native private int getLastEventType(long ptr);
    native private int getTrackIndex(long ptr);
    native private boolean getLoop(long ptr);
    native private void setLoop(long ptr, boolean loop);
    native private boolean getHoldPrevious(long ptr);
    native private void setHoldPrevious(long ptr, boolean hold);
    native private float getDelay(long ptr);
    native private void setDelay(long ptr, float delay);
    native private float getTrackTime(long ptr);
    native private void setTrackTime(long ptr, float trackTime);
    native private float getTrackEnd(long ptr);
    native private void setTrackEnd(long ptr, float time);
    native private float getAnimationStart(long ptr);
    native private void setAnimationStart(long ptr, float start);
    native private float getAnimationEnd(long ptr);
    native private void setAnimationEnd(long ptr, float end);
    native private float getAnimationLast(long ptr);
    native private void setAnimationLast(long ptr, float last);
    native private float getAnimationTime(long ptr);
    native private float getTimeScale(long ptr);
    native private void setTimeScale(long ptr, float scale);
    native private float getAlpha(long ptr);
    native private void setAlpha(long ptr, float alpha);
    native private float getEventThreshold(long ptr);
    native private void setEventThreshold(long ptr, float threshold);
    native private float getAttachmentThreshold(long ptr);
    native private void setAttachmentThreshold(long ptr, float threshold);
    native private float getDrawOrderThreshold(long ptr);
    native private void setDrawOrderThreshold(long ptr, float threshold);
    native private boolean isComplete(long ptr);
    native private float getMixTime(long ptr);
    native private void setMixTime(long ptr, float time);
    native private float getMixDuration(long ptr);
    native private void setMixDuration(long ptr, float duration);
    native private int getMixBlend(long ptr);
    native private void setMixBlend(long ptr, int blend);
}
