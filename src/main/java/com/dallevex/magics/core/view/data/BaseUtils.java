package com.dallevex.magics.core.view.data;

import com.dallevex.magics.live.LiveRoomConstant;

/**
 * What a live task can be watched as.
 */
public class BaseUtils {

    public enum VideoType {
        LIVE, PLACKBACK, NONE
    }

    /**
     * Status 2 is live; status 4 (ended) with a replay is playback; anything else can't be watched.
     */
    public static VideoType getVideoType(int status, int isReplay) {
        if (status == LiveRoomConstant.LIVE_TASK_PLAYING) {
            return VideoType.LIVE;
        } else if (status == LiveRoomConstant.LIVE_TASK_FINISH && isReplay == 1) {
            return VideoType.PLACKBACK;
        }
        return VideoType.NONE;
    }
}
