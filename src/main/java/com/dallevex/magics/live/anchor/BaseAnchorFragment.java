/*
 * Shows an anchor's detail page: onCreateView inflates the layout, finds its views and sets up the
 * topic list, image list and refresh layout, then initData binds the activity-scoped
 * DetailPlayerViewModel and the scroll listener. The image list is fed by setImageListData into a
 * DetailMessageAdapter whose video rows call back into onClick, which plays the clip inline in
 * that row through one reusable DetailVideoPlayer. mPlayer and the weakly held mCurViewHolder are
 * the shared playback state. closePlayer resets the row's cover and runs on a new click, on an end
 * state, when the row scrolls out of view, and on destroy. Subclasses fill in the texts and may
 * override needMute and onClickMore.
 */
package com.dallevex.magics.live.anchor;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.Thor.TaskImageItem;
import com.dallevex.live.R;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.commonui.LineSpaceExtraTextView;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.live.newplayer.PlayState;
import com.dallevex.magics.replay.mediaplayer.DetailPlayerViewModel;
import com.dallevex.magics.replay.mediaplayer.DetailVideoPlayer;
import com.dallevex.magics.replay.mediaplayer.MediaPlayerActivity;
import com.dallevex.mtp.multithreaddownload.util.ListUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

public abstract class BaseAnchorFragment extends Fragment implements DetailMessageAdapter.onItemClickListener, DetailVideoPlayer.StateChangeListener {

    /**
     * Starts empty rather than null, and is passed to the image adapter and to the full-screen
     * player as the title.
     */
    protected String mTitle = "";

    public ImageView avatar;
    /**
     * The row playing inline, held weakly; every use checks both the reference and get() for null.
     * Set in onClick and cleared by closePlayer.
     */
    protected WeakReference<DetailMessageAdapter.VideoViewHolder> mCurViewHolder;
    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with anything else in that
     * activity that asks for DetailPlayerViewModel.
     */
    protected DetailPlayerViewModel mDetailPlayerViewModel;
    /**
     * Created lazily by initPlayer and kept after closePlayer, so one instance is reused for every
     * clip.
     */
    protected DetailVideoPlayer mPlayer;
    protected TextView liveTitle;
    protected LineSpaceExtraTextView roomAnnouncement;
    protected ImageView copyBtn;
    protected TextView mAnchorCompanyName;
    protected TextView anchorName;
    protected TextView taskId;
    protected View mChannelLayout;
    protected RecyclerView mRecyclerView;
    protected TextView topicName;
    protected TopicAdapter mAdapter;
    protected RecyclerView mImageRecyclerView;
    protected TextView mLiveTip;
    protected RefreshLayout refreshLayout;
    protected TextView mTopicMore;
    protected ImageView mMoreArrow;
    protected RecyclerView mReplayPartListView;
    protected RecyclerView.LayoutManager mLayoutManager;
    /**
     * Built on the first call to setImageListData that has something to show, then reused.
     */
    private DetailMessageAdapter imageAdapter;
    protected View root;
    private static final String TAG = "Anchor_Fragment";
    protected NestedScrollView mNestScrollView;

    /**
     * Needs mNestScrollView to be found already, because initScrollListener sets a listener on it;
     * onCreateView calls this only after that lookup.
     */
    public void initData() {
        mDetailPlayerViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(DetailPlayerViewModel.class);
        // The observer follows this fragment's view lifecycle. It only
        // forwards state while a player exists.
        mDetailPlayerViewModel.getPlayState().observe(getViewLifecycleOwner(), playState -> {
            if (mPlayer != null) {
                mPlayer.updatePlayState(playState == PlayState.PLAY);
            }
        });
        initScrollListener();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_anchor, container, false);
        root.setTag(TAG);
        mLiveTip = root.findViewById(R.id.live_tip);
        liveTitle = root.findViewById(R.id.live_title);
        roomAnnouncement = root.findViewById(R.id.room_announcement);
        mReplayPartListView = root.findViewById(R.id.replay_part_list);
        taskId = root.findViewById(R.id.task_id);
        avatar = root.findViewById(R.id.anchor_image);
        copyBtn = root.findViewById(R.id.btn_copy);
        mAnchorCompanyName = root.findViewById(R.id.anchor_company_name);
        anchorName = root.findViewById(R.id.anchor_name);
        topicName = root.findViewById(R.id.topic_name);
        mTopicMore = root.findViewById(R.id.more_topic_text);
        mMoreArrow = root.findViewById(R.id.more_topic_btn);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new MaterialHeader(Objects.requireNonNull(getContext())));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        // Must run after mTopicMore, mMoreArrow and topicName are found above, because it sets
        // their click listeners.
        initBaseEvent();

        mChannelLayout = root.findViewById(R.id.layout_channel);

        mRecyclerView = root.findViewById(R.id.topic_course_list);
        // Both lists turn off nested scrolling so that the surrounding NestedScrollView scrolls
        // the whole page.
        mRecyclerView.setNestedScrollingEnabled(false);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new TopicAdapter();

        mRecyclerView.setAdapter(mAdapter);


        mImageRecyclerView = root.findViewById(R.id.rv_images);
        mImageRecyclerView.setNestedScrollingEnabled(false);
        mImageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mNestScrollView = root.findViewById(R.id.nest_view);

        // Without arguments initData is not run here, so the view model, the play-state observer
        // and the scroll listener stay unset until initData is called.
        if (getArguments() != null) {
            initData();
        }

        return root;
    }

    /**
     * Empty or null content shows the no-announcement string instead.
     */
    protected void initAnnouncement(String content) {
        if (TextUtils.isEmpty(content)) {
            roomAnnouncement.setText(R.string.no_announcemnt_tip);
        } else {
            roomAnnouncement.setText(content);
        }
        // Posted so that the line count is read after the new text has been laid out; a count read
        // before layout would not reflect it.
        roomAnnouncement.post(() -> {
            // Text of four or more lines is cut to three and gets a gradient and a show-more link.
            // Clicking the link hides both, lifts the line cap and makes the text scroll inside
            // its view.
            if (roomAnnouncement.getLineCount() > 3) {
                roomAnnouncement.setLines(3);
                TextView showMoreInfo = root.findViewById(R.id.show_more_info);
                TextView gradientBlock = root.findViewById(R.id.gradient_block);
                gradientBlock.setVisibility(View.VISIBLE);
                showMoreInfo.setVisibility(View.VISIBLE);
                showMoreInfo.setOnClickListener(v -> {
                    v.setVisibility(View.INVISIBLE);
                    gradientBlock.setVisibility(View.INVISIBLE);
                    roomAnnouncement.setMaxLines(Integer.MAX_VALUE);
                    roomAnnouncement.setVerticalScrollBarEnabled(true);
                    roomAnnouncement.setMovementMethod(new ScrollingMovementMethod());
                });
            }
        });
    }

    /**
     * Null or empty input hides the list, as does input where every item is a video without a URL.
     * For example, an image, a video with an empty sVideoUrl and a video with a URL give a
     * two-item list: the image and the playable video.
     */
    protected void setImageListData(ArrayList<TaskImageItem> data) {
        if (ListUtils.isEmpty(data)) {
            mImageRecyclerView.setVisibility(View.GONE);
            return;
        }
        ArrayList<TaskImageItem> dataLast = new ArrayList<>();
        for (TaskImageItem i : data) {
            if (i.iType == DetailMessageAdapter.TYPE_VIDEO) {
                if (TextUtils.isEmpty(i.sVideoUrl)) {
                    continue;
                } else {
                    dataLast.add(i);
                }
            } else {
                dataLast.add(i);
            }
        }
        if (ListUtils.isEmpty(dataLast)) {
            mImageRecyclerView.setVisibility(View.GONE);
            return;
        }
        if (imageAdapter == null) {
            imageAdapter = new DetailMessageAdapter();
            imageAdapter.setOnClickListener(this);
            mImageRecyclerView.setAdapter(imageAdapter);
        }
        // The title is pushed on every call, so an adapter created after setTitle still gets it.
        imageAdapter.setData(dataLast);
        imageAdapter.setTitleName(mTitle);
        mImageRecyclerView.setVisibility(View.VISIBLE);
    }


    private void initScrollListener() {
        mNestScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Nothing to do unless a row is playing and its holder is still alive.
                if (mCurViewHolder != null && mCurViewHolder.get() != null && mPlayer != null) {
                    DetailMessageAdapter.VideoViewHolder videoViewHolder = mCurViewHolder.get();
                    RelativeLayout content = videoViewHolder.mContent;
                    boolean isClose;
                    int top = content.getTop();
                    int bottom = content.getBottom();
                    int top1 = mImageRecyclerView.getTop();
                    int height = root.getHeight();
                    // a and b are the row's top and bottom in viewport terms: the row's offset
                    // inside the image list, plus the list's offset in the scroll content, minus
                    // the scroll. With top 200, top1 600 and scrollY 900, a is -100 and play goes
                    // on; at scrollY 901, a is -101 and the player closes.
                    int a = top + top1 - scrollY;
                    int b = bottom + top1 - scrollY;
                    //如果布局头部距离view的顶部超过100，就关闭播放，或者布局底部距离view的底部超过100，就关闭播放
                    if (a < -100 || b > height + 100) {
                        isClose = true;
                    } else {
                        isClose = false;
                    }
                    if (isClose) {
                        closePlayer();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes only when the view model's recorded state is PLAY, so a clip the user paused
        // stays paused after returning.
        if (mPlayer != null && mDetailPlayerViewModel.getPlayState().getValue() == PlayState.PLAY) {
            mPlayer.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses without touching the view model, so a recorded PLAY survives and onResume
        // restarts playback.
        if (mPlayer != null) {
            mPlayer.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback and restores the row's cover when the fragment is destroyed.
        closePlayer();
    }

    @Override
    public void onClick(TaskImageItem data, DetailMessageAdapter.VideoViewHolder holder) {
        FragmentActivity activity = getActivity();
        // Inline playback is refused while the hosting LiveActivity reports link-mic state; any
        // other host activity always plays.
        if (activity instanceof LiveActivity && ((LiveActivity) activity).isLinkMicState()) {
            ToastUtil.showToastCenter(R.string.please_exit_link_mic_first);
        } else {
            // initPlayer first closes any current clip, which resets the previous row.
            // mCurViewHolder is assigned only afterwards, so that reset cannot hit the newly
            // clicked row.
            initPlayer();
            mCurViewHolder = new WeakReference<>(holder);
            mPlayer.setStateChangeListener(this);
            mPlayer.addPlayerView(holder.mMediaArea);
            mPlayer.addViewControl(holder.mBottom);
            mPlayer.startPlay(data.sVideoUrl);
            setMute(needMute());
            // Shows the loading animation until onStateChange reports state 3.
            startPlayView();
        }
    }

    @Override
    public void onClickFullScreen(TaskImageItem data) {
        if (data != null) {
            // Opens the full-screen player with the clip URL, cover URL and page title; the inline
            // player is left as it is.
            MediaPlayerActivity.startMediaPlayByUrl(getActivity(), data.sVideoUrl, data.sImageUrl, mTitle);
        }
    }

    @Override
    public void onStateChange(int state) {
        // 3 shows the video; -1 and 5 end playback
        if (state == 3) {
            // Hides the cover, play icon and loading animation and shows the control bar.
            if (mCurViewHolder != null && mCurViewHolder.get() != null) {
                DetailMessageAdapter.VideoViewHolder holder = mCurViewHolder.get();
                holder.imageView.setVisibility(View.GONE);
                holder.icon.setVisibility(View.GONE);
                holder.mBottom.setVisibility(View.VISIBLE);
                holder.mAnimationView.pauseAnimation();
                holder.mAnimationView.setVisibility(View.GONE);
            }
        } else if (state == -1 || state == 5) {
            closePlayer();
        }
    }

    protected void setMute(boolean mutte) {
        if (mPlayer != null) {
            mPlayer.setMute(mutte);
        }
    }

    /**
     * Read by onClick right after startPlay; returns false in this class.
     */
    protected boolean needMute() {
        return false;
    }

    /**
     * The view model's play-state event fires only when the recorded state is not already PAUSE;
     * the observer from initData then passes any new state on to mPlayer.
     */
    protected void pausePlayer() {
        if (mPlayer != null) {
            mPlayer.onPause();
        }
        if (mDetailPlayerViewModel != null) {
            PlayState state = mDetailPlayerViewModel.getPlayState().getValue();
            if (state != PlayState.PAUSE) {
                mDetailPlayerViewModel.onClickPlayStateEvent();
            }
        }
    }

    /**
     * Mirror of pausePlayer: the event fires only when the recorded state is not already PLAY.
     */
    protected void resumePlayer() {
        if (mPlayer != null) {
            mPlayer.onResume();
        }
        if (mDetailPlayerViewModel != null) {
            PlayState state = mDetailPlayerViewModel.getPlayState().getValue();
            if (state != PlayState.PLAY) {
                mDetailPlayerViewModel.onClickPlayStateEvent();
            }
        }
    }

    /**
     * Ends any current clip and creates the player only on first use. It then sets the view model
     * to PLAY, which the observer from initData passes on as updatePlayState(true). initData must
     * have run first, because mDetailPlayerViewModel is used here without a null check.
     */
    protected void initPlayer() {
        closePlayer();
        if (mPlayer == null) {
            mPlayer = new DetailVideoPlayer();
        }
        mPlayer.setPlayerViewModel(mDetailPlayerViewModel);
        mDetailPlayerViewModel.updatePlayState(PlayState.PLAY);
    }

    /**
     * Destroys the current playback but keeps mPlayer for reuse. If the row is still alive, its
     * cover and play icon come back, the controls and animation are hidden, and the row reference
     * is cleared.
     */
    protected void closePlayer() {
        if (mPlayer != null) {
            mPlayer.onDestroy();
            if (mCurViewHolder != null && mCurViewHolder.get() != null) {
                DetailMessageAdapter.VideoViewHolder holder = mCurViewHolder.get();
                holder.imageView.setVisibility(View.VISIBLE);
                holder.icon.setVisibility(View.VISIBLE);
                holder.mBottom.setVisibility(View.GONE);
                holder.mAnimationView.pauseAnimation();
                holder.mAnimationView.setVisibility(View.GONE);
                mCurViewHolder = null;
            }
        }
    }

    /**
     * The loading look between startPlay and state 3: cover, icon and controls hidden, animation
     * running.
     */
    protected void startPlayView() {
        if (mCurViewHolder != null && mCurViewHolder.get() != null) {
            DetailMessageAdapter.VideoViewHolder holder = mCurViewHolder.get();
            holder.imageView.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            holder.mBottom.setVisibility(View.GONE);
            holder.mAnimationView.setVisibility(View.VISIBLE);
            holder.mAnimationView.playAnimation();
        }
    }

    /**
     * Stores the title and updates an existing adapter; an adapter created later gets the title
     * from setImageListData.
     */
    protected void setTitle(String title) {
        mTitle = title;
        if (imageAdapter != null) {
            imageAdapter.setTitleName(mTitle);
        }
    }

    /**
     * Does nothing here; subclasses override it to react to clicks on the topic name, the more
     * text and the arrow, which initBaseEvent all routes here.
     */
    protected void onClickMore(View v) {

    }

    protected void initBaseEvent() {
        mTopicMore.setOnClickListener(this::onClickMore);
        mMoreArrow.setOnClickListener(this::onClickMore);
        topicName.setOnClickListener(this::onClickMore);
    }

}
