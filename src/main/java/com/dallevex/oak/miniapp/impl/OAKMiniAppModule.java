/*
 * Holds the mini-app list that UI owners bind to and refreshes it through HyExtManager.
 * requestMiniAppListWithCallback first clears the old list, push groups, app state and request
 * flags. It then posts the fetch onto a dedicated handler thread, where realRequest starts at most
 * one HyExtManager request until the flags are reset. That thread then waits on mLock while
 * mIsRequesting is true, so posted requests run one after another. On success the module joins
 * push groups for each app, starts resource downloads and publishes the list. On failure it resets
 * the published list, and result callbacks are re-posted onto the same handler.
 */
package com.dallevex.oak.miniapp.impl;

import android.os.Handler;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.utils.bind.DependencyProperty;
import com.dallevex.mtp.utils.bind.ViewBinder;
import com.dallevex.oak.miniapp.IOAKMiniAppModule;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.Singleton;
import com.dallevex.oak.miniapp.binding.BindUtil;
import com.dallevex.oak.miniapp.core.HyExtManager;
import com.dallevex.oak.miniapp.core.OnRequestExtListCallback;
import com.dallevex.oak.miniapp.core.RequestMiniAppListCallback;
import com.dallevex.oak.miniapp.delegate.IMiniAppFilter;
import com.dallevex.oak.miniapp.impl.internal.MiniAppPushManager;
import com.dallevex.oak.miniapp.impl.internal.MiniAppStateManager;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.PushService;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;
import com.dallevex.oak.miniapp.utils.OAKMiniAppHandlerThread;
import com.velvator.android.comet.downloader.extension.mock.NoOpFileRequestListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class OAKMiniAppModule implements IOAKMiniAppModule {

    private final static String TAG = "OAKMiniAppModule";
    /**
     * Bindable holder of the published list. It starts as null and is set only when a request
     * succeeds.
     */
    private final DependencyProperty<List<MiniAppInfo>> mMiniAppList = new DependencyProperty<>(null);
    /**
     * Single handler thread that runs every list request in order and also receives the re-posted
     * result callbacks.
     */
    private final Handler mPostHandler = OAKMiniAppHandlerThread.newThreadHandler("huya-miniapp-request");
    // 是否正在请求插件: true-正在请求插件，false-未请求
    private volatile boolean mIsRequesting = false;
    // 是否已经请求过插件: true-已经请求过，false-未请求过
    private volatile boolean mIsRequested = false;
    // 同步请求锁
    private final Object mLock = new Object();
    // 群组id
    private final ArrayList<String> mGroupIds = new ArrayList<>();

    /**
     * Package-private; OAKMiniAppComponent creates and caches the instance.
     */
    OAKMiniAppModule() {
        // nothing to do
    }

    /**
     * Synchronized on the module monitor, which resetStateWhenLeave also uses, so a push
     * registration never overlaps a reset.
     */
    @Override
    public synchronized void init() {
        // 打开长链接
        MiniAppPushManager.getInstance().onRegister();
    }

    @Override
    public <T> void bindMiniAppList(T owner, ViewBinder<T, List<MiniAppInfo>> binder) {
        // Delegates to BindUtil so the owner's binder follows mMiniAppList; release it with
        // unbindMiniAppList for the same owner.
        BindUtil.binding(owner, mMiniAppList, binder);
    }

    @Override
    public <T> void unbindMiniAppList(T owner) {
        BindUtil.unbinding(owner, mMiniAppList);
    }

    @Override
    public List<MiniAppInfo> getMiniAppList(){
        // Returns the value last set by a successful request, which is null before the first one.
        return mMiniAppList.get();
    }

    @Override
    public void registerMiniAppListFilter(IMiniAppFilter filter) {
        // Stored in the shared HyExtManager rather than in this module; unregister with the same
        // filter instance.
        HyExtManager.get().addFilter(filter);
    }

    @Override
    public void unregisterMiniAppListFilter(IMiniAppFilter filter) {
        HyExtManager.get().removeFilter(filter);
    }

    /**
     * The reset runs on the caller's thread before posting, and it clears mIsRequested, so
     * realRequest issues a fresh fetch instead of replaying an earlier result.
     */
    @Override
    public void requestMiniAppListWithCallback(RequestMiniAppListCallback callback) {

        // 进入前需要把历史清理掉
        resetStateWhenLeave();

        // 保证呈现的插件是最新的列表
        requestMiniAppList(new OnRequestExtListCallback() {
            @Override
            public void onSuccess() {
                // Runs on mPostHandler and publishes HyExtManager's current list to bound owners
                // before the caller sees it.
                HyExtLogger.info(TAG, "onRequestMiniAppList - requestMiniAppList success");
                List<MiniAppInfo> miniAppList = HyExtManager.get().getMiniAppList();
                mMiniAppList.set(miniAppList);

                // A null callback is allowed and only skips the notification.
                RequestMiniAppListCallback realCallback = callback;
                if (realCallback != null) {
                    realCallback.onSuccess(miniAppList);
                }
            }

            @Override
            public void onError(String reason, Object extraInfo) {
                HyExtLogger.info(TAG, "onRequestMiniAppList - requestMiniAppList failed");
                // Bound owners see the reset list, and the caller gets onFailed with no arguments,
                // so reason and extraInfo go no further than this method.
                mMiniAppList.reset();

                RequestMiniAppListCallback realCallback = callback;
                if (realCallback != null) {
                    realCallback.onFailed();
                }
            }
        });
    }

    @Override
    public void clearMiniAppList() {
        HyExtLogger.info(TAG, "onClearMiniAppList");
        // Performs the same full reset used before each request: the list, HyExtManager's list,
        // push groups, app state and request flags.
        resetStateWhenLeave();
    }

    /**
     * Clears the lists first, then leaves the groups recorded in mGroupIds, then clears app state,
     * and resets the flags last so the next realRequest goes to the network.
     */
    private synchronized void resetStateWhenLeave() {
        mMiniAppList.reset();
        HyExtManager.get().clearMiniAppList();
        // 离开群组
        leaveGroup();
        MiniAppStateManager.getInstance().clearState();
        // 重置请求状态
        resetRequestState();
    }

    /**
     * callback1 is answered on mPostHandler. Example: for two calls in a row, the first task
     * starts a fetch and blocks the thread until it ends, so the second task finds mIsRequested
     * true and gets onSuccess at once without a second fetch.
     */
    private void requestMiniAppList(OnRequestExtListCallback callback1) {
        HyExtLogger.info(TAG, "new requestMiniAppList %s", callback1);
        // 让请求串行化
        mPostHandler.post(() -> {
            // True only when a network request was started; only then must this task wait for it
            // to end.
            boolean requesting = realRequest(callback1);
            if (requesting) {
                try {
                    synchronized (mLock) {
                        // Loops so a spurious wakeup cannot end the wait; onSuccess and onError
                        // clear mIsRequesting before calling notifyAll.
                        while (mIsRequesting) {
                            mLock.wait();
                        }
                    }
                } catch (Exception e) {
                    // An interrupted wait ends early; the task only logs, which frees the thread
                    // for the next queued task.
                    HyExtLogger.error(TAG, "%s", e);
                }
            }
        });
    }

    /**
     * Clearing both flags lets the next realRequest start a fresh fetch.
     */
    private void resetRequestState() {
        mIsRequesting = false;
        mIsRequested = false;
    }

    // 发起真正的请求
    // 返回是否已经发起真正的请求(true - 发起了, false - 未发起过)
    private boolean realRequest(OnRequestExtListCallback callback) {
        HyExtLogger.debug(TAG, "realRequest %s", callback);
        // Either flag short-circuits: an in-flight or finished request is reported as success at
        // once on this thread, and callers then read whatever list HyExtManager holds.
        if (mIsRequesting || mIsRequested) {
            HyExtLogger.info(TAG, "realRequest has requested %s", callback);
            if (callback != null) {
                callback.onSuccess();
            }
            return false;
        }

        HyExtLogger.info(TAG, "realRequest first time %s", callback);
        // 正在请求
        mIsRequesting = true;
        // 真正发起的请求
        HyExtManager.get().requestExtList(new OnRequestExtListCallback() {
            // Results are re-posted onto mPostHandler, so they run on the request thread after the
            // task waiting there has finished.
            private void deliverSuccess(OnRequestExtListCallback target) {
                getDeliverHandler().post(() -> {
                    if (target != null) {
                        target.onSuccess();
                    }
                });
            }

            private void deliverError(OnRequestExtListCallback target, String msg, Object info) {
                getDeliverHandler().post(() -> {
                    if (target != null) {
                        target.onError(msg, info);
                    }
                });
            }

            private Handler getDeliverHandler() {
                return mPostHandler;
            }

            // Flags change before notifyAll so the waiting task's loop sees mIsRequesting as false
            // and exits.
            @Override
            public void onSuccess() {
                // 请求结束
                mIsRequesting = false;
                // 请求成功
                mIsRequested = true;

                try {
                    synchronized (mLock) {
                        mLock.notifyAll();
                    }
                    HyExtLogger.info(TAG, "[SUC]requestMiniAppList success");
                    // 加入群组
                    joinGroup();
                    // 触发下载
                    triggerResourceFetcher();
                    // Groups are joined and downloads started before the caller is told; an
                    // exception in either step is caught below and turned into an error for the
                    // caller.
                    if(callback!=null){
                        deliverSuccess(callback);
                    }
                } catch (Exception e) {
                    OnRequestExtListCallback target = callback;
                    if (target != null) {
                        deliverError(target, "[SUC]real request multi thread lock exception", e);
                    }
                }
            }

            @Override
            public void onError(String msg, Object info) {
                HyExtLogger.error(TAG, "[ERR]requestMiniAppList failed\nmsg=%s\ninfo=%s", msg, info);
                // 请求结束
                mIsRequesting = false;
                // 这里出现UID错误需要继续请求，其它情况则不需要
                if (!info.equals("UID_ERROR")) {
                    // Only UID_ERROR leaves mIsRequested false, so the next request retries. Any
                    // other error counts as done, and later requests report success without
                    // refetching until a reset.
                    mIsRequested = true;
                }

                try {
                    synchronized (mLock) {
                        mLock.notifyAll();
                    }

                } catch (Exception e) {
                    OnRequestExtListCallback target = callback;
                    if (target != null) {
                        deliverError(target, "[ERR]real request multi thread lock exception", e);
                    }
                    // After a lock failure the caller gets only that error, not the original one.
                    return;
                }

                OnRequestExtListCallback target = callback;
                if (target != null) {
                    // The original message gets a [PASS] prefix, while info is passed on
                    // unchanged.
                    deliverError(target,"[PASS]" + msg,info);
                }
            }
        });

        // Tells the posting task to wait until this request ends.
        return true;
    }

    // 加入群组
    private void joinGroup() {
        // Builds two keys per app, one from the ext uuid and one from uuid plus anchor id; the set
        // drops repeats, so two entries with uuid abc and anchor 7 give only hyext:abc and
        // hyext:abc_7.
        HyExtLogger.debug(TAG, "joinGroup");
        List<MiniAppInfo> miniAppList = HyExtManager.get().getMiniAppList();
        Set<String> uniqueKeys = new HashSet<>();
        for (MiniAppInfo item : miniAppList) {
            uniqueKeys.add(String.format("hyext:%s", item.getExtUuid()));
            uniqueKeys.add(String.format("hyext:%s_%s", item.getExtUuid(), MiniAppProxy.getLiveInfo().getAnchorId()));
        }

        PushService.joinGroup(new ArrayList<>(uniqueKeys), new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                HyExtLogger.debug(TAG, "joinGroup success %s=%d", registResultInfo.getGroupId(), registResultInfo.getStatus());
                // Only group ids the push service confirms are recorded for leaveGroup; failures
                // are only logged.
                mGroupIds.add(registResultInfo.getGroupId());
            }

            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                HyExtLogger.debug(TAG, "joinGroup failed %s=%d", registResultInfo.getGroupId(), registResultInfo.getStatus());
            }
        });
    }

    // 离开群组
    private void leaveGroup() {
        // Passes a copy because the success callback removes ids from mGroupIds; ids whose leave
        // fails stay in the list and are sent again on the next leave.
        PushService.leaveGroup(new ArrayList<>(mGroupIds), new NSRegisterApi.UnRegisterPushMsgListener() {
            @Override
            public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                HyExtLogger.debug(TAG, "leaveGroup success %s=%d", registResultInfo.getGroupId(), registResultInfo.getStatus());
                mGroupIds.remove(registResultInfo.getGroupId());
            }

            @Override
            public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                HyExtLogger.debug(TAG, "leaveGroup failed %s=%d", registResultInfo.getGroupId(), registResultInfo.getStatus());
            }
        });
    }

    private void triggerResourceFetcher() {
        HyExtLogger.info(TAG, "try triggerResourceFetcher");
        List<MiniAppInfo> miniAppList = HyExtManager.get().getMiniAppList();
        if (miniAppList.isEmpty()) {
            return;
        }

        // The set skips null items and queues an ExtMain reached through several entries only
        // once.
        Set<ExtMain> exts = new HashSet<>();
        for (MiniAppInfo item : miniAppList) {
            if (item == null || item.oExtMain == null) {
                continue;
            }

            exts.add(item.oExtMain);
        }

        // Each endpoint in an ext's version detail gets its own download request; exts with no
        // version detail or no endpoints are skipped.
        for (ExtMain ext : exts) {
            ArrayList<ExtComEndpoint> extComEndpoints = null;
            if (ext.extVersionDetail != null) {
                extComEndpoints = ext.extVersionDetail.extEndpoints;
            }
            if (extComEndpoints != null && !extComEndpoints.isEmpty()) {
                for (ExtComEndpoint endpoint : extComEndpoints) {
                    // 只负责下载，不需要下载结果回调
                    Singleton.getResourceManager().requestDownload(ext, endpoint, new NoOpFileRequestListener());
                }
            }
        }
    }
}
