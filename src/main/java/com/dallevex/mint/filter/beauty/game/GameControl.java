/*
 * Drives a script-based mini game rendered as a custom collection effect and exposes it both
 * through string-keyed commands and direct methods. dealControl routes on actionKey, picks typed
 * overloads from the runtime class of dataValue and writes answers into resultValue. loadGame
 * builds a fresh effect in the ai_game_group group and removeGame tears it down. Between those
 * calls, script setters, getters and commands are forwarded to that effect; outside them they do
 * nothing or return the caller's default. Game events reach the current GameListener through a
 * callback installed by setListener.
 */
package com.dallevex.mint.filter.beauty.game;

import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKCallback2;
import com.dallevex.beautykit.HBKCustomCollectionEffect;
import com.dallevex.mint.filter.api.beatuty.game.GameControlData;
import com.dallevex.mint.filter.api.beatuty.game.GameListener;
import com.dallevex.mint.filter.api.beatuty.game.IGameControl;
import com.dallevex.mint.filter.beauty.HBKEffectLevel;

public class GameControl implements IGameControl {

    /**
     * The same name is used to create the effect and to register or clear its event listener, so
     * the two uses must stay identical.
     */
    public static final String AI_GAME_GROUP = "ai_game_group";

    private BKRenderWrapper mBKWrapper;
    /**
     * Null before loadGame and after removeGame; every forwarding method checks it before use.
     */
    private HBKCustomCollectionEffect mGameHBKEffect;
    /**
     * Set before the config is loaded, so it records that loadGame ran more recently than
     * removeGame, not that loading succeeded.
     */
    private boolean mHasLoadGame;
    /**
     * Read by the installed callback at each event; removeGame clears it only when an effect
     * existed.
     */
    private GameListener mListener;

    public GameControl(BKRenderWrapper wrapper) {
        mBKWrapper = wrapper;
    }

    @Override
    public GameControlData dealControl(GameControlData data) {
        // A null actionKey throws NullPointerException in a String switch; an unknown key matches
        // no case and data comes back unchanged.
        switch (data.actionKey) {
            case "loadGame":
                loadGame(data.effectPath);
                break;

            case "removeGame":
                removeGame();
                break;

            case "getLuaState":
                data.resultValue = getLuaState();
                break;
            case "setListener":
                setListener(data.listener);
                break;

            case "pushCommand":
                // dataValue must be a String for this key, since it is cast without the instanceof
                // checks used by the cases below.
                pushCommand((String) data.dataValue);
                break;

            case "setScriptInitialParam":
                // The type is tested in this order, and a value of any other class is ignored
                // without error. For example, 3 boxed as Integer reaches the int setter, while 1.5
                // boxed as Double sets nothing.
                if (data.dataValue instanceof String) {
                    setScriptInitialStringParam(data.dataKey, (String) data.dataValue);
                } else if (data.dataValue instanceof Float) {
                    setScriptInitialFloatParam(data.dataKey, (Float) data.dataValue);
                } else if (data.dataValue instanceof Integer) {
                    setScriptInitialIntParam(data.dataKey, (Integer) data.dataValue);
                } else if (data.dataValue instanceof Boolean) {
                    setScriptInitialBoolParam(data.dataKey, (Boolean) data.dataValue);
                }
                break;

            case "clearScriptParams":
                clearScriptParams();
                break;

            case "removeScriptCustomAttribute":
                removeScriptCustomAttribute(data.dataKey);
                break;

            case "setScriptCustomAttribute":
                if (data.dataValue instanceof Float) {
                    setScriptCustomFloatAttribute(data.dataKey, (Float) data.dataValue);
                } else if (data.dataValue instanceof Integer) {
                    setScriptCustomIntAttribute(data.dataKey, (Integer) data.dataValue);
                } else if (data.dataValue instanceof String) {
                    setScriptCustomStringAttribute(data.dataKey, (String) data.dataValue);
                } else if (data.dataValue instanceof Boolean) {
                    setScriptCustomBoolAttribute(data.dataKey, (Boolean) data.dataValue);
                }
                break;

            case "addString2ScriptCustomArray":
                if (data.dataValue instanceof String) {
                    addString2ScriptCustomArray(data.dataKey, (String) data.dataValue);
                }
                break;

            case "getScriptCustomAttribute":
                // dataValue serves as both the default and the type selector. There is no String
                // branch, so for a String or any other class resultValue keeps whatever it held.
                if (data.dataValue instanceof Float) {
                    data.resultValue = getScriptCustomFloatAttribute(data.dataKey, (Float) data.dataValue);
                } else if (data.dataValue instanceof Integer) {
                    data.resultValue = getScriptCustomIntAttribute(data.dataKey, (Integer) data.dataValue);
                } else if (data.dataValue instanceof Boolean) {
                    data.resultValue = getScriptCustomBoolAttribute(data.dataKey, (Boolean) data.dataValue);
                }
                break;

        }

        return data;
    }

    @Override
    public void loadGame(String path) {
        mHasLoadGame = true;
        // Any previous effect is destroyed and replaced, so params and attributes set on it are
        // not carried over. The listener callback is not installed on the new effect either, so
        // setListener has to be called after loadGame for events to arrive.
        resetGameHBKEffect();
        mGameHBKEffect.loadEffectConfig(path);
        mGameHBKEffect.setViewport(0, 0, -1, -1);
    }

    @Override
    public void removeGame() {
        mHasLoadGame = false;
        if (mGameHBKEffect != null) {
            // The listener is unregistered before destroy, so no callback stays attached to the
            // released effect; with no effect, mListener is kept.
            mGameHBKEffect.setEventListener(AI_GAME_GROUP, null);
            destroyEffect();
            mListener = null;
        }
    }

    private void resetGameHBKEffect() {
        // Destroying first means this instance holds at most one game effect at a time.
        destroyEffect();
        mGameHBKEffect = mBKWrapper.createCustomCollectionEffectWithGroupName(AI_GAME_GROUP);
        mGameHBKEffect.setRenderGroup(HBKEffectLevel.MiniGame.getLevel());
    }

    private void destroyEffect() {
        if (mGameHBKEffect != null) {
            mGameHBKEffect.destroy();
            mGameHBKEffect = null;
        }
    }

    public void setListener(GameListener listener) {
        mListener = listener;
        if (mGameHBKEffect != null) {
            mGameHBKEffect.setEventListener(AI_GAME_GROUP, new HBKCallback2() {
                @Override
                public void hbkcallback(String eventName, String args, int eventType) {
                    // The field is read at event time, so events go to whichever listener is
                    // current and are dropped once it is null.
                    if (mListener != null) {
                        mListener.onEventCall(eventName, args, eventType);
                    }
                }
            });
        }
    }

    public void pushCommand(String cmd) {
        if (mGameHBKEffect != null) {
            mGameHBKEffect.pushCommand(cmd);
        }
    }

    @Override
    public boolean hasLoadGame() {
        return mHasLoadGame;
    }

    @Override
    public long getLuaState() {
        if(mGameHBKEffect != null) {
            // Returns the raw pointer of the effect's Lua state as a long. A value of 0 means no
            // game effect exists, and dealControl passes it back through resultValue.
            return mGameHBKEffect.getLuaState().getPointer();
        }
        return 0;
    }

    @Override
    public void setScriptInitialStringParam(String key, String val) {
        // Each script setter shares this guard: with no game effect, the value is dropped and is
        // not kept for a later load.
        if(mGameHBKEffect != null) {
            mGameHBKEffect.setScriptInitialStringParam(key, val);
        }
    }

    @Override
    public void setScriptInitialFloatParam(String key, float val) {
        if(mGameHBKEffect != null) {
            mGameHBKEffect.setScriptInitialFloatParam(key, val);
        }
    }

    @Override
    public void setScriptInitialIntParam(String key, int val) {
        if(mGameHBKEffect != null) {
            mGameHBKEffect.setScriptInitialIntParam(key, val);
        }
    }

    @Override
    public void setScriptInitialBoolParam(String key, boolean val) {
        if(mGameHBKEffect != null) {
            mGameHBKEffect.setScriptInitialBoolParam(key, val);
        }
    }

    @Override
    public void clearScriptParams() {
        if(mGameHBKEffect != null) {
            mGameHBKEffect.clearScriptParams();
        }
    }

    @Override
    public void removeScriptCustomAttribute(String attributeName) {
        if(mGameHBKEffect != null) {
            mGameHBKEffect.removeScriptCustomAttribute(attributeName);
        }
    }

    @Override
    public void setScriptCustomFloatAttribute(String name, float val) {
        if(mGameHBKEffect != null) {
            mGameHBKEffect.setScriptCustomFloatAttribute(name, val);
        }
    }

    @Override
    public void setScriptCustomIntAttribute(String name, int val) {
        if(mGameHBKEffect != null) {
            mGameHBKEffect.setScriptCustomIntAttribute(name, val);
        }
    }

    @Override
    public void setScriptCustomStringAttribute(String name, String val) {
        if(mGameHBKEffect != null) {
            mGameHBKEffect.setScriptCustomStringAttribute(name, val);
        }
    }

    @Override
    public void setScriptCustomBoolAttribute(String name, boolean val) {
        if(mGameHBKEffect != null) {
            mGameHBKEffect.setScriptCustomBoolAttribute(name, val);
        }
    }

    @Override
    public void addString2ScriptCustomArray(String name, String val) {
        if(mGameHBKEffect != null) {
            mGameHBKEffect.addString2ScriptCustomArray(name, val);
        }
    }

    @Override
    public float getScriptCustomFloatAttribute(String name, float defaultVal) {
        // With no effect, each getter returns the caller's default unchanged.
        if(mGameHBKEffect != null) {
            return mGameHBKEffect.getScriptCustomFloatAttribute(name, defaultVal);
        }
        return defaultVal;
    }

    @Override
    public int getScriptCustomIntAttribute(String name, int defaultVal) {
        if(mGameHBKEffect != null) {
            return mGameHBKEffect.getScriptCustomIntAttribute(name, defaultVal);
        }
        return defaultVal;
    }

    @Override
    public boolean getScriptCustomBoolAttribute(String name, boolean defaultVal) {
        if(mGameHBKEffect != null) {
            return mGameHBKEffect.getScriptCustomBoolAttribute(name, defaultVal);
        }
        return defaultVal;
    }
}
