/*
 * Publishes the layout's current stickers on the ArkUtils bus and saves its plugin lists by user
 * and orientation. mTypeManager picks the mode: 0 sends the layout's items with its size, and 1
 * sends a game update event and skips invalidation saves. Saving is skipped when Config marks the
 * data for the game id and orientation as invalid.
 */
package com.duowan.live.textwidget.manager;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.canvasdrawer.sticker.IStickerItem;
import com.duowan.live.textwidget.helper.Config;
import com.duowan.live.textwidget.helper.PluginSaveHelper;
import com.duowan.live.textwidget.plugin.PluginLayout;
import com.dallevex.component.login.api.LoginApi;

import java.util.List;

public class StickerItemUpdateManager {
    private static final String TAG = StickerItemUpdateManager.class.getSimpleName();

    // 0 普通直播， 1 游戏直播
    private int mTypeManager;

    public PluginLayout mPluginLayout;
    public StickerItemUpdateManager(PluginLayout pluginLayout){
        mPluginLayout = pluginLayout;
    }


    public void updateSticker() {
        // In mode 0 the event carries the item list with the layout width and height, so receivers
        // can relate positions to the layout size.
        if (mTypeManager == 0){
            List<IStickerItem> stickerInfo = mPluginLayout.getStickerItemsResult();
            ArkUtils.send(new PluginEvent.StickerItemUpdate(stickerInfo, mPluginLayout.getWidth(), mPluginLayout.getHeight()));
        } else {
            ArkUtils.send(new PluginEvent.UpdateGameStickerItemEvent());
        }
    }

    public void stickerInvalidate() {
        // In game mode an invalidation neither publishes nor saves; stickerSaveImmediately still
        // does both.
        if (mTypeManager == 1){
            return;
        }
        stickerSaveImmediately();
    }

    public void stickerSaveImmediately(){
        updateSticker();
        saveSticker();
    }

    private void saveSticker() {
        L.info(TAG, "saveSticker: ");
        if (!Config.isDataInvalidate((int) BeautyPanelManager.getInstance().getGameId(), getIsLandscape())) {
            PluginSaveHelper.savePluginList(LoginApi.getUid(), (getIsLandscape()), mPluginLayout.getPluginList());
            PluginSaveHelper.saveStickerPluginList(LoginApi.getUid(), (getIsLandscape()), mPluginLayout.getPluginStickerList());
        }
    }

    /**
     * Returns 1 for landscape and 0 otherwise; a mode other than 0 or 1 always gives 0.
     */
    private int getIsLandscape() {

        if (mTypeManager == 0){
            return BeautyPanelManager.getInstance().isLandscape() == true ? 1 : 0;
        } else if (mTypeManager == 1){
            return StickerSdkManager.isGameTypeLandScape() == true ? 1 : 0;
        } else {
            return 0;
        }
    }

    public void setTypeManager(int TypeManager) {
        mTypeManager = TypeManager;
    }

}
