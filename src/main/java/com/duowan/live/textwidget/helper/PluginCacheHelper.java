/*
 * Process-wide singleton that caches plugin and sticker lists in memory, one entry per game id
 * taken from BeautyPanelManager. The no-argument methods act on the game selected at call time, so
 * saving under one game and reading after a switch finds a different entry or null.
 */
package com.duowan.live.textwidget.helper;

import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.textwidget.model.PluginStickerInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Sticker, plugin 缓存信息
 */
public class PluginCacheHelper {
    /**
     * Keyed by the game id cast to int, which keeps only its low 32 bits.
     */
    HashMap<Integer, List<PluginInfo>> mPluginInfoMap = new HashMap<>();
    HashMap<Integer, List<PluginStickerInfo>> mPluginStickerInfoMap = new HashMap<>();

    private static PluginCacheHelper mInstance = new PluginCacheHelper();

    private PluginCacheHelper() {

    }

    public static PluginCacheHelper getInstance() {
        return mInstance;
    }

    /**
     * 缓存sticker信息
     */
    public void saveCachePluginStickerList(List<PluginStickerInfo> list) {
        // Stores the caller's list reference, replacing any earlier list for this game.
        mPluginStickerInfoMap.put((int) BeautyPanelManager.getInstance().getGameId(), list);
    }

    public void saveCachePluginList(List<PluginInfo> list) {
        mPluginInfoMap.put((int) BeautyPanelManager.getInstance().getGameId(), list);
    }

    public List<PluginInfo> getCachePluginList() {
        return getCachePluginList((int) BeautyPanelManager.getInstance().getGameId());
    }

    public List<PluginInfo> getCachePluginList(int gameId) {
        if (mPluginInfoMap.containsKey(gameId)) {
            return mPluginInfoMap.get(gameId);
        }
        // Null means nothing cached for this game.
        return null;
    }

    public List<PluginStickerInfo> getCachePluginStickerList() {
        return getCachePluginStickerList((int) BeautyPanelManager.getInstance().getGameId());
    }

    public List<PluginStickerInfo> getCachePluginStickerList(int gameId) {
        if (mPluginStickerInfoMap.containsKey(gameId)) {
            return mPluginStickerInfoMap.get(gameId);
        }
        return null;
    }

    public void clearCache() {
        // Removes only the current game's entries; other games stay cached.
        int gameId = (int) BeautyPanelManager.getInstance().getGameId();
        mPluginInfoMap.remove(gameId);
        mPluginStickerInfoMap.remove(gameId);
    }


}
