/*
 * Grid of custom sticker backgrounds built on BaseRecyclerAdapter with a single item layout. A
 * StickerBean whose id equals CUSTOM_ADD is drawn as the add tile; any other bean shows its
 * filePath image with 10 dp rounded corners. A long press reports to the listener, switches the
 * adapter into edit mode and rebinds every row, after which each non-add tile shows a delete icon.
 * Clicks and delete taps go to the same listener.
 */
package com.duowan.live.textwidget.adapter;

import android.view.View;
import android.widget.ImageView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.model.StickerBean;
import com.dallevex.live.utils.image.ImageBind;

public class PluginStickerCustomAdapter extends BaseRecyclerAdapter<StickerBean> {

    private OnItemClickListener mClickListener;
    /**
     * Only the long-click path changes this field, and it always sets it to true.
     */
    private boolean isEditMode = false;

    public static final int CUSTOM_ADD = 1;
    public static final int CUSTOM_STICKER = 2;

    @Override
    protected int getLayoutResource(int viewType) {
        return R.layout.plugin_sticker_bg_item;
    }


    @Override
    protected ItemViewHolder<StickerBean, PluginStickerCustomAdapter> getViewHolder(View view, int viewType) {
        return new MyItemViewHolder(view, viewType, this);
    }

    private static class MyItemViewHolder extends ItemViewHolder<StickerBean, PluginStickerCustomAdapter> {

        ImageView ivSticker, ivSelected, ivDelete;
        View itemView;

        public MyItemViewHolder(View itemView, int viewType, PluginStickerCustomAdapter callback) {
            super(itemView, viewType, callback);
        }

        @Override
        protected void initView(View itemView) {
            this.itemView = itemView;
            ivSticker = itemView.findViewById(R.id.item_bg);
            ivSelected = itemView.findViewById(R.id.iv_bg_sticker_select);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }

        @Override
        protected void setData(StickerBean data, int position) {
            // Both icons are hidden first because holders are recycled and would otherwise keep
            // icons from a previous item.
            ivDelete.setVisibility(View.GONE);
            ivSelected.setVisibility(View.GONE);
            if (data.id == CUSTOM_ADD) {
                ImageBind.displayRound(ivSticker, null, R.drawable.bg_icon_stciker_item_add, SystemUI.dpToPx(10));
            } else {
                ImageBind.displayRound(ivSticker, data.filePath, SystemUI.dpToPx(10));
                // Edit mode is read from the adapter the holder was given, so one long press
                // affects every tile at the next rebind.
                if (getCallback() != null && getCallback().isEditMode) {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
            itemView.setLongClickable(true);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Without a listener, a long press does nothing and edit mode is never
                    // entered.
                    if (getCallback() != null && getCallback().mClickListener != null) {
                        getCallback().mClickListener.onItemLongClick(data, position);
                        getCallback().isEditMode = true;
                        getCallback().notifyDataSetChanged();
                    }
                    // Returning false leaves the long press unconsumed, so the framework may also
                    // deliver the normal click on release.
                    return false;
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getCallback() != null && getCallback().mClickListener != null) {
                        getCallback().mClickListener.onItemClick(data, position);
                    }
                }
            });
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getCallback() != null && getCallback().mClickListener != null) {
                        // The adapter does not remove the item itself; the full refresh only shows
                        // whatever data the listener leaves behind.
                        getCallback().mClickListener.onItemDelete(data, position);
                        getCallback().notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(StickerBean sticker, int position);

        void onItemDelete(StickerBean sticker, int position);

        void onItemLongClick(StickerBean sticker, int position);
    }
}
