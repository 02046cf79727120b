/*
 * Keeps the current game's list of downloadable beauty filters, refreshes it from the server,
 * downloads missing filter files and picks which filter the stream applies. requestBeautyFilter
 * seeds the list from the cached ChannelBeautyConfig copy. It then fetches the server list, or
 * first migrates files and percents from the old per-user layout when the game is not yet marked
 * upgraded; that migration waits for requestUpgradeMapSuccess. handleReqSuccess merges and
 * persists the list, and handlerUseFilter chooses the last, default or none filter. Each choice is
 * stored as the game's last filter and sent as a SetSingleFilterValueEvent whose strength comes
 * from the stored percent.
 */
package com.duowan.live.beauty.filter;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.process.BeautyFilterFactory;
import com.duowan.live.common.CallbackFun;
import com.duowan.live.impl.channeltype.BeautyChannelTypeHelper;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.base.LiveBeautySdk;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.beauty.base.properties.LiveBeautyProperties;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.service.ServiceCenter;
import com.dallevex.mtp.utils.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance shares its request state (pending call, subscription, wait flags) across
 * games, so each new request drops the previous one's pending work.
 */
public class BeautyFilterManager {
    public static final String TAG = "BeautyFilter/BeautyFilterManager";
    /**
     * Id stored as the last filter when no filter is applied; isCanUseLastFilter accepts it
     * although no bean or file carries this id.
     */
    public static final String BEAUTY_FILTER_NONE_DEFAULT = "filter_none";

    /**
     * Prefix of a per-game Config key, e.g. FILTER_IS_UPGRADE_5 for game id 5; it is set true only
     * at the end of migrateOldResource, so later requests for that game skip migration.
     */
    private static final String FILTER_IS_UPGRADE = "FILTER_IS_UPGRADE";
    private KiwiWupFunction mKiwiWupFunction;
    /**
     * Filter beans of the current game: reseeded from the cache on every request and replaced by
     * the merged server list in handleReqSuccess; copy-on-write, so the getters iterate over a
     * stable snapshot.
     */
    private final CopyOnWriteArrayList<LiveBeautyFilterConfigBean> mLiveBeautyFilterConfigBeans = new CopyOnWriteArrayList<>();
    /**
     * First bean of the last non-empty server list; used when the game has no last filter and
     * matched against finished downloads.
     */
    private LiveBeautyFilterConfigBean mDefaultFilter;
    /**
     * Game id sampled when the request starts; handleReqSuccess ignores results for any other id.
     */
    private long mCurrentGameId;
    /**
     * True while a request is parked waiting for the upgrade map; mWaitCallbackFun holds its
     * callback.
     */
    private boolean mIsWaitForUpgradeMap;
    /**
     * Set once the upgrade map has been reported and never reset here, so later requests upgrade
     * without waiting.
     */
    private boolean mIsRequestUpgradeMapSuccess;
    private CallbackFun mWaitCallbackFun;

    /**
     * Subscription of the in-flight fetchResource call; disposed by the next requestBeautyFilter
     * and cleared when the call ends.
     */
    private Disposable mDisposable;

    public static BeautyFilterManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns only beans whose file is already on disk, writing the resolved path into each shared
     * bean as a side effect; beans still downloading are left out.
     */
    public List<LiveBeautyFilterConfigBean> getLiveBeautyFilterConfigBeans() {
        List<LiveBeautyFilterConfigBean> beans = new ArrayList<>();
        for (LiveBeautyFilterConfigBean filterBean : mLiveBeautyFilterConfigBeans) {
            String path = BeautyFilterUtil.getBeautyFilterFilePath(filterBean);
            if (FileUtils.isExists(path)) {
                filterBean.setFilePath(path);
                beans.add(filterBean);
            }
        }
        return beans;
    }

    /**
     * Same filtering as getLiveBeautyFilterConfigBeans but keyed by id; if two beans share an id,
     * the later one wins.
     */
    public Map<String, LiveBeautyFilterConfigBean> getBeautyFilterMap() {
        Map<String, LiveBeautyFilterConfigBean> beautyFilterConfigBeanMap = new HashMap<>();
        for (LiveBeautyFilterConfigBean filterBean : mLiveBeautyFilterConfigBeans) {
            String path = BeautyFilterUtil.getBeautyFilterFilePath(filterBean);
            if (FileUtils.isExists(path)) {
                filterBean.setFilePath(path);
                beautyFilterConfigBeanMap.put(filterBean.getId(), filterBean);
            }
        }
        return beautyFilterConfigBeanMap;
    }


    /**
     * True for the none id or for an id whose bean has its file on disk; e.g. a last filter whose
     * download never finished gives false, and the caller falls back to none.
     */
    public boolean isCanUseLastFilter(String id) {
        LiveBeautyFilterConfigBean liveBeautyFilterConfigBean = getBeautyFilterMap().get(id);
        boolean isUseNone = BEAUTY_FILTER_NONE_DEFAULT.equals(id);// 存储不使用美白的情况
        if (liveBeautyFilterConfigBean == null && !isUseNone) {
            return false;
        }
        return true;
    }

    /**
     * The list and default are reset and reseeded before any network work, and the previous
     * upgrade call and fetch subscription are dropped before a new one starts.
     */
    public void requestBeautyFilter(CallbackFun callbackFun) {
        L.info(TAG, "requestBeautyFilter start");

        mLiveBeautyFilterConfigBeans.clear();
        mDefaultFilter = null;

        // Sampled once here; the async steps below use this value, while handlerUseFilter reads
        // the panel's game id again at its own call time.
        mCurrentGameId = BeautyPanelManager.getInstance().getGameId();
        List<LiveBeautyFilterConfigBean> backUpConfigFilterInfo = ChannelBeautyConfig.getFilterList(mCurrentGameId);
        if (backUpConfigFilterInfo != null && !backUpConfigFilterInfo.isEmpty()) {
            mLiveBeautyFilterConfigBeans.addAll(backUpConfigFilterInfo);
        }

        if (mKiwiWupFunction != null) {
            mKiwiWupFunction.cancel();
            L.info(TAG, "requestBeautyFilter KiwiWupFunction cancel");
        }

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            L.info(TAG, "requestBeautyFilter: mDisposable.dispose()");
        }

        // False means the game's old filter files and percents may still need moving to the new
        // layout.
        boolean isUpgrade = Config.getInstance(ArkValue.gContext).getBoolean(FILTER_IS_UPGRADE + "_" + mCurrentGameId, false);
        L.info(TAG, "requestBeautyFilter: isUpgrade = " + isUpgrade + ", mCurrentGameId = " + mCurrentGameId);

        // 使用 filter none 的游戏不做升级
        if (BeautyChannelTypeHelper.isUseFilterNone(BeautyPanelManager.getInstance().getGameId())) {
            fetchResource(mCurrentGameId, callbackFun);
            return;
        }

        // Migration needs the upgrade map, so without it the request is parked; a second parked
        // request overwrites mWaitCallbackFun, so only the latest callback is answered.
        if (!isUpgrade) {
            if (!mIsRequestUpgradeMapSuccess) {
                // requestUpgradeMapSuccess reruns this, with its callback, once the map has arrived.
                mIsWaitForUpgradeMap = true;
                mWaitCallbackFun = callbackFun;
                L.info(TAG, "requestBeautyFilter: WaitForUpgradeMap");
            } else {
                L.info(TAG, "requestBeautyFilter: handleUpgrade");//接口已返回，直接升级
                handleUpgrade(callbackFun, mCurrentGameId);
            }
        } else {
            fetchResource(mCurrentGameId, callbackFun);
        }
    }

    /**
     * Posts to the main handler, sets the flag there, and replays a parked request once with its
     * stored callback before clearing it; with nothing parked only the flag changes.
     */
    public void requestUpgradeMapSuccess() {
        L.info(TAG, "requestUpgradeMapSuccess: ");
        ArkValue.gMainHandler.post(() -> {
            mIsRequestUpgradeMapSuccess = true;
            L.info(TAG, "requestUpgradeMapSuccess: mIsWaitForUpgradeMap = " + mIsWaitForUpgradeMap);
            if (mIsWaitForUpgradeMap) {
                mIsWaitForUpgradeMap = false;
                requestBeautyFilter(mWaitCallbackFun);
                mWaitCallbackFun = null;
            }
        });
    }

    /**
     * Keeps the handle in mKiwiWupFunction so the next request can cancel it; on success it
     * migrates the old list and then fetches the current one for the same gameId, so the callback
     * fires only after both steps.
     */
    private void handleUpgrade(final CallbackFun callbackFun, final long gameId) {
        mKiwiWupFunction = FilterRepositoryCenter.requestOldFilterInfo(new CallbackFun() {

            @Override
            public void onSuccess(Object data) {
                L.info(TAG, "requestOldFilterInfo onSuccess: ");
                // Unchecked cast: the success payload is taken as the list of old filter beans.
                List<LiveBeautyFilterConfigBean> beans = (List<LiveBeautyFilterConfigBean>) data;
                migrateOldResource(beans, gameId);
                fetchResource(gameId, callbackFun);
            }

            @Override
            public void onFail(int errCode, String msg) {
                // Even when the old list can't be loaded, a filter is still chosen from the last
                // filter or default before the failure is reported.
                handlerUseFilter(mDefaultFilter, false);
                if (callbackFun != null) {
                    callbackFun.onFail(errCode, msg);
                }
                L.error(TAG, "requestOldFilterInfo onFail: ");
            }
        });
    }

    // 迁移旧的滤镜资源
    private void migrateOldResource(List<LiveBeautyFilterConfigBean> beauties, long gameId) {
        // An empty map returns before the upgrade flag is set, so the next request for this game
        // attempts migration again.
        String mapJson = LiveBeautyProperties.filterUpgradeMap.get();
        if (TextUtils.isEmpty(mapJson)) {
            L.error(TAG, "migrateOldResource: mapJson is empty");
            return;
        }

        // The JSON keys are new ids and the values old ids; the map is inverted to old -> new,
        // e.g. {f2: f1} gives f1 -> f2. A parse error keeps the entries added before it.
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(mapJson);
            JSONArray jsonArray = jsonObject.names();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    map.put(jsonObject.getString(jsonArray.getString(i)), jsonArray.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Beans with no mapping are skipped: their files stay in the old directory and their
        // percent is not copied.
        for (LiveBeautyFilterConfigBean filterBean : beauties) {
            String oldId = filterBean.getId();
            String newId = map.get(oldId);
            L.info(TAG, "migrateOldResource: oldId = " + oldId + "newId = " + newId);

            if (TextUtils.isEmpty(newId)) {
                L.error(TAG, "migrateOldResource: newId == null");
                continue;
            }

            String mOldPath = BeautyFilterUtil.getOldBeautyFilterFilePath(filterBean);// 复制老的美白路径进行修改文件和文件夹名字
            L.info(TAG, "oldBeautyFilterFilePath:%s", mOldPath);

            // The id is switched to newId only while the new path is built, then restored, so the
            // caller's bean keeps its old id.
            File oldFile = new File(mOldPath);
            filterBean.setId(newId);
            String mNewPath = BeautyFilterUtil.getBeautyFilterFilePath(filterBean);// 获取是为了创建文件夹，新的美白路径
            L.info(TAG, "newBeautyFilterFilePath:%s", mNewPath);

            File newFile = new File(mNewPath);
            filterBean.setId(oldId);// 重设回旧ID

            // The file is moved only when the new location is still free, so a file already
            // downloaded under the new id is kept; the percent is copied in either case.
            if (oldFile.exists() && !newFile.exists()) {
                boolean flag = oldFile.renameTo(newFile);
                L.info(TAG, "migrateOldResource: renameTo = " + flag);
            }

            int oldPercent = ChannelBeautyConfig.oldBeautyFilterPercent(oldId, gameId);
            ChannelBeautyConfig.setBeautyFilterPercent(newId, oldPercent, gameId);
        }

        // The remembered filter is remapped to its new id; if it is none, missing or unmapped, a
        // none filter is stored instead.
        LiveBeautyFilterConfigBean lastFilter = ChannelBeautyConfig.getLastFilter(gameId);
        boolean isUseNone = lastFilter != null && BEAUTY_FILTER_NONE_DEFAULT.equals(lastFilter.getId());
        String newLastId = null;
        if (lastFilter != null && !isUseNone) {
            newLastId = map.get(lastFilter.getId());
        }

        if (lastFilter != null && !TextUtils.isEmpty(newLastId)) {
            lastFilter.setId(newLastId);
            ChannelBeautyConfig.setLastFilter(gameId, lastFilter);
        } else {
            LiveBeautyFilterConfigBean noneFliter = new LiveBeautyFilterConfigBean();
            noneFliter.setId(BEAUTY_FILTER_NONE_DEFAULT);
            noneFliter.setFilePath(BeautyFilterFactory.beautyTypeToBKFilterType(LiveBeautyKey.FILTER_NONE));
            ChannelBeautyConfig.setLastFilter(gameId, noneFliter);
        }


        L.info(TAG, "migrateOldResource: finish, gameId = " + gameId);
        Config.getInstance(ArkValue.gContext).setBoolean(FILTER_IS_UPGRADE + "_" + gameId, true);
    }

    /**
     * The game id is narrowed to int for the request; results are observed on the main thread, and
     * the disposable is kept so the next request can dispose it.
     */
    private void fetchResource(long gameId, final CallbackFun callbackFun) {
        FilterRepositoryCenter.requestFilterInfo((int) gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<List<LiveBeautyFilterConfigBean>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(List<LiveBeautyFilterConfigBean> beans) {
                        handleReqSuccess(gameId, beans, callbackFun);
                        mDisposable = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.error(TAG, "fetchResource onError: " + Log.getStackTraceString(e));
                        // mDefaultFilter was reset by requestBeautyFilter, so unless
                        // setDefaultFilter ran since, this applies the last filter or none.
                        handlerUseFilter(mDefaultFilter, false);
                        if (callbackFun != null) {
                            // The error code is always 0 on this path; only the throwable's
                            // message is passed on.
                            callbackFun.onFail(0, e.getMessage());
                        }

                        mDisposable = null;
                    }
                });
    }

    /**
     * Downloads for missing files are queued even when the result belongs to a game that is no
     * longer current; only the list update and filter choice are skipped then.
     */
    private void handleReqSuccess(long gameId, List<LiveBeautyFilterConfigBean> backUpConfigFilterInfo, CallbackFun callbackFun) {
        for (LiveBeautyFilterConfigBean filterBean : backUpConfigFilterInfo) {
            boolean isExists = FileUtils.isExists(BeautyFilterUtil.getBeautyFilterFilePath(filterBean));
            L.info(TAG, "BeautyFilterFilePath:%s", BeautyFilterUtil.getBeautyFilterFilePath(filterBean));
            if (!isExists) {
                downBeautyFilter(filterBean);
            }
        }

        if (gameId != mCurrentGameId) {
            return;
        }

        // An empty server list leaves the cached list and default as they are and never calls the
        // callback; handlerUseFilter still runs.
        if (backUpConfigFilterInfo != null && !backUpConfigFilterInfo.isEmpty()) {
            // The first server bean becomes the default.
            mDefaultFilter = backUpConfigFilterInfo.get(0);
            Map<String, LiveBeautyFilterConfigBean> oldMap = new HashMap<>();
            for (LiveBeautyFilterConfigBean filterBean : mLiveBeautyFilterConfigBeans) {
                oldMap.put(filterBean.getId(), filterBean);
            }

            // Merge in server order: a server bean whose file isn't on disk yet yields to the
            // cached bean with the same id, which may point at an older file that exists. E.g.
            // cached f1 with url u1 downloaded, server f1 with url u2 not yet: the list keeps the
            // u1 bean. Ids only in the cache are dropped.
            List<LiveBeautyFilterConfigBean> tempData = new ArrayList<>();
            for (LiveBeautyFilterConfigBean filterBean : backUpConfigFilterInfo) {
                LiveBeautyFilterConfigBean value = oldMap.get(filterBean.getId());
                if (value != null) {
                    boolean isExists = FileUtils.isExists(BeautyFilterUtil.getBeautyFilterFilePath(filterBean));
                    if (isExists) {
                        tempData.add(filterBean);
                    } else {
                        tempData.add(value);
                    }
                } else {
                    tempData.add(filterBean);
                }
            }

            mLiveBeautyFilterConfigBeans.clear();
            mLiveBeautyFilterConfigBeans.addAll(tempData);

            // Refreshes the stored last filter with the current bean of the same id, so its url
            // and path match the new list; if that id has no local file, the old record stays.
            LiveBeautyFilterConfigBean currentFilter = ChannelBeautyConfig.getLastFilter(gameId);
            if (currentFilter != null) {
                currentFilter = getBeautyFilterMap().get(currentFilter.getId());
                if (currentFilter != null) {
                    ChannelBeautyConfig.setLastFilter(gameId, currentFilter);
                }
            }

            if (callbackFun != null) {
                callbackFun.onSuccess(tempData);
            }

            // The merged list is persisted as the cache the next request is seeded from.
            ChannelBeautyConfig.setFilterList(gameId, tempData);
        }

        // Runs for every result of the current game, empty or not.
        handlerUseFilter(mDefaultFilter, true);
    }

    /**
     * With no last filter: none for filter-none games, else the default if its file exists, else
     * none. With a last filter: reused if isCanUseLastFilter allows, else none. isFetchSuccess is
     * only logged.
     */
    public void handlerUseFilter(LiveBeautyFilterConfigBean defalueFilter, boolean isFetchSuccess) {
        long gameid = BeautyPanelManager.getInstance().getGameId();
        LiveBeautyFilterConfigBean lastFilter = ChannelBeautyConfig.getLastFilter(gameid);
        L.info(TAG, "isFetchSuccess is true");
        if (lastFilter == null) {
            if (BeautyChannelTypeHelper.isUseFilterNone(gameid)) {
                useFilterNone();
                L.info(TAG, "the gameid is using filter none");
            } else {
                if (defalueFilter != null && FileUtils.isExists(BeautyFilterUtil.getBeautyFilterFilePath(defalueFilter))) {
                    defalueFilter.setFilePath(BeautyFilterUtil.getBeautyFilterFilePath(defalueFilter));
                    useFilter(defalueFilter);
                    L.info(TAG, "the gameid is using default");
                } else {
                    useFilterNone();
                }
            }
        } else {
            if (isCanUseLastFilter(lastFilter.getId())) {
                useFilter(lastFilter);
                L.info(TAG, "the gameid is using last filter");
            } else {
                useFilterNone();
                L.info(TAG, "defalue filter is null");
            }
        }
        L.info(TAG, "isFetchSuccess = " + isFetchSuccess);
    }

    /**
     * Runs when a download finishes: only the default filter's download re-applies it, falling
     * back to none for filter-none games or a missing file; the last filter is not consulted here.
     */
    private void handlerDownFilter(LiveBeautyFilterConfigBean downloadBean) {
        if (mDefaultFilter != null && downloadBean != null) {
            L.info(TAG, "DefaultFilter id:%s,downloadBean id:%s", mDefaultFilter.getId(), downloadBean.getId());

            if (mDefaultFilter.getId().equals(downloadBean.getId())) {
                if (!BeautyChannelTypeHelper.isUseFilterNone(mCurrentGameId) && FileUtils.isExists(BeautyFilterUtil.getBeautyFilterFilePath(mDefaultFilter))) {
                    useFilter(mDefaultFilter);
                } else {
                    useFilterNone();
                }
            }
        }
    }

    /**
     * Builds a none bean, stores it as the game's last filter and sends it with the strength
     * derived from the percent saved for the none id.
     */
    public void useFilterNone() {
        LiveBeautyFilterConfigBean noneFliter = new LiveBeautyFilterConfigBean();
        noneFliter.setId(BEAUTY_FILTER_NONE_DEFAULT);
        noneFliter.setFilePath(BeautyFilterFactory.beautyTypeToBKFilterType(LiveBeautyKey.FILTER_NONE));
        ChannelBeautyConfig.setLastFilter(BeautyPanelManager.getInstance().getGameId(), noneFliter);
        float filterValue = BeautyConfigManager.getInstance().percentFilterToValue(ChannelBeautyConfig.beautyFilterPercent(noneFliter.getId(), BeautyPanelManager.getInstance().getGameId()));
        ArkUtils.send(new BeautyStreamEvent.SetSingleFilterValueEvent(noneFliter, filterValue));
    }

    /**
     * A null bean or one without a url is ignored. Otherwise the bean is stored as the last filter
     * in both branches, but when the active AI widget uses its own effect filter, no event is
     * sent.
     */
    private void useFilter(LiveBeautyFilterConfigBean defalueFilter) {
        if (defalueFilter != null && defalueFilter.getFileUrl() != null) {

            boolean isExists = FileUtils.isExists(BeautyFilterUtil.getBeautyFilterFilePath(defalueFilter));
            if (isExists) {
                defalueFilter.setFilePath(BeautyFilterUtil.getBeautyFilterFilePath(defalueFilter));
            }
            boolean isNeedAiDokiCustom = false;

            IAiWidgetControl aiWidgetControl = ServiceCenter.instance().getService(IAiWidgetControl.class);

            AiWidget widget = null;
            if (aiWidgetControl != null) {
                widget = aiWidgetControl.getUsingAIWidget();
            }
            if (widget != null) {
                isNeedAiDokiCustom = LiveBeautySdk.getInstance().getAiBeautyWidgetType().isUseEffectBeautyFilter(widget.filePath);
            }

            ChannelBeautyConfig.setLastFilter(BeautyPanelManager.getInstance().getGameId(), defalueFilter);
            if (isNeedAiDokiCustom) {
                L.info(TAG, "Using Filter AiWidget");
            } else {
                float filterValue = BeautyConfigManager.getInstance().percentFilterToValue(ChannelBeautyConfig.beautyFilterPercent(defalueFilter.getId(), BeautyPanelManager.getInstance().getGameId()));
                ArkUtils.send(new BeautyStreamEvent.SetSingleFilterValueEvent(defalueFilter, filterValue));
                L.info(TAG, "useFilter");
            }
        }
    }

    /**
     * Skips the download when a loader is already registered under the bean's file path, so
     * repeated fetches don't queue duplicates; of the listener callbacks, only onFinish acts.
     */
    private void downBeautyFilter(LiveBeautyFilterConfigBean filterBean) {
        L.info(TAG, "downBeautyFilter id:%s", filterBean.getId());
        AbstractLoader queryLoader = DownloaderManager.getInstance().getLoaderByKey(filterBean.getFilePath());
        if (queryLoader == null) {
            AbstractLoader downTask = new BeautyFilterDownloader(filterBean);
            downTask.setLoaderListener(new AbstractLoader.LoaderListener() {
                @Override
                public void onQueue(AbstractLoader loader) {

                }

                @Override
                public void onStart(AbstractLoader loader) {

                }

                @Override
                public void onProgressUpdate(float progress) {

                }

                @Override
                public void onFinish(AbstractLoader loader) {
                    BeautyFilterDownloader beautyFilterDownloader = (BeautyFilterDownloader) loader;
                    handlerDownFilter(beautyFilterDownloader.mLiveBeautyFilterConfigBean);
                }

                @Override
                public void onCancel(AbstractLoader loader) {

                }
            });
            DownloaderManager.getInstance().addTask(downTask);
        }
    }

    public LiveBeautyFilterConfigBean getDefaultFilter() {
        return mDefaultFilter;
    }

    public void setDefaultFilter(LiveBeautyFilterConfigBean defaultFilter) {
        this.mDefaultFilter = defaultFilter;
    }


    /**
     * Re-sends the stored last filter with its saved strength without checking its file; does
     * nothing when no last filter or id is stored.
     */
    public void setLastFilter() {
        LiveBeautyFilterConfigBean lastFilter = ChannelBeautyConfig.getLastFilter(BeautyPanelManager.getInstance().getGameId());
        if (lastFilter == null || lastFilter.getId() == null) return;

        int percent = ChannelBeautyConfig.beautyFilterPercent(lastFilter.getId(), BeautyPanelManager.getInstance().getGameId());
        float value = BeautyConfigManager.getInstance().percentFilterToValue(percent);
        ArkUtils.send(new BeautyStreamEvent.SetSingleFilterValueEvent(lastFilter, value));
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * ensures there is only one.
     */
    private static class SingletonHolder {
        private static final BeautyFilterManager INSTANCE = new BeautyFilterManager();
    }
}
