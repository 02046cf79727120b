package com.dallevex.live.virtual3d.virtualimage.listener;

import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorMaterials;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorThumbnail;

/**
 * What the cloud game sends the image editor: the materials of the avatar shown, and the
 * thumbnail of an avatar that was saved.
 */
public interface VirtualImgeDataListener {
    void handleVirtualImageShowItem(HuyaVirtualActorMaterials showItem);

    void setThumbnail(HuyaVirtualActorThumbnail thumbnail);
}
