/*
 * Holds one live stream's room, anchor, current line and current resolution, together with the
 * resolutions and line ids available to it, and exposes them through getters. getOriginResolution
 * searches the list for the resolution whose gear index is "origin".
 */
package com.dallevex.magics.live.newplayer;

import android.text.TextUtils;

import com.dallevex.wrapper.HYLivePlayerProxy;

import java.util.ArrayList;

public class PlayInfo {
    long mRoomId;
    long mAnchorUid;
    int mLineId;
    HYLivePlayerProxy.Resolution mResolution;
    ArrayList<HYLivePlayerProxy.Resolution> mResolutions;
    ArrayList<Integer> mLineIds;

    /**
     * The lists are kept as given rather than copied, so later changes made by the caller show
     * through.
     */
    public PlayInfo(long roomId, long anchorUid, int lineId, HYLivePlayerProxy.Resolution resolution, ArrayList<HYLivePlayerProxy.Resolution> resolutions, ArrayList<Integer> lineIds) {
        mRoomId = roomId;
        mAnchorUid = anchorUid;
        mLineId = lineId;
        mResolution = resolution;
        mResolutions = resolutions;
        mLineIds = lineIds;
    }

    public int getLineId() {
        return mLineId;
    }

    public int getBitRate() {
        // Requires mResolution to be non-null.
        return mResolution.biteRate;
    }

    public ArrayList<HYLivePlayerProxy.Resolution> getResolutions() {
        return mResolutions;
    }

    public ArrayList<Integer> getLineIds() {
        return mLineIds;
    }

    public HYLivePlayerProxy.Resolution getResolution() {
        return mResolution;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public HYLivePlayerProxy.Resolution getOriginResolution() {
        // Returns the first resolution whose busiGearIndex equals "origin", or null if none
        // matches. TextUtils.equals copes with a null busiGearIndex, but mResolutions itself must
        // be non-null.
        for (HYLivePlayerProxy.Resolution resolution : mResolutions) {
            if(TextUtils.equals(resolution.busiGearIndex, "origin")) {
                return resolution;
            }
        }
        return null;
    }

    public HYLivePlayerProxy.Resolution getResolution(String bitRateName) {
        return null;
    }
}
