/*
 * Fills the base fragment's list with channel items from a LiveListChannelViewMode obtained at
 * activity scope, so fragments of one activity share that instance. onCreate fetches the view
 * model; initUI registers this fragment as its result listener, observes its list into the adapter
 * and sets a grid with one item per row. Refresh uses mode 1 and load-more uses mode 2, and
 * onResult maps those same numbers back to the layout's finish calls.
 */
package com.dallevex.magics.mint.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dallevex.live.R;
import com.dallevex.magics.mint.viewmode.LiveListChannelViewMode;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Objects;

public class LiveListChannelFragment extends LiveListBaseFragment  {

    protected LiveListChannelViewMode viewMode;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull fails fast if the fragment has no activity; initUI depends on this field
        // being set here.
        viewMode = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(LiveListChannelViewMode.class);
    }

    @Override
    protected void refreshListData() {
        viewMode.refreshListData(1);
    }

    @Override
    protected void initUI() {
       super.initUI();
        viewMode.setResultListener(this);
        // The activity is the lifecycle owner, so the observer follows the activity's lifecycle
        // rather than the fragment's; null lists are skipped.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewMode.loadMore(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewMode.refreshListData(1);
    }

    @Override
    public void onResult(int respCode, boolean current, int mode) {
        // Example: respCode -1 in mode 2 ends the load-more with the given flag, then disables
        // further loading.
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
    protected int getLayoutId() {
        return R.layout.live_list_fragment;
    }

    @Override
    public void onCommonResult(String action, boolean success) {

    }
}
