/*
 * Sends a sticker's gift-count edits to the server and then commits them to the local list.
 * onSaveGiftCountSticker sorts giftCountInfos into add records (entries neither saved nor deleted)
 * and delete records (saved entries now marked deleted). With nothing to send it commits locally
 * at once. Otherwise deletions go first through the Rx NS call, and only after they succeed are
 * additions sent through the callback-style addLiveItemTallyWup. Both results reach the main
 * thread. A full success runs updateGiftCountStatus, which prunes and marks the local list, syncs
 * it to the sticker in use and reports editSuccess; any failure reports editFail with the server
 * message or a fallback text.
 */
package com.duowan.live.textwidget.giftcount;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.textwidget.HUYA.ItemTallyRecord;
import com.duowan.live.textwidget.HUYA.LiveItemTallyReq;
import com.duowan.live.textwidget.HUYA.LiveItemTallyRsp;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IGiftCountInputView;
import com.duowan.live.textwidget.event.StickerReport;
import com.duowan.live.textwidget.helper.GiftCountHelper;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.GiftCountStickerBean;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.stat.NSStatUtil;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class GiftCountInputPresenter extends BasePresenter {
    private static final String TAG = GiftCountInputPresenter.class.getSimpleName();

    /**
     * Held weakly so a pending request does not keep the view alive; results are dropped if the
     * view is gone.
     */
    private WeakReference<IGiftCountInputView> mEditGiftCountView;

    public GiftCountInputPresenter(IGiftCountInputView editGiftCountView) {
        mEditGiftCountView = new WeakReference<IGiftCountInputView>(editGiftCountView);
    }


    public void onSaveGiftCountSticker(PluginStickerInfo pluginStickerInfo) {
        ArrayList<ItemTallyRecord> addItemTallyRecords = new ArrayList<>();
        ArrayList<ItemTallyRecord> delItemTallyRecords = new ArrayList<>();
        if (pluginStickerInfo != null) {
            // First pass collects new entries only. For example, {saved=false, deleted=false}
            // becomes an add record, while {saved=false, deleted=true} goes into neither list and
            // is simply removed locally later.
            for (GiftCountInfo giftCountInfo : pluginStickerInfo.giftCountInfos) {
                if (!giftCountInfo.isStatusDelete()) {  //未删除
                    if (!giftCountInfo.isStatusSaved()) {  //未保存接口
                        ItemTallyRecord itemTallyRecord = new ItemTallyRecord();
                        itemTallyRecord.iItemType = giftCountInfo.itemType;
                        // Count and times are sent as zero; only the type, target and title carry
                        // the user's settings.
                        itemTallyRecord.iItemCount = 0;
                        itemTallyRecord.iTargetValue = giftCountInfo.targetCount;
                        itemTallyRecord.sTitle = giftCountInfo.title;
                        itemTallyRecord.lAddTime = 0;
                        itemTallyRecord.lfinishTime = 0;
                        addItemTallyRecords.add(itemTallyRecord);
                    }
                }
            }
        }

        if (pluginStickerInfo != null) {
            // Second pass collects entries the server already has that the user has since deleted.
            for (GiftCountInfo giftCountInfo : pluginStickerInfo.giftCountInfos) {
                if (giftCountInfo.isStatusSaved()) {  //已保存接口
                    if (giftCountInfo.isStatusDelete()) {  //已删除
                        ItemTallyRecord itemTallyRecord = new ItemTallyRecord();
                        itemTallyRecord.iItemType = giftCountInfo.itemType;
                        itemTallyRecord.iItemCount = 0;
                        itemTallyRecord.iTargetValue = giftCountInfo.targetCount;
                        itemTallyRecord.sTitle = giftCountInfo.title;
                        itemTallyRecord.lAddTime = 0;
                        itemTallyRecord.lfinishTime = 0;
                        delItemTallyRecords.add(itemTallyRecord);
                    }
                }
            }
        }

        // A null pluginStickerInfo also lands here with both lists empty; updateGiftCountStatus
        // then skips the list work but still reports success.
        if (FP.empty(addItemTallyRecords) && FP.empty(delItemTallyRecords)) {
            updateGiftCountStatus(pluginStickerInfo);
            return;
        }
        updateServerGiftCount(pluginStickerInfo, addItemTallyRecords, delItemTallyRecords);
    }


    private void updateServerGiftCount(PluginStickerInfo pluginStickerInfo, ArrayList<ItemTallyRecord> addItemTallyRecords, ArrayList<ItemTallyRecord> delItemTallyRecords) {
        // With no deletions the add request goes out directly; otherwise the delete path chains
        // the add after it.
        if (FP.empty(delItemTallyRecords)) {
            updateServerGiftCountAddItem(pluginStickerInfo, addItemTallyRecords);
        } else {
            updateServerGiftCountDelItem(pluginStickerInfo, addItemTallyRecords, delItemTallyRecords);
        }
    }

    //两者同时修改时，先删除，成功后再添加
    private void updateServerGiftCountDelItem(PluginStickerInfo pluginStickerInfo, ArrayList<ItemTallyRecord> addItemTallyRecords, ArrayList<ItemTallyRecord> delItemTallyRecords) {
        // The request carries the user id and uid, and the delete list itself as its records.
        LiveItemTallyReq liveItemTallyReq = new LiveItemTallyReq();
        liveItemTallyReq.tUserId = BaseApi.getUserId();
        liveItemTallyReq.lPid = LoginApi.getUid();
        liveItemTallyReq.vRecords = delItemTallyRecords;
        L.info(TAG, "delLiveItemTally req=" + liveItemTallyReq);
        NS.get(IGiftCounWupApi.class).delLiveItemTally(liveItemTallyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<LiveItemTallyRsp>() {

                    @Override
                    public void onNext(LiveItemTallyRsp response) {
                        L.info(TAG, "delLiveItemTally response " + response);
                        // A return code of 0 counts as success; only then does the add step run,
                        // which commits locally at once if there is nothing to add.
                        if (response.iReturnCode == 0) {
                            updateServerGiftCountAddItem(pluginStickerInfo, addItemTallyRecords);
                        } else {
                            String failMsg = response.sMessage;
                            // An empty server message is replaced by the save-failed text followed
                            // by the return code, for example "... returnCode=3".
                            if (StringUtils.isNullOrEmpty(response.sMessage)) {
                                failMsg = ArkValue.gContext.getString(R.string.sticker_gift_count_save_fail) + " returnCode=" + response.iReturnCode;
                            }
                            editFail(failMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.error(TAG, "delLiveItemTally error " + e);
                        // A WupError found in the wrapped exception adds its code to the
                        // save-failed text; any other cause shows the network-retry text.
                        Throwable throwable = NSStatUtil.parseThrowable(((DataException) e));
                        if (throwable instanceof WupError) {
                            WupError wupError = (WupError) throwable;
                            editFail(ArkValue.gContext.getString(R.string.sticker_gift_count_save_fail) + " wupError=" + wupError.mCode);
                        } else {
                            editFail(ArkValue.gContext.getString(R.string.network_error_retry));
                        }
                    }
                });

    }

    private void updateServerGiftCountAddItem(final PluginStickerInfo pluginStickerInfo, final ArrayList<ItemTallyRecord> addItemTallyRecords) {
        // Reached when the delete step succeeded and there is nothing to add, so the local list is
        // committed without a second request.
        if (FP.empty(addItemTallyRecords)) {
            updateGiftCountStatus(pluginStickerInfo);
            return;
        }
        LiveItemTallyReq liveItemTallyReq = new LiveItemTallyReq();
        liveItemTallyReq.tUserId = BaseApi.getUserId();
        liveItemTallyReq.lPid = LoginApi.getUid();
        liveItemTallyReq.vRecords = addItemTallyRecords;
        L.info(TAG, "addLiveItemTally req=" + liveItemTallyReq);
        new IGiftCounWupApi.addLiveItemTallyWup(liveItemTallyReq) {
            @Override
            public void onResponse(final LiveItemTallyRsp response, boolean isFromCache) {
                L.info(TAG, "addLiveItemTally " + response);
                // The result is posted to the main handler so the view callbacks run on the main
                // thread.
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.iReturnCode == 0) {
                            updateGiftCountStatus(pluginStickerInfo);
                            // Additions are reported only after the server accepted them.
                            StickerReport.reportAddItemTally(addItemTallyRecords);
                        } else {
                            String failMsg = response.sMessage;
                            if (StringUtils.isNullOrEmpty(response.sMessage)) {
                                failMsg = ArkValue.gContext.getString(R.string.sticker_gift_count_save_fail) + " returnCode=" + response.iReturnCode;
                            }
                            editFail(failMsg);
                        }
                    }
                });

            }

            @Override
            public LiveItemTallyRsp onReadResponse(NetworkResponse response) throws VolleyError {
                return super.onReadResponse(response);
            }

            @Override
            public void onError(final VolleyError volleyError) {
                L.error(TAG, "addLiveItemTally error " + volleyError);

                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This WupError is the auk HTTP type, not the NS type checked in the
                        // delete path; its code is added the same way.
                        if (volleyError instanceof com.duowan.auk.http.v2.wup.WupError) {
                            com.duowan.auk.http.v2.wup.WupError wupError = (com.duowan.auk.http.v2.wup.WupError) volleyError;
                            editFail(ArkValue.gContext.getString(R.string.sticker_gift_count_save_fail) + " wupError=" + wupError.mCode);
                        } else {
                            editFail(ArkValue.gContext.getString(R.string.network_error_retry));
                        }
                    }
                });

            }
        }.execute();
    }

    private void updateGiftCountStatus(PluginStickerInfo pluginStickerInfo) {
        if (pluginStickerInfo != null) {
            List<GiftCountInfo> giftCountInfos = pluginStickerInfo.giftCountInfos;
            // A ListIterator lets deleted entries be removed while iterating; every remaining
            // entry is marked saved, so saving again without edits sends no request.
            ListIterator<GiftCountInfo> iterator = giftCountInfos.listIterator();
            while (iterator.hasNext()) {
                GiftCountInfo next = iterator.next();
                if (next.isStatusDelete()) {
                    iterator.remove();
                    continue;
                }
                if (!next.isStatusSaved()) {
                    next.setStatusSave(true);
                }
            }

            if (GiftCountHelper.isUsingDynamicGiftCount()) { //同步到使用中的礼物计数贴纸
                GiftCountStickerBean giftCountStickerBean = GiftCountHelper.getUsingGiftCountBean();
                // The bean receives the same list object, not a copy; the cast requires
                // giftCountInfos to be an ArrayList.
                giftCountStickerBean.giftCountInfos = (ArrayList<GiftCountInfo>) giftCountInfos;
                GiftCountHelper.setUsingGiftCountBean(giftCountStickerBean);
            }
        }
        // editSuccess is reported even when pluginStickerInfo was null.
        if (mEditGiftCountView != null && mEditGiftCountView.get() != null) {
            mEditGiftCountView.get().editSuccess();
        }
    }

    private void editFail(String failMsg) {
        if (mEditGiftCountView != null && mEditGiftCountView.get() != null) {
            mEditGiftCountView.get().editFail(failMsg);
        }
    }
}
