/*
 * Keeps a gift-count sticker's figures current while counting runs, both by polling the tally
 * service and by watching push type 6510. startGiftCount starts a Timer that calls
 * onGetGiftCountInfo and registers with TransmitService, and stopGiftCount undoes both. Each
 * response, whether polled or pushed, goes first to GiftCountManager. Its records then become
 * GiftCountInfo objects, which are handed to the GiftCountUpdateManager on the main thread. That
 * manager is held weakly and re-read at each step.
 */
package com.duowan.live.textwidget.presenter;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.one.util.TimeLogUtil;
import com.duowan.live.textwidget.HUYA.GetLiveItemTallyReq;
import com.duowan.live.textwidget.HUYA.GetLiveItemTallyRsp;
import com.duowan.live.textwidget.HUYA.ItemTallyRecord;
import com.duowan.live.textwidget.giftcount.GiftCountManager;
import com.duowan.live.textwidget.giftcount.IGiftCounWupApi;
import com.duowan.live.textwidget.helper.GiftCountHelper;
import com.duowan.live.textwidget.manager.GiftCountUpdateManager;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.GiftCountStickerBean;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;
import com.rxjava.rxlife.RxLife;

import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LivingStickerViewPresenter extends AbsPresenter implements IPushWatcher {
    private static final String TAG = "LivingStickerViewPresenter";
    private WeakReference<GiftCountUpdateManager> mView;
    /**
     * mTimer doubles as the running flag: it is non-null between startGiftCount and stopGiftCount.
     * A cancelled java.util.Timer cannot schedule again, so stop nulls it and start builds a new
     * one.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    public LivingStickerViewPresenter(GiftCountUpdateManager view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onGetGiftCountInfo() {
        if (mView == null || mView.get() == null) {
            return;
        }
        GetLiveItemTallyReq req = new GetLiveItemTallyReq();
        req.tUserId = BaseApi.getUserId();
        req.lPid = LoginApi.getUid();
        // Both the call and its result handling run on the io scheduler, so onNext must not touch
        // views. RxLife ties the subscription to this presenter's lifecycle.
        NS.get(IGiftCounWupApi.class).getLiveItemTally(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<GetLiveItemTallyRsp>() {
                    @Override
                    public void onNext(GetLiveItemTallyRsp getLiveItemTallyRsp) {
                        TimeLogUtil.info("getGiftCount",10000,TAG, "getGiftCount " + getLiveItemTallyRsp);
                        // GiftCountManager is updated before the null check, so it also receives a
                        // null record list; in that case only the view update is skipped.
                        GiftCountManager.getInstance().updateInfo(getLiveItemTallyRsp.vRecords, getLiveItemTallyRsp.lExeTime);
                        if (getLiveItemTallyRsp.vRecords == null) {
                            return;
                        }
                        checkGiftCountInfoChange(getLiveItemTallyRsp);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        L.error(TAG,"getGiftCount error " + throwable);
                    }
                });
    }

    /**
     * Maps each ItemTallyRecord to a GiftCountInfo: iItemType becomes itemType, sTitle becomes
     * title and iTargetValue becomes targetCount, with status save set true. The whole list is
     * then delivered at once, and an empty record list still posts an empty list.
     */
    private void checkGiftCountInfoChange(GetLiveItemTallyRsp getLiveItemTallyRsp) {

        if (getLiveItemTallyRsp.vRecords == null) {
            return;
        }
        final List<GiftCountInfo> infos = new ArrayList<>();
        for (ItemTallyRecord itemTallyRecord : getLiveItemTallyRsp.vRecords) {
            GiftCountInfo info = new GiftCountInfo();
            info.itemType = itemTallyRecord.iItemType;
            info.title = itemTallyRecord.sTitle;
            info.targetCount = itemTallyRecord.iTargetValue;
            info.setStatusSave(true);
            infos.add(info);
        }
        // The list is built on the caller's thread and handed over on the main looper. The manager
        // is looked up again there because it may have been collected after the post.
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null && mView.get() != null) {
                    mView.get().onGiftCountInfoChanged(infos);
                }
            }
        });
    }

    @Override
    public void onCastPush(int i, byte[] bytes) {
        if (i == 6510) {
            onItemTallyNotify(bytes);
        }
    }

    private void onItemTallyNotify(byte[] bytes) {
        GetLiveItemTallyRsp rsp = WupHelper.parseJce(bytes, new GetLiveItemTallyRsp());
        if (rsp == null) {
            return;
        }
        TimeLogUtil.info("onItemTallyNotify",10000,TAG, "rsp=" + rsp);
        GiftCountManager.getInstance().updateInfo(rsp.vRecords, rsp.lExeTime);
        // Exceptions from mapping are printed and swallowed, so they never leave onCastPush.
        try {
            checkGiftCountInfoChange(rsp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts counting only when the manager exists and has gift-count sticker info; otherwise it
     * refreshes the sticker bitmap and returns without polling. The dynamic sticker refresh runs
     * on every call. The timer and push registration are created only once until stopGiftCount, so
     * repeated calls do not stack timers.
     */
    public void startGiftCount() {
        if (mView == null || mView.get() == null) {
            L.info(TAG,"no view");
            return;
        }
        if (mView.get().getPrpoCountStickerInfo() == null) {
            mView.get().updateStickerBitmap();
            L.info(TAG,"no gift sticker");
            return;
        }
        if (GiftCountHelper.isUsingDynamicGiftCount()) {
            GiftCountStickerBean stickerBean = GiftCountHelper.getUsingGiftCountBean();
            GiftCountUpdateManager.updateDynamicGiftCountSticker(stickerBean.giftCountInfos, false);
        }
        if (mTimer == null) {
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    onGetGiftCountInfo();
                }
            };
            // Delay and period are in milliseconds: the first poll comes after 1 s and then one
            // every 20 s, each on the Timer's own background thread.
            mTimer.schedule(mTimerTask, 1000, 20000);
            L.info(TAG,"start get giftcount info");
            TransmitService.getInstance().regCastProto(this, 6510);
        }
    }

    /**
     * Does nothing when counting was not started. Push registration is removed together with the
     * timer, so start and stop stay paired.
     */
    public void stopGiftCount() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            L.info(TAG,"stop get giftcount info");
            TransmitService.getInstance().unRegCastProto(this, 6510);
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Stopping first clears mTimer, so startGiftCount re-checks the sticker info and builds a new
     * timer and push registration.
     */
    public void restartGiftCount() {
        stopGiftCount();
        startGiftCount();
    }
}
