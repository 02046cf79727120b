/*
 * Shows the logged-in user's subscribed channels in a paged list with pull-to-refresh and
 * load-more, and sends reminder and subscribe toggles to the relation service. refreshData resets
 * the cursor iPos to 0, clears the list, then calls loadMore. loadMore asks for PAGE_SIZE entries
 * from iPos, appends the results to subChannelInfoList and stores the returned position as the
 * next cursor. The isRefreshing flag decides whether the refresh indicator or the load-more
 * indicator is finished. The adapter calls back into setRemindSwitch and setSubscribeSwitch, which
 * change the bean at the given position only after the server replies.
 */
package com.dallevex.magics.homepage.feature.subscribe.manager;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.Thor.GetSubChannelListReq;
import com.duowan.Thor.GetSubChannelListRsp;
import com.duowan.Thor.SetChannelReminderReq;
import com.duowan.Thor.SetChannelReminderRsp;
import com.duowan.Thor.SetChannelSubscribeReq;
import com.duowan.Thor.SetChannelSubscribeRsp;
import com.duowan.Thor.SubChannelInfo;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.RelationServant;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.multithreaddownload.util.ListUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 订阅管理
 */
public class SubscribeManagerActivity extends BaseActivity implements SubscribeManagerAdapter.SubscribeSwitchCallBack {

    private static final String TAG = "SubscribeManagerActivity";
    /**
     * Number of channels requested per page.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private SubscribeManagerAdapter subscribeManagerAdapter;
    private long iPos = 0; // 刷新时填0，结束时当为-1，代表拉取数据完毕
    /**
     * Indexed by the position the adapter passes to the switch callbacks.
     */
    private List<SubChannelInfoBean> subChannelInfoList = new ArrayList<>();
    private boolean isRefreshing; // 是下拉刷新还是上拉加载更多

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_manager);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        // The first page goes through the refresh path, so it is requested with iPos 0 and
        // finishes the refresh indicator.
        refreshData();
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    private void updateData() {
        // The adapter is created on the first response, so the empty view can only appear after
        // data has arrived.
        if (subscribeManagerAdapter == null) {
            subscribeManagerAdapter = new SubscribeManagerAdapter(this);
            subscribeManagerAdapter.bindToRecyclerView(mRecyclerView);
            subscribeManagerAdapter.setEmptyView(R.layout.item_empty_subscribe);
        }
        // The whole accumulated list is handed over on every page, not just the new entries.
        subscribeManagerAdapter.setNewData(subChannelInfoList);
    }

    private void refreshData() {
        isRefreshing = true;
        iPos = 0;
        // Clearing before the request drops rows from earlier pages, and notifying the adapter
        // makes them disappear before the reply comes back.
        subChannelInfoList.clear();
        if (subscribeManagerAdapter != null) {
            subscribeManagerAdapter.notifyDataSetChanged();
        }
        loadMore();
    }

    private void loadMore() {
        // When no one is logged in no request is sent, and the active indicator is finished as
        // failed.
        if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
            finishLoading();
            return;
        }
        UserId userId = ServiceCenter.getService(ILoginModule.class).getUserId();
        // Example: the first call sends iPos 0. The response's lPos becomes the cursor for the
        // next call, or -1 when there is nothing left.
        NS.get(RelationServant.class).getSubChannelList(new GetSubChannelListReq(userId, iPos, PAGE_SIZE)).enqueue(new NSCallback<GetSubChannelListRsp>() {
            @Override
            public void onResponse(NSResponse<GetSubChannelListRsp> response) {
                GetSubChannelListRsp data = response.getData();
                KLog.info(TAG, "getSubChannelList: " + data);
                // The cursor and list updates and the view updates, including the adapter refresh
                // and finishing the indicator, are posted to the main thread.
                RuntimeInfo.runOnMainThread(() -> {
                    // The cursor is replaced by the server value, even when the returned list is
                    // empty.
                    iPos = data.getLPos();
                    ArrayList<SubChannelInfo> vChannelList = data.getVChannelList();
                    if (!ListUtils.isEmpty(vChannelList)) {
                        for (SubChannelInfo subChannelInfo : vChannelList) {
                            subChannelInfoList.add(new SubChannelInfoBean(subChannelInfo));
                        }
                    }
                    updateData();
                    // Entries are appended before the result code is checked; iRet only decides
                    // whether the indicator finishes as successful.
                    boolean isSucc = data.getIRet() == 0;
                    if (isRefreshing) {
                        isRefreshing = false;
                        // On the last page the refresh finishes in the no-more-data state rather
                        // than as plain success or failure.
                        if (iPos == -1) {
                            refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh(isSucc);
                        }
                    } else {
                        if (iPos == -1) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(isSucc);
                        }
                    }
                });
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onError(NSException e) {
                // Posted to the main thread because it touches the refresh layout.
                RuntimeInfo.runOnMainThread(SubscribeManagerActivity.this::finishLoading);
            }
        });
    }

    /**
     * Resetting isRefreshing here makes the next loadMore, if not preceded by refreshData, count
     * as load-more.
     */
    private void finishLoading() {
        if (isRefreshing) {
            isRefreshing = false;
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void setRemindSwitch(long channelId, boolean remind, int position) {
        if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
            return;
        }
        UserId userId = ServiceCenter.getService(ILoginModule.class).getUserId();
        // The server takes the reminder flag as 1 or 0.
        NS.get(RelationServant.class).setChannelReminder(new SetChannelReminderReq(userId, channelId, remind ? 1 : 0)).enqueue(new NSCallback<SetChannelReminderRsp>() {
            @Override
            public void onResponse(NSResponse<SetChannelReminderRsp> response) {
                KLog.info(TAG, "setChannelReminder: " + response.getData());
                // position is the adapter position captured at bind time. It may be past the end
                // if a refresh has cleared this list since.
                RuntimeInfo.runOnMainThread(() -> {
                    if (position < subChannelInfoList.size()) {
                        // The response body is only logged, so any response updates the local
                        // flag.
                        subChannelInfoList.get(position).setIsReminder(remind ? 1 : 0);
                    }
                    updateData();
                });
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onError(NSException e) {

            }
        });
    }

    @Override
    public void setSubscribeSwitch(long channelId, boolean subscribe, int position) {
        if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
            return;
        }
        UserId userId = ServiceCenter.getService(ILoginModule.class).getUserId();
        // The single channel id is wrapped in a mutable one-element list. The subscribe flag is
        // sent as 1 or 0, with 0L as the last argument.
        NS.get(RelationServant.class).setChannelSubscribe(new SetChannelSubscribeReq(userId, new ArrayList<>(Collections.singletonList(channelId)), subscribe ? 1 : 0, 0L)).enqueue(new NSCallback<SetChannelSubscribeRsp>() {
            @Override
            public void onResponse(NSResponse<SetChannelSubscribeRsp> response) {
                KLog.info(TAG, "setChannelSubscribe: " + response.getData());
                RuntimeInfo.runOnMainThread(() -> {
                    if (position < subChannelInfoList.size()) {
                        SubChannelInfoBean subChannelInfoBean = subChannelInfoList.get(position);
                        subChannelInfoBean.setSubscribed(subscribe);
                        // Subscribing turns the local reminder on and unsubscribing turns it off,
                        // so the reminder row always matches the new subscription state.
                        subChannelInfoBean.setIsReminder(subscribe ? 1 : 0);
                    }
                    updateData();
                });
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onError(NSException e) {

            }
        });
    }
}
