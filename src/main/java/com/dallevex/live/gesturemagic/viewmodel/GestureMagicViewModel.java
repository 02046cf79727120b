/*
 * Holds the gesture magic panel's selection logic. An item click toggles a MagicItem's selected
 * flag, publishes the changed item through a LiveData, stores or clears the item's gesture group
 * path in GestureMagicConfig, and sends AiGestureEvent messages over ArkUtils to apply or remove
 * the effect. Selecting an item first deselects any other selected item in the same GestureGroup.
 * Finished downloads feed back into the same selection path. Group lists live in
 * GestureMagicRepository's LiveData, which onResume and cancelAll re-set so observers redraw.
 */
package com.dallevex.live.gesturemagic.viewmodel;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.beauty.base.report.GestureMagicAPMCode;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.gesturemagic.event.AiGestureEvent;
import com.dallevex.live.gesturemagic.bean.GestureGroup;
import com.dallevex.live.gesturemagic.bean.MagicItem;
import com.dallevex.live.gesturemagic.model.GestureMagicConfig;
import com.dallevex.live.gesturemagic.model.GestureMagicDownloader;
import com.dallevex.live.gesturemagic.model.GestureMagicRepository;
import com.dallevex.live.gesturemagic.report.GestureReport;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ON_RESUME hook runs only once a host adds this instance to a Lifecycle as an observer.
 */
public class GestureMagicViewModel extends ViewModel implements LifecycleObserver {

    private static final String TAG = "GestureMagicViewModel";
    private GestureMagicRepository mRepository;
    /**
     * Emits single MagicItems whose selected flag or download progress changed, not whole group
     * lists.
     */
    private MutableLiveData<MagicItem> mLdMagicItem;

    public GestureMagicViewModel() {
        mRepository = new GestureMagicRepository();
        mLdMagicItem = new MutableLiveData<>();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        refreshData();
    }

    /**
     * A selected item is switched off and its stored path cleared; an unselected one becomes the
     * only selected item of its group. It calls setValue, so it must run on the main thread, which
     * is why the download callback posts to the main handler before calling it.
     */
    public void onMagicItemSelected(MagicItem item) {
        if (item == null) {
            return;
        }
        // The group's SDK info string is the key for both the stored path and the gesture event.
        String gameId = item.getGestureGroup().getGesturemagicSdkInfo();

        if (item.isSelected()) {
            L.debug(TAG, "unSelected:" + item.getPasterName());
            item.setSelected(false);
            mLdMagicItem.setValue(item);

            // The path is read before cleanGestureGroupValue runs, so the event can still carry
            // it, with the flag set to true.
            String gestureGroupPathByRomStorage = GestureMagicConfig
                    .getGestureGroupPath(gameId, BaseApi.getUserId().lUid);

            ArkUtils.send(new AiGestureEvent.SetAiGesturePath(
                    new AiGestureEvent.SetAiGesturePathBean(gameId, gestureGroupPathByRomStorage, true)
            ));

            GestureMagicConfig.cleanGestureGroupValue(gameId, BaseApi.getUserId().lUid);

            GestureReport.reportFeature();

        } else {
            // If item B is tapped while A in the same group is on, A is set false and emitted
            // before B is set true, so observers see two updates.
            for (MagicItem magicItem : item.getGestureGroup().getMagicBeans()) {
                if (magicItem.isSelected()) {
                    L.debug(TAG, "unSelected:" + item.getPasterName());
                    magicItem.setSelected(false);
                    mLdMagicItem.setValue(magicItem);
                }
            }
            Map<String, Object> map = new HashMap<>();
            map.put("name", item.getPasterName());
            Func.report(GestureMagicAPMCode.Code.USE_GESTURE_MAGIC, map);
            L.debug(TAG, "select:" + item.getPasterName());
            item.setSelected(true);
            mLdMagicItem.setValue(item);

            // This call both stores the item's path for the current user and returns it, so the
            // event below carries the same path.
            String gestureGroupPathByRomStorage = GestureMagicConfig.setGestureGroupPathByItem(
                    item, BaseApi.getUserId().lUid);

            ArkUtils.send(new AiGestureEvent.SetAiGesturePath(
                    new AiGestureEvent.SetAiGesturePathBean(gameId, gestureGroupPathByRomStorage, false)
            ));
            GestureReport.reportSelect(item);
        }
    }


    /**
     * Adds no second task when DownloaderManager already holds a loader keyed by the item id, so
     * repeated taps during a download start nothing new.
     */
    public void startDownloadMagic(MagicItem finalItem) {
        if (finalItem == null) {
            return;
        }
        // The listener may outlive this ViewModel inside DownloaderManager, so it reaches the
        // LiveData only through this weak reference.
        WeakReference<MutableLiveData<MagicItem>> mWrLdMagicItem = new WeakReference<>(mLdMagicItem);
        AbstractLoader loaderByKey = DownloaderManager.getInstance().getLoaderByKey(String.valueOf(finalItem.getId()));
        if (loaderByKey == null) {
            GestureMagicDownloader gestureMagicDownloader = new GestureMagicDownloader(finalItem);
            gestureMagicDownloader.setLoaderListener(new AbstractLoader.LoaderListener() {
                @Override
                public void onStart(AbstractLoader loader) {
                }

                @Override
                public void onFinish(AbstractLoader loader) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", finalItem.getPasterName());
                    Func.report(GestureMagicAPMCode.Code.DOWNLOAD_SUCCESS, map);
                    // While the LiveData is reachable, selection is posted to the main thread. The
                    // isSelected check stops a finished download from toggling an already selected
                    // item off. Otherwise only the path is stored.
                    if (mWrLdMagicItem.get() != null) {
                        ArkValue.gMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (finalItem.isSelected()) {
                                    return;
                                }
                                onMagicItemSelected(finalItem);
                            }
                        });
                    } else {
                        GestureMagicConfig.setGestureGroupPathByItem(finalItem, BaseApi.getUserId().lUid);
                    }
                }

                @Override
                public void onProgressUpdate(float progress) {
                    // The progress is truncated, so 99.7 becomes 99 and is posted. At 100 nothing
                    // is posted, leaving the final update to onFinish. postValue may be called
                    // from any thread.
                    finalItem.setProgress((int) progress);
                    if (finalItem.getProgress() < 100) {
                        if (mWrLdMagicItem.get() != null) {
                            mWrLdMagicItem.get().postValue(finalItem);
                        }
                    }

                }

                @Override
                public void onCancel(AbstractLoader loader) {
                }

                @Override
                public void onQueue(AbstractLoader normalLoader) {

                }
            });
            DownloaderManager.getInstance().addTask(gestureMagicDownloader);
        }
    }


    /**
     * Deselects every item in every loaded group and clears each group's stored path for the
     * current user. It then sends one ClearAiGestureEffect event and re-sets the list so observers
     * redraw. The cancel-all report is sent even before any list has loaded.
     */
    public void cancelAll() {
        GestureReport.reportCancelAll();
        List<GestureGroup> list = mRepository.getLdGestureGroups().getValue();
        if (null == list) {
            return;
        }
        for (GestureGroup gestureGroup : list) {
            for (MagicItem item : gestureGroup.getMagicBeans()) {
                item.setSelected(false);
            }

            // The group path is only logged here.
            String gestureGroupPath1 = GestureMagicConfig.getGestureGroupPathByGroup(
                    gestureGroup, BaseApi.getUserId().lUid);

            L.info(TAG, "gestureGroupPathByGroup:%s", gestureGroupPath1);

            GestureMagicConfig.cleanGestureGroupValue(gestureGroup.getGesturemagicSdkInfo(), BaseApi.getUserId().lUid);
        }
        ArkUtils.send(new AiGestureEvent.ClearAiGestureEffect());

        mRepository.getLdGestureGroups().setValue(list);
        GestureReport.reportFeature();
        Log.d(TAG, "cancelAll");
    }


    /**
     * Loads groups for the game id currently held by BeautyPanelManager and returns the
     * repository's LiveData, which receives the result.
     */
    public MutableLiveData<List<GestureGroup>> requestAndGetGroupData() {
        return mRepository.requestData(BeautyPanelManager.getInstance().getGameId());
    }


    public MutableLiveData<MagicItem> getLDMagicItem() {
        return mLdMagicItem;
    }

    public boolean hasItemSelected() {
        return mRepository.hasItemSelected();
    }

    /**
     * Re-setting the same list makes observers redraw with the current selection state. Before the
     * first load the value is null and nothing is emitted.
     */
    private void refreshData() {
        List<GestureGroup> list = mRepository.mLdGestureGroups.getValue();
        if (list == null) {
            return;
        }
        mRepository.mLdGestureGroups.setValue(list);
    }

}
