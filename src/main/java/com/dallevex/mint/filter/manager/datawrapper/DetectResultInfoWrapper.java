/*
 * Holds one frame's detection results by mode, plus a bitmask of the modes recorded as received;
 * readiness means that mask equals the enabled mask.
 */
package com.dallevex.mint.filter.manager.datawrapper;

import android.util.SparseArray;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.mint.common.data.IDetectResultInfoWrapper;

public class DetectResultInfoWrapper implements IDetectResultInfoWrapper{
    private SparseArray<HYDetectInfo> detectResultArray;

    private int detectResultFlg;

    public DetectResultInfoWrapper() {
        detectResultArray = new SparseArray<>();
    }

    @Override
    public void addDetectFlg(int flg) {
        // Flags accumulate by OR, so repeating a mode has no further effect.
        detectResultFlg |= flg;
    }

    @Override
    public int getDetectResultFlg() {
        return detectResultFlg;
    }

    @Override
    public boolean isReady(int detectFlg) {
        // An exact match is required: received 0b01 against enabled 0b11 is false, as are extra
        // bits; with nothing received, it is true only for mask 0.
        return detectResultFlg == detectFlg;
    }

    public SparseArray<HYDetectInfo> getDetectResultData() {
        return detectResultArray;
    }

    public void setDetectResultData(int mode, HYDetectInfo info) {
        // Replaces any earlier info for the same mode and leaves the flags unchanged.
        detectResultArray.put(mode, info);
    }
}
