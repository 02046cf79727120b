/*
 * Removes the gift-count plugin in two places. Locally, the current gift-count id is reset, the
 * first gift-count entry is dropped from the saved sticker list for the current orientation, and
 * the saved gift-count data is cleared. Remotely, a delete request lists each saved gift-count
 * entry with zeroed count and times. The request runs on the io scheduler and is observed on the
 * main thread. Failures are only logged, and the local removal stays in place.
 */
package com.duowan.live.textwidget.manager;

import com.duowan.auk.util.L;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.textwidget.HUYA.ItemTallyRecord;
import com.duowan.live.textwidget.HUYA.LiveItemTallyReq;
import com.duowan.live.textwidget.HUYA.LiveItemTallyRsp;
import com.duowan.live.textwidget.giftcount.IGiftCounWupApi;
import com.duowan.live.textwidget.helper.PluginSaveHelper;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.model.StickerProperties;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GiftCountRemoveManager {

    private static final String TAG = GiftCountRemoveManager.class.getSimpleName();

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void removeGiftCount(final PluginStickerInfo info) {
        StickerProperties.currentGiftCountId.set(-1);
        //删除礼物数已存插件表中的item
        int orientation = BeautyPanelManager.getInstance().isLandscape() ? 1 : 0;
        // Orientation 1 means landscape and 0 means portrait. It picks the saved list to read and
        // the same list to write back.
        List<PluginStickerInfo> savedPluginList = PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getUid(), orientation);
        // Only the first gift-count entry is removed, because the loop breaks after it.
        for (int i = 0; i < savedPluginList.size(); i++) {
            int type = savedPluginList.get(i).type;
            // 4 is the gift count plugin type
            if (type == 4) {
                savedPluginList.remove(i);
                break;
            }
        }
        // The list is written back even when no entry was removed, keyed by uid, the game id cast
        // to int, and orientation.
        PluginSaveHelper.saveStickerPluginList(LoginApi.getUid(), (int) BeautyPanelManager.getInstance().getGameId(), orientation, savedPluginList);
        PluginSaveHelper.clearGiftCount();

        // Without gift-count infos the local cleanup still happens, but no server request is sent.
        if (info.giftCountInfos == null)
            return;
        removeGiftCountServer(info.giftCountInfos);
    }

    /**
     * Only entries whose status is saved go into the request. Count and both times are set to 0,
     * while type, target and title are copied. If none qualify, a request with an empty record
     * list is still sent.
     */
    public void removeGiftCountServer(ArrayList<GiftCountInfo> vecGiftCountInfo) {

        final ArrayList<ItemTallyRecord> vRecords = new ArrayList<>();

        for (GiftCountInfo giftCountBean : vecGiftCountInfo) {
            if (giftCountBean.isStatusSaved()) {
                ItemTallyRecord itemTally = new ItemTallyRecord();
                itemTally.iItemType = giftCountBean.itemType;
                itemTally.iItemCount = 0;
                itemTally.iTargetValue = giftCountBean.targetCount;
                itemTally.sTitle = giftCountBean.title;
                itemTally.lAddTime = 0L;
                itemTally.lfinishTime = 0L;
                vRecords.add(itemTally);
            }
        }

        updateServerGiftCountDelItem(vRecords);
    }


    private void updateServerGiftCountDelItem(final ArrayList<ItemTallyRecord> vRecords) {

        LiveItemTallyReq delLiveItemTallyReq = new LiveItemTallyReq();
        // The user is identified twice: tUserId comes from BaseApi and lPid from the login uid.
        delLiveItemTallyReq.tUserId = BaseApi.getUserId();
        delLiveItemTallyReq.lPid = LoginApi.getUid();
        delLiveItemTallyReq.vRecords = vRecords;

        L.info(TAG, "delLiveItemTally req=" + delLiveItemTallyReq);

        NS.get(IGiftCounWupApi.class)
                .delLiveItemTally(delLiveItemTallyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<LiveItemTallyRsp>() {

                    @Override
                    public void onNext(LiveItemTallyRsp liveItemTallyRsp) {
                        L.info(TAG, "delLiveItemTally response " + liveItemTallyRsp);
                        // Any nonzero return code counts as a failure, the same as a transport
                        // error in onError.
                        if (liveItemTallyRsp.iReturnCode != 0) {
                            deleteFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        deleteFail();
                    }
                });
    }

    /**
     * Only logs the failure. There is no retry, and the local plugin data has already been
     * removed.
     */
    private void deleteFail() {
        L.error(TAG, "deleteFail: ");
    }
}
