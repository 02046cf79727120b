/*
 * Populates and clears BaseMediaAreaFragment's view fields for ButterKnife. The constructor looks
 * up each annotated view in the given root and assigns it directly to the fragment's
 * package-visible fields. unbind reverses this once, nulling the fragment's references so they no
 * longer point at the inflated views.
 */
package com.dallevex.magics.live.mediaarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;
import com.dallevex.magics.widget.LineLimitTextView;

public class BaseMediaAreaFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; set to null by unbind to mark the bindings as cleared.
     */
    private BaseMediaAreaFragment target;

    public BaseMediaAreaFragment_ViewBinding(BaseMediaAreaFragment baseMediaAreaFragment, View view) {
        this.target = baseMediaAreaFragment;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type; the quoted field name appears in that error.
        baseMediaAreaFragment.mIvPlayAndPause = Utils.findRequiredViewAsType(view, R.id.iv_play_and_pause, "field 'mIvPlayAndPause'", ImageView.class);
        baseMediaAreaFragment.mReplayIcon = Utils.findRequiredViewAsType(view, R.id.replay_play_and_pause, "field 'mReplayIcon'", ImageView.class);
        baseMediaAreaFragment.mIvRefresh = Utils.findRequiredViewAsType(view, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
        baseMediaAreaFragment.mTvLiveTitle = Utils.findRequiredViewAsType(view, R.id.tv_live_title, "field 'mTvLiveTitle'", TextView.class);
        baseMediaAreaFragment.mTvCodeRate = Utils.findRequiredViewAsType(view, R.id.tv_code_rate, "field 'mTvCodeRate'", TextView.class);
        baseMediaAreaFragment.mIvSetting = Utils.findRequiredViewAsType(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
        baseMediaAreaFragment.mIvShare = Utils.findRequiredViewAsType(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        baseMediaAreaFragment.mIvBarrageState = Utils.findRequiredViewAsType(view, R.id.iv_barrage_state, "field 'mIvBarrageState'", ImageView.class);
        baseMediaAreaFragment.mIvBarrageSettingView = Utils.findRequiredViewAsType(view, R.id.iv_barrage_setting, "field 'mIvBarrageSettingView'", ImageView.class);
        // The replay layout is declared as a plain View, so it uses findRequiredView with no cast.
        baseMediaAreaFragment.mLiveReplayLayout = Utils.findRequiredView(view, R.id.live_replay_layout, "field 'mLiveReplayLayout'");
        baseMediaAreaFragment.mLiveReplayBack = Utils.findRequiredViewAsType(view, R.id.live_back, "field 'mLiveReplayBack'", TextView.class);
        baseMediaAreaFragment.mLiveReplaySeekBar = Utils.findRequiredViewAsType(view, R.id.liveVodProgress, "field 'mLiveReplaySeekBar'", SeekBar.class);
        // Only the @BindView fields are assigned here; mTimeLabel, mReplayTime and
        // mMainContentView are not touched.
        baseMediaAreaFragment.mTvSubtitles = Utils.findRequiredViewAsType(view, R.id.tv_subtitles, "field 'mTvSubtitles'", LineLimitTextView.class);
    }

    @Override
    public void unbind() {
        BaseMediaAreaFragment baseMediaAreaFragment = this.target;
        // A second unbind fails fast rather than silently doing nothing.
        if (baseMediaAreaFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;
        // Nulling each field drops the fragment's references to the views of the old layout.
        baseMediaAreaFragment.mIvPlayAndPause = null;
        baseMediaAreaFragment.mReplayIcon = null;
        baseMediaAreaFragment.mIvRefresh = null;
        baseMediaAreaFragment.mTvLiveTitle = null;
        baseMediaAreaFragment.mTvCodeRate = null;
        baseMediaAreaFragment.mIvSetting = null;
        baseMediaAreaFragment.mIvShare = null;
        baseMediaAreaFragment.mIvBarrageState = null;
        baseMediaAreaFragment.mIvBarrageSettingView = null;
        baseMediaAreaFragment.mLiveReplayLayout = null;
        baseMediaAreaFragment.mLiveReplayBack = null;
        baseMediaAreaFragment.mLiveReplaySeekBar = null;
        baseMediaAreaFragment.mTvSubtitles = null;
    }
}
