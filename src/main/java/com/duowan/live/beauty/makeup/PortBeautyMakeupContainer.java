/*
 * Portrait makeup panel. It lays the preset list out horizontally, uses the portrait layout, and
 * adds side padding plus per-item gaps. initRecyclerView builds the adapter once and reapplies the
 * layout manager, padding and spacing on each resume.
 */
package com.duowan.live.beauty.makeup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.live.beauty.face.R;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.view.PointTextSeekBar;

public class PortBeautyMakeupContainer extends BaseBeautyMakeupOperatorContainer{
    private RecyclerView.ItemDecoration mItemOffsetDecoration;

    public PortBeautyMakeupContainer(Context context, View mView, boolean isLivePreviewMode) {
        super(context);
        // The view passed in must be a PointTextSeekBar, or the cast throws ClassCastException.
        mPointTextSeekBar = (PointTextSeekBar) mView;
        this.mIsLivePreviewMode = isLivePreviewMode;
    }

    @Override
    protected void initRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new BeautyMakeupAdapter();
            mAdapter.setOnItemClick(this);
            mAdapter.setDatas(getData());
        }
        // 16 dp padding on the left and 10 dp on the right. Combined with the item offsets, the
        // first item starts 32 dp from the left edge and the last item ends 26 dp from the right.
        mRecyclerView.setPadding(
                SystemUI.dpToPx(16), 0, SystemUI.dpToPx(10), 0);
        mRecyclerView.setLayoutManager(getRecyclerViewLayoutManager());
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // With no item animator, selection redraws from notifyDataSetChanged are not animated.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
        setItemOffset();
    }

    /**
     * initRecyclerView runs on every resume, so the previous decoration is removed first.
     * Otherwise the offsets would stack each time.
     */
    private void setItemOffset() {
        final int finalItemSpace = SystemUI.dpToPx(16);
        if (mItemOffsetDecoration != null) {
            mRecyclerView.removeItemDecoration(mItemOffsetDecoration);
        }
       mRecyclerView.addItemDecoration(mItemOffsetDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.left = finalItemSpace;
                // Only the last item also gets a right gap. With the seven presets, position 6
                // gets 16 dp on both sides and every other item gets 16 dp on the left only.
                outRect.right = position == mAdapter.getItemCount() - 1 ? finalItemSpace : 0;
            }
        });
    }

    @Override
    protected int getResourcesLayoutId() {
        return R.layout.hyzs_beauty_operator_container;
    }


    @Override
    boolean isLand() {
        return false;
    }
}
