/*
 * Lists the speeds from ReplaySpeed, highlights the selected index and, on click, makes the tapped
 * speed current. isBottom picks between two styles: the bottom-sheet layout with dark text, or the
 * overlay layout with white text. The speeds are copied once at construction, while the selected
 * index is read from the singleton on every bind, so notifyDataSetChanged redraws the highlight
 * after any change. Each click ends by calling the optional callback, which hosts use to close
 * themselves.
 */
package com.dallevex.magics.replay.speed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.R;
import com.dallevex.magice.util.ToastUtil;

import java.util.ArrayList;

public class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.ViewHolder>{
    /**
     * Snapshot taken in the constructor; later changes to the singleton's list are not picked up.
     */
    private ArrayList<Float> mDatas = new ArrayList<>();

    private OnSpeedSelectedCallBack mOnSpeedSelectedCallBack;
    private boolean mIsBottom;

    public SpeedAdapter(OnSpeedSelectedCallBack onSpeedSelectedCallBack, boolean isBottom) {
        mOnSpeedSelectedCallBack = onSpeedSelectedCallBack;
        mIsBottom = isBottom;
        mDatas.clear();
        // Also triggers ReplaySpeed's lazy load, which getCurrentSpeed and the switch event depend
        // on.
        mDatas.addAll(ReplaySpeed.getInstance().getSpeeds());
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int resId;
        if (mIsBottom) {
            resId = R.layout.item_speed_bottom_select;
        } else {
            resId = R.layout.item_speed_select;
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        holder.mTv.setText(String.valueOf(mDatas.get(position)) + " 倍");
        // Rows are recycled, so both branches set background and text color; otherwise a reused
        // row would keep an old highlight.
        if (position == ReplaySpeed.getInstance().getCurrentSpeedIndex()) {
            holder.mTv.setBackgroundResource(R.drawable.replay_speed_item_border);
            holder.mTv.setTextColor(Color.parseColor("#377EF9"));
        } else {
            holder.mTv.setBackground(null);
            if (mIsBottom) {
                holder.mTv.setTextColor(Color.parseColor("#222222"));
            } else {
                holder.mTv.setTextColor(Color.WHITE);
            }

        }
        holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current speed skips the index change, event and toast but still runs
                // the callback, so the host closes either way. A new index makes
                // setCurrentSpeedIndex post SwitchSpeedEvent, and notifyDataSetChanged moves the
                // highlight.
                float speed = mDatas.get(position);
                if (position != ReplaySpeed.getInstance().getCurrentSpeedIndex()) {
                    ReplaySpeed.getInstance().setCurrentSpeedIndex(position);
                    notifyDataSetChanged();
                    ToastUtil.showToast("您已选择" + speed + "倍速度播放");
                }
                if (mOnSpeedSelectedCallBack != null) {
                    mOnSpeedSelectedCallBack.onSpeedSelected();
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return mDatas.size();
    }

    /**
     * Package-private, so only hosts in this package can supply one; null is allowed and then
     * clicks only change the speed.
     */
    interface OnSpeedSelectedCallBack {
        void onSpeedSelected();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv;
        LinearLayout mItemLayout;

        ViewHolder(View itemView) {
            super(itemView);
            mTv = itemView.findViewById(R.id.tv_item_speed);
            mItemLayout = itemView.findViewById(R.id.ll_item_speed);
        }
    }
}
