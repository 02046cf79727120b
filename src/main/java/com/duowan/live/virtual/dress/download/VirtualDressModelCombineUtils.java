/*
 * Goes straight to the material request when the raw model is already cached; otherwise it first
 * downloads the raw model and requests the materials when the download finishes. Callers hear back
 * through the dress-model callback, and beginDownloadRawModel fires only on the download path. A
 * download already registered under the item's hash key is reused, so two requests for one model
 * share one task.
 */
package com.duowan.live.virtual.dress.download;

import com.duowan.auk.util.L;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.dress.callback.VirtualLiveBusCallBackDressModel;
import com.duowan.live.virtual.dress.server.VirtualDressServer;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.util.VirtualModelTranslateHelper;
import com.dallevex.live.HUYA.dress.data.GetVirtualIdolSwitchableResourceRspLocalBean;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.virtualnet.wup.callback.VirtualDressDataCallBackLocal;
import com.dallevex.virtual2dsession.business.download.ModelItemDownloader;

/**
 * Prepares a dressable 2D model: its raw model is downloaded when missing, and its materials are
 * fetched from the server, then the item is handed back.
 */
public class VirtualDressModelCombineUtils {
    private static final String TAG = "VirtualDressModelCombineUtils";

    public static void downloadDressModel(final ModelItem item, final VirtualLiveBusCallBackDressModel callBack) {
        if (VirtualDressModelDownloadStatusUtils.checkHasDownloadRaw(item)) {
            requestMaterials(item, callBack);
            return;
        }
        callBack.beginDownloadRawModel();
        // Looks for an existing task for this model under its hash key.
        AbstractLoader loader = DownloaderManager.getInstance().getLoaderByKey(item.getHashKey());
        ModelItemDownloader downloader;
        if (loader instanceof ModelItemDownloader) {
            downloader = (ModelItemDownloader) loader;
        } else {
            // When no task sits under the key, or one of another type, a new downloader is built
            // from the item as translated for the 2D session.
            downloader = new ModelItemDownloader(VirtualModelTranslateHelper.translate(item));
        }
        downloader.addRawLoaderListener(new VirtualLoaderListenerSample() {
            @Override
            public void onFinish(AbstractLoader l) {
                // Clears the item's all-files-exist flag before checking the download again, then
                // moves on to the material request.
                item.setHasCheckAllFileExits(false);
                VirtualModelManager.isDownloaded(item, false);
                requestMaterials(item, callBack);
            }

            @Override
            public void onCancel(AbstractLoader l) {
                L.info(TAG, "raw model download failed " + item.name);
                // A cancelled download ends the job as a failure, and no material request follows.
                callBack.onFail();
            }
        });
        // The downloader is queued only when no task existed under the key. A reused one is
        // already in the manager and only gains the listener.
        if (loader == null) {
            DownloaderManager.getInstance().addTask(downloader);
        }
    }

    private static void requestMaterials(final ModelItem item, final VirtualLiveBusCallBackDressModel callBack) {
        VirtualDressServer.requestActorData(item, new VirtualDressDataCallBackLocal() {
            @Override
            public void onResponse(GetVirtualIdolSwitchableResourceRspLocalBean data) {
                // The server's material data is not passed on; the caller gets the item itself as
                // the result.
                callBack.onResponse(item);
            }

            @Override
            public void onFail() {
                callBack.onFail();
            }
        });
    }
}
