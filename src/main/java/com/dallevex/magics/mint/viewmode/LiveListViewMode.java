/*
 * Loads the time-ordered list of live tasks page by page into LiveData, and can open one of those
 * tasks in the live stream once it appears in a response. setStartLiveEvent stores a pending pair
 * of task and channel ids. The next successful response is searched for a task with both ids, a
 * match is opened on the top activity, and the pending event is cleared whether or not a match was
 * found. refreshData resets the position and calls loadListMore, whose callback replaces or
 * extends the list and posts it, with the next position, to the main handler.
 */
package com.dallevex.magics.mint.viewmode;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.duowan.Thor.GetLiveTaskByTimeV2Req;
import com.duowan.Thor.GetLiveTaskByTimeV2Rsp;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.LiveServant;
import com.dallevex.downloadmanager.util.ListUtils;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.core.view.data.RequestResultListener;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.live.event.StartLiveEvent;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.mint.data.LiveListBaseData;
import com.dallevex.magics.mint.data.LiveListEmptyItem;
import com.dallevex.magics.mint.data.LiveListItem;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;

public class LiveListViewMode extends ViewModel {
    public static final String TAG = "LiveListViewMode";
    private RequestResultListener resultListener;
    /**
     * Next page position: 0 starts over and -1 stops further requests. Only refreshData and the
     * posted runnable write it.
     */
    private volatile int iPos = 0;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private MutableLiveData<ArrayList<LiveListBaseData>> liveList = new MutableLiveData<>();

    public LiveListViewMode() {
    }

    /**
     * 从卡片进入直播的处理
     */
    private StartLiveEvent startLiveEvent;

    public void setResultListener(RequestResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void refreshData(int loadingDialog) {
        iPos = 0;
        loadListMore(loadingDialog);
    }

    public void loadListMore(final int loadingDialog) {
        // When no user is logged in, no request is made: a single LiveListEmptyItem is published
        // directly, so this branch needs the main thread, and the listener hears success.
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
        // Snapshot of the requested position, used to tell page 0 from later pages and to report
        // on failure.
        final int pos = iPos;
        KLog.info(TAG, "loadListMore request pos:" + iPos);
        // At -1 the listener is called without a null check and gets success with -1, and no
        // request is sent.
        if (iPos == -1) {
            resultListener.onResult(iPos, true, loadingDialog);
            return;
        }
        // Asks for 50 tasks from the current position; the next call sends whatever iEndPos this
        // response returns.
        NS.get(LiveServant.class).getLiveTaskByTimeV2(new GetLiveTaskByTimeV2Req(userId, 0, iPos, 50, -1)).enqueue(new NSCallback<GetLiveTaskByTimeV2Rsp>() {
            @Override
            public void onResponse(@NonNull NSResponse<GetLiveTaskByTimeV2Rsp> response) {
                GetLiveTaskByTimeV2Rsp rsp = response.getData();
                KLog.info(TAG, "loadListMore response iRet:" + rsp.iRet + ", pos:" + rsp.iEndPos);
                if (rsp.iRet == 0) {

                    // The pending event is matched only against this response's tasks, on
                    // whichever page it is. A match needs both lTaskId and lChannelId equal, and
                    // only the first match is opened.
                    if (startLiveEvent != null) {
                        if (!ListUtils.isEmpty(rsp.vTaskInfos)) {
                            for (LiveTaskInfo liveTaskInfo : rsp.vTaskInfos) {
                                if (liveTaskInfo.lTaskId == startLiveEvent.lTaskId && liveTaskInfo.lChannelId == startLiveEvent.lChannelId) {
                                    // 打开与待启动事件匹配的直播
                                    ServiceCenter.getService(ILiveModule.class).toLiveStream(RuntimeInfo.mStack.getTopActivity(), liveTaskInfo, null);
                                    break;
                                }
                            }
                        }
                        // The event is cleared after any successful response, even one with no
                        // match, so it is tried once. Errors and cancellation leave it pending for
                        // the next load.
                        startLiveEvent = null;
                    }

                    ArrayList<LiveListBaseData> liveListDetails = new ArrayList<>();
                    // Later pages keep the current items ahead of the new ones, while page 0
                    // starts empty and so replaces the list.
                    if (pos != 0 && liveList.getValue() != null && liveList.getValue().size() > 0) {
                        liveListDetails.addAll(liveList.getValue());
                    }

                    if (rsp.vTaskInfos != null && rsp.vTaskInfos.size() > 0) {
                        for (LiveTaskInfo liveTaskInfo : rsp.vTaskInfos) {
                            liveListDetails.add(new LiveListItem(liveTaskInfo));
                        }
                    }
                    // The position and the list change together on the main thread, and an empty
                    // result becomes a single LiveListEmptyItem.
                    mMainHandler.post(() -> {
                        iPos = rsp.iEndPos;
                        if (liveListDetails.isEmpty()) {
                            liveListDetails.add(new LiveListEmptyItem());
                        }
                        liveList.setValue(liveListDetails);
                    });
                }
                if (resultListener != null) {
                    // rsp.iEndPos is passed directly, because the posted update of iPos may not
                    // have run yet. On a non-zero iRet the old position is reported with failure.
                    resultListener.onResult(rsp.iRet == 0 ? rsp.iEndPos : pos, rsp.iRet == 0, loadingDialog);
                }
            }

            @Override
            public void onError(@NonNull NSException e) {
                KLog.error(TAG, "loadListMore ERROR", e);
                if (resultListener != null) {
                    // Errors and cancellation keep iPos, the list and any pending event unchanged,
                    // so a retry asks for the same page.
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

    public void setStartLiveEvent(StartLiveEvent mStartLiveEvent) {
        this.startLiveEvent = mStartLiveEvent;
    }
}
