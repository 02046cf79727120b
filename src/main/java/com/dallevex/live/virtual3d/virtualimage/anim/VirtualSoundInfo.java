/*
 * Holds one segment that moves from a start jaw-open value to an end value. Once both ends are
 * set, initStep splits the gap into countLimit equal steps and resets the counter. Each
 * getCurAnimJawOpen call then advances one step, and hasLeftAnim tells when the segment is used
 * up.
 */
package com.dallevex.live.virtual3d.virtualimage.anim;

public class VirtualSoundInfo {

    private float jawOpenStart;
    private float jawOpenEnd;
    private float step;
    private int count;
    private int countLimit = 10;
    private long addTime;

    public float getJawOpenStart() {
        return jawOpenStart;
    }

    public VirtualSoundInfo setJawOpenStart(float jawOpenStart) {
        this.jawOpenStart = jawOpenStart;
        return this;
    }

    /**
     * Increments before computing, so the start value itself is never returned: with start 0.2 and
     * end 0.7 the step is 0.05 and the first call gives 0.25. Calling it only to read the value
     * also uses up a step.
     */
    public float getCurAnimJawOpen() {
        count += 1;
        return jawOpenStart + step * count;
    }

    /**
     * Because this uses "less than", a segment yields countLimit values, for counts 1 through
     * 10. With start 0.2, end 0.7 and limit 10, the last value is 0.7.
     */
    public boolean hasLeftAnim() {
        return count < countLimit;
    }

    public void initStep() {
        // Uses the current start and end, so both must be set first; a countLimit of 0 makes the
        // float step infinite or NaN.
        this.step = (getJawOpenEnd() - getJawOpenStart()) / (countLimit);
        this.count = 0;
    }

    public float getJawOpenEnd() {
        return jawOpenEnd;
    }

    public VirtualSoundInfo setJawOpenEnd(float jawOpenEnd) {
        this.jawOpenEnd = jawOpenEnd;
        return this;
    }


    public float getStep() {
        return step;
    }

    public VirtualSoundInfo setStep(float step) {
        this.step = step;
        return this;
    }

    public int getCount() {
        return count;
    }

    public VirtualSoundInfo setCount(int count) {
        this.count = count;
        return this;
    }

    public int getCountLimit() {
        return countLimit;
    }

    public VirtualSoundInfo setCountLimit(int countLimit) {
        this.countLimit = countLimit;
        return this;
    }

    public long getAddTime() {
        return addTime;
    }

    public VirtualSoundInfo setAddTime(long addTime) {
        this.addTime = addTime;
        return this;
    }
}
