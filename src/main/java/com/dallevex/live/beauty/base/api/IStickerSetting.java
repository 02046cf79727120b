package com.dallevex.live.beauty.base.api;

/**
 * What the sticker tools ask the app about the stream (LiveBeautySdkParams.setIStickerSetting).
 */
public interface IStickerSetting extends com.duowan.live.IStickerSetting {
    int getEncodeWidth();

    int getEncodeHeight();

    boolean isGameLandscape();

    int getChannelType();

    int getVideoWidth();

    int getVideoHeight();

    void onDetachedFromWindow();

    int getModelLevel();

    long getLiveId();
}
