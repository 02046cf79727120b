/*
 * Reports the on-disk state of gesture magic items kept under the GestureMagicV2 resource
 * directory. setItemSelected acts only when the item's file MD5 appears in the group path saved
 * for the current user. On success it marks the item selected. On failure it clears that saved
 * value and posts a SetAiGesturePath event with isClear true. setItemProgress sets progress to 100
 * once the item's resource directory exists and holds at least one entry.
 */
package com.dallevex.live.gesturemagic.model;

import android.text.TextUtils;

import com.duowan.auk.ArkUtils;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.gesturemagic.base.BaseResource;
import com.dallevex.live.gesturemagic.base.BaseZipDownload;
import com.dallevex.live.gesturemagic.bean.GestureGroup;
import com.dallevex.live.gesturemagic.bean.MagicItem;
import com.dallevex.live.gesturemagic.event.AiGestureEvent;

import java.io.File;

public class GestureMagicDownload extends BaseZipDownload {

    private final static String TAG = GestureMagicDownload.class.getSimpleName();
    public static final String DIR_NAME = "GestureMagicV2";



    public GestureMagicDownload() {
        super(DIR_NAME);
    }



    public static void setItemSelected(MagicItem item, GestureGroup gestureGroup, boolean downloadSuccess) {
        String items = GestureMagicConfig.getGestureGroupPathByGroup(gestureGroup, BaseApi.getUserId().lUid);
        // The check is a substring match, so the saved string may hold several MD5s; an empty or
        // missing value leaves the item unchanged.
        if (TextUtils.isEmpty(items) || !items.contains(item.getFileMd5())) {
            return;
        }

        if (downloadSuccess) {
            item.setSelected(true);
        } else {
            String unityPath = gestureGroup.getGesturemagicSdkInfo();
            GestureMagicConfig.cleanGestureGroupValue(unityPath,BaseApi.getUserId().lUid);

            // The event carries the saved path string read before the clean, not the cleared
            // value.
            ArkUtils.send(new AiGestureEvent.SetAiGesturePath(new AiGestureEvent.SetAiGesturePathBean(unityPath,items,true)));
        }
    }

    public static boolean setItemProgress(MagicItem item) {
        BaseResource resource = new BaseResource(DIR_NAME);
        // The lookup key is the item id as a string plus its MD5.
        String mapPath = resource.getFilePath(item.getId() + "", item.getFileMd5());
        if (TextUtils.isEmpty(mapPath)) {
            return false;
        }
        File diResourceFiles = new File(mapPath);
        if (!(diResourceFiles.exists() && diResourceFiles.isDirectory())) {
            return false;
        }

        // listFiles returns null when the path cannot be listed. That case and an empty directory
        // both return false and leave progress untouched.
        File[] arr = diResourceFiles.listFiles();
        if (arr != null && (arr.length > 0)) {
            item.setProgress(100);
            return true;
        }

        return false;
    }
}
