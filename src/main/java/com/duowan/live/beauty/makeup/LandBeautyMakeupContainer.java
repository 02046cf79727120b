/*
 * Landscape makeup panel. It lays the preset list out vertically, uses the landscape layout and
 * reports taps with the given preview flag.
 */
package com.duowan.live.beauty.makeup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.live.beauty.face.R;
import com.dallevex.live.view.PointTextSeekBar;

/**
 * 横屏 美妆 页面
 */
public class LandBeautyMakeupContainer extends BaseBeautyMakeupOperatorContainer {

    public LandBeautyMakeupContainer(Context context, View mView, boolean isLivePreviewMode) {
        super(context);
        // The view passed in must be a PointTextSeekBar, or the cast throws ClassCastException.
        mPointTextSeekBar = (PointTextSeekBar) mView;
        this.mIsLivePreviewMode = isLivePreviewMode;
    }

    @Override
    protected void initRecyclerView() {
        // The adapter and its data are created on the first resume only; later resumes reuse them
        // and keep the selection flags.
        if (mAdapter == null) {
            mAdapter = new BeautyMakeupAdapter();
            mAdapter.setOnItemClick(this);
            mAdapter.setDatas(getData());
        }
        mRecyclerView.setLayoutManager(getRecyclerViewLayoutManager());
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // With no item animator, the full redraws from notifyDataSetChanged happen without change
        // animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getResourcesLayoutId() {
        return R.layout.hyzs_land_beauty_sytle_container;
    }


    @Override
    boolean isLand() {
        return true;
    }
}
