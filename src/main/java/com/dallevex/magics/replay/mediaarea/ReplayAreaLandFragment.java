/*
 * Runs the landscape overlay of the replay player. It binds the top and bottom control bars, wires
 * click handlers for lock, speed, part list, mini app, back, subscription and VR, and keeps those
 * views in step with LiveData from mPlayerViewModel and mLiveRoomViewModel. Each control that
 * opens a panel also calls hideArea, so the bars vanish while the panel is up, and
 * onPanelVisibilityChanged switches off media touch for as long as a panel is shown. The relation
 * observer in initData draws with icons built in initSubscription, so initView has to run before
 * initData.
 */
package com.dallevex.magics.replay.mediaarea;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.duowan.Thor.AnchorInfo;
import com.duowan.Thor.LiveRecord;
import com.dallevex.downloadmanager.util.ListUtils;
import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magice.util.BrightnessUtils;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.base.PanelVisibilityListener;
import com.dallevex.magics.live.event.ShowMiniAppEvent;
import com.dallevex.magics.live.event.SwitchSpeedEvent;
import com.dallevex.magics.live.vr.view.VRButtonLayout;
import com.dallevex.magics.live.widget.MediaTouchView;
import com.dallevex.magics.live.widget.SettingsPanelView;
import com.dallevex.magics.live.widget.SignUpLayoutLogic;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.replay.ReplayActivity;
import com.dallevex.magics.replay.event.SwitchPlayUrlEvent;
import com.dallevex.magics.replay.part.ReplayPartAdapter;
import com.dallevex.magics.replay.speed.PlaySpeedSelectView;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class ReplayAreaLandFragment extends BaseReplayAreaFragment implements MediaTouchView.OnTouchInterceptedListener, PanelVisibilityListener {
    private static final String TAG = ReplayAreaLandFragment.class.getName();
    /**
     * Looked up by id in initView instead of bound, so it is null before then;
     * isSettingsPanelViewShown, onBrightnessChanged and onVolumeChanged check for that.
     */
    private SettingsPanelView settingsPanelView;
    private PlaySpeedSelectView mSpeedSelectView;
    @BindView(R2.id.layout_top)
    View mLayoutTop;
    @BindView(R2.id.iv_anchor_portrait)
    ImageView mIvPortrait;
    @BindView(R2.id.tv_anchor_name)
    TextView mTvName;
    @BindView(R2.id.tv_subscription)
    TextView mTvSubscription;
    @BindView(R2.id.layout_bottom)
    View mLayoutBottom;

    @BindView(R2.id.iv_miniapp)
    ImageView mIvMiniapp;
    @BindView(R2.id.tv_speed)
    TextView mTvSpeed;
    @BindView(R2.id.btn_part)
    TextView mBtnPart;
    @BindView(R2.id.iv_lock)
    ImageView mIvLock;
    @BindView(R2.id.back_btn)
    ImageView mBack;
    @BindView(R2.id.company_sign)
    ImageView mCompanySign;
    @BindView(R2.id.iv_vr)
    ImageView mVrIcon;

    /**
     * Replaced by a fresh instance on every VR icon click; the older one is not reused.
     */
    private VRButtonLayout mVrPopupWindow;

    /**
     * Filled only once, from the first non-empty record list, and then handed to
     * mReplayPartSelectView.
     */
    private ReplayPartAdapter mReplayPartAdapter = new ReplayPartAdapter(false);
    /**
     * Shared with the part click listener, which looks up URLs by position. Once it is non-empty,
     * the record list observer skips any rebuild.
     */
    List<ReplayPartAdapter.ReplayPartItem> mReplayPartItems = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        settingsPanelView = (SettingsPanelView) mRootView.findViewById(R.id.settings_panel_view);
        mSpeedSelectView = (PlaySpeedSelectView) mRootView.findViewById(R.id.speed_select);

        // Both panels report to onPanelVisibilityChanged, which blocks media touch while either is
        // shown.
        settingsPanelView.setPanelVisibilityListener(this);
        mSpeedSelectView.setPanelVisibilityListener(this);

        // Touches the media view intercepts go to onTouchIntercepted, which closes an open panel.
        getMediaTouchView().setOnTouchInterceptedListener(this);
        mIvLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lock state is flipped first, so the lines below read the new value. Locking
                // disables touch and the orientation sensor, and unlocking enables them again.
                mPlayerViewModel.setIsLock(!mPlayerViewModel.isLock());
                getMediaTouchView().setEnableTouch(!mPlayerViewModel.isLock());
                ((ReplayActivity) getActivity()).setOrientationSensorEnabled(!mPlayerViewModel.isLock());
                // Locking hides both bars and the company sign. Unlocking shows the bars again but
                // leaves the sign to SignUpLayoutLogic, which decides from the record info, so the
                // sign is not forced visible.
                if (mPlayerViewModel.isLock()) {
                    mIvLock.setImageResource(R.drawable.living_lock_state);
                    mLayoutBottom.setVisibility(View.GONE);
                    mLayoutTop.setVisibility(View.GONE);
                    mCompanySign.setVisibility(View.GONE);
                } else {
                    mIvLock.setImageResource(R.drawable.living_unlock_state);
                    mLayoutBottom.setVisibility(View.VISIBLE);
                    mLayoutTop.setVisibility(View.VISIBLE);
                    SignUpLayoutLogic.setReplaySignUpBtnVisibility(mLiveRoomViewModel.getRecordInfo().getValue(), mCompanySign);
                }
            }
        });

        mTvSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the speed list, then clears the bars so they do not overlap it; the part
                // button below does the same.
                mSpeedSelectView.setVisibility(View.VISIBLE);
                hideArea();
            }
        });

        mBtnPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mReplayPartSelectView.setVisibility(View.VISIBLE);
                hideArea();
            }
        });

        mIvMiniapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts a ShowMiniAppEvent on the event bus and then hides the bars.
                EventBusManager.post(new ShowMiniAppEvent(-1));
                hideArea();
            }
        });

        mBack.setOnClickListener(view -> {
            // getActivity returns null once the fragment is detached, so a late click does
            // nothing.
            if (getActivity() != null) {
                ((ReplayActivity) getActivity()).fixPortrait();
            }
        });
        initSubscription();

        mVrIcon.setOnClickListener(view -> {
            showVrPopupWindow();
        });
    }

    /**
     * Bridges the popup's sensor and dual-model reads and writes straight to mLiveRoomViewModel,
     * starts it from the current VR model, and places it above the icon.
     */
    private void showVrPopupWindow() {
        mVrPopupWindow = new VRButtonLayout(getActivity());
        mVrPopupWindow.setVrModelListener(new VRButtonLayout.VRModelListener() {
            @Override
            public boolean isUseSensor() {
                return mLiveRoomViewModel.isUseSensor().getValue();
            }

            @Override
            public void setUserSensor(boolean useSensor) {
                mLiveRoomViewModel.setUseSensor(useSensor);
            }

            @Override
            public boolean isUseDualModel() {
                return mLiveRoomViewModel.isUseDualModel().getValue();
            }

            @Override
            public void setUseDualModel(boolean useDualModel) {
                mLiveRoomViewModel.setUseDualModel(useDualModel);
            }
        });
        mVrPopupWindow.init(mLiveRoomViewModel.getVrModel().getValue());
        // The x offset centres the popup over the icon: icon 40 px and popup 200 px give (40 -
        // 200) / 2 = -80. The y offset subtracts popup height, icon height and a dp10 gap; 120 +
        // 40 + 30 px gives -190, which lifts the popup above the icon.
        mVrPopupWindow.showAsDropDown(mVrIcon, (mVrIcon.getWidth() - mVrPopupWindow.getPopupWidth()) / 2,
                -mVrPopupWindow.getPopupHeight() - mVrIcon.getHeight() - getActivity().getResources().getDimensionPixelSize(R.dimen.dp10),
                Gravity.START);
    }

    /**
     * Icons for the subscription button, created and sized once in initSubscription and reused by
     * updateTvSubscription.
     */
    Drawable mSubscriptionDrawable;
    Drawable mRemindDrawable;
    Drawable mShutdownRemindDrawable;

    private void initSubscription() {
        // All three icons share one square of sw_14dp per side. setCompoundDrawables uses the
        // bounds already set on a drawable, so without this the icons would not be drawn at the
        // right size.
        int divider = getResources().getDimensionPixelSize(R.dimen.sw_14dp);
        Rect rect = new Rect(0, 0, divider, divider);

        mSubscriptionDrawable = getResources().getDrawable(R.drawable.ic_subscription);
        mSubscriptionDrawable.setBounds(rect);

        mRemindDrawable = getResources().getDrawable(R.drawable.ic_remind);
        mRemindDrawable.setBounds(rect);

        mShutdownRemindDrawable = getResources().getDrawable(R.drawable.ic_shutdown_remind);
        mShutdownRemindDrawable.setBounds(rect);

        mTvSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bars are hidden before the login check, so they close even when the user is
                // sent to log in. When logged in, the view model changes the relation, and the new
                // value comes back through the getRelation observer.
                hideArea();
                if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
                    ServiceCenter.getService(ILoginModule.class).toLogin(getContext());
                    return;
                }
                mLiveRoomViewModel.changeRelation();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The instance is not kept; it is created only for the work its constructor does on
        // mRootView.
        new SignUpLayoutLogic(getActivity(), mRootView, mLiveRoomViewModel);
        // In full screen the bars are shown, otherwise hidden. When the VR guide is showing, the
        // second check calls hideArea after showArea, so the bars stay hidden.
        mPlayerViewModel.isFullScreenLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showArea();
                } else {
                    hideArea();
                }

                if (aBoolean && mLiveRoomViewModel.getShowVrGuide().getValue()) {
                    hideArea();
                }
            }
        });

        // An empty record list hides both the part button and the part selector. A non-empty list
        // builds items only while mReplayPartItems is still empty, so later lists are ignored.
        mLiveRoomViewModel.getRecordList().observe(getViewLifecycleOwner(), replayPartInfos -> {
            if (!ListUtils.isEmpty(replayPartInfos)) {
                if (!mReplayPartItems.isEmpty()) {
                    return;
                }
                mReplayPartItems.clear();
                for (LiveRecord partInfo : replayPartInfos) {
                    mReplayPartItems.add(new ReplayPartAdapter.ReplayPartItem(partInfo.sUrl, partInfo.sName));
                }

                // Marks the current part with status 1. The play index must fall inside the list:
                // with 3 parts, an index of 3 throws IndexOutOfBoundsException.
                mReplayPartItems.get(mLiveRoomViewModel.getPlayIndex().getValue()).setPlayStatus(1);
                mReplayPartAdapter.setReplayPartData(mReplayPartItems);

                mReplayPartAdapter.setItemClickListener(new ReplayPartAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Posts the new URL, stores the index (which fires the playIndex observer
                        // below), and closes the selector 1000 ms later so the new highlight can
                        // be seen.
                        EventBusManager.post(new SwitchPlayUrlEvent(mReplayPartItems.get(position).getUrl()));
                        mLiveRoomViewModel.setPlayIndex(position);
                        RuntimeInfo.runOnMainThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mReplayPartSelectView.setVisibility(View.GONE);
                            }
                        }, 1000);
                    }
                });

                mReplayPartSelectView.setReplayPartAdapter(mReplayPartAdapter);
                mReplayPartAdapter.notifyDataSetChanged();

            } else {
                mReplayPartSelectView.setVisibility(View.GONE);
                mBtnPart.setVisibility(View.GONE);
            }
        });

        // Moves the adapter highlight to the new index and scrolls the selector to it, whether the
        // index was set by a click or elsewhere.
        mLiveRoomViewModel.getPlayIndex().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer playIndex) {
                KLog.info(TAG, "onChanged:" + playIndex);
                mReplayPartAdapter.updateCurrentPosition(playIndex);
                mReplayPartSelectView.smoothScrollToPosition(playIndex);
            }
        });

        mLiveRoomViewModel.getAnchorInfo().observe(getViewLifecycleOwner(), new Observer<AnchorInfo>() {
            @Override
            public void onChanged(AnchorInfo anchorInfo) {
                // A null anchor leaves the name and avatar as they are. Otherwise the avatar loads
                // circle-cropped, with default_portrait shown until it arrives.
                if (anchorInfo != null) {
                    mTvName.setText(anchorInfo.sNick);
                    Glide.with(ReplayAreaLandFragment.this)
                            .load(anchorInfo.sAvatarUrl)
                            .circleCrop()
                            .placeholder(R.drawable.default_portrait)
                            .into(mIvPortrait);
                }
            }
        });
        mLiveRoomViewModel.getRelation().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer relation) {
                // Shown first so that cases 0 and 1 need not set visibility. Case 0 uses the
                // subscription text with a white colour, case 1 the subscribed text in grey with
                // the remind icon, and any other value hides the button.
                mTvSubscription.setVisibility(View.VISIBLE);
                switch (relation) {
                    case 0:
                        updateTvSubscription(R.drawable.bg_subscription_corner_state1, R.string.living_subscription, mSubscriptionDrawable, getResources().getColor(R.color.white));
                        break;
                    case 1:
                        updateTvSubscription(R.drawable.bg_subscription_corner_state2, R.string.living_subscribed, mRemindDrawable, getResources().getColor(R.color.color_999999));
                        break;
                    default:
                        mTvSubscription.setVisibility(View.GONE);
                }
            }
        });

        mLiveRoomViewModel.getVrModel().observe(getViewLifecycleOwner(), liveVrModel -> {
            // Shows the VR icon only for a non-null, non-zero model.
            mVrIcon.setVisibility(liveVrModel != null && liveVrModel != 0 ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Sets background, text, left icon and text colour together, so no style from the previous
     * relation is left behind.
     */
    private void updateTvSubscription(@DrawableRes int backgroundRes, @StringRes int textRes, Drawable drawable, @ColorInt int textColor) {
        mTvSubscription.setBackgroundResource(backgroundRes);
        mTvSubscription.setText(textRes);
        mTvSubscription.setCompoundDrawables(drawable, null, null, null);
        mTvSubscription.setTextColor(textColor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replay_media_land_area;
    }

    /**
     * Fits in full screen; ReplayAreaPortFragment returns the opposite, so only one of the two
     * fits at a time.
     */
    @Override
    public boolean isFit() {
        return mPlayerViewModel.isFullScreen();
    }

    @Override
    public void onControlVisible(boolean isVisible) {
        super.onControlVisible(isVisible);
        // Passes control visibility to the player view model after the base class has handled it.
        mPlayerViewModel.setShowFullView(isVisible);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSwitchSpeedEvent(SwitchSpeedEvent event) {
        // A speed of 1.0 shows the replay_speed label instead of a number; 1.5 shows "1.5", and
        // 2.0 shows "2.0" because String.valueOf formats a float.
        if (event.speed == 1.0f) {
            mTvSpeed.setText(getText(R.string.replay_speed));
        } else {
            mTvSpeed.setText(String.valueOf(event.speed));
        }
        mSpeedSelectView.updateSpeedList();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Turning to portrait closes all three panels, so none is still open on the next return to
        // landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            settingsPanelView.setVisibility(View.GONE);
            mSpeedSelectView.setVisibility(View.GONE);
            mReplayPartSelectView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showSettingsView() {
        settingsPanelView.show();
        hideArea();
    }

    @Override
    public void onPanelVisibilityChanged(boolean isPanelShown, View panel) {
        // Blocks media gestures while a panel is shown so they do not reach the player underneath.
        getMediaTouchView().setEnableTouch(!isPanelShown);
    }

    @Override
    public void onTouchIntercepted() {
        // Closes at most one panel per touch, settings first; the speed list closes only when
        // settings was not open.
        if (!hideSettingsPanelView()) {
            hideSpeedSelectView();
        }
    }

    /**
     * Returns true only when it actually closed the panel, which lets callers chain it with the
     * speed list.
     */
    public boolean hideSettingsPanelView() {
        if (isSettingsPanelViewShown()) {
            settingsPanelView.hide();
            return true;
        }

        return false;
    }

    @Override
    public boolean isSettingsPanelViewShown() {
        return settingsPanelView != null && settingsPanelView.isShown();
    }

    /**
     * Like hideSettingsPanelView, reports whether the speed list was actually closed.
     */
    public boolean hideSpeedSelectView() {
        if (mSpeedSelectView != null && mSpeedSelectView.isShown()) {
            mSpeedSelectView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private MediaTouchView getMediaTouchView() {
        return ((ReplayActivity) getActivity()).getMediaTouchView();
    }

    @Override
    protected boolean handleSingleTapEvent() {
        // Short-circuit evaluation closes one panel at most. Returning true tells the base class
        // the tap was used.
        return hideSettingsPanelView() || hideSpeedSelectView();
    }

    @Override
    @MainThread
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBrightnessChanged(BrightnessUtils.OnBrightnessChangedEvent event) {
        float value = event.getBrightness();
        // The progress state view is hidden so it does not sit over the panel while its brightness
        // updates.
        if (videoProgressStateView != null) {
            videoProgressStateView.hide();
        }
        if (settingsPanelView != null) {
            settingsPanelView.onBrightnessChanged(value);
        }
    }

    @Override
    public void onVolumeChanged(int curVolume, float percent) {
        super.onVolumeChanged(curVolume, percent);
        // The settings panel's volume display follows the base class's handling.
        if (settingsPanelView != null) {
            settingsPanelView.onVolumeChanged(curVolume);
        }
    }

    /**
     * Tells the base class that this layout is the landscape one.
     */
    @Override
    protected boolean isLandscapeLayout() {
        return true;
    }
}
