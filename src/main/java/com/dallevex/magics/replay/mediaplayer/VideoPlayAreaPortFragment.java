/*
 * Portrait overlay over the video, visible only while not full screen, with a full-screen button.
 */
package com.dallevex.magics.replay.mediaplayer;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.live.R;

/**
 *  竖屏下，直播区域上层的视图
 */
public class VideoPlayAreaPortFragment extends BaseVideoPlayAreaFragment {

    @BindView(R.id.iv_full_screen)
    ImageView mFullScreen;

    @Override
    protected void initView() {
        super.initView();
        // Casts the host to MediaPlayerActivity, so this fragment works only inside that activity.
        mFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MediaPlayerActivity) getActivity()).fixLandscape(false);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mPlayerViewModel.isFullScreenLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFullScreen) {
                // Shown when not full screen and hidden otherwise, the reverse of the landscape
                // overlay's observer.
                if (!isFullScreen) {
                    showArea();
                } else {
                    hideArea();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_play_area;
    }

    @Override
    public boolean isFit() {
        // Fits exactly when the player is not full screen.
        return !mPlayerViewModel.isFullScreen();
    }

    @Override
    protected boolean isLandscapeLayout() {
        return false;
    }
}
