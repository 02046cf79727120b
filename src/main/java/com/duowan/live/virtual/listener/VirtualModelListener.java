package com.duowan.live.virtual.listener;

import com.duowan.auk.ArkUtils;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.event.VirtualModelDownloadNotice;
import com.duowan.live.virtual.model.ModelItem;

/**
 * A click on a 2D model without dress-up: a downloaded model goes on air, any other is
 * downloaded first.
 */
public class VirtualModelListener {

    public static void onClickVirtual2DAfterCheckout(ModelItem item, boolean isStartForce) {
        if (VirtualModelManager.isDownloaded(item)) {
            ModelListener.onClickAfterDownload(item, isStartForce);
        } else {
            ArkUtils.send(new VirtualModelDownloadNotice(item));
        }
    }
}
