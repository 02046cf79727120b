package com.duowan.live.virtual.dress.download;

import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.model.ModelItem;

/**
 * Whether the raw model a dress is built on is already in the cache.
 */
public class VirtualDressModelDownloadStatusUtils {

    public static boolean checkHasDownloadRaw(ModelItem item) {
        return VirtualModelManager.isDownloaded(item, false);
    }
}
