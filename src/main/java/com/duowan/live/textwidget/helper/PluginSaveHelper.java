/*
 * Stores and restores the text widgets and stickers a streamer has placed, plus the background
 * bitmap that goes with them. Lists are written as Gson JSON through LoginApi.config(). Each key
 * holds the uid, the portrait flag and a build marker (-1 for debuggable builds, -2 otherwise),
 * and a "game" or "camera" segment chosen by the sticker setting's channel type. In camera mode
 * the first gift-count sticker is also kept under its own key, and reading the list patches that
 * sticker from it. Older readers parse a delimited format in which "#@@#" separates records and
 * "#--#" separates fields. A separate "#@@#" list records which game codes have saved stickers.
 */
package com.duowan.live.textwidget.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.impl.channeltype.BeautyChannelTypeHelper;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.component.login.api.LoginApi;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PluginSaveHelper {
    private static final String TAG = "PluginSaveHelper";
    /**
     * Field separator inside one record of the delimited format.
     */
    private static final String REGULAR_EXPRESSION = "#--#";
    /**
     * Record separator in the delimited format, also used between entries of the saved game-code
     * list.
     */
    private static final String INFO_REGULAR_EXPRESSION = "#@@#";
    public static final String TEXT_REGULAR_EXPRESSION = "#";

    public static void savePluginList(long uid, int portrait, List<PluginInfo> pluginInfos) {
        Gson gson = new Gson();
        String textInfo = gson.toJson(pluginInfos);
        // The build marker is part of the key, so debuggable and release builds read and write
        // separate records for the same uid and orientation.
        int isPublish = ArkValue.debuggable() ? -1 : -2;
        if (BeautyChannelTypeHelper.isGameType(StickerSdkManager.getInstance().getIStickerSetting().getChannelType())){//游戏直播模式
            LoginApi.config().setStringAsync(String.format(Locale.CHINA, "plugin_info_path_new_game_%d_%d_%d", uid, portrait, isPublish), textInfo);
        }else {//非游戏模式 考虑纯贴纸模式
            LoginApi.config().setStringAsync(String.format(Locale.CHINA, "plugin_info_path_new_camera_%d_%d_%d", uid, portrait, isPublish), textInfo);
        }
    }

    public static List<PluginInfo> getNewSavePluginList(long uid, int portrait) {
        return getNewSavePluginList(uid, StickerSdkManager.getInstance().getIStickerSetting().getChannelType(), portrait);
    }

    /**
     * Gson returns null for an empty string, so a missing key ("" by default) falls through to the
     * empty list instead of returning null.
     */
    public static List<PluginInfo> getNewSavePluginList(long uid, int channelType, int portrait) {
        List<PluginInfo> pluginInfos = new ArrayList<>();
        int isPublish = ArkValue.debuggable() ? -1 : -2;
        String jsonString;
        if (BeautyChannelTypeHelper.isGameType(channelType)){
            jsonString = LoginApi.config().getString(String.format(Locale.CHINA, "plugin_info_path_new_game_%d_%d_%d", uid, portrait, isPublish), "");
        }else {
            jsonString = LoginApi.config().getString(String.format(Locale.CHINA, "plugin_info_path_new_camera_%d_%d_%d", uid, portrait, isPublish), "");
        }

        List<PluginInfo> pluginInfoList = new Gson().fromJson(jsonString, new TypeToken<List<PluginInfo>>(){}.getType());

        if (pluginInfoList!=null){
            return pluginInfoList;
        }else {
            return pluginInfos;
        }
    }

    /**
     * Parses the older delimited text format. Each non-empty record needs at least 6 fields: text,
     * color, strokeColor, x, y and textSize. A 7th field sets flashColor and an 8th sets position.
     * For example, "hi#--#-1#--#0#--#10#--#20#--#14.0" yields text "hi", color -1, strokeColor 0,
     * x 10, y 20 and textSize 14.0. A record with a bad number is skipped alone, and the rest
     * still load.
     */
    public static List<PluginInfo> getSavePluginList(long uid, int gameCode, int portrait) {
        List<PluginInfo> pluginInfos = new ArrayList<>();
        int isPublish = ArkValue.debuggable() == true ? -1 : -2;
        String textInfo = LoginApi.config().getString(String.format(Locale.CHINA, "plugin_info_path_%d_%d_%d_%d", uid, gameCode, portrait, isPublish), "");
        String[] textInfoArray = textInfo.split(INFO_REGULAR_EXPRESSION);
        for (String text : textInfoArray) {
            if (!TextUtils.isEmpty(text)) {
                String[] pluginInfoArray = text.split(REGULAR_EXPRESSION);
                if (pluginInfoArray.length >= 6) {
                    try {
                        PluginInfo pluginInfo = new PluginInfo();
                        pluginInfo.text = pluginInfoArray[0];
                        pluginInfo.color = Integer.parseInt(pluginInfoArray[1]);
                        pluginInfo.strokeColor = Integer.parseInt(pluginInfoArray[2]);
                        pluginInfo.x = Integer.parseInt(pluginInfoArray[3]);
                        pluginInfo.y = Integer.parseInt(pluginInfoArray[4]);
                        pluginInfo.textSize = Float.parseFloat(pluginInfoArray[5]);
                        if (pluginInfoArray.length > 6) {
                            pluginInfo.flashColor = Integer.parseInt(pluginInfoArray[6]);
                        }
                        if (pluginInfoArray.length > 7) {
                            pluginInfo.position = Integer.parseInt(pluginInfoArray[7]);
                        }
                        pluginInfos.add(pluginInfo);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return pluginInfos;
    }

    /**
     * Deletes the file at the stored image path for this orientation, then blanks the path so
     * later saves and clears do not point at the removed file.
     */
    public static void clearPluginBitmap(int portrait) {
        String imgName = Config.getPluginImgPath(portrait);
        File file = new File(imgName);
        if (file.exists()) {
            file.delete();
        }
        Config.setPluginImgPath(portrait, "");
    }

    public static String savePluginBitmap(Context context, Bitmap bitmap, int portrait) {
        return savePluginBitmap(context, bitmap, portrait, "/plugin_bg%d_%d.png", true);
    }

    public static String savePluginBitmap(Context context, Bitmap bitmap, int portrait, String fileString) {
        return savePluginBitmap(context, bitmap, portrait, fileString, true);
    }

    /**
     * Writes the bitmap as a PNG to a new file. The folder is the external files dir in debuggable
     * builds and the internal files dir otherwise. The name comes from fileString formatted with
     * the portrait flag and current millis; with the default pattern, portrait 1 and millis 123
     * give "/plugin_bg1_123.png". The previous image at the Config path is deleted only after the
     * new one is written, and the caller must store the returned path itself. If the file cannot
     * be opened, the old path is returned, the old file is kept and the bitmap is not recycled.
     */
    public static String savePluginBitmap(Context context, Bitmap bitmap, int portrait, String fileString, boolean recycle) {
        String imgName = Config.getPluginImgPath(portrait);
        File file = new File(imgName);
        String folder;
        if (ArkValue.debuggable()) {
            folder = context.getExternalFilesDir("").getAbsolutePath();
        } else {
            folder = context.getFilesDir().getAbsolutePath();
        }
        String imagePathName = folder + String.format(Locale.CHINA, fileString, portrait, System.currentTimeMillis());
        File imagePath = new File(imagePathName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return imgName;
        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                    // Recycling happens only after the stream is flushed and closed. Pass false
                    // when the caller still needs to draw the bitmap.
                    if (recycle){
                        bitmap.recycle();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (file.exists()) {
            file.delete();
        }
        return imagePathName;
    }

    /**
     * Scales the source to fit inside width×height, keeping its aspect ratio by taking the smaller
     * ratio, and centres it on a transparent canvas. For example, a 200×100 source into 100×100
     * gives scale min(0.5, 1.0) = 0.5, so the image is drawn at 100×50 with translateX 0 and
     * translateY 25, leaving transparent bands above and below.
     */
    public static Bitmap mergeThumbnailBitmap(Bitmap bitmap, int width, int height) {
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        Matrix matrix = new Matrix();
        float scale = (1.0f * width) / bitmap.getWidth();
        float scaleHeight = (1.0f * height) / bitmap.getHeight();
        scale = scale > scaleHeight ? scaleHeight : scale;
        float translateX = -(bitmap.getWidth() * scale - width) / 2;
        float translateY = -(bitmap.getHeight() * scale - height) / 2;
        matrix.setScale(scale, scale);
        matrix.postTranslate(translateX, translateY);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawColor(0x0);
        canvas.drawBitmap(bitmap, matrix, paint);
        return resultBitmap;
    }

    /**
     * The overload chain fills in the current game id and then the current channel type before
     * reaching the full save.
     */
    public static void saveStickerPluginList(long uid, int portrait, List<PluginStickerInfo> pluginInfos) {
        saveStickerPluginList(uid, (int) BeautyPanelManager.getInstance().getGameId(), portrait, pluginInfos);
    }

    public static void saveStickerPluginList(long uid, int gameCode, int portrait, List<PluginStickerInfo> pluginInfos) {
        saveStickerPluginList(uid, gameCode, StickerSdkManager.getInstance().getIStickerSetting().getChannelType(), portrait, pluginInfos);
    }

    /**
     * Saves the whole list as JSON under the game or camera key. In camera mode, the first
     * gift-count sticker found is also stored alone under a key that has no portrait flag, so both
     * orientations share one gift-count record. Finally the game code is added to the saved game
     * list.
     */
    public static void saveStickerPluginList(long uid, int gameCode, int channelType, int portrait, List<PluginStickerInfo> pluginInfos) {
        Gson gson = new Gson();

        String textInfo = gson.toJson(pluginInfos);
        int isPublish = ArkValue.debuggable() == true ? -1 : -2;
        if (BeautyChannelTypeHelper.isGameType(channelType)){
            String key = String.format(Locale.CHINA, "plugin_sticker_info_path_new_game_%d_%d_%d", uid, portrait, isPublish);
            LoginApi.config().setStringAsync(key, textInfo);
        }else {
                       //非游戏模式 考虑纯贴纸模式
               String key = String.format(Locale.CHINA, "plugin_sticker_info_path_new_camera_%d_%d_%d", uid, portrait, isPublish);
               LoginApi.config().setStringAsync(key, textInfo);

               for (PluginStickerInfo sticker : pluginInfos){
                   // The loop stops at the first gift-count sticker, so only one is stored
                   // separately.
                   if (sticker.type == PluginStickerConst.TYPE_GIFT_COUNT) {
                       String key1 = String.format(Locale.CHINA, "plugin_gift_count_info_camera_%d_%d", uid, isPublish);
                       String gift_info = gson.toJson(sticker);//礼物计数贴纸需要单独存储
                       LoginApi.config().setStringAsync(key1, gift_info);
                       break;
                   }
               }
        }
        /**
         * 保存有值的模式
         */
        saveSavePluginGame(uid, gameCode);
    }

    public static List<PluginStickerInfo> getNewSavePluginStickerList(long uid, int portrait) {
        return getNewSavePluginStickerList(uid, StickerSdkManager.getInstance().getIStickerSetting().getChannelType(), portrait);
    }

    /**
     * Loads the JSON list for the channel type. In camera mode the gift-count sticker is then
     * checked against its separate record, which can change or drop it. Any exception during
     * parsing or patching is logged, and an empty list is returned.
     */
    public static List<PluginStickerInfo> getNewSavePluginStickerList(long uid, int channelType, int portrait) {
        List<PluginStickerInfo> pluginInfos = new ArrayList<>();
        int isPublish = ArkValue.debuggable() ? -1 : -2;
        String jsonString;
        boolean game = BeautyChannelTypeHelper.isGameType(channelType);
        if (game){
            jsonString = LoginApi.config().getString(String.format(Locale.CHINA, "plugin_sticker_info_path_new_game_%d_%d_%d", uid, portrait, isPublish), "");
        }else {
            jsonString = LoginApi.config().getString(String.format(Locale.CHINA, "plugin_sticker_info_path_new_camera_%d_%d_%d", uid, portrait, isPublish), "");
        }

        try {
            List<PluginStickerInfo> pluginInfoList = new Gson().fromJson(jsonString, new TypeToken<List<PluginStickerInfo>>(){}.getType());

            if (pluginInfoList!=null){
                if (!game){//非游戏模式 考虑纯贴纸模式 赠送礼物的样式要从礼物计数贴纸那里获取 特殊处理下
                    setGiftCountStyle(uid, isPublish, pluginInfoList);
                }
                return pluginInfoList;
            }else {
                return pluginInfos;
            }
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return pluginInfos;
    }

    /**
     * 礼物计数贴纸的信息只存在一份  而礼物贴纸对应有很多份 因此要保存下保持一致
     * @param uid
     * @param isPublish
     * @param pluginInfoList
     */
    private static void setGiftCountStyle(long uid, int isPublish, List<PluginStickerInfo> pluginInfoList) {
        // Only the first gift-count sticker is handled. The break right after remove keeps the
        // loop from reading a shifted index. If the separate record is empty or missing, the
        // sticker is removed from the returned list. Otherwise the stored record is passed to
        // GiftCountHelper.updateStyle together with the list's sticker.
        for (int i = 0;i<pluginInfoList.size();i++){
            PluginStickerInfo pluginInfo = pluginInfoList.get(i);
            if (pluginInfo.type == PluginStickerConst.TYPE_GIFT_COUNT) {//纯贴纸模式下 礼物计数的样式要取对应的值
                String key = String.format(Locale.CHINA, "plugin_gift_count_info_camera_%d_%d", uid, isPublish);
                final String giftCountInfo = LoginApi.config().getString(key, null);

                if (TextUtils.isEmpty(giftCountInfo)){
                    pluginInfoList.remove(i);
                }else {
                    PluginStickerInfo giftCountInfoBean = new Gson().fromJson(giftCountInfo, PluginStickerInfo.class);
                    GiftCountHelper.updateStyle(pluginInfo, giftCountInfoBean);
                }
                break;
            }
        }
    }

    /**
     * 礼物计数 开播关播 需要清空左侧列表 但是礼物计数需要记录开始结束时间信息 不能直接清空 而是保留着了
     *贴纸移除 需要判断下  是否移除了礼物计数贴纸
     */
    public static void clearGiftCount() {
        int isPublish = ArkValue.debuggable() ? -1 : -2;
        String key = String.format(Locale.CHINA, "plugin_gift_count_info_camera_%d_%d", LoginApi.getUid(), isPublish);
        // Writing "" makes the next camera-mode read of the sticker list drop the gift-count
        // sticker, through setGiftCountStyle.
        LoginApi.config().setStringAsync(key,"");
    }

    /**
     * Blanks the older delimited keys read by getSavePluginStickerList, not the JSON keys
     * containing "new" that the current save and load methods use.
     */
    public static void clearStickerPluginList(long uid, int portrait){
        if (BeautyChannelTypeHelper.isGameType(StickerSdkManager.getInstance().getIStickerSetting().getChannelType())){
            int isPublish = ArkValue.debuggable() ? -1 : -2;
            LoginApi.config().setStringAsync(String.format(Locale.CHINA, "plugin_sticker_info_path_game_%d_%d_%d", uid, portrait, isPublish), "");
        }else {
            int isPublish = ArkValue.debuggable() ? -1 : -2;
            LoginApi.config().setStringAsync(String.format(Locale.CHINA, "plugin_sticker_info_path_camera_%d_%d_%d", uid, portrait, isPublish), "");
        }
    }


    /**
     * Parses the older delimited sticker format. The key is picked from the sticker setting's
     * current channel type. A record needs at least 12 fields; index 7 is not read, and indexes
     * 8–11 fill first, width, height and id. With at least 14 fields, the 13th and 14th set title
     * and titleTextSize. As in getSavePluginList, a record with a bad number is skipped on its
     * own.
     */
    public static List<PluginStickerInfo> getSavePluginStickerList(long uid, int channelType, int portrait) {
        List<PluginStickerInfo> pluginInfos = new ArrayList<>();
        int isPublish = ArkValue.debuggable() == true ? -1 : -2;
        String textInfo;
        if (BeautyChannelTypeHelper.isGameType(StickerSdkManager.getInstance().getIStickerSetting().getChannelType())){
             textInfo = LoginApi.config().getString(String.format(Locale.CHINA, "plugin_sticker_info_path_game_%d_%d_%d", uid, portrait, isPublish), "");
        }else {
             textInfo = LoginApi.config().getString(String.format(Locale.CHINA, "plugin_sticker_info_path_camera_%d_%d_%d", uid, portrait, isPublish), "");
        }
        String[] textInfoArray = textInfo.split(INFO_REGULAR_EXPRESSION);
        for (String text : textInfoArray) {
            if (!TextUtils.isEmpty(text)) {
                String[] pluginInfoArray = text.split(REGULAR_EXPRESSION);
                if (pluginInfoArray.length >= 12) {
                    try {
                        PluginStickerInfo pluginInfo = new PluginStickerInfo();
                        pluginInfo.text = pluginInfoArray[0];
                        pluginInfo.color = Integer.parseInt(pluginInfoArray[1]);
                        pluginInfo.strokeColor = Integer.parseInt(pluginInfoArray[2]);
                        pluginInfo.x = Integer.parseInt(pluginInfoArray[3]);
                        pluginInfo.y = Integer.parseInt(pluginInfoArray[4]);
                        pluginInfo.textSize = Float.parseFloat(pluginInfoArray[5]);
                        pluginInfo.type = Integer.parseInt(pluginInfoArray[6]);
                        pluginInfo.first = Integer.parseInt(pluginInfoArray[8]);
                        pluginInfo.width = Integer.parseInt(pluginInfoArray[9]);
                        pluginInfo.height = Integer.parseInt(pluginInfoArray[10]);
                        pluginInfo.id = Integer.parseInt(pluginInfoArray[11]);
                        if (pluginInfoArray.length >= 14) {
                            pluginInfo.title = pluginInfoArray[12];
                            pluginInfo.titleTextSize = Float.parseFloat(pluginInfoArray[13]);
                        }
                        pluginInfos.add(pluginInfo);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        L.info(TAG, pluginInfos.toString());
        return pluginInfos;
    }

    /**
     * Appends gameCode to the stored game-code list unless it is already there, in which case
     * nothing is written. For example, stored "3#@@#5#@@#" plus code 7 is rewritten as
     * "3#@@#5#@@#7#@@#". Empty entries, such as the single "" produced by splitting an empty
     * string, are dropped while the string is rebuilt.
     */
    public static void saveSavePluginGame(long uid, int gameCode) {
        final String[] gameCodeArray = getSavePluginGameList(uid);
        StringBuilder stringBuilder = new StringBuilder();
        String gameCodeString = "" + gameCode;
        for (String codeStr : gameCodeArray) {
            if (!TextUtils.isEmpty(codeStr)) {
                if (codeStr.equals(gameCodeString)) { //已经存在直播模式 不需要重新存储
                    return;
                }
                stringBuilder.append(codeStr);
                stringBuilder.append(INFO_REGULAR_EXPRESSION);
            }
        }
        stringBuilder.append(gameCodeString);
        stringBuilder.append(INFO_REGULAR_EXPRESSION);
        int isPublish = ArkValue.debuggable() == true ? -1 : -2;
        LoginApi.config().setStringAsync(String.format(Locale.CHINA, "plugin_gameid_%d_%d", uid, isPublish), stringBuilder.toString());
    }

    /**
     * Reads the list through the auk Config instance for ArkValue.gContext. An unset key splits
     * into one empty entry, which saveSavePluginGame skips.
     */
    public static String[] getSavePluginGameList(long uid) {
        ArrayList<Long> gameCodeList = new ArrayList<>();
        int isPublish = ArkValue.debuggable() == true ? -1 : -2;
        String textInfo = com.duowan.auk.util.Config.getInstance(ArkValue.gContext).getString(String.format(Locale.CHINA, "plugin_gameid_%d_%d", uid, isPublish), "");
        return textInfo.split(INFO_REGULAR_EXPRESSION);
    }

}
