/*
 * Loads the live tasks of one channel page by page and publishes them, with the channel's
 * introduction text, as LiveData for the screen. A caller sets the channel with init and the
 * listener with setResultListener before calling refreshData or loadMore, because the request
 * reads channelId and the -1 shortcut calls the listener without a null check. Each successful
 * response builds a new list, and a runnable posted to the main handler stores the next position,
 * the introduction and the list together. After that the listener is told the position, whether
 * the load succeeded, and the caller's loadingDialog value.
 */
package com.dallevex.magics.mint.viewmode;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.duowan.Thor.GetLiveChannelTaskListReq;
import com.duowan.Thor.GetLiveChannelTaskListRsp;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.LiveServant;
import com.dallevex.magics.core.view.data.RequestResultListener;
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

public class LiveListChannelDetailViewModel extends ViewModel {
    public static final String TAG = "LiveListChannelDetailViewModel";
    private MutableLiveData<ArrayList<LiveListBaseData>> liveList;
    private MutableLiveData<String> introduce;
    private RequestResultListener resultListener;
    /**
     * Next page position sent to the server: 0 asks for the first page and -1 stops paging. Only
     * refreshData and the posted runnable write it.
     */
    private volatile int iPos = 0;
    private long channelId;
    /**
     * Results are applied through this main-looper handler, so LiveData.setValue runs on the main
     * thread whatever thread the callback arrives on.
     */
    private Handler mMainHandler;

    public LiveListChannelDetailViewModel() {
        mMainHandler = new Handler(Looper.getMainLooper());
        liveList = new MutableLiveData<>();
        introduce = new MutableLiveData<>();
    }


    public void setResultListener(RequestResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void init(long channelId) {
        this.channelId = channelId;
    }

    /**
     * Starting from position 0 makes the next response replace the list instead of appending to
     * it.
     */
    public void refreshData(int loadingDialog) {
        iPos = 0;
        loadMore(loadingDialog);
    }

    public void loadMore(final int loadingDialog) {
        UserId userId = ServiceCenter.getService(ILoginModule.class).getUserId();
        // Keeps the position this request was sent with, so the callbacks can tell page 0 from
        // later pages and can report it on failure.
        final int pos = iPos;
        KLog.info(TAG, "loadListMore request pos:" + iPos + ", channelId:" + channelId);
        // A stored position of -1 ends paging: the listener gets -1 with success and no request is
        // sent.
        if (iPos == -1) {
            resultListener.onResult(iPos, true, loadingDialog);
            return;
        }
        // Asks for 50 tasks of the channel from the snapshotted position. For example, after a
        // first page that returned iPos 50, the next call sends 50.
        NS.get(LiveServant.class).getLiveChannelTaskList(new GetLiveChannelTaskListReq(userId, channelId, 50, pos, userId.getLUid(), 0)).enqueue(new NSCallback<GetLiveChannelTaskListRsp>() {
            @Override
            public void onResponse(@NonNull NSResponse<GetLiveChannelTaskListRsp> response) {
                GetLiveChannelTaskListRsp rsp = response.getData();
                KLog.info(TAG, "loadListMore response iRet:" + rsp.iRet + ", pos:" + rsp.iPos);
                if (rsp.iRet == 0) {
                    ArrayList<LiveListBaseData> liveListDetails = new ArrayList<>();
                    // Only later pages copy the current items first; page 0 starts empty, so a
                    // refresh drops the old items.
                    if (pos != 0 && liveList.getValue() != null && liveList.getValue().size() > 0) {
                        liveListDetails.addAll(liveList.getValue());
                    }

                    if (rsp.vTaskList != null && rsp.vTaskList.size() > 0) {
                        for (LiveTaskInfo liveTaskInfo : rsp.vTaskList) {
                            liveListDetails.add(new LiveListItem(liveTaskInfo));
                        }
                    }
                    // An empty result becomes a single LiveListEmptyItem, so a successful load
                    // never publishes an empty list.
                    mMainHandler.post(() -> {
                        introduce.setValue(rsp.sChannelIntro);
                        iPos = rsp.iPos;
                        if (liveListDetails.isEmpty()) {
                            liveListDetails.add(new LiveListEmptyItem());
                        }
                        liveList.setValue(liveListDetails);
                    });
                }
                if (resultListener != null) {
                    // This runs right after posting, possibly before the update, so rsp.iPos is
                    // passed directly rather than read from iPos. On a non-zero iRet the old
                    // position is reported as a failure and nothing is published.
                    resultListener.onResult(rsp.iRet == 0 ? rsp.iPos : pos, rsp.iRet == 0, loadingDialog);
                }
            }

            @Override
            public void onError(@NonNull NSException e) {
                KLog.error(TAG, "loadListMore ERROR", e);
                // Errors and cancellation leave iPos and the list unchanged, so a retry asks for
                // the same page.
                if (resultListener != null) {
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

    public LiveData<ArrayList<LiveListBaseData>> getLiveList() {
        return liveList;
    }

    public LiveData<String> getIntroduce() {
        return introduce;
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }
}
