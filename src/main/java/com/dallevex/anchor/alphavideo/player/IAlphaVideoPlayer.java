/*
 * Player contract for alpha video: set it up on a Surface, play a file with a callback for the
 * video size, and manage cover layers keyed by an int position.
 */
package com.dallevex.anchor.alphavideo.player;

import android.view.Surface;

import com.dallevex.anchor.alphavideo.cover.CoverData;
import com.dallevex.anchor.alphavideo.cover.IVideoCover;

public interface IAlphaVideoPlayer {
    void init(Surface surface);

    void release();

    void setPlayerListener(PlayerListener playerListener);

    void updateSize(int width, int height);

    void setLoopCount(int loopCount);

    void startPlay(String filePath, VideoCallback videoCallback);

    void stopPlay();

    void addCover(int position, IVideoCover coverProvider);

    void updateCover(int position, CoverData coverData);

    void removeCover(int position);
}
