/*
 * Portrait filter panel: works like the landscape container but uses its own layout and horizontal
 * padding. It adds a decoration for per-item spacing and gives the leading "no filter" entry a
 * display name. isLand returns false.
 */
package com.duowan.live.beauty.filter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.auk.ArkValue;
import com.duowan.live.beauty.face.R;
import com.duowan.live.beauty.process.BeautyFilterFactory;
import com.duowan.live.helper.BeautyChannelTypeConstant;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.util.List;

/**
 * 竖版滤镜资源容器
 */
public class PortBeautyFilterContainer extends BaseBeautyFilterOperatorContainer {

    /**
     * The current spacing decoration is held here so setItemOffset can remove it before adding a
     * new one. Without that, spacing would stack each time initRecyclerView runs.
     */
    private RecyclerView.ItemDecoration mItemOffsetDecoration;

    public PortBeautyFilterContainer(Context context) {
        super(context);
    }

    public PortBeautyFilterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortBeautyFilterContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initRecyclerView() {
        // The adapter is created and loaded once, and later runs reuse it.
        if (mAdapter == null) {
            mAdapter = new BeautyFilterAdapter();
            mAdapter.setOnItemClick(this);
            mAdapter.setDatas(getData());
        }

        // Padding is 16dp on the left and 10dp on the right, with no vertical padding.
        mRecyclerView.setPadding(SystemUI.dpToPx(16.0F), 0, SystemUI.dpToPx(10.0F), 0);
        mRecyclerView.setLayoutManager(getRecyclerViewLayoutManager());
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
        // Called after setAdapter because the decoration reads mAdapter's item count.
        setItemOffset();
    }

    /**
     * Every item gets 16dp of left offset, and only the last adapter position also gets 16dp on
     * its right. Example: with five items, position 4 gets 16dp on both sides and positions 0 to 3
     * get left only, so the last item ends 26dp from the edge once the padding is added.
     */
    private void setItemOffset(){
        final int finalItemSpace = SystemUI.dpToPx(16.0F);
        if (mItemOffsetDecoration != null) {
            mRecyclerView.removeItemDecoration(mItemOffsetDecoration);
        }
        mRecyclerView.addItemDecoration(mItemOffsetDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // itemCount holds the view's adapter position, which is -1 for a view no longer
                // bound. Such a view never matches the last index and gets only the left offset.
                int itemCount = parent.getChildAdapterPosition(view);
                int space = finalItemSpace;
                outRect.left = space;
                outRect.right = (itemCount == (mAdapter.getItemCount() - 1)) ? space : 0;
            }
        });
    }

    @Override
    protected List<LiveBeautyFilterConfigBean> getData() {
        // Builds the same no-filter item as the landscape panel, with the same game-id icon rules,
        // then adds a name.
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
        // 仅竖版显示名称。
        noFilter.setFilterName(ArkValue.gContext.getResources().getString(R.string.hyzs_original_face));
        // Placing the item at index 0 keeps it first in the adapter.
        beans.add(0, noFilter);
        return beans;
    }

    @Override
    protected int getResourcesLayoutId() {
        return R.layout.hyzs_beauty_operator_container;
    }

    @Override
    public boolean isLand() {
        return false;
    }
}
