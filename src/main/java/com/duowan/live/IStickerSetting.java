/*
 * Reports encode and video sizes, channel type and landscape state.
 */
package com.duowan.live;

public interface IStickerSetting {
    int getEncodeWidth();

    int getEncodeHeight();

    boolean isGameLandscape();

    int getChannelType();

    int getVideoWidth();

    int getVideoHeight();
}
