/*
 * Renders SettingItem entries as clickable icon-and-label cells in a RecyclerView. The owner hands
 * over the list with setDatas before the list binds. Each bind sets the label and icon and wires a
 * click that forwards to the item's own listener. The backstage playback icon is a selector whose
 * selected state is read from ConfigurationUtils on every bind, so notifying that position redraws
 * the toggle.
 */
package com.dallevex.magics.replay.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.R;
import com.dallevex.magics.hyvideo.sdk.util.ConfigurationUtils;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder>{
    /**
     * Held by reference, not copied; getItemCount reads its size, so it must be set before the
     * RecyclerView asks for items.
     */
    private List<SettingItem> mDatas;

    public void setDatas(List<SettingItem> datas) {
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replay_setting, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The item is looked up at click time by the bound position, and the row layout, not the
        // clicked view, is passed on; an item without a listener ignores clicks.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View.OnClickListener onClickListener = mDatas.get(position).onClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(holder.mLayout);
                }
            }
        });
        holder.mNameView.setText(mDatas.get(position).name);
        int resId = mDatas.get(position).resId;
        // Only the backstage item's icon depends on a stored setting, so only it gets its selected
        // state set before the image is applied.
        if (resId == R.drawable.selector_backstage_playback_bottom) {
            holder.mIcon.setSelected(ConfigurationUtils.getBackstagePlaybackState());
        }
        holder.mIcon.setImageResource(resId);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLayout;
        ImageView mIcon;
        TextView mNameView;
        ViewHolder(View itemView) {
            super(itemView);

            mLayout = itemView.findViewById(R.id.ll_item_setting);
            mIcon = itemView.findViewById(R.id.iv_setting_icon);
            mNameView = itemView.findViewById(R.id.tv_item);
        }
    }
}
