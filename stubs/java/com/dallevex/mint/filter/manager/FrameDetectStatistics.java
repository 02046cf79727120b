/*
 * Stand-in for the media engine's detection statistics: for each switched-on detection, how many
 * frames asked for it and how many got its result.
 */
package com.dallevex.mint.filter.manager;

import com.dallevex.mint.common.logutils.MintLog;

import java.util.HashMap;
import java.util.Map;

public class FrameDetectStatistics {
    private static final String TAG = "FrameDetectStatistics";
    private final Map<Integer, int[]> mCounts = new HashMap<>();

    public void switchDetect(int type, String name, boolean enable) {
        MintLog.info(TAG, "switchDetect, type=" + type + ", name=" + name + ", enable=" + enable);
        if (enable) {
            mCounts.put(type, new int[2]);
        } else {
            mCounts.remove(type);
        }
    }

    public void collectData(int enableDetectFlg, int resultFlg) {
        for (Map.Entry<Integer, int[]> entry : mCounts.entrySet()) {
            int flag = entry.getKey();
            if ((enableDetectFlg & flag) != 0) {
                entry.getValue()[0]++;
                if ((resultFlg & flag) != 0) {
                    entry.getValue()[1]++;
                }
            }
        }
    }
}
