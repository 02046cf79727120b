/*
 * Holds one jaw-open sample and the time it was queued; VirtualSoundAnimManager reads only these
 * two values and uses the time to pass over samples older than 100 ms.
 */
package com.dallevex.live.virtual3d.virtualimage.anim;

public class VirtualSoundBean {

    private float jawOpen;
    private long addTime;
    private float step;
    private int count;
    private int countLimit = 10;

    public VirtualSoundBean(float jawOpen) {
        this.jawOpen = jawOpen;
    }

    public float getJawOpen() {
        return jawOpen;
    }

    public VirtualSoundBean setJawOpen(float jawOpen) {
        this.jawOpen = jawOpen;
        return this;
    }

    public long getAddTime() {
        return addTime;
    }

    public VirtualSoundBean setAddTime(long addTime) {
        this.addTime = addTime;
        return this;
    }



    /**
     * Uses "<=", so it is true for counts 0 through countLimit. With the default limit of 10 that
     * is 11 counts, one more than VirtualSoundInfo.hasLeftAnim allows.
     */
    public boolean hasLeftAnim() {
        return count <= countLimit;
    }

    public float getStep() {
        return step;
    }

    public VirtualSoundBean setStep(float step) {
        this.step = step;
        return this;
    }

    public int getCount() {
        return count;
    }

    public VirtualSoundBean setCount(int count) {
        this.count = count;
        return this;
    }

    public int getCountLimit() {
        return countLimit;
    }

    public VirtualSoundBean setCountLimit(int countLimit) {
        this.countLimit = countLimit;
        return this;
    }
}
