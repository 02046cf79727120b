/*
 * Stand-in for the media engine's beauty kit callbacks.
 */
package com.dallevex.mint.filter.api.beatuty;

public interface BeautyKitListener {
    void onFaceUAnimationEnd(int currUAnimationId);

    void onStopBeautyKit();

    void onSetAIWidgetSuccess();

    void onGameFrameCall();
}
