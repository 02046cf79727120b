/*
 * Contract for checking and downloading the resources of an extension endpoint: the async check
 * reports through FileReadyCallback, the sync check returns a string, and download results reach
 * the listener.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;
import com.velvator.android.comet.manager.FileReadyCallback;

public interface IResourceManager {

    boolean checkFileReadyAsync(ExtMain extMain, ExtComEndpoint endpoint, String md5, FileReadyCallback callback);

    String checkFileReadySync(ExtMain extMain, ExtComEndpoint endpoint, String md5);

    void requestDownload(ExtMain extMain, ExtComEndpoint endpoint, FileRequestListener<RequestCacheKey> requestListener);
}
