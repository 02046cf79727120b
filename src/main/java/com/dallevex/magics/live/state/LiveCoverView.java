/*
 * Cover overlay shown over a live or replay room. The live constructor loads the channel cover
 * image only in landscape live rooms and otherwise paints the shader black. The replay constructor
 * always tracks the record's cover. Tapping share posts a LiveShareEvent on the event bus rather
 * than calling anyone directly.
 */
package com.dallevex.magics.live.state;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.live.LiveRoomViewModel;
import com.dallevex.magics.live.event.LiveShareEvent;
import com.dallevex.magics.replay.ReplayRoomViewModel;

public class LiveCoverView extends RelativeLayout {

    @BindView(R2.id.iv_shader)
    ImageView mImageShader;

    @BindView(R2.id.image_cover)
    ImageView mImageCover;

    /**
     * The context must be a FragmentActivity; it is cast to act as the lifecycle owner for the
     * observer.
     */
    public LiveCoverView(Context context, LiveRoomViewModel viewModel) {
        super(context);
        initView(context);
        if (viewModel.isLandscapeLive()) {
            viewModel.getLiveChannelInfoLiveDataV2().observe((FragmentActivity) context, liveChannelInfoRsp -> {
                loadCoverImage(liveChannelInfoRsp.sImageUrl);
            });
        } else {
            // Portrait live loads no cover image, so only the black shader shows.
            mImageShader.setBackgroundColor(Color.BLACK);
        }
    }

    public LiveCoverView(Context context, ReplayRoomViewModel replayRoomViewModel) {
        super(context);
        initView(context);
        replayRoomViewModel.getRecordInfo().observe((FragmentActivity) context, recordInfoRsp -> {
            loadCoverImage(recordInfoRsp.sImageUrl);
        });
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_cover, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Empty or null URL shows the default background; otherwise that background is the placeholder
     * and the error image.
     */
    private void loadCoverImage(String url) {
        if (!StringUtil.isEmpty(url)) {
            Glide.with(mImageCover)
                    .load(url)
                    .placeholder(R.drawable.live_default_bg)
                    .error(R.drawable.live_default_bg)
                    .into(mImageCover);
        } else {
            Glide.with(mImageCover)
                    .load(R.drawable.live_default_bg)
                    .into(mImageCover);
        }
    }

    @OnClick(R2.id.iv_share)
    public void onShare() {
        // Whoever subscribes to LiveShareEvent does the actual sharing; this view only announces
        // the tap.
        EventBusManager.post(new LiveShareEvent());
    }
}
