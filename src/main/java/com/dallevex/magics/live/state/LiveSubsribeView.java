/*
 * Covers the room with a prompt asking the user to subscribe, and serves both live and replay
 * rooms. initView inflates the layout, binds the views with ButterKnife and wires the action
 * button. The live constructor in landscape, and the replay constructor, observe their room's
 * LiveData and load the cover from each response with Glide. In portrait live it paints the shader
 * solid black. The tip text comes from the listener, so it appears once setOnSubsribeClickListener
 * is called.
 */
package com.dallevex.magics.live.state;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magics.live.LiveRoomViewModel;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.replay.ReplayRoomViewModel;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class LiveSubsribeView extends RelativeLayout {

    FragmentActivity mContext;
    @BindView(R2.id.tv_tip)
    TextView mTvTip;
    @BindView(R2.id.tv_action)
    TextView mTvAction;
    @BindView(R2.id.iv_shader)
    ImageView mImageShader;
    @BindView(R2.id.image_cover)
    ImageView mImageCover;
    /**
     * Null until setOnSubsribeClickListener; clicks are ignored while it is null.
     */
    OnSubsribeClickListener mListener;

    public LiveSubsribeView(Context context, LiveRoomViewModel liveRoomViewModel) {
        super(context);
        initView(context);
        if (liveRoomViewModel.isLandscapeLive()) {
            // Each new channel info reloads the cover from its sImageUrl, for as long as the
            // activity lifecycle is active.
            liveRoomViewModel.getLiveChannelInfoLiveDataV2().observe((FragmentActivity) context, rsp -> loadCoverImage(rsp.sImageUrl));
        } else {
            // Alpha 255 gives an opaque black shader in portrait, where no cover is loaded.
            mImageShader.setBackgroundColor(Color.argb(255, 0, 0,0));
        }
    }

    public LiveSubsribeView(Context context, ReplayRoomViewModel model) {
        super(context);
        initView(context);
        // In replay the cover comes from the record info rather than the channel info.
        model.getRecordInfo().observe((FragmentActivity) context, rsp -> loadCoverImage(rsp.sImageUrl));
    }

    private void loadCoverImage(String coverUrl) {
        // An empty URL loads the default background directly; otherwise the same drawable serves
        // as both placeholder and error image.
        if (!StringUtil.isEmpty(coverUrl)) {
            Glide.with(mImageCover).load(coverUrl)
                    .placeholder(R.drawable.live_default_bg)
                    .error(R.drawable.live_default_bg)
                    .into(mImageCover);
        } else {
            Glide.with(mImageCover).load(R.drawable.live_default_bg).into(mImageCover);
        }
    }

    private void initView(@NonNull Context context) {
        mContext = (FragmentActivity) context;
        LayoutInflater.from(context).inflate(R.layout.layout_live_subsribe, this, true);
        // ARGB with alpha 0xcc (204/255, about 80%) gives a translucent black backdrop.
        setBackgroundColor(Color.parseColor("#cc000000"));
        // Must follow inflate, because binding looks up the children just inflated into this view.
        ButterKnife.bind(this);

        mTvAction.setOnClickListener(view -> {
            // Login is checked on each click, so a user who logs in later reaches the subscribe
            // callback without rebuilding the view.
            if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
                ServiceCenter.getService(ILoginModule.class).toLogin(getContext());
            } else {
                if (mListener != null) {
                    mListener.onSubsribeClick();
                }
            }
        });

        if (mListener != null) {
            mTvTip.setText(mListener.getSubsribeTip());
        }
    }

    public void setOnSubsribeClickListener(OnSubsribeClickListener listener) {
        mListener = listener;
        // Sets the tip at once, since the constructor ran before any listener existed.
        if (mListener != null && mTvTip != null) {
            mTvTip.setText(mListener.getSubsribeTip());
        }
    }

    public interface OnSubsribeClickListener {
        void onSubsribeClick();

        int getSubsribeTip();
    }

}
