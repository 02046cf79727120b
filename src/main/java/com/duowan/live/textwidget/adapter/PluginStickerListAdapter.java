/*
 * Shows PluginStickerInfo entries as background images sized by sticker type. Taps go to one
 * OnItemClickListener together with the item and the position it was bound at. setData copies the
 * given list and refreshes every row.
 */
package com.duowan.live.textwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.model.PluginStickerInfo;

import java.util.ArrayList;
import java.util.List;

public class PluginStickerListAdapter extends RecyclerView.Adapter<PluginStickerListAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    private List<PluginStickerInfo> mItemList = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    public PluginStickerListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(PluginStickerInfo info, int position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    @Override
    public PluginStickerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.plugin_sticker_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PluginStickerListAdapter.ViewHolder holder, final int position) {
        final PluginStickerInfo pluginStickerInfo = mItemList.get(position);
        // backGroundId is used directly as a drawable resource id.
        int backGroundId = pluginStickerInfo.backGroundId;
        holder.mItemBg.setBackgroundResource(backGroundId);
        // The cast requires item_bg to sit in a RelativeLayout; any other parent would throw
        // ClassCastException.
        RelativeLayout.LayoutParams bgLayoutParam = (RelativeLayout.LayoutParams) holder.mItemBg.getLayoutParams();
        // item size depends on the sticker type
        if (pluginStickerInfo.type == 3) {
            // Type 3 gets a 68×68 dp square, type 2 a 94×110 dp tile, and every other type,
            // unknown ones included, a 94×41 dp strip.
            bgLayoutParam.width = SystemUI.dpToPx(68);
            bgLayoutParam.height = SystemUI.dpToPx(68);
        } else if (pluginStickerInfo.type == 2) {
            bgLayoutParam.width = SystemUI.dpToPx(94);
            bgLayoutParam.height = SystemUI.dpToPx(110);
        } else {
            bgLayoutParam.width = SystemUI.dpToPx(94);
            bgLayoutParam.height = SystemUI.dpToPx(41);
        }
        // Setting the changed params again makes the view lay itself out with the new size.
        holder.mItemBg.setLayoutParams(bgLayoutParam);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set; the position passed is the one
                // captured at bind time.
                if (mOnItemClickListener == null) {
                    return;
                }

                mOnItemClickListener.onItemClick(pluginStickerInfo, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    public void setData(List<PluginStickerInfo> list) {
        mItemList.clear();
        // A null list leaves the adapter empty.
        if (list != null) {
            mItemList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void onDestroy() {
        mInflater = null;
        mItemList.clear();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView       mItemBg;
        private RelativeLayout  mItemBgLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemBg = itemView.findViewById(R.id.item_bg);
            mItemBgLayout = itemView.findViewById(R.id.item_bg_layout);
        }
    }
}
