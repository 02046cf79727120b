/*
 * Draws one cell per MagicItem in a group's horizontal row. Each cell shows the item's icon, a
 * frame in the project colour when the item is selected, and either a download icon or a progress
 * ring, depending on the item's progress value. The item state is only read here; taps and
 * progress updates are handled by GestureAdapter's holder and by whoever refreshes the cells.
 */
package com.dallevex.live.gesturemagic.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.common.widget.CircleProgressView;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.gesturemagic.bean.MagicItem;
import com.dallevex.live.sub.gesturemagic.R;
import com.dallevex.live.utils.image.ImageBind;

public class MagicAdapter extends BaseRecyclerAdapter<MagicItem> {

    @Override
    protected ItemViewHolder getViewHolder(View view, int viewType) {
        return new MagicViewHolder(view, viewType, this);
    }

    @Override
    protected int getLayoutResource(int viewType) {
        // The cell layout depends on magics(); both versions must provide every id that initView
        // looks up.
        return BeautyPanelManager.getInstance().magics() ? R.layout.magics_item_magic : R.layout.hyzs_item_magic;
    }


    public static class MagicViewHolder extends ItemViewHolder<MagicItem, MagicAdapter> {
        ConstraintLayout constraintLayout;
        ImageView ivMagic;
        ImageView ivSelect;
        ImageView ivDownload;
        CircleProgressView cpv;

        MagicViewHolder(View itemView, int viewType, MagicAdapter magicAdapter) {
            super(itemView, viewType, magicAdapter);
        }

        @Override
        protected void initView(View view) {
            constraintLayout = findItemView(R.id.con_layout);
            ivMagic = findItemView(R.id.iv_magic);
            ivSelect = findItemView(R.id.iv_select);
            ivDownload = findItemView(R.id.iv_download_icon);
            cpv = findItemView(R.id.cpv_downloading_progress);

            // The frame drawable gets a 2 dp stroke in BeautyPanelManager's project colour and
            // becomes the selection view's background.
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(view.getContext(), R.drawable.hyzs_magic_item_frame);
            gradientDrawable.setStroke(SystemUI.dpToPx(2.0F), BeautyPanelManager.getInstance().getProjectCommonColor());
            ivSelect.setBackground(gradientDrawable);
        }

        @Override
        protected void setData(MagicItem magicItem, int position) {
            // Holders are recycled, so both indicators are hidden first. A progress from 1 to 99
            // then shows the ring with that percent, 0 shows the download icon, and any other
            // value shows neither.
            cpv.setVisibility(View.GONE);
            ivDownload.setVisibility(View.GONE);
            if (magicItem.getProgress() > 0 && magicItem.getProgress() < 100) {
                cpv.setVisibility(View.VISIBLE);
                cpv.setPercent(magicItem.getProgress());
            } else if (magicItem.getProgress() == 0) {
                ivDownload.setVisibility(View.VISIBLE);
            }

            ivSelect.setSelected(magicItem.isSelected());
            // INVISIBLE rather than GONE keeps the frame's space in the layout, so cells do not
            // shift when the selection changes.
            ivSelect.setVisibility(magicItem.isSelected() ? View.VISIBLE : View.INVISIBLE);
            // The item icon falls back to the same default drawable, chosen by magics(), as the
            // group image.
            ImageBind.displayImage(ivMagic, magicItem.getIconUrl(), BeautyPanelManager.getInstance().magics() ? R.drawable.magics_default_avatar : R.drawable.hyzs_lbk_default_avatar);
        }
    }
}
