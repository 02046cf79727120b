/*
 * Stand-in for the media engine's mini game command: an action, its key and value, and the result.
 */
package com.dallevex.mint.filter.api.beatuty.game;

public class GameControlData {
    public String actionKey;
    public String effectPath;
    public String dataKey;
    public Object dataValue;
    public Object resultValue;
    public GameListener listener;
}
