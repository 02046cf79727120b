/*
 * Wraps NewDownloadManager and binds every call to the MTPApi application context. Construction
 * sets up the manager with OkHttpConnectManager for connections and DynamicResLogLogger for logs.
 * After that, single downloads, list downloads, and per-task or global pause and cancel are passed
 * straight through.
 */
package com.dallevex.dynamicres.impl.download;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.NewDownloadManager;
import com.dallevex.downloadmanager.config.DownloadConfiguration;
import com.dallevex.mtp.api.MTPApi;

import java.util.List;

public class NewDownloadComponent {
    private static final String TAG = "NewDownloadComponent";

    private static NewDownloadComponent sInstance;

    /**
     * Lazily creates the shared instance under the class lock, so concurrent first calls build
     * only one.
     */
    public static synchronized NewDownloadComponent getInstance() {
        if (sInstance == null) {
            sInstance = new NewDownloadComponent();
        }
        return sInstance;
    }

    public NewDownloadComponent(){
        // Log output goes through DynamicResLogLogger, and setDefaultCheckLocalFile is false.
        DownloadConfiguration configuration = new DownloadConfiguration.Builder()
                .setConnectManagerClass(OkHttpConnectManager.class)
                .setEnableLog(true)
                .setLoggerClass(DynamicResLogLogger.class)
                .setDefaultCheckLocalFile(false)
                .createDownloadConfiguration();

        // The constructor is public and calls init each time, so every new instance initialises
        // the manager again.
        NewDownloadManager.init(MTPApi.CONTEXT.getApplication(), false, configuration);
    }

    public void download(NewDownloadInfo downloadInfo) {
        NewDownloadManager.download(MTPApi.CONTEXT.getApplication(), downloadInfo);
    }

    public void download(List<NewDownloadInfo> downloadInfos) {
        // A null list is logged and ignored; an empty list simply starts nothing.
        if(downloadInfos == null) {
            MTPApi.LOGGER.error(TAG,  "download with null list !");
            return;
        }
        for (NewDownloadInfo info : downloadInfos) {
            NewDownloadManager.download(MTPApi.CONTEXT.getApplication(), info);
        }
    }

    public void cancel(String taskId){
        NewDownloadManager.cancel(MTPApi.CONTEXT.getApplication(), taskId);
    }

    public void pause(String taskId){
        NewDownloadManager.pause(MTPApi.CONTEXT.getApplication(), taskId);
    }

    public void cancelAll(){
        NewDownloadManager.cancelAll(MTPApi.CONTEXT.getApplication());
    }

    public void pauseAll(){
        NewDownloadManager.pauseAll(MTPApi.CONTEXT.getApplication());
    }
}
