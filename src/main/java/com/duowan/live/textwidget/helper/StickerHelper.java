/*
 * Keeps one process-wide cache of sticker tabs and sticker lookup maps, filled through
 * StickerRepositoryCenter.requestFilterInfo and read by the getters. Each successful
 * fetchStickerData call replaces the three tab lists and both maps, then passes the response to
 * the caller's callback. A failed fetch leaves the cache as it was. The tab getters return either
 * the cached lists themselves or filtered copies, dropping tabs by paster type depending on
 * orientation and StickerBgUtils.isShowStcikerBg(). Until a fetch succeeds, the tab lists and maps
 * are empty.
 */
package com.duowan.live.textwidget.helper;

import android.text.TextUtils;

import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.textwidget.model.StickerBean;
import com.duowan.live.textwidget.model.TabStickerInfo;
import com.duowan.live.textwidget.utils.StickerBgUtils;
import com.duowan.live.textwidget.wup.StickerRepositoryCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickerHelper {
    private static final String TAG = StickerHelper.class.getSimpleName();

    /**
     * All tabs from the last response; a vertical request with backgrounds shown gets this very
     * list, so callers then share the cache object.
     */
    private List<TabStickerInfo> mTabAllStickerInfo = new ArrayList<>();

    private List<TabStickerInfo> mTabTextStickerInfo = new ArrayList<>();

    private List<TabStickerInfo> mTabImageStickerInfo = new ArrayList<>();

    /**
     * Stickers from text tabs only, keyed by id; a later sticker with the same id replaces an
     * earlier one.
     */
    private Map<Integer, StickerBean> mStickerBeanMap = new HashMap<>();

    /**
     * The same text-tab stickers keyed by pasterName, with the same last-one-wins rule on
     * duplicate names.
     */
    private Map<String, StickerBean> mOldStickerBeanMap = new HashMap<>();


    /**
     * The holder class is loaded, and the instance built, on the first call, which the JVM makes
     * thread-safe.
     */
    public static StickerHelper getInstance() {
        return StickerHelper.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final StickerHelper INSTANCE = new StickerHelper();
    }


    public void fetchStickerData(final StickerRepositoryCenter.StickercallBack callback, boolean requestNewData) {
        StickerRepositoryCenter.requestFilterInfo(new StickerRepositoryCenter.StickercallBack() {
            @Override
            public void onSuccess(List<TabStickerInfo> tabAllInfos, List<TabStickerInfo> tabTextInfos, List<TabStickerInfo> tabImageInfos) {
                // Everything is cleared before refilling, so stickers dropped from the new
                // response cannot linger in the lists or maps.
                mTabAllStickerInfo.clear();
                mTabImageStickerInfo.clear();
                mTabTextStickerInfo.clear();

                mStickerBeanMap.clear();
                mOldStickerBeanMap.clear();

                // Only text tabs are walked here: stickers reached only through image or all tabs
                // get no filePath here and are not entered in either map.
                if (!tabTextInfos.isEmpty()) {
                    for (TabStickerInfo data : tabTextInfos) {
                        List<StickerBean> stickerBeans = data.getStickerBeans();
                        String pasterType = data.getPasterType();
                        if (stickerBeans != null) {
                            for (StickerBean stickerBean : stickerBeans) {
                                // Paster type "6" stickers point at livingBg.png inside their
                                // MD5-named folder; the others point at that folder itself. Either
                                // way filePath is null if MD5 is unavailable.
                                if ("6".equals(pasterType)) {
                                    stickerBean.filePath = StickerUtils.getStickerBgFilePath(stickerBean);
                                } else {
                                    stickerBean.filePath = StickerUtils.getStickerFilePath(stickerBean);
                                }
                                mStickerBeanMap.put(stickerBean.id, stickerBean);
                                mOldStickerBeanMap.put(stickerBean.pasterName, stickerBean);
                            }
                        }
                    }
                }
                // The contents are copied into the cached lists, so the response lists and the
                // cache stay separate objects.
                mTabAllStickerInfo.addAll(tabAllInfos);
                mTabTextStickerInfo.addAll(tabTextInfos);
                mTabImageStickerInfo.addAll(tabImageInfos);

                if (callback != null) {
                    callback.onSuccess(tabAllInfos, tabTextInfos, tabImageInfos);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }
        }, requestNewData);
    }

    /**
     * Example: with tabs of paster types "1", "3" and "6", a horizontal request with backgrounds
     * hidden returns only "1"; a vertical request with backgrounds shown returns the cached list
     * itself.
     */
    public List<TabStickerInfo> getTabAllStickerInfo(boolean isVertical) {
        List<TabStickerInfo> tabStickerInfos;
        if (isVertical) {
            tabStickerInfos = mTabAllStickerInfo;
        } else {
            tabStickerInfos = filterGiftCount(mTabAllStickerInfo);
        }
        return tabStickerInfos != null && !StickerBgUtils.isShowStcikerBg()
                ? filterBg(tabStickerInfos) : tabStickerInfos;
    }

    /**
     * Unlike the all and image getters, this never drops type "6" tabs; horizontal mode removes
     * only type "3".
     */
    public List<TabStickerInfo> getTabTextStickerInfo(boolean isVertical) {
        if (isVertical) {
            return mTabTextStickerInfo;
        }
        return filterGiftCount(mTabTextStickerInfo);
    }

    /**
     * Builds a new list without type "3" tabs and leaves the source untouched.
     */
    private List<TabStickerInfo> filterGiftCount(List<TabStickerInfo> sourceList) {
        List<TabStickerInfo> tabStickerInfos = new ArrayList<>();
        for (TabStickerInfo info : sourceList) {
            if (!"3".equals(info.getPasterType())) {
                tabStickerInfos.add(info);
            }
        }
        return tabStickerInfos;
    }

    public List<TabStickerInfo> getTabImageStickerInfo() {
        if (StickerBgUtils.isShowStcikerBg()) {
            return mTabImageStickerInfo;
        } else {
            return filterBg(mTabImageStickerInfo);
        }
    }

    private List<TabStickerInfo> filterBg(List<TabStickerInfo> sourceList) {
        List<TabStickerInfo> tabStickerInfos = new ArrayList<>();
        for (TabStickerInfo info : sourceList) {
            if (!"6".equals(info.getPasterType())) {
                tabStickerInfos.add(info);
            }
        }
        return tabStickerInfos;
    }

    /**
     * Both maps are handed out live, not copied, and the next successful fetch clears and refills
     * them.
     */
    public Map<Integer, StickerBean> getStickerBeanMap() {
        return mStickerBeanMap;
    }

    public Map<String, StickerBean> getOldStickerBeanMap() {
        return mOldStickerBeanMap;
    }

    /**
     * True when Config holds a non-empty value for the orientation BeautyPanelManager currently
     * reports.
     */
    public static boolean isImageLive() {
        return !TextUtils.isEmpty(Config.getPluginStcikerBg(BeautyPanelManager.getInstance().isLandscape()));
    }
}
