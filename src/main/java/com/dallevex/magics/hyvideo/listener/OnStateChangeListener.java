/*
 * Callback pair: an integer new play state, and a string info message.
 */
package com.dallevex.magics.hyvideo.listener;

public interface OnStateChangeListener {

	void onPlayStateChanged(int newState);

	void onPlayerInfo(String message);
}
