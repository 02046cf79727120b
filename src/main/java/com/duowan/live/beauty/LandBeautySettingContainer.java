/*
 * A landscape beauty panel that supplies its layout and builds the style, makeup, face and filter
 * sub-panels for the base container. It wires two actions to a host listener: a tap on the empty
 * seek-bar row, and the old/new version switch. The exposure and face-detect flags must be set
 * before createFaceContainer runs, because only that call reads them. The style and makeup
 * factories can return null, depending on config and HD mode.
 */
package com.duowan.live.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.face.BaseBeautyFaceOperatorContainer;
import com.duowan.live.beauty.face.LandBeautyFaceContainer;
import com.duowan.live.beauty.face.R;
import com.duowan.live.beauty.filter.BaseBeautyFilterOperatorContainer;
import com.duowan.live.beauty.filter.LandBeautyFilterContainer;
import com.duowan.live.beauty.makeup.BaseBeautyMakeupOperatorContainer;
import com.duowan.live.beauty.makeup.LandBeautyMakeupContainer;
import com.duowan.live.beauty.style.BaseBeautyStyleContainer;
import com.duowan.live.beauty.style.BeautyStyleHelper;
import com.duowan.live.beauty.style.LandBeautyStyleContainer;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.ToastUtil;

public class LandBeautySettingContainer extends BaseBeautySettingContainer {
    /**
     * This value is read only in createFaceContainer and passed on to the face panel.
     */
    private boolean enableExposureCompensation;
    private boolean enableFaceDetect;
    /**
     * The host dialog sets this listener. While it is null, empty-area taps and version switches
     * do nothing beyond their checks.
     */
    private ClickEmptyAreaListener mClickEmptyListener;

    public LandBeautySettingContainer(Context context) {
        super(context);
    }

    public LandBeautySettingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandBeautySettingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableExposureCompensation(boolean enableExposureCompensation) {
        this.enableExposureCompensation = enableExposureCompensation;
    }

    public void setEnableFaceDetect(boolean enableFaceDetect) {
        this.enableFaceDetect = enableFaceDetect;
    }

    @Override
    protected int getBeautyLayoutResId() {
        return R.layout.hyzs_land_beauty_container;
    }

    @Override
    protected void afterInit() {
        // A channel without beauty hides the adjust seek bar. A tap on its row then counts as an
        // empty-area tap.
        boolean isBeautyEnable = ChannelBeautyConfig.hasBeauty();
        RelativeLayout rlSeekBar = findViewById(R.id.rl_seek_bar);
        rlSeekBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the seek bar is visible, taps on the row are ignored, so adjusting a value
                // never closes the panel.
                if (mSbAdjustValue.getVisibility() == View.GONE) {
                    if (mClickEmptyListener != null) {
                        mClickEmptyListener.onClickEmptyArea();
                    }
                }
            }
        });

        mSbAdjustValue.setVisibility(isBeautyEnable ? View.VISIBLE : View.GONE);

        // When old beauty is disabled, the whole switch row is hidden. Otherwise the switch label
        // is set from the current mode.
        if (BeautyConfigManager.getInstance().isDisableOldBeauty()) {
            hideOldBeauty();
        } else {
            showNewOldBeauty();
        }
    }

    private void hideOldBeauty() {
        RelativeLayout rlSwitchVersion = findViewById(R.id.rl_switch_version);
        // The method returns quietly if the layout has no switch row.
        if (rlSwitchVersion == null) {
            return;
        }

        rlSwitchVersion.setVisibility(View.GONE);
    }

    private void showNewOldBeauty() {
        TextView tvSwitchVersion = findViewById(R.id.tv_switch_version);
        if (tvSwitchVersion == null) {
            return;
        }

        // The label offers the other mode: HD mode shows "change to old" and normal mode shows
        // "change to new".
        if (BeautyConfigManager.getInstance().getIsHDMode()) {
            tvSwitchVersion.setText(R.string.hyzs_beauty_change_to_old_short);
        } else {
            tvSwitchVersion.setText(R.string.hyzs_beauty_change_to_new_short);
        }

        tvSwitchVersion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // switching beauty versions is not allowed while live
                if (BeautyPanelManager.getInstance().isLiving()
                        || BeautyPanelManager.getInstance().isCastLive()) {
                    ToastUtil.showToast(R.string.hyzs_living_can_not_change_beauty);
                    return;
                }

                // Values are synced only when leaving HD mode. This must happen before restart,
                // because restart flips the HD flag.
                if (BeautyConfigManager.getInstance().getIsHDMode()) {
                    if (mBasePresenter != null) {
                        mBasePresenter.syncBeauty();
                    }
                }

                if (mClickEmptyListener != null) {
                    mClickEmptyListener.restart();
                }
            }
        });
    }

    @Override
    protected BaseBeautyStyleContainer createStyleContainer(Context context) {
        // The method returns null when beauty style is not enabled, and no style panel is built.
        LandBeautyStyleContainer beautyStyleContainer = null;

        if (BeautyStyleHelper.isShowBeautyStyle()) {
            beautyStyleContainer = new LandBeautyStyleContainer(context);
            beautyStyleContainer.setLivePreviewMode(isLivePreviewMode);
            beautyStyleContainer.onResume();
        }
        return beautyStyleContainer;
    }

    @Override
    protected BaseBeautyMakeupOperatorContainer createMakeupContainer(Context context, View view, boolean isLivePreviewMode) {
        LandBeautyMakeupContainer beautyMakeupContainer = null;
        // A makeup panel exists only in HD mode. Otherwise the method returns null.
        if (BeautyConfigManager.getInstance().getIsHDMode()) {
            beautyMakeupContainer = new LandBeautyMakeupContainer(context, view, isLivePreviewMode);
            beautyMakeupContainer.onResume();
            beautyMakeupContainer.setSettingCallback(this);
        }
        return beautyMakeupContainer;
    }

    @Override
    protected BaseBeautyFaceOperatorContainer createFaceContainer(Context context) {
        // The flags passed here are whatever the setters stored before this call. Both default to
        // false.
        LandBeautyFaceContainer beautyFaceContainer = new LandBeautyFaceContainer(context);
        beautyFaceContainer.setEnableExposureCompensation(enableExposureCompensation);
        beautyFaceContainer.setEnableFaceDetect(enableFaceDetect);
        beautyFaceContainer.setFaceSettingCallback(this);
        beautyFaceContainer.onResume();
        return beautyFaceContainer;
    }

    @Override
    protected BaseBeautyFilterOperatorContainer createFilterContainer(Context context) {
        LandBeautyFilterContainer beautyFilterContainer = new LandBeautyFilterContainer(context);
        beautyFilterContainer.onResume();
        beautyFilterContainer.setSettingCallback(this);
        return beautyFilterContainer;
    }

    public void setClickEmptyListener(ClickEmptyAreaListener clickEmptyListener) {
        mClickEmptyListener = clickEmptyListener;
    }

    @Override
    protected boolean isLand() {
        return true;
    }

    /**
     * The host implements this interface: onClickEmptyArea closes the panel, and restart switches
     * the beauty version and rebuilds the panel.
     */
    public interface ClickEmptyAreaListener {
        void onClickEmptyArea();

        void restart();
    }
}
