/*
 * Landscape filter panel: gives the base container its landscape layout and fills a recycler view
 * through a BeautyFilterAdapter. The adapter shows the manager's filter list with a synthesized
 * "no filter" entry first. isLand returns true.
 */
package com.duowan.live.beauty.filter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.live.beauty.face.R;
import com.duowan.live.beauty.process.BeautyFilterFactory;
import com.duowan.live.helper.BeautyChannelTypeConstant;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.util.List;

/**
 *  横版美颜滤镜容器
 */
public class LandBeautyFilterContainer extends BaseBeautyFilterOperatorContainer {

    public LandBeautyFilterContainer(Context context) {
        super(context);
    }

    public LandBeautyFilterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandBeautyFilterContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initRecyclerView() {
        // The adapter is built and given data only once. Later calls reuse it without calling
        // getData again.
        if (mAdapter == null) {
            mAdapter = new BeautyFilterAdapter();
            mAdapter.setOnItemClick(this);
            mAdapter.setDatas(getData());
        }

        mRecyclerView.setLayoutManager(getRecyclerViewLayoutManager());

        // Change animations are switched off and then the animator is removed entirely, so item
        // updates redraw without animation.
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected List<LiveBeautyFilterConfigBean> getData() {
        // Each call prepends a no-filter item with id "filter_none" and the FILTER_NONE file path.
        // Unlike the portrait panel, this item has no name. Its icon depends on the game id: 2165
        // or 2356 use the landscape original icon, FOOD_GAME_ID uses the food icon, and any other
        // id uses the default icon.
        List<LiveBeautyFilterConfigBean> beans = BeautyFilterManager.getInstance().getLiveBeautyFilterConfigBeans();
        LiveBeautyFilterConfigBean noFilter = new LiveBeautyFilterConfigBean();
        noFilter.setId("filter_none");    // 设置id
        noFilter.setFilePath(BeautyFilterFactory.beautyTypeToBKFilterType(LiveBeautyKey.FILTER_NONE));
        long gameId = BeautyPanelManager.getInstance().getGameId();
        if(gameId == 2165L || gameId == 2356L){
            // 横版的原图背景特殊处理
            noFilter.setIconResId(R.drawable.hyzs_land_beauty_filters_original_btn);
        }else if(gameId ==  BeautyChannelTypeConstant.FOOD_GAME_ID){
            noFilter.setIconResId(R.drawable.hyzs_new_beauty_filters_origin_food_btn);
        }else{
            noFilter.setIconResId(R.drawable.hyzs_new_beauty_filters_original_btn);
        }
        // Inserting at index 0 makes the no-filter item the first one the adapter shows.
        beans.add(0, noFilter);
        return beans;
    }

    @Override
    protected int getResourcesLayoutId() {
        return R.layout.hyzs_land_beauty_sytle_container;
    }

    @Override
    public boolean isLand() {
        return true;
    }
}
