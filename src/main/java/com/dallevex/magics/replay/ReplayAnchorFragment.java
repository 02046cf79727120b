/*
 * Shows the replay's anchor and record details, plus a horizontal list of replay parts, in a
 * fragment. Both view models it reads are scoped to the host activity. onCreate registers on the
 * event bus and obtains the view models. initData wires LiveData observers that fill title,
 * avatar, channel and part list. Tapping a part posts SwitchPlayUrlEvent and stores the new play
 * index, whose observer highlights and scrolls to that item. The event bus registration is undone
 * in onDestroy. Avatar and "more" clicks share a 500 ms throttle stored in LiveUtils.
 */
package com.dallevex.magics.replay;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duowan.Thor.AnchorInfo;
import com.duowan.Thor.LiveRecord;
import com.dallevex.downloadmanager.util.ListUtils;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.UIUtils;
import com.dallevex.magics.homepage.api.IHomeModule;
import com.dallevex.magics.live.LiveUtils;
import com.dallevex.magics.live.anchor.BaseAnchorFragment;
import com.dallevex.magics.live.event.LeaveRoomEvent;
import com.dallevex.magics.live.newplayer.PlayState;
import com.dallevex.magics.replay.event.SwitchPlayUrlEvent;
import com.dallevex.magics.replay.part.ReplayPartAdapter;
import com.dallevex.magics.replay.player.ReplayerViewModel;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReplayAnchorFragment extends BaseAnchorFragment {

    /**
     * Also used as the argument key under which newInstance stores the page index.
     */
    private static final String TAG = "ReplayAnchorFragment";

    private RecyclerView.LayoutManager mReplayPartLayoutManager;

    private ReplayPartAdapter mReplayPartAdapter = new ReplayPartAdapter(true);
    /**
     * The same list object is given to the adapter once in initData, then cleared and refilled in
     * place on each record list update before notifyDataSetChanged.
     */
    List<ReplayPartAdapter.ReplayPartItem> mReplayPartItems = new ArrayList<>();

    ReplayRoomViewModel mViewModel;
    private ReplayerViewModel mPlayerViewModel;

    /**
     * Stores the page index in the fragment arguments under the TAG key.
     */
    public static ReplayAnchorFragment newInstance(int index) {
        ReplayAnchorFragment fragment = new ReplayAnchorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * View models come from the activity's provider, so this fragment shares their instances with
     * the activity; requireNonNull throws if the fragment is not attached.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
        mViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(ReplayRoomViewModel.class);
        mPlayerViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(ReplayerViewModel.class);
    }

    /**
     * Most observers use the view lifecycle owner, so this must run after the view exists, and
     * those observers stop when the view is destroyed.
     */
    @Override
    public void initData() {
        super.initData();
        mViewModel.getTaskImageList().observe(getViewLifecycleOwner(), this::setImageListData);

        mReplayPartLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mReplayPartListView.setLayoutManager(mReplayPartLayoutManager);
        mReplayPartListView.setAdapter(mReplayPartAdapter);
        mReplayPartAdapter.setReplayPartData(mReplayPartItems);
        // A null record is ignored and the previous contents stay. The channel row is shown only
        // when the channel name is non-empty. The copy button copies the task id shown after the
        // label.
        mViewModel.getRecordInfo().observe(getViewLifecycleOwner(), rsp -> {
            if(rsp != null) {
                liveTitle.setText(String.valueOf(rsp.sTaskName));
                // Skips both memory and disk cache, so every record update fetches the avatar
                // again; the drawable is set only once loading completes.
                Glide.with(Objects.requireNonNull(getActivity())).load(rsp.tAnchor.sAvatarUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Drawable>(){
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        avatar.setImageDrawable(resource);
                    }
                });
                taskId.setText("直播ID: " + rsp.lTaskId);
                initAnnouncement(rsp.sLiveDetail);
                if (!TextUtils.isEmpty(rsp.sChannelName)) {
                    topicName.setText(rsp.sChannelName);
                    mAdapter.initCurrentTaskInfo(rsp);
                    mChannelLayout.setVisibility(View.VISIBLE);
                } else {
                    mChannelLayout.setVisibility(View.GONE);
                }
                anchorName.setText(rsp.tAnchor.sNick);
                UIUtils.setCopyBtn(getContext(), copyBtn, String.valueOf(rsp.lTaskId), "直播ID已复制到剪贴板");
                mAnchorCompanyName.setText(rsp.sCompanyName);
                setTitle(rsp.sTaskName);
            }
        });
        // A null or empty list hides the part list; otherwise each LiveRecord becomes an item
        // holding its url and name.
        mViewModel.getRecordList().observe(getViewLifecycleOwner(), recordList -> {
            if (!ListUtils.isEmpty(recordList)) {
                mReplayPartListView.setVisibility(View.VISIBLE);
                mReplayPartItems.clear();
                for (LiveRecord liveRecord : recordList) {
                    mReplayPartItems.add(new ReplayPartAdapter.ReplayPartItem(liveRecord.sUrl, liveRecord.sName));
                }
                // The play index must already be set and within the new list, e.g. index 2 needs
                // at least three records, otherwise unboxing or get throws.
                int pos = mViewModel.getPlayIndex().getValue();
                mReplayPartItems.get(pos).setPlayStatus(1);
                // On a part tap, the url switch is posted first, then the index is stored, which
                // fires the play index observer below.
                mReplayPartAdapter.setItemClickListener(new ReplayPartAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        EventBusManager.post(new SwitchPlayUrlEvent(mReplayPartItems.get(position).getUrl()));
                        mViewModel.setPlayIndex(position);
                    }
                });
                mReplayPartAdapter.notifyDataSetChanged();
            } else {
                mReplayPartListView.setVisibility(View.GONE);
            }
        });
        // Observed with the fragment itself rather than the view lifecycle, so it stays active for
        // the fragment's whole life.
        mViewModel.getPlayIndex().observe(this, integer -> {
            KLog.info(TAG, "onChanged:" + integer);
            mReplayPartAdapter.updateCurrentPosition(integer);
            mReplayPartListView.smoothScrollToPosition(integer);
        });
        // Shows the channel row only when the task info list is non-null and the current record
        // has a channel name; either failure hides it, whatever the record observer set earlier.
        mViewModel.getLiveTaskInfoList().observe(getViewLifecycleOwner(),it->{
            if (it != null && mViewModel.getRecordInfo().getValue() != null && !TextUtils.isEmpty(mViewModel.getRecordInfo().getValue().sChannelName)) {
                mAdapter.setLiveTaskInfos(it);
                mChannelLayout.setVisibility(View.VISIBLE);
            } else {
                mChannelLayout.setVisibility(View.GONE);
            }
        });
        // Clicks within 500 ms of the last accepted throttled click are dropped without updating
        // the timestamp, e.g. accepted at 1000, 1300 ignored, 1600 accepted. The profile opens
        // only once anchor info is loaded.
        avatar.setOnClickListener(view -> {
            if (System.currentTimeMillis() - LiveUtils.LASTCLICKTIME < 500) {
                KLog.info("AnchorFragment", "click too quick!");
                return;
            }
            LiveUtils.LASTCLICKTIME = System.currentTimeMillis();
            AnchorInfo anchorInfo = mViewModel.getAnchorInfo().getValue();
            if (anchorInfo != null) {
                ServiceCenter.getService(IHomeModule.class).toProfile(view.getContext(), anchorInfo.lUid);
            }
        });
        // Full screen turning true, or the player reaching PLAY, both call pausePlayer; false and
        // other states do nothing.
        mPlayerViewModel.isFullScreenLiveData().observe(getViewLifecycleOwner(), isFullScreen->{
            if (isFullScreen){
                pausePlayer();
            }
        });
        mPlayerViewModel.getPlayState().observe(getViewLifecycleOwner(), newState->{
            if (newState == PlayState.PLAY){
                pausePlayer();
            }
        });
    }

    /**
     * Uses the same shared throttle; requireNonNull throws if record info has not loaded, and the
     * context is cast to Activity for the channel detail page.
     */
    @Override
    protected void onClickMore(View view) {
        if (System.currentTimeMillis() - LiveUtils.LASTCLICKTIME < 500) {
            KLog.info(TAG, "click too quick!");
            return;
        }
        LiveUtils.LASTCLICKTIME = System.currentTimeMillis();
        String channelName = Objects.requireNonNull(mViewModel.getRecordInfo().getValue()).sChannelName;
        ServiceCenter.getService(IHomeModule.class).toChannelDetail((Activity) getContext(), mViewModel.getChannelId(), channelName);
    }


    @Override
    protected boolean needMute() {
        return false;
    }

    /**
     * Unregisters what onCreate registered, so events stop once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegister(this);
    }

    /**
     * Hides the part list; it shows again only when a non-empty record list arrives.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveRoomEvent(LeaveRoomEvent event) {
        mReplayPartListView.setVisibility(View.GONE);
    }
}
