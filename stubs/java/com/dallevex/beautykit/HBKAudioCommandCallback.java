/*
 * Stand-in for the beauty kit's (native renderer's) sound command callback.
 */
package com.dallevex.beautykit;

public interface HBKAudioCommandCallback {
    void onAudioCommand(BKAudioCommand command);
}
