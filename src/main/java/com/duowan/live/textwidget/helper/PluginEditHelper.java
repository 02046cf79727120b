/*
 * Gives the text-widget editor a per-user front end over PluginSaveHelper. Each call takes the uid
 * from LoginApi.getUid() and passes the portrait flag through unchanged, so reads and writes land
 * on the same per-user, per-orientation records. Saving first stores the background image path in
 * Config and then writes the widget list. Clearing deletes the stored image, writes empty text and
 * sticker lists, and reports a save with a count of 0.
 */
package com.duowan.live.textwidget.helper;

import com.duowan.auk.util.L;
import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.dallevex.component.login.api.LoginApi;

import java.util.ArrayList;
import java.util.List;

public class PluginEditHelper {
    private static final String TAG = "PluginEditHelper";

    public static List<PluginInfo> getSavePluginList(int portrait) {
        return PluginSaveHelper.getNewSavePluginList(LoginApi.getUid(), portrait);
    }

    public static List<PluginStickerInfo> getSavePluginStickerList(int portrait) {
        return PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getUid(), portrait);
    }

    /**
     * Counts text widgets and stickers together. For example, 2 saved text widgets and 3 stickers
     * give 5, and any total above 0 is what hasStartSticker treats as having content.
     */
    public static int getAllStickerSize(int portrait) {
        return getSavePluginList(portrait).size() + getSavePluginStickerList(portrait).size();
    }

    public static boolean hasStartSticker() {
        // The orientation flag comes from isGameTypeLandScape. True maps to 1 and false to 0, for
        // both the size lookup and the Config check. The result is true only when something is
        // saved and Config marks the text widget as in use for that flag.
        boolean portraint = StickerSdkManager.isGameTypeLandScape();
        boolean res = getAllStickerSize(portraint?1:0) > 0 && Config.getIsUsingTextWidget(LoginApi.getUid(), portraint?1:0);
        L.info(TAG, "hasStartSticker:" + res);
        return res;
    }

    public static void savePluginStickerList(List<PluginStickerInfo> pluginStickerInfos, String imgPath, int portrait) {
        // The current game id is narrowed to int because PluginSaveHelper appends it to its stored
        // list of game codes that have saved stickers.
        final int gameCode = (int) BeautyPanelManager.getInstance().getGameId();
        Config.setPluginImgPath(portrait, imgPath);
        PluginSaveHelper.saveStickerPluginList(LoginApi.getUid(), gameCode, portrait, pluginStickerInfos);
    }

    public static void savePluginList(List<PluginInfo> pluginInfos, String imagPath, int portrait) {
        Config.setPluginImgPath(portrait, imagPath); //更新一下图片路径
        PluginSaveHelper.savePluginList(LoginApi.getUid(), portrait, pluginInfos);
        Report.event("Click/Live2/Plugin/Save", "点击/直播间/控件/控件保存成功", String.valueOf(pluginInfos.size()));
    }

    public static void clearPluginData(int portrait) {
        final int gameCode = (int) BeautyPanelManager.getInstance().getGameId();
        long uid = LoginApi.getUid();
        // Deletes the stored background image and resets its path before the empty lists overwrite
        // the saved widget and sticker data.
        PluginSaveHelper.clearPluginBitmap(portrait);
        PluginSaveHelper.savePluginList(uid, portrait, new ArrayList<PluginInfo>());
        PluginSaveHelper.saveStickerPluginList(uid, gameCode, portrait, new ArrayList<PluginStickerInfo>());
        Report.event("Click/Live2/Plugin/Save", "点击/直播间/控件/控件保存成功", String.valueOf(0));
    }

}
