/*
 * Stand-in for the media engine's mini game control.
 */
package com.dallevex.mint.filter.api.beatuty.game;

public interface IGameControl {
    GameControlData dealControl(GameControlData data);

    void loadGame(String path);

    void removeGame();

    boolean hasLoadGame();

    long getLuaState();

    void setScriptInitialStringParam(String key, String val);

    void setScriptInitialFloatParam(String key, float val);

    void setScriptInitialIntParam(String key, int val);

    void setScriptInitialBoolParam(String key, boolean val);

    void clearScriptParams();

    void removeScriptCustomAttribute(String attributeName);

    void setScriptCustomFloatAttribute(String name, float val);

    void setScriptCustomIntAttribute(String name, int val);

    void setScriptCustomStringAttribute(String name, String val);

    void setScriptCustomBoolAttribute(String name, boolean val);

    void addString2ScriptCustomArray(String name, String val);

    float getScriptCustomFloatAttribute(String name, float defaultVal);

    int getScriptCustomIntAttribute(String name, int defaultVal);

    boolean getScriptCustomBoolAttribute(String name, boolean defaultVal);
}
