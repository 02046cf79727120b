/*
 * A portrait beauty panel that supplies its layout and builds the style, face, filter and makeup
 * sub-panels for the base container. It shows a version watermark when a remote switch and the
 * channel type allow it. It also offers two restart entries: "switch to old" in HD mode and "try
 * new" in normal mode, and only one of them is visible at a time. Both entries refuse to act while
 * live or cast-live and otherwise call the host's restart. The exposure and HD flags must be set
 * before createFaceContainer reads them.
 */
package com.duowan.live.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.auk.ArkValue;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.face.BaseBeautyFaceOperatorContainer;
import com.duowan.live.beauty.face.PortBeautyFaceContainer;
import com.duowan.live.beauty.face.R;
import com.duowan.live.beauty.filter.BaseBeautyFilterOperatorContainer;
import com.duowan.live.beauty.filter.PortBeautyFilterContainer;
import com.duowan.live.beauty.makeup.BaseBeautyMakeupOperatorContainer;
import com.duowan.live.beauty.makeup.PortBeautyMakeupContainer;
import com.duowan.live.beauty.style.BeautyStyleHelper;
import com.duowan.live.beauty.style.PortBeautyStyleContainer;
import com.duowan.live.impl.channeltype.BeautyChannelTypeHelper;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.layout.AiWidgetCancelLayout;
import com.duowan.live.one.util.AppStatusReportUtil;
import com.duowan.live.one.util.ToastUtil;
import com.dallevex.live.beauty.base.proxy.BeautySreProxy;
import com.dallevex.mtp.utils.DensityUtil;

public class PortBeautySettingContainer extends BaseBeautySettingContainer {
    /**
     * The watermark showing the app version and mode letter.
     */
    private TextView mTvWatermark;
    private RelativeLayout mRlSwitchVersion;
    private TextView mTvSwitchVersion;
    private LinearLayout mLlTryNew;
    private boolean enableExposureCompensation;
    /**
     * This value is read only in createFaceContainer and passed on to the face panel.
     */
    private boolean enableHdMode;
    private ClickListener mClickListener;

    public PortBeautySettingContainer(Context context) {
        super(context);
    }

    public PortBeautySettingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortBeautySettingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setEnableExposureCompensation(boolean enableExposureCompensation) {
        this.enableExposureCompensation = enableExposureCompensation;
    }

    public void setEnableHdMode(boolean enableHdMode) {
        this.enableHdMode = enableHdMode;
    }

    @Override
    protected int getBeautyLayoutResId() {
        return R.layout.hyzs_port_beauty_container;
    }

    @Override
    protected void afterInit() {
        mTvWatermark = findViewById(R.id.tv_watermark);
        // The watermark appears only when the remote switch "enableBeautyResearch" is on and the
        // current game is a face-score live. Its text is "v", then the version, then B in HD mode
        // or A otherwise.
        if (BeautySreProxy.getInstance().getBeautySreProxy().getSREBoolean("enableBeautyResearch", false) &&
                BeautyChannelTypeHelper.isFaceScoreLive(BeautyPanelManager.getInstance().getGameId())) {
            mTvWatermark.setVisibility(VISIBLE);
            if (BeautyConfigManager.getInstance().getIsHDMode()) {
                mTvWatermark.setText("v" + AppStatusReportUtil.getVersion() + 'B');
            } else {
                mTvWatermark.setText("v" + AppStatusReportUtil.getVersion() + 'A');
            }
        } else {
            mTvWatermark.setVisibility(GONE);
        }
        mTvSwitchVersion = findViewById(R.id.tv_switch_version);
        if (mTvSwitchVersion != null) {
            // Values are always synced before restart here. This button is visible only in HD
            // mode, so the sync happens when leaving HD, as in the landscape panel.
            mTvSwitchVersion.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BeautyPanelManager.getInstance().isLiving()
                            || BeautyPanelManager.getInstance().isCastLive()) {
                        ToastUtil.showToast(R.string.hyzs_living_can_not_change_beauty);
                        return;
                    }
                    if (mBasePresenter != null) {
                        mBasePresenter.syncBeauty();
                    }
                    if (mClickListener != null) {
                        mClickListener.restart();
                    }
                }
            });
        }

        mLlTryNew = findViewById(R.id.tv_try_new);
        if (mLlTryNew != null) {
            // The "try new" entry is visible only outside HD mode, so it restarts without syncing.
            mLlTryNew.setOnClickListener(v -> {
                if (BeautyPanelManager.getInstance().isLiving()
                        || BeautyPanelManager.getInstance().isCastLive()) {
                    ToastUtil.showToast(R.string.hyzs_living_can_not_change_beauty);
                    return;
                }
                if (mClickListener != null) {
                    mClickListener.restart();
                }
            });
        }

        mRlSwitchVersion = findViewById(R.id.rl_switch_version);
        // When old beauty is disabled, the switch row and its background are hidden and the cancel
        // area is resized. Otherwise the visibility of the two entries follows the mode.
        if (BeautyConfigManager.getInstance().isDisableOldBeauty()) {
            hideOldBeauty();
        } else {
            showNewOldBeauty();
        }

    }

    private void hideOldBeauty() {
        View viewSwitchVersion = findViewById(R.id.view_bg_switch_version);
        if (mRlSwitchVersion != null && viewSwitchVersion != null) {
            mRlSwitchVersion.setVisibility(GONE);
            viewSwitchVersion.setVisibility(GONE);
        }
        // When the switch row is hidden, the cancel area's height is set to 124 dp, converted to
        // pixels.
        AiWidgetCancelLayout cancelLayout = findViewById(R.id.sub_beauty_ly_cancel);
        if (cancelLayout != null) {
            ViewGroup.LayoutParams layoutParams = cancelLayout.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(ArkValue.gContext, 124.0F);
            cancelLayout.setLayoutParams(layoutParams);
        }
    }

    private void showNewOldBeauty() {
        // The hidden entry is made INVISIBLE rather than GONE, so it keeps its space and the row
        // does not shift when the mode changes.
        if (BeautyConfigManager.getInstance().getIsHDMode()) {
            if (mTvSwitchVersion != null) {
                mTvSwitchVersion.setText(R.string.hyzs_beauty_change_to_old);
                mTvSwitchVersion.setVisibility(VISIBLE);
            }
            if (mLlTryNew != null) {
                mLlTryNew.setVisibility(INVISIBLE);
            }
        } else {
            if (mLlTryNew != null) {
                mLlTryNew.setVisibility(VISIBLE);
            }
            if (mTvSwitchVersion != null) {
                mTvSwitchVersion.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected PortBeautyStyleContainer createStyleContainer(Context context) {
        // The method returns null when beauty style is not enabled. Unlike the landscape panel, it
        // also registers this container as the style panel's callback.
        PortBeautyStyleContainer beautyStyleContainer = null;
        if (BeautyStyleHelper.isShowBeautyStyle()) {
            beautyStyleContainer = new PortBeautyStyleContainer(context);
            beautyStyleContainer.setLivePreviewMode(isLivePreviewMode);
            beautyStyleContainer.onResume();
            beautyStyleContainer.setSettingCallback(this);
        }
        return beautyStyleContainer;
    }

    @Override
    protected BaseBeautyFaceOperatorContainer createFaceContainer(Context context) {
        PortBeautyFaceContainer beautyFaceContainer = new PortBeautyFaceContainer(context);
        beautyFaceContainer.setEnableExposureCompensation(enableExposureCompensation);
        // The portrait face panel receives the HD flag instead of a face-detect flag.
        beautyFaceContainer.setEnableHdMode(enableHdMode);
        beautyFaceContainer.setFaceSettingCallback(this);
        beautyFaceContainer.onResume();
        return beautyFaceContainer;
    }

    @Override
    protected BaseBeautyFilterOperatorContainer createFilterContainer(Context context) {
        PortBeautyFilterContainer beautyFilterContainer = new PortBeautyFilterContainer(context);
        beautyFilterContainer.onResume();
        beautyFilterContainer.setSettingCallback(this);
        return beautyFilterContainer;
    }

    @Override
    protected BaseBeautyMakeupOperatorContainer createMakeupContainer(Context context, View view, boolean isLivePreviewMode) {
        PortBeautyMakeupContainer beautyMakeupContainer = null;
        // A makeup panel exists only in HD mode. Otherwise the method returns null.
        if (BeautyConfigManager.getInstance().getIsHDMode()) {
            beautyMakeupContainer = new PortBeautyMakeupContainer(context, view, isLivePreviewMode);
            beautyMakeupContainer.onResume();
            beautyMakeupContainer.setSettingCallback(this);
        }
        return beautyMakeupContainer;
    }

    @Override
    protected boolean isLand() {
        return false;
    }

    /**
     * The host implements restart, and both version entries call it after the live check. This
     * panel has no empty-area callback.
     */
    public interface ClickListener {
        void restart();
    }
}
