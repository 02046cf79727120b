/*
 * Adapter for the replay segment list, whose items are ReplayPartItem entries with a URL, a name
 * and a play status. updateCurrentPosition clears the status at the tracked index, marks the new
 * index as playing, and redraws every row. A row click runs the listener first and then the same
 * update. The orientation flag passed to the constructor picks the row layout. The list must be
 * given through setReplayPartData before rows can appear.
 */
package com.dallevex.magics.replay.part;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.R;
import com.dallevex.magics.base.CommonUtils;

import java.util.List;

public class ReplayPartAdapter extends RecyclerView.Adapter<ReplayPartAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    private List<ReplayPartItem> mReplayPartList;

    public static final int IS_PALYING = 1;

    public static final int IS_STOP = 0;

    /**
     * Index last marked as playing. It starts at 0, so until updateCurrentPosition is called, a
     * click on the first row is ignored by the guard in the click handler.
     */
    private int mCurrentPosition = 0;

    private boolean mIsHorizontal = false; // 判断是横播还是竖播

    public void updateCurrentPosition(int currentPosition){
        if (mReplayPartList == null || mReplayPartList.isEmpty()) {
            return;
        }
        // This bounds check covers a shorter list that was set after mCurrentPosition was
        // recorded.
        if (mCurrentPosition < mReplayPartList.size()) {
            mReplayPartList.get(mCurrentPosition).setPlayStatus(IS_STOP);
        }
        // currentPosition is not range-checked; an index outside the list makes get throw
        // IndexOutOfBoundsException.
        mReplayPartList.get(currentPosition).setPlayStatus(IS_PALYING);
        mCurrentPosition = currentPosition;
        //通知重新加载
        notifyDataSetChanged();
    }

    public ReplayPartAdapter(boolean isHorizontal) {
        this.mIsHorizontal = isHorizontal;
    }

    public static class ReplayPartItem {
        String url;
        String sName;
        int playStatus = IS_STOP;

        public ReplayPartItem(String url, String name) {
            this.url = url;
            this.sName = name;
        }

        public void setPlayStatus(int playStatus) {
            this.playStatus = playStatus;
        }

        public String getUrl() {
            return url;
        }

        public int getPlayStatus() {
            return playStatus;
        }
    }

    public void setReplayPartData(List replayPartList) {
        // Stores the caller's list itself, so later changes to it appear here. It neither notifies
        // the RecyclerView nor resets mCurrentPosition. The raw type accepts any list, so every
        // element must be a ReplayPartItem, or binding that row throws ClassCastException.
        this.mReplayPartList = replayPartList;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mReplayPartLayout;
        ImageView mPlayingImgView;
        TextView mPartNameView;

        public ViewHolder(View itemView) {
            super(itemView);
            mReplayPartLayout = itemView.findViewById(R.id.replay_part_item);
            mPlayingImgView = itemView.findViewById(R.id.replaying_Status_img);
            mPartNameView = itemView.findViewById(R.id.replay_part_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int itemViewId = R.layout.replay_part_item;
        // Horizontal playback uses replay_part_item, and anything else uses the vertical layout.
        // Both layouts must contain the three ids that ViewHolder looks up.
        if (!mIsHorizontal) {
            itemViewId = R.layout.replay_part_vertical_item;
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(itemViewId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ReplayPartItem item = mReplayPartList.get(position);
        // A blank name falls back to a 1-based label; for example, position 2 shows "P3". A
        // non-blank name is passed through CommonUtils.limitWordCount with a limit of 10.
        holder.mPartNameView.setText(!TextUtils.isEmpty(item.sName) ? CommonUtils.limitWordCount(item.sName, 10) : "P" + (position + 1));
        if (item.playStatus == IS_PALYING) {
            // The playing icon is made visible only in horizontal mode. In vertical mode a playing
            // row keeps whatever visibility its recycled view last had.
            if (mIsHorizontal) {
                holder.mPlayingImgView.setVisibility(View.VISIBLE);
            }
            holder.mReplayPartLayout.setSelected(true);
            holder.mPartNameView.setSelected(true);
        } else {
            holder.mPlayingImgView.setVisibility(View.GONE);
            holder.mReplayPartLayout.setSelected(false);
            holder.mPartNameView.setSelected(false);
        }
        // With no listener set, no click handler is attached, so tapping a row does not switch
        // segments.
        if (mOnItemClickListener != null) {
            holder.mReplayPartLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the row already marked as playing does nothing. Otherwise the
                    // listener is told first, then the playing mark moves and the whole list
                    // redraws.
                    if (mCurrentPosition == position) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(position);
                    updateCurrentPosition(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero until setReplayPartData has supplied a list.
        return mReplayPartList == null ? 0 : mReplayPartList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
