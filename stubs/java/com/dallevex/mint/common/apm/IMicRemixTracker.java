/*
 * Stand-in for the media engine's report of the played-in (mic remix) audio.
 */
package com.dallevex.mint.common.apm;

public interface IMicRemixTracker {
    void onMicRemixStart();

    void onMicRemixSetSuc();

    void onMicRemixIntentEmpty();

    void onMicRemixSetFail();

    void onMicRemixInitSuc();

    void onMicRemixInitFail();

    void onMicRemixStartSuc(boolean isCrossThread);

    void onMicRemixStartFail();

    void onMicRemixNoInit();

    void onMicRemixStop();
}
