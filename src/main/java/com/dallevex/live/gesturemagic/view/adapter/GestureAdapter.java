/*
 * Backs the outer, vertical list with one row per GestureGroup. Each row's holder builds its own
 * MagicAdapter for that group's items and shows the gesture image. A tap on a magic item is sorted
 * by its download progress into a download request or a selection, then passed through
 * getCallback(), which is typed as this adapter, on to the MagicItemSelectedListener set by the
 * fragment.
 */
package com.dallevex.live.gesturemagic.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.live.gesturemagic.bean.GestureGroup;
import com.dallevex.live.gesturemagic.bean.MagicItem;
import com.dallevex.live.sub.gesturemagic.R;
import com.dallevex.live.utils.image.ImageBind;

public class GestureAdapter extends BaseRecyclerAdapter<GestureGroup> {

    /**
     * Set by the fragment; while it is null, downloads and selections are silently dropped.
     */
    private MagicItemSelectedListener listener;

    @Override
    protected ItemViewHolder getViewHolder(View view, int viewType) {
        return new GestureViewHolder(view, viewType, this);
    }

    @Override
    protected int getLayoutResource(int viewType) {
        // Which of the two row layouts is used depends on BeautyPanelManager.magics().
        return BeautyPanelManager.getInstance().magics() ? R.layout.item_gesture_magics : R.layout.hyzs_item_gesture;
    }


    public static class GestureViewHolder extends ItemViewHolder<GestureGroup, GestureAdapter> {

        /**
         * Replaced on every bind; the fragment reaches it through getAdapter() to refresh a single
         * cell.
         */
        private MagicAdapter adapter;
        private RecyclerView rvMagic;
        private ImageView ivGesture;

        GestureViewHolder(View itemView, int viewType, GestureAdapter gestureAdapter) {
            super(itemView, viewType, gestureAdapter);
        }

        @Override
        protected void initView(View view) {
            rvMagic = findItemView(R.id.rv_magic);
            // Items inside a group scroll horizontally, while the groups themselves scroll
            // vertically in the fragment.
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false);
            rvMagic.setLayoutManager(layoutManager);
            ivGesture = findItemView(R.id.iv_gesture);

        }

        @Override
        protected void setData(GestureGroup gestureGroup, int position) {
            // A fresh inner adapter on each bind means a recycled holder never keeps the previous
            // group's items or click handler.
            adapter = new MagicAdapter();
            adapter.setOnItemClick(new OnItemClick<MagicItem>() {
                @Override
                public void onItemClick(MagicItem data, int position) {
                    if (getCallback() == null) {
                        return;
                    }
                    // A progress from 1 to 99 means a download is running, so taps are ignored. A
                    // progress of 0 starts a download. Any other value, such as 100 or a negative
                    // one, counts as a selection.
                    if (data.getProgress() > 0 && data.getProgress() < 100) {
                        return;
                    }
                    if (data.getProgress() == 0) {
                        getCallback().downloadMagic(data);
                        // Setting progress to 1 right away shows the item as downloading and makes
                        // a second tap fall into the ignored range, so the download is not
                        // requested twice.
                        data.setProgress(1);
                        // Redraws the whole row so that the tapped cell swaps its download icon
                        // for the progress ring.
                        adapter.notifyDataSetChanged();
                    } else {
                        getCallback().magicItemClick(data);
                    }
                }
            });
            rvMagic.setAdapter(adapter);
            //防止item change动画导致局部刷新闪烁问题
            ((DefaultItemAnimator) rvMagic.getItemAnimator()).setSupportsChangeAnimations(false);
            adapter.setDatas(gestureGroup.getMagicBeans());
            // The default drawable is shown when the group's image URL is absent or fails to load,
            // and it differs by magics() mode.
            ImageBind.displayImage(ivGesture, gestureGroup.getGesturemagicUrl(), BeautyPanelManager.getInstance().magics() ? R.drawable.magics_default_avatar : R.drawable.hyzs_lbk_default_avatar);
        }

        public MagicAdapter getAdapter() {
            return adapter;
        }
    }

    public void setListener(MagicItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Relays a selection tap from an inner row to the listener.
     */
    public void magicItemClick(MagicItem magicItem) {
        if (listener == null) {
            return;
        }
        listener.onMagicItemSelected(magicItem);
    }

    /**
     * Relays a download request from an inner row to the listener.
     */
    public void downloadMagic(MagicItem magicItem) {
        if (listener == null) {
            return;
        }
        listener.startDownloadMagic(magicItem);
    }


    /**
     * Implemented by GestureMagicFragment, which forwards both calls to its view model.
     */
    public interface MagicItemSelectedListener {

        void onMagicItemSelected(MagicItem magicItem);

        void startDownloadMagic(MagicItem magicItem);
    }
}
