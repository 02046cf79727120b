/*
 * Gesture magic contract: init and uninit bracket its use, and it also reports used magics, sets
 * the last gestures on a stream, and opens a panel in an Activity.
 */
package com.duowan.live.helper.gesture;

import android.app.Activity;

import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.client.base.video.BeautyStream;

public interface GestureApi {
    void init();

    void uninit();

    void reportUseMagics();
    void setLastAIGestures(BeautyStream beautyStream, AiDetectConfig aiDetectConfig);
    void showGestureMagicPanel(Activity activity);
}
