/*
 * Renders a mixed list of live tasks, channel headers and an empty-state row in a RecyclerView.
 * updateData replaces the whole list, and getItemViewType maps each entry's class to one of three
 * view types. onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the
 * entry to that holder's bindData. Task and channel holders keep the adapter and route taps back
 * through onClickItem and onClickMore to the one LiveItemListener, if any is set.
 */
package com.dallevex.magics.mint.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magics.live.LiveRoomConstant;
import com.dallevex.magics.mint.data.LiveListBaseData;
import com.dallevex.magics.mint.data.LiveListChannelItem;
import com.dallevex.magics.mint.data.LiveListEmptyItem;
import com.dallevex.magics.mint.data.LiveListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class LiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MODE_TIME = 0;
    public static final int MODE_CHANNEL = 1;
    /**
     * View type codes. LiveListItem maps to TYPE_ITEM and LiveListChannelItem to TYPE_CHANNEL;
     * every other LiveListBaseData subtype falls through to TYPE_EMPTY.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_CHANNEL = 1;
    private static final int TYPE_EMPTY = 2;
    public static final SimpleDateFormat DATE_FORMAT_DEFAULT = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    /**
     * Owned by the adapter. updateData copies the entries in, so later adds or removes on the
     * caller's list do not affect it.
     */
    private ArrayList<LiveListBaseData> itemList = new ArrayList<>();
    private int mode = MODE_TIME;
    /**
     * A single static formatter shared by every getFormatTime call; its time zone is set again on
     * each call.
     */
    private static final SimpleDateFormat LIVE_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    /**
     * Implemented by the hosting screen. onClickItem fires from a task row's status button and
     * onClickMore from a channel header's "more" label.
     */
    public interface LiveItemListener {
        void onClickItem(LiveListItem data);

        void onClickMore(LiveListChannelItem data);
    }

    LiveItemListener mOnClickListener;

    /**
     * Null is accepted, in which case onClickItem and onClickMore do nothing.
     */
    public void setOnClickListener(LiveItemListener listener) {
        mOnClickListener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type codes match getItemViewType. Any type other than item or channel gets the empty
        // layout, so this never returns null.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_list_item, parent, false);
            return new LiveListItemViewHolder(view, this);
        } else if (viewType == TYPE_CHANNEL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_list_channel_layout, parent, false);
            return new LiveListChannelViewHolder(view, this);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_list_item_empty, parent, false);
        return new LiveListEmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both the holder class and the data class are checked. On a mismatch nothing is bound and
        // a recycled holder keeps its previous contents.
        LiveListBaseData data = getItem(position);
        if (holder instanceof LiveListItemViewHolder) {
            if (data instanceof LiveListItem) {
                ((LiveListItemViewHolder) holder).bindData((LiveListItem) data);
            }
        } else if (holder instanceof LiveListEmptyViewHolder) {
            if (data instanceof LiveListEmptyItem) {
                ((LiveListEmptyViewHolder) holder).bindData((LiveListEmptyItem) data);
            }
        } else if (holder instanceof LiveListChannelViewHolder) {
            if (data instanceof LiveListChannelItem) {
                ((LiveListChannelViewHolder) holder).bindData((LiveListChannelItem) data);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, [channel header, task, task] yields types 1, 0, 0. An empty list yields no
        // rows at all, so the empty-state row appears only if the caller adds a LiveListEmptyItem.
        LiveListBaseData data = itemList.get(position);
        if (data instanceof LiveListItem) {
            return TYPE_ITEM;
        } else if (data instanceof LiveListChannelItem) {
            return TYPE_CHANNEL;
        }
        return TYPE_EMPTY;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public LiveListBaseData getItem(int position) {
        return itemList.get(position);
    }

    /**
     * Clears the old entries and then copies the new ones, and every row is redrawn. Passing null
     * makes addAll throw NullPointerException after the list has already been cleared.
     */
    public void updateData(ArrayList<LiveListBaseData> datas) {
        itemList.clear();
        itemList.addAll(datas);
        notifyDataSetChanged();
    }

    public void onClickMore(LiveListChannelItem data) {
        if (mOnClickListener != null) {
            mOnClickListener.onClickMore(data);
        }
    }

    public void onClickItem(LiveListItem data) {
        if (mOnClickListener != null) {
            mOnClickListener.onClickItem(data);
        }
    }

    /**
     * Holder for one live task row; it keeps the adapter so the status button can report taps.
     */
    static class LiveListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.live_root)
        View rootView;
        @BindView(R2.id.image_cover)
        ImageView image_cover;
        @BindView(R2.id.title)
        TextView mTaskTitle;
        @BindView(R2.id.channel)
        TextView mChannelTitle;
        @BindView(R2.id.live_time)
        TextView mTime;
        @BindView(R2.id.start_live)
        TextView mLiveStatus;
        @BindView(R2.id.living)
        TextView mLiving;
        @BindView(R2.id.live_type)
        TextView mLiveType;
        LiveListAdapter mAdapter;

        public LiveListItemViewHolder(@NonNull View itemView, LiveListAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mAdapter = adapter;
        }

        public void bindData(LiveListItem data) {
            Glide.with(image_cover).load(data.taskInfo.getSImageUrl()).into(image_cover);
            mTaskTitle.setText(data.taskInfo.sTaskName);
            mChannelTitle.setText(data.taskInfo.sChannelName);
            mLiveType.setText(getLiveType(data.taskInfo.iLiveType));
            // Start and end are multiplied by 1000, from seconds to milliseconds. For example, a
            // start of 0 formats as 1970/01/01 08:00 because of the GMT+8 zone.
            String time = getFormatTime(data.taskInfo.lStartTime * 1000) + " - " + getFormatTime(data.taskInfo.lEndTime * 1000);
            mTime.setText(time);
            // Playing tasks show the living badge and hide the button. The listener is cleared
            // because holders are reused and an earlier binding may have set one.
            if (data.taskInfo.iStatus == LiveRoomConstant.LIVE_TASK_PLAYING) {
                //直播中
                mLiving.setVisibility(View.VISIBLE);
                mLiveStatus.setVisibility(View.GONE);
                mLiveStatus.setOnClickListener(null);
            } else {
                //未直播或者已结束
                boolean isEnd = data.taskInfo.iStatus == LiveRoomConstant.LIVE_TASK_FINISH || data.taskInfo.iStatus == LiveRoomConstant.LIVE_TASK_OVERDUE;
                mLiving.setVisibility(View.GONE);
                mLiveStatus.setVisibility(View.VISIBLE);
                mLiveStatus.setText(isEnd ? R.string.live_end : R.string.start_live);
                mLiveStatus.setBackgroundResource(isEnd ? R.drawable.live_task_end_bg : R.drawable.live_start_live_bg);
                mLiveStatus.setOnClickListener(v -> {
                    mAdapter.onClickItem(data);
                });
            }
        }
    }

    /**
     * Formats epoch milliseconds as yyyy/MM/dd HH:mm in the fixed GMT+8 zone, whatever the
     * device's zone is. For example, 3600000 gives 1970/01/01 09:00.
     */
    public static String getFormatTime(long startTime) {
        LIVE_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return LIVE_DATE_FORMAT.format(startTime);
    }

    static class LiveListEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.textView)
        TextView mTitle;

        public LiveListEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(LiveListEmptyItem data) {
            mTitle.setText(R.string.no_live_list);
        }
    }

    static class LiveListChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.title)
        TextView mTitle;
        @BindView(R2.id.more)
        TextView mMore;
        LiveListAdapter mAdapter;

        public LiveListChannelViewHolder(@NonNull View itemView, LiveListAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        public void bindData(LiveListChannelItem data) {
            // The listener is replaced on each bind, so a recycled header reports its current
            // channel rather than the one it showed before.
            mTitle.setText(data.mChannelName);
            mMore.setOnClickListener((v) -> {
                mAdapter.onClickMore(data);
            });
        }
    }

    /**
     * Maps a task's numeric live type to a string resource. 4 and 5 both show the group label, and
     * any value outside 0 to 5, such as -1 or 9, falls back to the public label.
     */
    public static int getLiveType(int type) {
        switch (type) {
            case 0:
                return R.string.live_type_public;
            case 1:
                return R.string.live_type_subscribe;
            case 2:
                return R.string.live_type_staff;
            case 3:
                return R.string.live_type_password;
            case 4:
            case 5:
                return R.string.live_type_group;
        }
        return R.string.live_type_public;
    }


}
