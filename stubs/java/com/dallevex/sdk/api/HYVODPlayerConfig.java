/*
 * Stand-in for the media SDK's on-demand player settings: plain values the player reads.
 */
package com.dallevex.sdk.api;

/**
 * Stores values unchecked; only rate and seek position read back, and toString shows all four.
 */
public class HYVODPlayerConfig {

    private long mDefaultCodeRate;
    private boolean mLiveVodMode;
    private String mLiveVodDomain;
    private long mSeekPosition;

    public void setDefaultCodeRate(long rate) {
        mDefaultCodeRate = rate;
    }

    public long getDefaultCodeRate() {
        return mDefaultCodeRate;
    }

    public void setLiveVodMode(boolean liveVodMode) {
        mLiveVodMode = liveVodMode;
    }

    public void setLiveVodDomain(String domain) {
        mLiveVodDomain = domain;
    }

    public void setSeekPosition(long position) {
        mSeekPosition = position;
    }

    public long getSeekPosition() {
        return mSeekPosition;
    }

    @Override
    public String toString() {
        return "HYVODPlayerConfig{codeRate=" + mDefaultCodeRate + ", liveVod=" + mLiveVodMode + "/" + mLiveVodDomain
                + ", seek=" + mSeekPosition + "}";
    }
}
