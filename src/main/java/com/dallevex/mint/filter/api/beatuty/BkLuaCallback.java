/*
 * Callback for beauty kit Lua actions, receiving a key string and a value string.
 */
package com.dallevex.mint.filter.api.beatuty;

/**
 * desc: 美颜kit lua回调接口
 */
public interface BkLuaCallback {
    void onLuaActionCallback(String key, String value);
}
