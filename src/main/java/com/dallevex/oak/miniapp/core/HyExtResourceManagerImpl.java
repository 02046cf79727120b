/*
 * Serves extension resource files through a ResourceManager from ResourceManagerFactory, looked up
 * per extension and endpoint pair. The two readiness checks forward straight to that manager.
 * requestDownload walks each source of the endpoint. A cache hit is reported at once and a miss is
 * enqueued for full download. A miss that still has an old cached copy, for a source flagged for
 * incremental update, first asks the server for an incremental source and enqueues that; if the
 * request or the incremental download fails, it falls back to the full download. Every outcome
 * reaches the caller's one listener, which can therefore be called once per source.
 */
package com.dallevex.oak.miniapp.core;

import android.text.TextUtils;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;
import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;
import com.velvator.android.comet.manager.FileReadyCallback;
import com.velvator.android.comet.manager.ResourceManager;
import com.velvator.android.comet.manager.ResourceManagerFactory;
import com.velvator.android.comet.sandbox.QueryResult;

import java.io.File;
import java.util.ArrayList;

public class HyExtResourceManagerImpl implements IResourceManager {

    private static final String TAG = "HyExtResourceManagerImpl";

    /**
     * The manager is looked up by a key built from both the extension and the endpoint.
     */
    private synchronized ResourceManager getResourceManager(ExtMain extMain, ExtComEndpoint endPoint) {
        ExtMainGlobalKey globalKey = ExtMainGlobalKey.create(extMain, endPoint);
        return ResourceManagerFactory.get(globalKey);
    }

    @Override
    public boolean checkFileReadyAsync(ExtMain extMain, ExtComEndpoint endpoint, String md5, FileReadyCallback callback) {
        return getResourceManager(extMain, endpoint).checkFileReadyAsync(md5, callback);
    }

    @Override
    public String checkFileReadySync(ExtMain extMain, ExtComEndpoint endpoint, String md5) {
        return getResourceManager(extMain, endpoint).checkFileReadySync(md5);
    }

    @Override
    public void requestDownload(ExtMain extMain, ExtComEndpoint endpoint, FileRequestListener<RequestCacheKey> requestListener) {
        // A missing or empty source list is reported as a failure with all-null arguments, because
        // no cache key exists yet.
        ArrayList<EndpointSource> sourceList = endpoint.sourceList;
        if (sourceList == null || sourceList.isEmpty()) {
            requestListener.onFailed(null, null, null);
            return;
        }
        // This is set by sources that were enqueued, found in the cache, or sent down the
        // incremental path.
        boolean notified = false;
        final ResourceManager manager = getResourceManager(extMain, endpoint);
        for (final EndpointSource endpointSource : sourceList) {
            final ExtEndpointSourceRequestCacheKey cacheKey = ExtEndpointSourceRequestCacheKey.create(extMain, endpointSource);
            // On a miss, mCache can still hold an older cached entry; the incremental path uses it
            // as its base.
            final QueryResult result = manager.query(cacheKey);
            if (!result.mSuccess) {
                // The incremental path is tried only for sources flagged incrementalUpdate that
                // still have such an older entry.
                if (endpointSource.incrementalUpdate && result.mCache != null) {
                    // 先发一个请求到PE获取更新地址
                    boolean incrementalStarted = false;
                    if (result.mCache instanceof CacheFile) {
                        String extra = ((CacheFile) result.mCache).extra;
                        if (!TextUtils.isEmpty(extra)) {
                            try {
                                // extra is expected as "versionId|version": for example,
                                // "12|1.0.3" gives id 12 and version "1.0.3". With fewer than two
                                // parts, or an id that does not parse, the source is downloaded
                                // in full.
                                String[] keys = extra.split("\\|");
                                if (keys.length >= 2) {
                                    long extLocalVersionId = Long.parseLong(keys[0]);
                                    String extLocalVersion = keys[1];
                                    // Asynchronous: the loop moves on at once, and the download
                                    // for this source is enqueued later from the callback.
                                    requestIncrementalUpdateSource(extMain, endpoint, endpointSource, extLocalVersionId, extLocalVersion, new GetIncrementalCallback() {
                                        @Override
                                        public void onResponse(GetIncrementalUpdateSourceResp resp) {
                                            // The incremental key carries the server's incremental
                                            // source together with the old cached file and
                                            // result.mExpiredLocation.
                                            ExtIncrementalUpdateSourceRequestCacheKey incrementalKey = new ExtIncrementalUpdateSourceRequestCacheKey(extMain, endpointSource, resp.incrementalUpdateSource,
                                                    (CacheFile) result.mCache, result.mExpiredLocation);
                                            // The proxy passes success and progress to the caller
                                            // unchanged. An incremental failure becomes a full
                                            // download under the original key, so the caller is
                                            // not told of that failure itself.
                                            manager.enqueue(incrementalKey, new BaseProxyFileRequestListener(requestListener) {
                                                @Override
                                                public void onFailed(RequestCacheKey key, File location, Exception e) {
                                                    manager.enqueue(cacheKey, requestListener); // 继续原地址下载
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(Object object) {
                                            manager.enqueue(cacheKey, requestListener); // 直接开始原地址下载
                                        }
                                    });
                                    incrementalStarted = true;
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                HyExtLogger.error(TAG, "requestIncrementalUpdateSource error %s", e);
                            }
                        }
                    }
                    // Skips the plain enqueue below, so the source is not queued twice.
                    if (incrementalStarted) {
                        notified = true;
                        continue;
                    }
                }
                manager.enqueue(cacheKey, requestListener);
            } else {
                // Cache hit: the listener gets the stored file right away, on the calling thread.
                requestListener.onSuccess(cacheKey, new File(result.mLocation));
            }
            notified = true;
        }
        if (!notified) {
            requestListener.onFailed(null, null, null);
        }
    }

    /**
     * Forwards every event to the wrapped listener, and subclasses override single events, as the
     * incremental path does with onFailed. Events are dropped when the wrapped listener is null.
     */
    private static abstract class BaseProxyFileRequestListener implements FileRequestListener<RequestCacheKey> {

        private final FileRequestListener<RequestCacheKey> mListener;

        BaseProxyFileRequestListener(FileRequestListener<RequestCacheKey> listener) {
            mListener = listener;
        }

        @Override
        public void onSuccess(RequestCacheKey key, File location) {
            if (mListener != null) {
                mListener.onSuccess(key, location);
            }
        }

        @Override
        public void onFailed(RequestCacheKey key, File location, Exception e) {
            if (mListener != null) {
                mListener.onFailed(key, location, e);
            }
        }

        @Override
        public void onProgress(RequestCacheKey key, int hasRead, int total) {
            if (mListener != null) {
                mListener.onProgress(key, hasRead, total);
            }
        }
    }

    /**
     * The request names the target version from extMain and the locally cached version parsed from
     * the CacheFile extra, along with the source's path and md5.
     */
    private void requestIncrementalUpdateSource(ExtMain extMain, ExtComEndpoint endpoint, EndpointSource endpointSource, long extLocalVersionId, String extLocalVersion, GetIncrementalCallback callback) {
        GetIncrementalUpdateSourceReq req = new GetIncrementalUpdateSourceReq();
        req.request = new ExtCommonRequest();
        req.request.componentTag = endpoint.extType;
        req.uid = MiniAppProxy.getLiveInfo().getAnchorId();
        req.extUuid = extMain.extUuid;
        req.extVersionId = extMain.extVersionDetail.extVersionId;
        req.extVersion = extMain.extVersionDetail.extVersion;
        req.sourcePath = endpointSource.sourcePath;
        req.sourceMd5 = endpointSource.sourceMd5;
        req.extLocalVersionId = extLocalVersionId;
        req.extLocalVersion = extLocalVersion;
        NetService.getIncrementalUpdateSource(req, new RequestCallback<GetIncrementalUpdateSourceReq, GetIncrementalUpdateSourceResp>() {
            @Override
            public void onResponse(GetIncrementalUpdateSourceReq req, GetIncrementalUpdateSourceResp resp) {
                // A missing header or a non-zero result goes to onError with the response, and a
                // network exception goes to onError with the exception. requestDownload handles
                // both the same way.
                if (resp.response == null || resp.response.res != 0) {
                    if (callback != null) {
                        callback.onError(resp);
                    }
                } else {
                    if (callback != null) {
                        callback.onResponse(resp);
                    }
                }
            }

            @Override
            public void onError(GetIncrementalUpdateSourceReq request, Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }


    /**
     * onError receives either a response object or an exception.
     */
    public interface GetIncrementalCallback {
        void onResponse(GetIncrementalUpdateSourceResp resp);

        void onError(Object obj);
    }

}
