/*
 * Fetches the extension list for the current live session, expands each extension into one
 * MiniAppInfo per endpoint, drops entries that registered filters reject, and caches the result
 * for later reads. requestExtList fills the request from MiniAppProxy's live info and
 * getProfileExtList sends it. The response path filters the entries, then doCallback replaces the
 * cache before signalling success. The cached list is guarded by its own monitor and the filter
 * list by mFilterListAccessLock, so reads, clears and filter changes can come from other threads.
 * getMiniAppList shows a new result only after onSuccess has fired.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.delegate.IMiniAppFilter;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HyExtManager {
    private static final String TAG = "HyExtManager";
    /**
     * Last accepted result, replaced whole in doCallback and guarded by synchronizing on the list
     * itself.
     */
    private final List<MiniAppInfo> mMiniAppList = new ArrayList<>();
    /**
     * Guarded by mFilterListAccessLock; it may hold null entries, which processExtListInterceptor
     * skips.
     */
    private List<IMiniAppFilter> mMiniAppFilters = new ArrayList<>();

    private final Object mFilterListAccessLock = new Object();

    /**
     * Holder idiom: the JVM builds INSTANCE on the first call to get(), and class initialization
     * makes that thread-safe.
     */
    private static class Holder {
        private static final HyExtManager INSTANCE = new HyExtManager();
    }

    public static HyExtManager get() {
        return Holder.INSTANCE;
    }

    /**
     * 请求扩展列表
     * @param callback 回调
     */
    public void requestExtList(OnRequestExtListCallback callback) {
        GetProfileExtListReq req = new GetProfileExtListReq();
        doRequestExtList(req, callback);
    }

    /**
     * 请求扩展列表
     *
     * @param req      入参
     * @param callback 回调
     */
    private void doRequestExtList(GetProfileExtListReq req, OnRequestExtListCallback callback) {
        // Each field is read from live info when the request is sent, so it describes whatever
        // session is active at the time requestExtList is called.
        req.uid = MiniAppProxy.getLiveInfo().getAnchorId();
        req.gameId = MiniAppProxy.getLiveInfo().getGameId();
        req.gameType = MiniAppProxy.getLiveInfo().getGameType();
        req.iScreenType = MiniAppProxy.getLiveInfo().getScreenType();
        req.iSourceType = MiniAppProxy.getLiveInfo().getSourceType();
        req.customParam = MiniAppProxy.getLiveInfo().getCustomParam();
        getProfileExtList(req, callback);
    }

    /**
     * 请求扩展列表
     *
     * @param req      入参
     * @param callback 回调
     */
    private void getProfileExtList(GetProfileExtListReq req, OnRequestExtListCallback callback) {
        NetService.getProfileExtList(req, new RequestCallback<GetProfileExtListReq, GetProfileExtListResp>() {
            @Override
            public void onResponse(GetProfileExtListReq req, GetProfileExtListResp resp) {
                // A response whose uid no longer matches the current anchor belongs to an earlier
                // session; it is reported as UID_ERROR and the cache is left as it is.
                if (!(req.getUid() == MiniAppProxy.getLiveInfo().getAnchorId())) {
                    if (callback != null) {
                        callback.onError("uid not equal", "UID_ERROR");
                    }
                    return;
                }
                // Success needs a response header, result code 0 and a non-null list; otherwise
                // the whole response object goes to onError as its data.
                if (resp.response != null && resp.response.res == 0 && resp.extMainList != null) {
                    ArrayList<MiniAppInfo> miniAppInfos = processExtListInterceptor(resp.extMainList);
                    doCallback(miniAppInfos, callback);
                } else {
                    if (callback != null) {
                        callback.onError("request ext not success", resp);
                    }
                }
            }

            @Override
            public void onError(GetProfileExtListReq req, Exception e) {
                // Same session check as in onResponse, so a failure for an old anchor is reported
                // as UID_ERROR rather than as a request failure.
                if (req.getUid() != MiniAppProxy.getLiveInfo().getAnchorId()) {
                    if (callback != null) {
                        callback.onError("uid not equal", "UID_ERROR");
                    }
                    return;
                }
                if (callback != null) {
                    callback.onError("request ext failed", e);
                }

            }
        });
    }

    /**
     * 请求扩展列表结果拦截器
     *
     * @param extMainList 扩展列表
     */
    private ArrayList<MiniAppInfo> processExtListInterceptor(ArrayList<ExtMain> extMainList) {
        // An app is kept only if every non-null filter accepts it; the first rejection stops the
        // check. With no filters, every entry passes.
        List<MiniAppInfo> allList = createMiniAppInfoFromExtList(extMainList);
        ArrayList<MiniAppInfo> list = new ArrayList<>();
        synchronized (mFilterListAccessLock) {
            for (MiniAppInfo appInfo : allList) {
                boolean isRunnable = true;
                for (IMiniAppFilter filter : mMiniAppFilters) {
                    if (filter != null && !filter.accept(appInfo)) {
                        isRunnable = false;
                        break;
                    }
                }
                if (isRunnable) {
                    list.add(appInfo);
                }
            }
            return list;
        }
    }


    private void doCallback(ArrayList<MiniAppInfo> miniAppList, OnRequestExtListCallback callback) {
        // Clear and addAll run under one lock, so a concurrent reader sees either the old list or
        // the new one, never a mix.
        synchronized (mMiniAppList) {
            mMiniAppList.clear();
            mMiniAppList.addAll(miniAppList);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Each stored entry goes through the adapter and null results are dropped. The returned list
     * is a read-only copy, so later cache changes do not show in it.
     */
    public <T> List<T> getMiniAppList(String tag, int component, MiniAppInfoAdapter<T> adapter) {
        List<T> ret = new ArrayList<>();
        synchronized (mMiniAppList) {
            for (MiniAppInfo miniAppInfo : mMiniAppList) {
                T item = adapter.convert(miniAppInfo);
                if (item == null) {
                    continue;
                }
                ret.add(item);
            }
        }
        return Collections.unmodifiableList(ret);
    }

    public List<MiniAppInfo> getMiniAppList() {
        // Identity adapter: returns the cached MiniAppInfo objects themselves.
        return getMiniAppList(null, 726, item -> item);
    }

    public void clearMiniAppList() {
        synchronized (mMiniAppList) {
            mMiniAppList.clear();
        }
    }

    /**
     * Duplicates are allowed, and removeFilter drops only one occurrence per call.
     */
    public synchronized void addFilter(IMiniAppFilter filter) {
        synchronized (mFilterListAccessLock) {
            mMiniAppFilters.add(filter);
        }
    }

    public synchronized void removeFilter(IMiniAppFilter filter) {
        synchronized (mFilterListAccessLock) {
            mMiniAppFilters.remove(filter);
        }
    }

    /**
     * 每个扩展的每个端点生成一个 MiniAppInfo
     */
    private static synchronized List<MiniAppInfo> createMiniAppInfoFromExtList(List<ExtMain> extMainList) {
        List<MiniAppInfo> miniAppList = new ArrayList<>();
        // Example: extensions with 3, 0 and 2 endpoints yield 5 entries. A null extension, or one
        // with no version detail or a null or empty endpoint list, is skipped.
        for (ExtMain extMain : extMainList) {
            if (extMain == null) {
                continue;
            }
            if (extMain.extVersionDetail == null) {
                continue;
            }
            if (extMain.extVersionDetail.extEndpoints == null) {
                continue;
            }
            if (extMain.extVersionDetail.extEndpoints.isEmpty()) {
                continue;
            }
            for (ExtComEndpoint extComEndpoint : extMain.extVersionDetail.extEndpoints) {
                miniAppList.add(new MiniAppInfo(extMain, extComEndpoint));
            }
        }
        return miniAppList;
    }
}
