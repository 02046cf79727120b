package com.dallevex.magics.replay.event;

/**
 * The user drags the replay's progress: the position it would seek to and the video's length, in ms.
 */
public class VideoProgressChangedEvent {
    private final long mProgress;
    private final long mDuration;

    public VideoProgressChangedEvent(long progress, long duration) {
        mProgress = progress;
        mDuration = duration;
    }

    public long getProgress() {
        return mProgress;
    }

    public long getDuration() {
        return mDuration;
    }
}
