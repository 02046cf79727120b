/*
 * Helpers for sticker backgrounds and custom stickers. They decide when the background board is
 * offered and build timestamped file paths under the user sticker directory. They list files
 * oldest first and route the pick-then-crop activity results. onActivityResult starts a crop for a
 * picked image, then on the crop result posts AddStickerBgEvent or AddCustomStickerEvent with the
 * cropped file path.
 */
package com.duowan.live.textwidget.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.ISticker;
import com.duowan.live.cropimg.CropImgNavigation;
import com.duowan.live.impl.channeltype.BeautyChannelTypeHelper;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.event.AddCustomStickerEvent;
import com.duowan.live.textwidget.event.AddStickerBgEvent;
import com.duowan.live.textwidget.helper.StickerUtils;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StickerBgUtils {

    /**
     * Request codes for the crop steps. They are passed to CropImgNavigation, so the cropped
     * result comes back into onActivityResult under the same code.
     */
    public static final int CHOOSE_COVER_CROP = 9048;
    public static final int CUSTOM_STICKER_REQUEST_CODE = 9049;
    public static final int CUSTOM_STICKER_CROP = 9056;
    public static final String CUSTOM_STICKER = "custom_sticker";
    public static final String LIVING_BG = "livingBg";

    private static final String TAG = StickerBgUtils.class.getSimpleName();

    /**
     * 是否支持贴纸背景板
     */
    public static boolean isShowStcikerBg() {
        // liveMode stays 0 when no ISticker is registered, and the virtual checks are skipped in
        // that case.
        int liveMode = 0;
        if (StickerSdkManager.getInstance().getISticker() != null) {
            liveMode = StickerSdkManager.getInstance().getISticker().getLiveMode();
        }
        if (StickerSdkManager.getInstance().getISticker() != null) {
            ISticker iSticker = StickerSdkManager.getInstance().getISticker();
            // Virtual 2D or 3D live modes never show the board.
            if (iSticker.isVirtual3D(liveMode) || iSticker.isVirtual2D(liveMode)) {
                return false;
            }
        }
        boolean isSticker = false;
        Configuration configuration = ArkValue.gContext.getResources().getConfiguration();
        long gameId = BeautyPanelManager.getInstance().getGameId();
        // Otherwise the board is enabled only for a comic-live game id while the app is in
        // portrait.
        if (BeautyChannelTypeHelper.isComicLive(gameId) && configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isSticker = true;
            L.info(TAG, "enable sticker bg");
        }
        return isSticker;
    }

    public static String getCropPath() {
        long gameId = BeautyPanelManager.getInstance().getGameId();
        // The file name is the current time in milliseconds, so each call yields a new path, such
        // as livingBg/<gameId>/<millis>.png.
        return getAbCropPath() + File.separator + System.currentTimeMillis() + ".png";
    }

    public static String getAbCropPath() {
        long gameId = BeautyPanelManager.getInstance().getGameId();
        // Per-game folder under the user sticker directory, for example <stickerDir>/livingBg/42
        // for game id 42.
        return StickerUtils.getUserStickerDirectoryPath() + File.separator + LIVING_BG +
                File.separator + gameId;
    }

    public static String getCustomStickerPath() {
        return getBaseCustomStickerDir() + File.separator + System.currentTimeMillis() + ".png";
    }

    public static String getBaseCustomStickerDir() {
        return StickerUtils.getUserStickerDirectoryPath() + File.separator + CUSTOM_STICKER;
    }

    /**
     * Collects files recursively and sorts them by lastModified ascending, oldest first. The list
     * is never null, but it is empty when the path is not a directory.
     */
    public static List<File> listFileSortByModifyTime(String path) {
        List<File> list = getFilesye(path, new ArrayList<>());
        if (list != null && list.size() > 0) {
            Collections.sort(list, new Comparator<File>() {
                public int compare(File file, File newFile) {
                    if (file.lastModified() < newFile.lastModified()) {
                        return -1;
                    } else if (file.lastModified() == newFile.lastModified()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        return list;
    }

    /**
     * Appends every regular file under path to the given list, descending into subdirectories.
     * Directories themselves are not added. A non-directory path or an unlistable directory leaves
     * the list unchanged.
     */
    public static List<File> getFilesye(String path, List<File> list) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return list;
            }
            for (File file2 : files) {
                if (file2.isDirectory()) {
                    getFilesye(file2.getAbsolutePath(), list);
                } else {
                    list.add(file2);
                }
            }
        }
        return list;
    }

    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; cancelled or failed results are not handled.
        if (resultCode != -1) {
            return false;
        }

        // A fresh timestamped cover path is made on every call, even for cases that do not use it.
        String path = getCropPath();
        switch (requestCode){

            // choose cover
            case 9047:
                Log.i(TAG, "onActivityResult: CHOOSE_COVER");
                if (data == null) {
                    return false;
                }

                // Starts cropping the picked image into path. Its result arrives back here as
                // CHOOSE_COVER_CROP.
                CropImgNavigation.coverNewCropImg(activity, data.getData(),
                        path, 288, 512, CHOOSE_COVER_CROP);
                return true;
            case CHOOSE_COVER_CROP:
                if (data == null || data.getExtras() == null) {
                    return false;
                }
                // The cropped file's path is read from the result extras. If it is absent or the
                // file does not exist, control falls to the final false.
                String choosePath = data.getExtras().getString("key_crop_image_path");
                if (choosePath != null && FileUtils.isExists(choosePath)) {
                    ArkUtils.send(new AddStickerBgEvent(choosePath));
                    return true;
                }

                break;
            case CUSTOM_STICKER_REQUEST_CODE:
                Log.i(TAG, "onActivityResult: CUSTOM_STICKER_REQUEST_CODE");
                if (data == null) {
                    return false;
                }

                // The crop size is 150dp converted to pixels for the device, and the output goes
                // to a new timestamped file in the custom sticker folder.
                CropImgNavigation.coverNewCropImg(activity, data.getData(),
                        getCustomStickerPath(), SystemUI.dpToPx(150), SystemUI.dpToPx(150), CUSTOM_STICKER_CROP);
                return true;
            case CUSTOM_STICKER_CROP:
                if (data == null || data.getExtras() == null) {
                    return false;
                }
                String customPath = data.getExtras().getString("key_crop_image_path");
                if (customPath != null && FileUtils.isExists(customPath)) {
                    // Custom stickers are announced with their own event, distinct from the
                    // background event above.
                    ArkUtils.send(new AddCustomStickerEvent(customPath));
                    return true;
                }
                break;
        }

        return false;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
