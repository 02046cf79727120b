/*
 * Stand-in for the beauty kit's (native renderer's) sound command: play (1), stop (2) or pause (3)
 * a sound file, under the effect's handle.
 */
package com.dallevex.beautykit;

public class BKAudioCommand {
    private final int action;
    private final int handle;
    private final String audioFilePath;
    private final boolean loop;

    public BKAudioCommand(int action, int handle, String audioFilePath, boolean loop) {
        this.action = action;
        this.handle = handle;
        this.audioFilePath = audioFilePath;
        this.loop = loop;
    }

    public int getAction() {
        return action;
    }

    public int getHandle() {
        return handle;
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }

    public boolean isLoop() {
        return loop;
    }
}
