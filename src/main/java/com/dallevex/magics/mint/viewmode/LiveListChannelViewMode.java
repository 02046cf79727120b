/*
 * Loads live tasks grouped by channel, page by page, and publishes them as one flat LiveData list
 * in which each channel header is followed by its tasks. refreshListData resets the position and
 * calls loadMore. loadMore takes one of three paths: it publishes a placeholder when no user is
 * logged in, stops at position -1, or sends a request. The request's callback builds the list and
 * posts it to the main handler together with the next position. The listener set with
 * setResultListener is then told the resulting position and whether the load succeeded.
 */
package com.dallevex.magics.mint.viewmode;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.duowan.Thor.ChannelOverview;
import com.duowan.Thor.GetLiveTaskByChannelV2Req;
import com.duowan.Thor.GetLiveTaskByChannelV2Rsp;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.LiveServant;
import com.dallevex.magics.core.view.data.RequestResultListener;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.mint.data.LiveListBaseData;
import com.dallevex.magics.mint.data.LiveListChannelItem;
import com.dallevex.magics.mint.data.LiveListEmptyItem;
import com.dallevex.magics.mint.data.LiveListItem;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;

public class LiveListChannelViewMode extends ViewModel {
    public static final String TAG = "LiveListChannelViewMode";
    /**
     * CHANNEL_NUM and TASK_NUM are sent unchanged in every request, right after the position.
     */
    public static final int CHANNEL_NUM = 4;
    public static final int TASK_NUM = 4;
    private RequestResultListener resultListener;
    /**
     * Next page position: 0 starts over and -1 stops further requests. Only refreshListData and
     * the posted runnable write it.
     */
    private volatile int iPos = 0;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    private MutableLiveData<ArrayList<LiveListBaseData>> liveList = new MutableLiveData<>();

    public LiveListChannelViewMode() {
    }

    public void setResultListener(RequestResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void refreshListData(int loadingDialog) {
        iPos = 0;
        loadMore(loadingDialog);
    }

    public void loadMore(int loadingDialog) {
        // When no user is logged in, no request is made: the list becomes a single
        // LiveListEmptyItem and the listener hears success with the current position. The direct
        // setValue here means this branch must be entered on the main thread.
        if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
            ArrayList<LiveListBaseData> liveListDetails = new ArrayList<>();
            liveListDetails.add(new LiveListEmptyItem());
            liveList.setValue(liveListDetails);
            if (resultListener != null) {
                resultListener.onResult(iPos, true, loadingDialog);
            }
            return;
        }
        UserId userId = ServiceCenter.getService(ILoginModule.class).getUserId();
        // Snapshot of the requested position, so the callbacks know whether this was page 0 and
        // what to report on failure.
        final int pos = iPos;
        KLog.info(TAG, "loadListMore request pos:" + iPos);
        if (iPos == -1) {
            // Reached without a null check, so a listener must be set before paging can reach -1.
            resultListener.onResult(iPos, true, loadingDialog);
            return;
        }
        NS.get(LiveServant.class).getLiveTaskByChannelV2(new GetLiveTaskByChannelV2Req(userId, 0, iPos, CHANNEL_NUM, TASK_NUM, -1)).enqueue(new NSCallback<GetLiveTaskByChannelV2Rsp>() {
            @Override
            public void onResponse(@NonNull NSResponse<GetLiveTaskByChannelV2Rsp> response) {
                GetLiveTaskByChannelV2Rsp rsp = response.getData();
                KLog.info(TAG, "loadListMore response iRet:" + rsp.iRet + ", pos:" + rsp.iEndPos + ", channelCount:" + rsp.iChannelCount);
                if (rsp.iRet == 0) {
                    ArrayList<LiveListBaseData> liveListDetails = new ArrayList<>();

                    if (rsp.vChannelTasks != null && rsp.vChannelTasks.size() > 0) {

                        for (ChannelOverview channelOverview : rsp.vChannelTasks) {
                            // A null channel, or one with no task list, adds nothing, while a
                            // non-null empty task list still adds a header. For example, channel A
                            // with two tasks, a default channel B and channel C with an empty list
                            // give: A header, A task, A task, C header.
                            if (channelOverview == null || channelOverview.vTaskList == null) {
                                continue;
                            }
                            // 跳过默认频道
                            if (channelOverview.iDefault != 0) {
                                continue;
                            }
                            liveListDetails.add(new LiveListChannelItem(channelOverview.lChannelId, channelOverview.sChannelName, channelOverview.iCompanyId,
                                    channelOverview.sCompanyName, channelOverview.sIntroduction));
                            for (LiveTaskInfo liveTaskInfo : channelOverview.vTaskList) {
                                liveListDetails.add(new LiveListItem(liveTaskInfo));
                            }
                        }
                    }
                    // Only later pages keep earlier entries, placed before this page's channels,
                    // while page 0 replaces the list.
                    if (pos != 0 && liveList.getValue() != null && liveList.getValue().size() > 0) {
                        liveListDetails.addAll(0, liveList.getValue());
                    }
                    // The end position and the list change together on the main thread. If every
                    // channel was skipped and nothing came before, the list holds just a
                    // LiveListEmptyItem.
                    mMainHandler.post(() -> {
                        iPos = rsp.iEndPos;
                        if (liveListDetails.isEmpty()) {
                            liveListDetails.add(new LiveListEmptyItem());
                        }
                        liveList.setValue(liveListDetails);
                    });
                }
                if (resultListener != null) {
                    // The listener is given rsp.iEndPos directly, because the posted update of
                    // iPos may not have run yet. On a non-zero iRet it gets the old position with
                    // failure and nothing is published.
                    resultListener.onResult(rsp.iRet == 0 ? rsp.iEndPos : pos, rsp.iRet == 0, loadingDialog);
                }
            }

            @Override
            public void onError(@NonNull NSException e) {
                KLog.error(TAG, "loadListMore ERROR", e);
                if (resultListener != null) {
                    // Errors and cancellation keep iPos and the list as they are, so a retry asks
                    // for the same page.
                    resultListener.onResult(pos, false, loadingDialog);
                }
            }

            @Override
            public void onCancelled() {
                KLog.error(TAG, "loadListMore onCancelled!");
                if (resultListener != null) {
                    resultListener.onResult(pos, false, loadingDialog);
                }
            }
        });
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }

    public LiveData<ArrayList<LiveListBaseData>> getLiveList() {
        return liveList;
    }
}
