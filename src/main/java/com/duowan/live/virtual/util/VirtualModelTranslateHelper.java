/*
 * Copies a ModelItem's download fields into a new ModelItemDownloaderData for ModelItemDownloader.
 */
package com.duowan.live.virtual.util;

import com.duowan.live.virtual.local3d.VirtualLocal3DUtil;
import com.duowan.live.virtual.model.ModelItem;
import com.dallevex.live.virtualbase.constant.VirtualResourceConstant;
import com.dallevex.virtual2dsession.business.download.ModelItemDownloader;

public class VirtualModelTranslateHelper {

    /**
     * modelItem must be non-null because it is dereferenced at once.
     */
    public static ModelItemDownloader.ModelItemDownloaderData translate(ModelItem modelItem) {
        ModelItemDownloader.ModelItemDownloaderData modelItemDownloaderData = new ModelItemDownloader.ModelItemDownloaderData();
        // Background items download into the background cache directory and all other items into
        // the 2D cache directory.
        modelItemDownloaderData.setDownLoadDir(modelItem.isBkg() ?
                VirtualResourceConstant.getVirtualBkgCachePath() :
                VirtualResourceConstant.getVirtual2DCachePath());
        modelItemDownloaderData.setFileUrl(modelItem.resourceFileUrl);
        modelItemDownloaderData.setHashKey(modelItem.getHashKey());
        modelItemDownloaderData.setName(modelItem.name);
        modelItemDownloaderData.setVersion(modelItem.version);
        // The MD5 comes from VirtualLocal3DUtil.getModelItemMd5 rather than a field on the item.
        modelItemDownloaderData.setMD5(VirtualLocal3DUtil.getModelItemMd5(modelItem));

        // For dress-capable 2D models the name set above is overwritten with sActorType, so the
        // downloader uses the actor type instead of the display name.
        if(modelItem.is2DSupportDress){
            modelItemDownloaderData.setName(modelItem.sActorType);
        }
        return modelItemDownloaderData;
    }

}
