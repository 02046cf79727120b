/*
 * Backs the base fragment's list with a LiveListViewMode taken at activity scope and shared with
 * other fragments of that activity. It also receives StartLiveEvent on the main thread and hands
 * it to the view model. Refresh requests go out as mode 1 through refreshData, and load-more goes
 * out as mode 2 through loadListMore. onResult posts through the view model's handler, finishes
 * the matching layout state, and adds the no-more-data state when respCode is -1.
 */
package com.dallevex.magics.mint.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dallevex.live.R;
import com.dallevex.magics.live.event.StartLiveEvent;
import com.dallevex.magics.mint.viewmode.LiveListViewMode;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Objects;

public class LiveListFragment extends LiveListBaseFragment {

  protected    LiveListViewMode viewMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onStartLive and initUI both dereference this field, so it is fetched here at creation.
        viewMode = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(LiveListViewMode.class);
    }

    /**
     * Delivered on the main thread by the greenrobot event bus; the event is passed to the view
     * model with no other handling here.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onStartLive(StartLiveEvent liveEvent) {
        viewMode.setStartLiveEvent(liveEvent);
    }

    @Override
    protected void initUI() {
         super.initUI();
          viewMode.setResultListener(this);
         // Observed with the activity as lifecycle owner; null lists leave the adapter unchanged.
         viewMode.getLiveList().observe(getActivity(), liveListChannelItems -> {
             if (liveListChannelItems !=null) {
                 mAdapter.updateData(liveListChannelItems);
             }
         });
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        // every item spans the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mAdapter.setOnClickListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_list_fragment;
    }

    @Override
    protected void refreshListData() {
       viewMode.refreshData(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewMode.loadListMore(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewMode.refreshData(1);
    }

    @Override
    public void onResult(int respCode, boolean current, int mode) {
        viewMode.getMainHandler().post(()->{
            if (mode == 1) {
                layout.finishRefresh(current);
                if (respCode == -1){
                    layout.finishRefreshWithNoMoreData();
                }
            }else if (mode == 2){
                layout.finishLoadMore(current);
                if (respCode == -1){
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onCommonResult(String action, boolean success) {

    }

}
