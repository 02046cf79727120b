/*
 * Landscape overlay over the video, shown only while full screen, with a lock toggle and a back
 * button.
 */
package com.dallevex.magics.replay.mediaplayer;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.live.R;

/**
 *  横屏状态下视频区域的浮层
 */
public class VideoPlayAreaLandFragment extends BaseVideoPlayAreaFragment {

    @BindView(R.id.layout_bottom)
    View mLayoutBottom;

    @BindView(R.id.iv_lock)
    ImageView mIvLock;

    @BindView(R.id.back_btn)
    ImageView mImageView;

    @Override
    protected void initView() {
        super.initView();
        // Each tap flips the lock in the shared view model. While locked, it disables touch and
        // the orientation sensor and hides the bottom bar and back button. For example, tapping
        // while unlocked sets the lock and shows the locked icon, leaving only this button to undo
        // it.
        mIvLock.setOnClickListener(v -> {
            mPlayerViewModel.setIsLock(!mPlayerViewModel.isLock());
            getMediaTouchView().setEnableTouch(!mPlayerViewModel.isLock());
            ((MediaPlayerActivity) getActivity()).setOrientationSensorEnabled(!mPlayerViewModel.isLock());
            if (mPlayerViewModel.isLock()) {
                mIvLock.setImageResource(R.drawable.living_lock_state);
                mLayoutBottom.setVisibility(View.GONE);
                mImageView.setVisibility(View.GONE);
            } else {
                mIvLock.setImageResource(R.drawable.living_unlock_state);
                mLayoutBottom.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.VISIBLE);
            }
        });

        // Routes through the activity's onBackPressed, so the lock check there applies.
        mImageView.setOnClickListener(v -> {
                    ((MediaPlayerActivity) getActivity()).onBackPressed();
                }
        );
    }

    @Override
    protected void initData() {
        super.initData();
        // Shown for full screen and hidden otherwise, the reverse of the portrait overlay's
        // observer.
        mPlayerViewModel.isFullScreenLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFullScreen) {
                if (isFullScreen) {
                    showArea();
                } else {
                    hideArea();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_play_land_area;
    }

    @Override
    public boolean isFit() {
        // Fits exactly when the player is full screen.
        return mPlayerViewModel.isFullScreen();
    }

    @Override
    protected boolean isLandscapeLayout() {
        return true;
    }

}
