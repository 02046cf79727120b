/*
 * Single, eagerly created manager whose handleTask starts DownloadService with only the loader
 * key. The service resolves that key through getLoaderByKey, so the loader must have been added
 * first.
 */
package com.dallevex.live.downloader;

import android.content.Context;
import android.content.Intent;

public class DownloaderManager extends AbstractLoaderManager {

    private static final DownloaderManager ourInstance = new DownloaderManager();

    public static DownloaderManager getInstance() {
        return ourInstance;
    }

    private DownloaderManager() {


    }

    @Override
    public void handleTask(Context ctx, AbstractLoader o) {
        Intent intent = new Intent(ctx, DownloadService.class);
        intent.putExtra(DownloadService.KEY_DATA, o.getKey());
        ctx.startService(intent);
    }
}
