package com.duowan.live.virtual.event;

/**
 * Asks for the virtual model list of a game (channel).
 */
public class VirtualModelItemRequestEvent {
    public final int gameId;

    public VirtualModelItemRequestEvent(int gameId) {
        this.gameId = gameId;
    }
}
