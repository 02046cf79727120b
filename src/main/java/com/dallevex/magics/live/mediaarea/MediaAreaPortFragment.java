/*
 * Portrait variant of the live room media area: it supplies the portrait layout and reports itself
 * as non-landscape. The overlay is hidden while the player is full screen and shown otherwise. The
 * full-screen button calls fixLandscape(false) on the hosting LiveActivity. The total user count
 * is displayed on each update, and the barrage settings panel is inflated lazily from a ViewStub.
 * While a replay is open, adjustTimeLabel places a floating time label above the bottom bar so
 * that it follows the seek bar thumb.
 */
package com.dallevex.magics.live.mediaarea;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.live.R;
import com.dallevex.magice.util.DensityUtil;
import com.dallevex.magice.util.format.NumberFormatUtils;
import com.dallevex.magics.barrage.setting.VerticalBarrageSettingView;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.live.LiveUtils;

/**
 * 媒资层-竖屏
 * <br>
 *
 */
public class MediaAreaPortFragment extends BaseMediaAreaFragment {

    @BindView(R.id.tv_user_num)
    TextView mTvUserNum;

    @BindView(R.id.iv_full_screen)
    ImageView mFullScreen;

    @BindView(R.id.play_layout)
    RelativeLayout mPlayLayout;

    private VerticalBarrageSettingView mBarrageSettingView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media_area;
    }

    @Override
    protected boolean isFit() {
        // Fits content to the window only while the player is not in full-screen mode.
        return !mPlayerViewModel.isFullScreen();
    }

    @Override
    protected void initView() {
        super.initView();
        mFullScreen.setOnClickListener(new View.OnClickListener() {
            // The cast requires the fragment to be hosted by LiveActivity; any other host throws
            // ClassCastException on tap.
            @Override
            public void onClick(View v) {
                ((LiveActivity) getActivity()).fixLandscape(false);
            }
        });
    }

    @Override
    protected boolean isLandscapeLayout() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        mPlayerViewModel.isFullScreenLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean fullScreen) {
                // Entering full screen hides the overlay and leaving it shows it again.
                if (!fullScreen) {
                    showArea();
                } else {
                    hideArea();
                }

                // When leaving full screen while the VR guide flag is set, the area that was just
                // shown is hidden again, so the guide flag wins over the normal show.
                if (!fullScreen && mLiveRoomViewModel.getShowVrGuide().getValue()) {
                    hideArea();
                }
            }
        });
        mLiveRoomViewModel.getTotalUserNum().observe(getViewLifecycleOwner(), integer -> {
            // Each update forces the count view visible, so it appears as soon as the first total
            // arrives.
            mTvUserNum.setVisibility(View.VISIBLE);
            mTvUserNum.setText(NumberFormatUtils.formatByComma(integer));
        });
    }

    @Override
    protected void showBarrageSetting() {
        // A ViewStub can be inflated only once, so the inflated panel is cached and later calls
        // only make it visible again.
        if (mBarrageSettingView == null) {
            ViewStub vs = mRootView.findViewById(R.id.view_barrage_layout);
            mBarrageSettingView = (VerticalBarrageSettingView) vs.inflate();
        }
        mBarrageSettingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setLiveReplayVisible(int visible) {
        super.setLiveReplayVisible(visible);
        // Portrait also owns the replay seek bar, so its visibility follows the replay controls
        // set by the base class.
        mLiveReplaySeekBar.setVisibility(visible);
    }

    @Override
    protected void switchLiveReplay(boolean isPortLayout) {
        super.switchLiveReplay(isPortLayout);
        // The replay back button is shown only in portrait layout, and only while replay is open.
        if (mIsReplayOpen) {
            mLiveReplayBack.setVisibility(isPortLayout ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void adjustTimeLabel() {
        // With no open replay there is no time label to place.
        if (!mIsReplayOpen) {
            return;
        }

        int playLayoutWidth = mPlayLayout.getWidth();
        int refreshWidth = mIvRefresh.getWidth();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mIvRefresh.getLayoutParams();
        int refreshMargin = lp.leftMargin;
        // offset is the width of the play layout plus the refresh button, with its left margin
        // counted twice. For example, play 100px, refresh 40px and margin 10px give 160px.
        int offset = playLayoutWidth + refreshWidth + 2 * refreshMargin;

        LinearLayout.LayoutParams bottomLp = (LinearLayout.LayoutParams) mLiveReplayLayout.getLayoutParams();
        int marginLeft = bottomLp.leftMargin;

        // Track width excludes the seek bar's left and right padding, because the progress is
        // drawn only inside the padded region.
        int seekBarWidth = mLiveReplaySeekBar.getWidth() - mLiveReplaySeekBar.getPaddingLeft() - mLiveReplaySeekBar.getPaddingRight();
        int offsetLeft = mLiveReplaySeekBar.getPaddingLeft();
        // Thumb position along the track is progress divided by max, times track width. For
        // example, progress 30 of max 100 on a 400px track gives 120px.
        int offsetWidth = (int) (mLiveReplaySeekBar.getProgress() / (float) mLiveReplaySeekBar.getMax() * seekBarWidth);

        // The label is created on the first call and added to the main content view, which must be
        // a RelativeLayout. Later calls only move it.
        if (mTimeLabel == null) {
            mTimeLabel = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.live_replay_label, null);
            mReplayTime = mTimeLabel.findViewById(R.id.time_label);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            //具体位置
            params.addRule(RelativeLayout.ABOVE, R.id.bottom_layout);
            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.bottom_layout);
            // Half the label width is subtracted to centre it on the thumb. A freshly inflated
            // label has not been measured yet, so its width is 0 and 60dp is used instead. For
            // example, at density 2 that is 120px, so 160 + 20 + 16 + 120 - 60 gives 256px.
            params.leftMargin = offset + marginLeft + offsetLeft + offsetWidth - (mTimeLabel.getWidth() <= 0 ? DensityUtil.dip2px(getActivity(), 60.0f) :
                    mTimeLabel.getWidth()) / 2;
            mTimeLabel.setLayoutParams(params);
            ((RelativeLayout) mMainContentView).addView(mTimeLabel);
        } else {
            // Reuses the existing params and applies the same centring formula, so the label moves
            // as progress changes.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTimeLabel.getLayoutParams();
            params.leftMargin = offset + marginLeft + offsetLeft + offsetWidth - (mTimeLabel.getWidth() <= 0 ? DensityUtil.dip2px(getActivity(), 60.0f) :
                    mTimeLabel.getWidth()) / 2;
            mTimeLabel.setLayoutParams(params);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Entering full screen dismisses the barrage settings panel. The null check covers the
        // case where the stub was never inflated.
        if (LiveUtils.isFullScreen(newConfig) && mBarrageSettingView != null) {
            mBarrageSettingView.setVisibility(View.GONE);
        }
    }
}
