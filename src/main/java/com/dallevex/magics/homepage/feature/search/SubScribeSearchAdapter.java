/*
 * Adapter for a search result list that shows three row kinds, chosen by each
 * SubscribeSearchItem's type field: 1 gives a channel row, 2 a task row, and any other value the
 * empty-result layout. refresh replaces the whole list and redraws it, and binding reads that same
 * list by position. Channel rows open ChannelDetailActivity, and task rows open a live or replay
 * room through ILiveModule, using the Activity passed to the constructor.
 */
package com.dallevex.magics.homepage.feature.search;

import android.app.Activity;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.core.model.VideoType;
import com.dallevex.magics.homepage.feature.channeldetail.ChannelDetailActivity;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;

public class SubScribeSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids produced by getItemViewType. onCreateViewHolder falls back to the empty layout
     * for any id other than channel or task.
     */
    private static final int VIEW_TYPE_CHANNEL = 0;
    private static final int VIEW_TYPE_TASK = 1;
    private static final int VIEW_TYPE_EMPTY = 2;

    private ArrayList<SubscribeSearchItem> searchItems = new ArrayList<>();
    private Activity activity;

    public SubScribeSearchAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if ( viewType == VIEW_TYPE_CHANNEL ) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_channel_info, parent, false);
            return new ChannelHolder(view);
        }

        if ( viewType == VIEW_TYPE_TASK  ) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_task_info, parent, false);
            return new TaskHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_search_result, parent, false);
        return new EmptyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // item is captured by the click lambdas below, so each listener targets the item bound at
        // this position until the holder is rebound.
        SubscribeSearchItem item = getItem(position);
        if ( viewHolder instanceof ChannelHolder ) {
            ChannelHolder channelHolder = (ChannelHolder) viewHolder;
            channelHolder.channelName.setText(item.sChannelName);
            channelHolder.channelMore.setOnClickListener( view -> {
                ChannelDetailActivity.Companion.startActivityWithParam(activity, item.lChannelId, item.sChannelName);
            });
            return;
        }

        if ( viewHolder instanceof TaskHolder ) {
            TaskHolder taskHolder = (TaskHolder) viewHolder;
            Glide.with(taskHolder.previewImage)
                    .load(item.sCoverUrl)
                    .into(taskHolder.previewImage);

            // The avatar URL comes from tAnchorInfo when present, with default_avatar as the
            // placeholder. Memory and disk caching are both disabled, so the avatar is fetched
            // again on every bind.
            Glide.with(taskHolder.avatarImage)
                    .load(item.tAnchorInfo != null ? item.tAnchorInfo.sAvatarUrl : "")
                    .placeholder(R.drawable.default_avatar)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(taskHolder.avatarImage);

            taskHolder.firstTitle.setText(item.sTaskName);
            // The name is cleared first because holders are recycled. Without this, a row with no
            // anchor info would keep the previous row's nickname.
            taskHolder.firstAnchorName.setText("");
            if (item.tAnchorInfo != null) {
                taskHolder.firstAnchorName.setText(item.tAnchorInfo.sNick != null ? item.tAnchorInfo.sNick : "");
            }

            taskHolder.firstDate.setText(item.lStartTime != null ? item.lStartTime : "");
            // Live rows show the attention count and the live badge, and every other type shows
            // the start date. The playback badge appears only for PLACKBACK, so a NONE row shows
            // neither badge.
            taskHolder.firstDate.setVisibility(item.roomType != VideoType.LIVE ? View.VISIBLE : View.GONE);
            taskHolder.firstAttention.setText(item.attention + "");
            taskHolder.firstAttention.setVisibility(item.roomType == VideoType.LIVE ? View.VISIBLE : View.GONE);

            taskHolder.videoLive.setVisibility(item.roomType == VideoType.LIVE ? View.VISIBLE : View.GONE);
            taskHolder.playBack.setVisibility(item.roomType == VideoType.PLACKBACK ? View.VISIBLE : View.GONE);


            taskHolder.root.setOnClickListener(view -> {
                toLiveRoom(item);
            });
            return;
        }

        if ( viewHolder instanceof EmptyHolder ) {
           return;
        }
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the items are copied into the
     * adapter's own list, so later changes to the caller's list do not reach it, and every row
     * redraws.
     */
    public void refresh(ArrayList<SubscribeSearchItem> subscribeSearchItems) {
        if ( subscribeSearchItems != null ) {
            searchItems.clear();
            searchItems.addAll(subscribeSearchItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return searchItems.size();
    }

    /**
     * Example: type 1 gives the channel view, 2 the task view, and 0 or 3 the empty layout.
     */
    @Override
    public int getItemViewType(int position) {
        SubscribeSearchItem item = searchItems.get(position);
        if (item.type == 1) return VIEW_TYPE_CHANNEL;

        if ( item.type == 2 ) {
            return VIEW_TYPE_TASK;
        }
        return VIEW_TYPE_EMPTY;
    }


    private SubscribeSearchItem getItem(int position) {
        return searchItems.get(position);
    }

    /**
     * LIVE and NONE both open the live room with the anchor info, and PLACKBACK opens the replay
     * room. Any other type only logs and shows a toast.
     */
    private void toLiveRoom(SubscribeSearchItem item) {
        KLog.debug("SubScribeSearchAdapter", "toLiveRoom roomType:" + item.roomType + ", channelId:" + item.lChannelId + ", channenNameL: " + item.sChannelName);
        if (item.roomType == VideoType.LIVE || item.roomType == VideoType.NONE) {
            ServiceCenter.getService(ILiveModule.class).toLiveRoom(activity, item.lChannelId, item.lTaskId, item.tAnchorInfo);
        } else if (item.roomType == VideoType.PLACKBACK) {
            ServiceCenter.getService(ILiveModule.class).toReplayRoom(activity, item.lChannelId, item.lTaskId);
        } else {
            ToastUtil.showToast("未知直播类型");
        }
    }


    /**
     * Channel row: the channel name plus a "more" view that opens ChannelDetailActivity for that
     * channel id and name.
     */
    static class ChannelHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_channelTitle)
        TextView channelName;

        @BindView(R.id.search_more)
        TextView channelMore;

        public ChannelHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TaskHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_root)
        View root;

        @BindView(R.id.previewUrl)
        ImageView previewImage;

        @BindView(R.id.firstVideoTypeLive)
        TextView videoLive;

        @BindView(R.id.firstVideoTypePlayBack)
        TextView playBack;

        @BindView(R.id.firstTitle)
        TextView firstTitle;

        @BindView(R.id.firstAvatar)
        ImageView avatarImage;

        @BindView(R.id.firstAnchorName)
        TextView firstAnchorName;

        @BindView(R.id.firstDate)
        TextView firstDate;

        @BindView(R.id.firstAttention)
        TextView firstAttention;

        public TaskHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the empty-result layout. It binds no views, so onBindViewHolder leaves it as inflated.
     */
    static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
