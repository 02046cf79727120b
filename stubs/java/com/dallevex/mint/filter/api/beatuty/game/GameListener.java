/*
 * Stand-in for the media engine's mini game events.
 */
package com.dallevex.mint.filter.api.beatuty.game;

public interface GameListener {
    void onEventCall(String category, String event, int code);
}
