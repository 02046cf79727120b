/*
 * Shows a list of VirtualImageModelMine items as grid cells built in code, and forwards taps, long
 * presses and taps on the delete mark to two optional listeners. setDatas copies the given list
 * into the adapter's own list, while getDataList hands out that same list, so callers can change
 * entries and then notify. Selection and delete mode are read from each item at bind time, so
 * setSelectItemForUi changes the items' flags and then redraws every cell. setLand must be called
 * before cells are created, because a cell's height is fixed when its holder is built.
 */
package com.duowan.live.virtual.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.virtual.model.VirtualImageModelMine;
import com.duowan.live.virtuallivebus.impl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The "mine" image grid: each cell shows the image's picture and name, its selection, and a
 * delete mark in delete mode.
 */
public class VirtualImageMineAdapter extends RecyclerView.Adapter<VirtualImageMineAdapter.Holder> {

    /**
     * onClick receives the bound item, but onLongClick gets none, so a long press on any cell
     * means the same thing to the listener.
     */
    public interface Listener {
        void onClick(VirtualImageModelMine item);

        void onLongClick();
    }

    /**
     * Called with the item whose delete mark was tapped; the adapter does not remove the item from
     * its list itself.
     */
    public interface ModelDeleteListener {
        void onDelete(VirtualImageModelMine item);
    }

    /**
     * Owned by the adapter and never replaced, so a list obtained from getDataList stays the live
     * one across setDatas calls.
     */
    private final List<VirtualImageModelMine> mDatas = new ArrayList<>();
    private boolean mLand;
    private Listener mListener;
    private ModelDeleteListener mDeleteListener;

    /**
     * Only affects holders created afterwards: cells are 64 dp tall in landscape and 72 dp
     * otherwise.
     */
    public void setLand(boolean land) {
        mLand = land;
    }

    /**
     * A null list empties the grid; the caller's list is copied, so later changes to it are not
     * shown.
     */
    public void setDatas(List<VirtualImageModelMine> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * The live list itself: callers change entries in place and tell the adapter.
     */
    public List<VirtualImageModelMine> getDataList() {
        return mDatas;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setModelDeleteListener(ModelDeleteListener listener) {
        mDeleteListener = listener;
    }

    /**
     * Marks the item as the only selected one.
     */
    public void setSelectItemForUi(VirtualImageModelMine item) {
        // Compared by identity, so an equal but distinct object leaves every cell unselected, and
        // a null item clears the selection.
        for (VirtualImageModelMine data : mDatas) {
            data.setSelect(data == item);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Density times dp: at density 3.0 a landscape cell is 192 px tall and a portrait one 216
        // px, and the cast drops any fractional pixel.
        int size = (int) (context.getResources().getDisplayMetrics().density * (mLand ? 64 : 72));
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        cell.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView name = new TextView(context);
        name.setTextColor(Color.WHITE);
        name.setTextSize(11);
        cell.addView(name, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        ImageView delete = new ImageView(context);
        delete.setImageResource(R.drawable.virtual_secondary_avatar_item_none);
        // The delete mark is a quarter of the cell height, for example 54 px in a 216 px cell,
        // pinned to the top end corner.
        int deleteSize = size / 4;
        cell.addView(delete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
        return new Holder(cell, icon, name, delete);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final VirtualImageModelMine item = mDatas.get(position);
        // Only the add-new entry shows its own drawable; every other image shows the default
        // avatar picture.
        if (item.isAddNewItem()) {
            holder.icon.setImageResource(item.getResDrawableId());
        } else {
            holder.icon.setImageResource(R.drawable.virtual_icon_presenter_avatar_default);
        }
        holder.name.setText(item.getName());
        // Resource 0 clears the background; without it a recycled cell would keep the selection
        // frame of the item it showed before.
        holder.itemView.setBackgroundResource(item.isSelect() ? R.drawable.virtual_bg_virtual_model_selected : 0);
        holder.delete.setVisibility(item.isShowDeleteIcon() ? View.VISIBLE : View.GONE);
        // Listeners are set again at every bind, so a recycled cell reports the item it now shows,
        // which each closure captures.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(item);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onLongClick();
                }
                // Returning true consumes the long press so no click follows it, even when no
                // listener is set.
                return true;
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteListener != null) {
                    mDeleteListener.onDelete(item);
                }
            }
        });
    }

    /**
     * Keeps the three child views so that binding needs no view lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final ImageView delete;

        Holder(View itemView, ImageView icon, TextView name, ImageView delete) {
            super(itemView);
            this.icon = icon;
            this.name = name;
            this.delete = delete;
        }
    }
}
