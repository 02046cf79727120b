/*
 * Requests sticker resources for the current game id and screen orientation, turns the response
 * into tabs of stickers on an IO thread, and hands the sorted tabs to a StickercallBack on the
 * main thread. One static Disposable is shared by all calls, so starting a request cancels any
 * request still in flight and only the newest caller hears back. parseStickerData groups each
 * resource config under every tag it carries, getStickerBean picks the bean type for each config,
 * and TabWeightComparable orders the tabs. When no tab has paster type "6" and
 * StickerBgUtils.isShowStcikerBg() is true, an ImgLiveClearEvent is sent.
 */
package com.duowan.live.textwidget.wup;

import android.util.Log;

import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.HUYA.ResourceTagInfo;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.util.L;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.textwidget.event.ImgLiveClearEvent;
import com.duowan.live.textwidget.model.GiftCountStickerBean;
import com.duowan.live.textwidget.model.StickerBean;
import com.duowan.live.textwidget.model.TabStickerInfo;
import com.duowan.live.textwidget.utils.StickerBgUtils;
import com.dallevex.ciku.resmanager.ResManagerRepository;
import com.dallevex.live.ns.rxjava.WupObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StickerRepositoryCenter {
    private static final String TAG = "StickerRepositoryCenter";

    /**
     * Subscription of the latest request, set in onSubscribe and cleared in onNext and onError, so
     * a non-null, undisposed value means a request is pending.
     */
    private static Disposable mDisposable;


    public static void requestFilterInfo(final StickercallBack stickercallBack, boolean isHorizontal) {
        // Disposing the earlier subscription stops its map step and callbacks, so an older
        // response does not reach its callback after a newer request has started.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            L.info(TAG, "requestFromNet mDisposable.dispose()");
        }
        ResManagerRepository.getResource((int) BeautyPanelManager.getInstance().getGameId(), (isHorizontal ? 1 : 2),"2")//全屏传1 ,竖屏传2
                .subscribeOn(Schedulers.io())
                .map(new Function<GetPresenterResourceRsp, List<TabStickerInfo>>() {
                    @Override
                    public List<TabStickerInfo> apply(GetPresenterResourceRsp rsp) throws Exception {
                        // In RxJava 2 a null returned from map becomes a NullPointerException, so
                        // a missing response or config list ends in onError and onFail, not in
                        // onNext.
                        if (rsp != null && rsp.vConf != null) {
                            List<TabStickerInfo> tabStickerInfoList = parseStickerData(rsp);
                            //处理 删除背景的贴纸
                            boolean hasStickerBg = false;
                            for (TabStickerInfo tab : tabStickerInfoList) {
                                // The paster type is the tag's sSecondaryId, copied over in
                                // parseStickerData.
                                if (tab.getPasterType().equals("6")) {
                                    hasStickerBg = true;
                                    break;
                                }
                            }
                            // This check and the event send run on the IO thread, because they sit
                            // before observeOn.
                            if (!hasStickerBg && StickerBgUtils.isShowStcikerBg()) {
                                L.info(TAG, "network has not sticker bg");
                                SignalCenter.send(new ImgLiveClearEvent());
                            }
                            return tabStickerInfoList;
                        }
                        return null;

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<List<TabStickerInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so that the next requestFilterInfo call can cancel this request.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<TabStickerInfo> tabStickerInfoList) {
                        L.info(TAG, "request sticker data onNext");
                        if (stickercallBack != null) {
                            ArrayList<TabStickerInfo> mThemeInfoList = new ArrayList<>();
                            // Both tab arguments get the same list, and the theme list is always a
                            // new empty list.
                            stickercallBack.onSuccess(tabStickerInfoList, tabStickerInfoList,mThemeInfoList);
                        }
                        mDisposable = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.error(TAG, "requestData onError: " + Log.getStackTraceString(e));
                        if (stickercallBack != null) {
                            // The code is always 0, and the message is the throwable's own, which
                            // may be null.
                            stickercallBack.onFail(0, e.getMessage());
                        }
                        mDisposable = null;
                    }
                })
        ;

    }

    /**
     * Confs with no tags are dropped, and a conf with several tags appears in each of their tabs:
     * conf A tagged [t1, t2] and conf B tagged [t1] give t1 → [A, B] and t2 → [A]. Tags are
     * matched as map keys, so grouping depends on how ResourceTagInfo defines equals and hashCode,
     * and the LinkedHashMap keeps first-seen tag order until the sort.
     */
    private static List<TabStickerInfo> parseStickerData(GetPresenterResourceRsp rsp) {
        LinkedHashMap<ResourceTagInfo, List<StickerBean>> map = new LinkedHashMap<>();
        Map<String, StickerBean> stickerBeanMap = new HashMap<>();
        ArrayList<ResourceTagInfo> vTagInfo;
        for (PresenterResourceConf conf : rsp.vConf) {
            // One bean is built per conf and shared by every tab the conf lists, so all those tabs
            // hold the same object.
            StickerBean rpl = getStickerBean(conf);
            vTagInfo = conf.vTagInfo;
            if (vTagInfo != null && vTagInfo.size() > 0) {
                for (ResourceTagInfo info : vTagInfo) {
                    List<StickerBean> stickerBeanList = map.get(info);
                    if (stickerBeanList == null) {
                        stickerBeanList = new ArrayList<>();
                        stickerBeanList.add(rpl);
                        map.put(info, stickerBeanList);
                    } else {
                        stickerBeanList.add(rpl);
                    }
                    stickerBeanMap.put(String.valueOf(rpl.id), rpl);
                }
            }
        }

        List<TabStickerInfo> tabStickerList = new ArrayList<>();
        for (Map.Entry<ResourceTagInfo, List<StickerBean>> entry : map.entrySet()) {
            ResourceTagInfo resInfo = entry.getKey();
            List<StickerBean> stickerBeanList = entry.getValue();
            TabStickerInfo tabSticker = new TabStickerInfo();
            tabSticker.setTabId(resInfo.iTagId);
            tabSticker.setTagName(resInfo.sTabName);
            tabSticker.setPasterType(resInfo.sSecondaryId);
            tabSticker.setWeight(resInfo.iWeight);
            tabSticker.setStickerBeans(stickerBeanList);
            tabStickerList.add(tabSticker);
        }
        // Tabs end up ordered by weight, highest first, then by tab id ascending.
        Collections.sort(tabStickerList, new TabWeightComparable());

        return tabStickerList;
    }


    /**
     * Negating Integer.compare reverses the weight order: weights 5 and 10 put the weight-10 tab
     * first, while equal weights with tab ids 7 and 3 put tab 3 first.
     */
    static class TabWeightComparable implements Comparator<TabStickerInfo> {
        @Override
        public int compare(TabStickerInfo lhs, TabStickerInfo rhs) {
            int ret = -Integer.compare(lhs.getWeight(), rhs.getWeight());
            if (ret == 0) {
                ret = Integer.compare(lhs.getTabId(), rhs.getTabId());
            }
            return ret;
        }
    }

    /**
     * Same ordering for single stickers: higher weight first, then the lower id.
     */
    static class StickerWeightComparable implements Comparator<StickerBean> {
        @Override
        public int compare(StickerBean lhs, StickerBean rhs) {
            int ret = -Integer.compare(lhs.weight, rhs.weight);
            if (ret == 0) {
                ret = Integer.compare(lhs.id, rhs.id);
            }
            return ret;
        }
    }

    /**
     * Only the first tag is checked. When its name equals the fixed escaped literal, a
     * GiftCountStickerBean is returned, static if sTerminalContent contains "static" and dynamic
     * otherwise, so "static_x" gives TYPE_STATIC. Every other conf gets a plain StickerBean with
     * the same URL, icon, name and id fields.
     */
    private static StickerBean getStickerBean(PresenterResourceConf conf) {
        //礼物计数文字贴纸
        if (conf.vTagInfo != null && conf.vTagInfo.size() > 0) {
            if (conf.vTagInfo.get(0).sTabName.equals("\u793c\u7269\u8ba1\u6570")) {
                L.info(TAG, "name:" + conf.sName + "\nExtContent:" + conf.sTerminalContent);
                GiftCountStickerBean bean = new GiftCountStickerBean();
                bean.fileUrl = conf.sFileUrl;
                bean.iconUrl = conf.sIconUrl;
                bean.pasterName = conf.sName;
                bean.id = conf.iId;
                bean.giftCountType = conf.sTerminalContent.contains("static") ? GiftCountStickerBean.TYPE_STATIC : GiftCountStickerBean.TYPE_DYNAMIC;
                return bean;
            }
        }

        StickerBean bean = new StickerBean();
        bean.fileUrl = conf.sFileUrl;
        bean.iconUrl = conf.sIconUrl;
        bean.pasterName = conf.sName;
        bean.id = conf.iId;
        return bean;
    }

    /**
     * Both methods are called on the main thread, after observeOn, and only for the latest
     * request.
     */
    public interface StickercallBack {
        void onSuccess(List<TabStickerInfo> tabStickerInfoList,
                       List<TabStickerInfo> tabBeanList,
                       List<TabStickerInfo> tabThemeList);

        void onFail(int code, String msg);
    }

}
