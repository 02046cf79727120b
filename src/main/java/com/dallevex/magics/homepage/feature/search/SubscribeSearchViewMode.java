/*
 * Runs keyword searches against ESSearchServant and exposes the results to the search activity.
 * Each call records the keyword in requestKey, sends it with the user id, a page size of 100 and
 * the current iPos, and on success flattens the response's channels into header and task rows,
 * appending to the existing list when iPos was not 0. The list and next position are published on
 * the main thread, and each outcome is also reported to the result listener with the request mode.
 * init must be called first so userId is set.
 */
package com.dallevex.magics.homepage.feature.search;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.duowan.Thor.ChannelOverview;
import com.duowan.Thor.GetTaskByKeyWordReq;
import com.duowan.Thor.GetTaskByKeyWordRsp;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.ESSearchServant;
import com.dallevex.magics.core.view.data.RequestResultListener;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;
import java.util.Objects;

public class SubscribeSearchViewMode extends ViewModel {
    public static final String TAG = "SubscribeSearchViewMode";
    // 请求拉取数量
    private final static int DEFAULT_PAGE = 100;
    /**
     * Stays null until init.
     */
    private UserId userId = null;
    /**
     * Position sent with the next request: 0 for a first page, then whatever the server returned;
     * the activity resets it before each new search and reads -1 as no more data.
     */
    public MutableLiveData<Integer> iPos = new MutableLiveData<>(0);
    public MutableLiveData<String> requestKey = new MutableLiveData<>();
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    private RequestResultListener resultListener;

    private MutableLiveData<ArrayList<SubscribeSearchItem>> searchList = new MutableLiveData<>();

    public void init() {
        userId = ServiceCenter.getService(ILoginModule.class).getUserId();
    }

    public void setResultListener(RequestResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void getTaskByKeyWord(String keyop, int requestMode) {
        // 每次都去记录当前requestkey，
        requestKey.postValue(keyop);
        // Captured once, so the callbacks report and compare the position this request was sent
        // with even if iPos changes meanwhile. Example: after a first page returns iPos 100, a
        // load-more sends pos 100 and keeps the rows already shown.
        int pos = (iPos.getValue() != null) ? iPos.getValue() : 0;
        KLog.info(TAG, "getTaskByKeyWord requestKey:" + keyop + ", pos:" + pos);
        NS.get(ESSearchServant.class).getTaskByKeyWord(new GetTaskByKeyWordReq(keyop, userId, DEFAULT_PAGE, pos)).enqueue(new NSCallback<GetTaskByKeyWordRsp>() {
            @Override
            public void onResponse(NSResponse<GetTaskByKeyWordRsp> response) {
                GetTaskByKeyWordRsp data = response.getData();
                KLog.info(TAG, "getTaskByKeyWord response iRet:" + data.iRet + ", pos:" + data.iPos);
                if (data.iRet == 0) {
                    ArrayList<SubscribeSearchItem> searchData = new ArrayList<>();
                    // 不是第一页时保留已有数据
                    if (pos != 0 && searchList.getValue() != null) {
                        searchData.addAll(searchList.getValue());
                    }

                    if (data.vChannelList != null) {
                        for (ChannelOverview channel : data.vChannelList) {
                            // 当前频道有任务才显示的子列表中
                            if (channel.vTaskList != null && channel.vTaskList.size() > 0) {
                                searchData.add(SubscribeSearchItem.channelToSearchItem(channel));
                                for (LiveTaskInfo taskInfo : channel.vTaskList) {
                                    searchData.add(SubscribeSearchItem.livaTaskToSearchItem(taskInfo));
                                }
                            }
                        }
                    }
                    // LiveData setValue needs the main thread, so the list is published through
                    // the main handler.
                    mMainHandler.post(() -> {
                        // 只处理当前requestkey的结果
                        if (!Objects.equals(keyop, requestKey.getValue())) {
                            return;
                        }
                        iPos.postValue(data.iPos);
                        // An empty result becomes one placeholder row, which the activity's
                        // isEmpty check treats as no results.
                        if (searchData.isEmpty()) {
                            searchData.add(SubscribeSearchItem.getEmptySearchItem());
                        }
                        searchList.setValue(searchData);
                    });
                }
                // Reported even for a nonzero iRet, then with the request's own pos and failure;
                // on success the server's iPos is passed so -1 can end paging.
                if (resultListener != null) {
                    resultListener.onResult(
                            data.iRet == 0 ? data.iPos : pos,
                            data.iRet == 0,
                            requestMode);
                }
            }

            @Override
            public void onError(NSException error) {
                // Errors and cancellation report failure with the original position and leave the
                // list untouched.
                KLog.info(TAG, "getTaskByKeyWord onError:" + error);
                if (resultListener != null) {
                    resultListener.onResult(pos, false, requestMode);
                }
            }

            @Override
            public void onCancelled() {
                KLog.info(TAG, "getTaskByKeyWord onCancelled!");
                if (resultListener != null) {
                    resultListener.onResult(pos, false, requestMode);
                }
            }
        });
    }

    public MutableLiveData<ArrayList<SubscribeSearchItem>> getSearchList() {
        return searchList;
    }

    public MutableLiveData<String> getRequestKey() {
        return requestKey;
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }
}
