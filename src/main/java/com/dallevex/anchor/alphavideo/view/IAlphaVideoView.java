/*
 * View-level contract that mirrors the player's play, loop and cover calls with covers keyed by an
 * int id; getView returns the Android View to place in a layout.
 */
package com.dallevex.anchor.alphavideo.view;

import android.view.View;

import com.dallevex.anchor.alphavideo.cover.CoverData;
import com.dallevex.anchor.alphavideo.cover.IVideoCover;
import com.dallevex.anchor.alphavideo.player.PlayerListener;

public interface IAlphaVideoView {
    void setPlayerListener(PlayerListener listener);

    void setLoopCount(int count);

    void startPlay(String videoPath);

    void stopPlay();

    void addCover(int id, IVideoCover cover);

    void updateCover(int id, CoverData data);

    void removeCover(int id);

    View getView();
}
