/*
 * Service that receives a loader key in its start intent, looks the loader up in DownloaderManager
 * and starts it. When destroyed, it cancels the most recently started loader.
 */
package com.dallevex.live.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    public static final String KEY_DATA = "com.duowan.live.Data";

    private AbstractLoader mLoader;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent) {
            String bean = intent.getStringExtra(KEY_DATA);
            // A missing extra or an unknown key gives null here, and the service then starts
            // nothing.
            mLoader = DownloaderManager.getInstance().getLoaderByKey(bean);
            if (mLoader != null){
                mLoader.start();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mLoader != null) {
                mLoader.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
