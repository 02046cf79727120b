/*
 * Screen shown when a live room is not playing. It takes the activity-scoped LiveRoomViewModel and
 * observes its channel info. For each update it sets a status tip, the anchor's avatar and
 * nickname, the task id with a copy button, and the company name. The layout is inflated and bound
 * before the observer is registered.
 */
package com.dallevex.magics.live.state;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magice.util.UIUtils;
import com.dallevex.magics.live.LiveRoomConstant;
import com.dallevex.magics.live.LiveRoomViewModel;

import java.util.Objects;

public class LiveEndView extends RelativeLayout {

    @BindView(R2.id.tv_live_tip1)
    TextView tvLiveTips1;

    @BindView(R2.id.anchor_image)
    ImageView ivAnchorAvatar;

    @BindView(R2.id.anchor_name)
    TextView tvAnchorNick;

    @BindView(R2.id.task_id)
    TextView tvTaskId;

    @BindView(R2.id.btn_copy)
    ImageView ivCopyBtn;

    @BindView(R2.id.anchor_company_name)
    TextView tvCompanyName;

    /**
     * Constructor casts the context to FragmentActivity, so this view can only be built inside
     * one.
     */
    FragmentActivity mContext;
    LiveRoomViewModel mLiveRoomViewModel;

    public LiveEndView(Context context) {
        this(context, null);
    }

    public LiveEndView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LiveEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = (FragmentActivity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_live_end, this, true);
        setBackgroundColor(Color.parseColor("#383b45"));
        initView(view);
        initData();
    }

    private void initView(View view) {
        ButterKnife.bind(this);
    }

    private void initData() {
        // Scoped to the activity, so this returns the same view model instance other parts of that
        // activity use, and sees the same channel info.
        mLiveRoomViewModel = new ViewModelProvider(mContext).get(LiveRoomViewModel.class);
        mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().observe(mContext, rsp -> {
            // Only finished, overdue and interrupted statuses set the tip; any other status leaves
            // the previous text in place.
            if (rsp.iStatus == LiveRoomConstant.LIVE_TASK_FINISH) {
                tvLiveTips1.setText("直播已结束");
            } else if (rsp.iStatus == LiveRoomConstant.LIVE_TASK_OVERDUE) {
                tvLiveTips1.setText("暂未开播");
            } else if (rsp.iStatus == LiveRoomConstant.LIVE_TASK_INTERRUPT) {
                tvLiveTips1.setText("直播已暂停/结束");
            }
            // Memory and disk caches are skipped, so every update fetches the avatar again. The
            // SimpleTarget sets the drawable only on success, so a failed load keeps the old
            // image.
            Glide.with(Objects.requireNonNull(mContext)).load(rsp.tAnchor.sAvatarUrl)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            ivAnchorAvatar.setImageDrawable(resource);
                        }
                    });
            // rsp.tAnchor is dereferenced without a check, so each response must carry an anchor.
            tvAnchorNick.setText(rsp.tAnchor.sNick);
            // For example, an lTaskId of 123 shows as "直播ID: 123".
            tvTaskId.setText("直播ID: " + rsp.lTaskId);
            // The copy button copies the bare task id, "123" in that example, without the label.
            UIUtils.setCopyBtn(mContext, ivCopyBtn, String.valueOf(rsp.lTaskId),
                    "直播ID已复制到剪贴板");
            tvCompanyName.setText(rsp.sCompanyName);

        });
    }
}
