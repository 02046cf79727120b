/*
 * Drives the landscape control overlay of the live room player, wiring lock, back, subscription,
 * mini-app, sign-up, VR and replay controls to activity-scoped view models. initView binds
 * listeners and obtains mMiniAppViewModel and mLiveRoomViewModel. initData then observes
 * full-screen state, anchor info, relation, viewer count, sign-up status and VR model from those
 * view models, so initView must have run first. The settings panel and link-mic panel report
 * visibility back through onPanelVisibilityChanged, which disables MediaTouchView touches while a
 * panel is open. A touch intercepted by that view, or a single tap, closes whichever panel is
 * showing.
 */
package com.dallevex.magics.live.mediaarea;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.duowan.Thor.AnchorInfo;
import com.duowan.Thor.GetUserInfoRsp;
import com.dallevex.live.R;
import com.dallevex.magice.util.BrightnessUtils;
import com.dallevex.magice.util.DensityUtil;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.format.NumberFormatUtils;
import com.dallevex.magics.barrage.setting.LandBarrageSettingDialog;
import com.dallevex.magics.base.CommonUtils;
import com.dallevex.magics.base.PanelVisibilityListener;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.live.LiveRoomViewModel;
import com.dallevex.magics.live.event.HideSignLayoutEvent;
import com.dallevex.magics.live.event.ShowMiniAppEvent;
import com.dallevex.magics.live.linkmic.LinkMicLayoutLogic;
import com.dallevex.magics.live.linkmic.LinkMicStateChangeEvent;
import com.dallevex.magics.live.miniapp.MiniAppSingInfo;
import com.dallevex.magics.live.miniapp.MiniAppViewModel;
import com.dallevex.magics.live.vr.view.VRButtonLayout;
import com.dallevex.magics.live.widget.MediaTouchView;
import com.dallevex.magics.live.widget.SettingsPanelView;
import com.dallevex.magics.live.widget.SignUpLayoutLogic;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.oak.miniapp.MiniAppInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Objects;

/**
 * Acts as visibility listener for both side panels and as the touch-intercept listener of the
 * activity's MediaTouchView, so panels and gesture handling never both respond at once.
 */
public class MediaAreaLandFragment extends BaseMediaAreaFragment implements PanelVisibilityListener, MediaTouchView.OnTouchInterceptedListener {
    @BindView(R.id.layout_top)
    View mLayoutTop;
    @BindView(R.id.layout_bottom)
    View mLayoutBottom;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.iv_lock)
    ImageView mIvLock;
    @BindView(R.id.live_replay_on)
    TextView mLiveReplayOn;
    @BindView(R.id.company_sign)
    ImageView mCompanySign;
    @BindView(R.id.sing_tips)
    TextView mSingTips;
    @BindView(R.id.sing_layout)
    LinearLayout mSingLayout;
    @BindView(R.id.iv_miniapp)
    ImageView mIvMiniapp;
    /**
     * Both view models come from the activity's ViewModelProvider, so their LiveData is shared
     * with anything else in the same activity that uses those classes.
     */
    MiniAppViewModel mMiniAppViewModel;
    LiveRoomViewModel mLiveRoomViewModel;
    /**
     * True when the last mini-app list was non-empty; the link-mic observer reads it to decide
     * whether it may hide the mini-app entry.
     */
    private boolean hasMiniAppInfos;
    /**
     * Created once in initView, shown from showBarrageSetting and dismissed when the device turns
     * portrait.
     */
    private LandBarrageSettingDialog mBarrageDialog;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_portrait)
    ImageView mIvPortrait;
    @BindView(R.id.tv_user_num)
    TextView mTvUserNum;
    @BindView(R.id.iv_vr_icon)
    ImageView mVrIcon;
    @BindView(R.id.tv_subscription)
    TextView mTvSubscription;

    /**
     * Replaced by a new instance on every VR icon click; dismissVrWindow only reaches the most
     * recent one.
     */
    private VRButtonLayout mVrPopupWindow;
    private SettingsPanelView settingsPanelView;

    /**
     * Given bounds in initSubscription and reused by the relation observer, since
     * setCompoundDrawables draws nothing for drawables without bounds.
     */
    Drawable mSubscriptionDrawable;
    Drawable mRemindDrawable;
    Drawable mShutdownRemindDrawable;


    /********************连麦模块start********************/
    private LinkMicLayoutLogic linkMicLayoutLogic = new LinkMicLayoutLogic();
    /********************连麦模块end********************/

    @Override
    protected boolean isLandscapeLayout() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        // Later methods such as hideSettingsPanelView and onConfigurationChanged use this field
        // without a null check, so they depend on initView having assigned it.
        settingsPanelView = mRootView.findViewById(R.id.settings_panel_view);

        //触摸事件的处理器注册
        if (getMediaTouchView() != null){
            // Registers this fragment so onTouchIntercepted runs when the touch view intercepts a
            // gesture.
            getMediaTouchView().setOnTouchInterceptedListener(this);
        }

        linkMicLayoutLogic.init(RuntimeInfo.getAppContext(), mRootView, false);
        // Both panels report to onPanelVisibilityChanged, which is what switches touch handling
        // off while either is open.
        linkMicLayoutLogic.setPanelVisibilityListener(this);
        settingsPanelView.setPanelVisibilityListener(this);

        mMiniAppViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(MiniAppViewModel.class);

        mLiveRoomViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(LiveRoomViewModel.class);
        // Each new user-info response re-initialises the link-mic logic with the anchor info held
        // at that moment.
        mLiveRoomViewModel.getGetUserInfoRsp().observe(getViewLifecycleOwner(), (GetUserInfoRsp rsp) -> {
            linkMicLayoutLogic.initInfo(rsp, mLiveRoomViewModel.getAnchorInfo());
        });

        // The instance is not stored; only whatever its constructor sets up on mRootView is relied
        // on.
        new SignUpLayoutLogic(getActivity(), mRootView, mLiveRoomViewModel);

        mIvLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the lock, then disables the orientation sensor while locked so the
                // screen stays in landscape.
                mPlayerViewModel.setIsLock(!mPlayerViewModel.isLock());
                ((LiveActivity) getActivity()).setOrientationSensorEnabled(!mPlayerViewModel.isLock());
                // Locked state hides every control except mIvLock itself, which must stay visible
                // so the user can unlock.
                if (mPlayerViewModel.isLock()) {
                    mIvLock.setImageResource(R.drawable.living_lock_state);
                    mLayoutBottom.setVisibility(View.GONE);
                    mLayoutTop.setVisibility(View.GONE);
                    mCompanySign.setVisibility(View.GONE);
                    mTvUserNum.setVisibility(View.GONE);
                    mLiveReplayLayout.setVisibility(View.GONE);
                    linkMicLayoutLogic.displayLinkMicSideBtn(false);
                } else {
                    // On unlock, top and bottom bars return unconditionally, while sign-up, viewer
                    // count, replay and link-mic button return only if their own conditions still
                    // hold.
                    mIvLock.setImageResource(R.drawable.living_unlock_state);
                    mLayoutBottom.setVisibility(View.VISIBLE);
                    mLayoutTop.setVisibility(View.VISIBLE);
                    //刷新签约按钮
                    SignUpLayoutLogic.setLiveSignUpBtnVisibility(mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().getValue(), mCompanySign);
                    //刷新人数, 允许人数为0的情况
                    if (mLiveRoomViewModel.getTotalUserNum().getValue() != null)
                        mTvUserNum.setVisibility(View.VISIBLE);

                    if (mIsReplayOpen) {
                        mLiveReplayLayout.setVisibility(View.VISIBLE);
                    }
                    // The side button comes back if link mic is active or its entry is open.
                    if (((LiveActivity)getActivity()).isLinkMicState() || ((LiveActivity)getActivity()).isOpenLinkMic()){
                        linkMicLayoutLogic.displayLinkMicSideBtn(true);
                    }
                }
            }
        });
        mIvMiniapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // delayHideArea follows so the overlay is scheduled to hide after the mini-app
                // panel is requested.
                EventBusManager.post(new ShowMiniAppEvent(-1));
                delayHideArea();
            }
        });

        mSingLayout.setOnClickListener(view -> {
            // Logged-out users are sent to login instead of opening the mini-app panel.
            if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
                ServiceCenter.getService(ILoginModule.class).toLogin(getContext());
            } else {
                EventBusManager.post(new ShowMiniAppEvent(-1));
            }
        });

        mMiniAppViewModel.getMiniAppList().observe(getViewLifecycleOwner(), new Observer<List<MiniAppInfo>>() {
            @Override
            public void onChanged(List<MiniAppInfo> miniAppInfoList) {
                // A null or empty list clears hasMiniAppInfos; the entry is then hidden unless the
                // link-mic open flag is true, because the same icon serves as the link-mic entry.
                if (miniAppInfoList != null && miniAppInfoList.size() > 0) {
                    hasMiniAppInfos = true;
                    mIvMiniapp.setVisibility(View.VISIBLE);
                } else {
                    hasMiniAppInfos = false;
                    // 没有小程序时，连麦开启中仍保留入口，否则隐藏
                    if (((LiveActivity) getActivity()).getIsOpenLinkMic() != null){
                        Boolean aBoolean = ((LiveActivity) getActivity()).getIsOpenLinkMic().getValue();
                        if (aBoolean == null || !aBoolean){
                            mIvMiniapp.setVisibility(View.GONE);
                        }
                    } else {
                        mIvMiniapp.setVisibility(View.GONE);
                    }

                }
            }
        });

        // Unlike the casts above, this one is guarded by an instanceof check before observing the
        // link-mic open flag.
        if (getActivity() instanceof LiveActivity && ((LiveActivity)getActivity()).getIsOpenLinkMic() != null){
            ((LiveActivity)getActivity()).getIsOpenLinkMic().observe(getViewLifecycleOwner(), (isOpen) -> {
                // Together with the mini-app observer, the icon stays visible if either source
                // wants it. For example, with no mini apps, link mic opening while logged in shows
                // it, and closing it later hides it because hasMiniAppInfos is false.
                if (isOpen != null && isOpen && ServiceCenter.getService(ILoginModule.class).isLogin()){
                    mIvMiniapp.setVisibility(View.VISIBLE);
                } else {
                    if (!hasMiniAppInfos){
                        mIvMiniapp.setVisibility(View.GONE);
                    }
                }
            });
        }

        mBack.setOnClickListener(view -> {
            // Back leaves landscape by asking the activity to fix portrait orientation.
            if (getActivity() != null) {
                ((LiveActivity) getActivity()).fixPortrait();
            }
        });

        mVrIcon.setOnClickListener(view -> showVrPopupWindow());

        initSubscription();

        mBarrageDialog = new LandBarrageSettingDialog(getActivity());
    }

    private void initSubscription() {
        // All three icons share one square bound of sw_14dp on each side, so switching relation
        // never changes the button's text offset.
        int size = getResources().getDimensionPixelSize(R.dimen.sw_14dp);
        Rect rect = new Rect(0, 0, size, size);
        mSubscriptionDrawable = getResources().getDrawable(R.drawable.ic_subscription);
        mSubscriptionDrawable.setBounds(rect);
        mRemindDrawable = getResources().getDrawable(R.drawable.ic_remind);
        mRemindDrawable.setBounds(rect);
        mShutdownRemindDrawable = getResources().getDrawable(R.drawable.ic_shutdown_remind);
        mShutdownRemindDrawable.setBounds(rect);
        mTvSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts the auto-hide timer on every click, whether or not the user is logged
                // in.
                delayHideArea();
                if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
                    ServiceCenter.getService(ILoginModule.class).toLogin(getContext());
                } else {
                    // The new relation comes back through the getRelation observer in initData,
                    // which restyles the button.
                    mLiveRoomViewModel.changeRelation();
                }

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPlayerViewModel.isFullScreenLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Entering full screen shows the overlay; leaving hides it and closes the VR
                // popup, which is anchored to an overlay icon.
                if (aBoolean) {
                    //全屏
                    showArea();
                } else {
                    hideArea();
                    dismissVrWindow();
                }
                // While the VR guide flag is true, the overlay just shown on entering full screen
                // is hidden again.
                if (aBoolean && mLiveRoomViewModel.getShowVrGuide().getValue()) {
                    hideArea();
                }
            }
        });
        mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().observe(getViewLifecycleOwner(), (rsp) -> {
            if (rsp != null) {
                AnchorInfo anchorInfo = rsp.tAnchor;
                if (anchorInfo != null) {
                    mTvName.setText(anchorInfo.sNick);
                    // Glide bound to this fragment ties the avatar load to its lifecycle; the
                    // avatar is cropped to a circle, with a default portrait until it loads.
                    Glide.with(this).load(anchorInfo.sAvatarUrl).circleCrop().placeholder(R.drawable.default_portrait).into(mIvPortrait);
                }
            }
        });
        mLiveRoomViewModel.getRelation().observe(getViewLifecycleOwner(), (relation) -> {
            mTvSubscription.setVisibility(View.VISIBLE);
            // Relation 0 shows the subscribe style with white text, 1 shows the subscribed style
            // with grey text and remind icon, and any other value hides the button.
            switch (relation) {
                case 0:
                    updateTvSubscription(R.drawable.bg_subscription_corner_state1, R.string.living_subscription, mSubscriptionDrawable, getResources().getColor(R.color.white));
                    break;
                case 1:
                    updateTvSubscription(R.drawable.bg_subscription_corner_state2, R.string.living_subscribed, mRemindDrawable, getResources().getColor(R.color.color_999999));
                    break;
                default:
                    mTvSubscription.setVisibility(View.GONE);
                    break;
            }
        });
        mLiveRoomViewModel.getTotalUserNum().observe(getViewLifecycleOwner(), (count) -> {
            // Any non-null count, including 0, makes the label visible; formatByComma adds digit
            // grouping.
            mTvUserNum.setVisibility(View.VISIBLE);
            mTvUserNum.setText(NumberFormatUtils.formatByComma(count));
        });
        mLiveRoomViewModel.getSignUpStatus().observe(getViewLifecycleOwner(), new Observer<MiniAppSingInfo>() {
            @Override
            public void onChanged(MiniAppSingInfo signUpStatus) {
                boolean needSign = signUpStatus.needSign();
                boolean needTips = signUpStatus.needTips();
                // The sign layout follows needSign; the tip inside it follows needTips only while
                // the layout is shown.
                mSingLayout.setVisibility(needSign ? View.VISIBLE : View.GONE);
                if (needSign) {
                    mSingTips.setVisibility(needTips ? View.VISIBLE : View.GONE);
                    // Clears every pending callback on mMainHandler so a newer status restarts the
                    // tip timer. For example, a tip shown at 0 s followed by another status at 2 s
                    // hides at 5 s, not 3 s.
                    mMainHandler.removeCallbacksAndMessages(null);
                    if (needTips) {
                        mMainHandler.postDelayed(() -> {
                            mSingTips.setVisibility(View.GONE);
                        }, 3000);
                    }
                }
            }
        });
        mLiveRoomViewModel.getVrModel().observe(getViewLifecycleOwner(), (model) -> {
            // The VR icon shows only for a non-null, non-zero VR model.
            mVrIcon.setVisibility(model != null && model != 0 ? View.VISIBLE : View.GONE);
        });
    }

    private void updateTvSubscription(int bg, int text, Drawable drawableLeft, int color) {
        mTvSubscription.setBackgroundResource(bg);
        mTvSubscription.setText(text);
        mTvSubscription.setCompoundDrawables(drawableLeft, null, null, null);
        mTvSubscription.setTextColor(color);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media_land_area;
    }

    @Override
    protected boolean isFit() {
        // The fit decision follows the player's full-screen flag.
        return mPlayerViewModel.isFullScreen();
    }

    @Override
    protected void showFullView() {
        super.showFullView();
        // Records overlay visibility in the player view model so other observers can react.
        mPlayerViewModel.setShowFullView(true);
    }

    @Override
    protected void hideFullView() {
        super.hideFullView();
        mPlayerViewModel.setShowFullView(false);
        // Hiding the overlay also closes the VR popup, since the popup is anchored to mVrIcon.
        dismissVrWindow();
    }

    @Override
    protected void showBarrageSetting() {
        // The overlay is hidden before the barrage dialog opens so the two do not overlap.
        hideArea();
        mBarrageDialog.show();
    }

    @Override
    protected void showSettingsView() {
        settingsPanelView.show();
        hideArea();
    }

    @Override
    protected void setLiveReplayVisible(int visibility) {
        super.setLiveReplayVisible(visibility);
        // While locked, the base class still records the new state but the replay layout stays
        // hidden; the unlock handler restores it from mIsReplayOpen.
        if (!mPlayerViewModel.isLock()) {
            mLiveReplayLayout.setVisibility(visibility);
        }
    }

    @Override
    protected void switchLiveReplay(boolean isChecked) {
        super.switchLiveReplay(isChecked);
        if (mIsReplayOpen) {
            // Only when replay is open does the toggle swap the "replay on" label for the
            // back-to-live control.
            mLiveReplayOn.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            mLiveReplayBack.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void adjustTimeLabel() {
        if (mIsReplayOpen) {
            // x starts as the seek track width without padding and becomes the thumb offset. For
            // example, width 1000 with padding 20 on each side gives 960; progress 30 of max 120
            // gives p = 0.25, so x = 240.
            int x = mLiveReplaySeekBar.getWidth() - mLiveReplaySeekBar.getPaddingLeft() - mLiveReplaySeekBar.getPaddingRight();
            int paddingLeft = mLiveReplaySeekBar.getPaddingLeft();
            float p = (float) mLiveReplaySeekBar.getProgress() / mLiveReplaySeekBar.getMax();
            x = (int) (x * p);
            if (mTimeLabel == null) {
                // The label is inflated once, lazily, and added to mMainContentView as a
                // RelativeLayout, which the ABOVE and ALIGN_LEFT rules referring to
                // live_replay_layout require.
                mTimeLabel = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.live_replay_label, null);
                mReplayTime = (TextView) mTimeLabel.findViewById(R.id.time_label);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.live_replay_layout);
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.live_replay_layout);
                // Centres the label over the thumb: 20 + 240 - width/2. A new label has not been
                // measured yet, so its width is 0 and 60dp is used instead, giving an offset of
                // 30dp.
                layoutParams.leftMargin = paddingLeft  + x - (mTimeLabel.getWidth() <= 0 ? DensityUtil.dip2px(getActivity(), 60) : mTimeLabel.getWidth()) / 2;
                mTimeLabel.setLayoutParams(layoutParams);

                ((RelativeLayout)mMainContentView).addView(mTimeLabel);
            } else {
                // Later calls reuse the label and only move its left margin.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTimeLabel.getLayoutParams();
                layoutParams.leftMargin = paddingLeft  + x - (mTimeLabel.getWidth() <= 0 ? DensityUtil.dip2px(getActivity(), 60) : mTimeLabel.getWidth()) / 2;
                mTimeLabel.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onPanelVisibilityChanged(boolean isVisible, View panel) {
        if (getMediaTouchView() != null){
            // Touches are off while any panel is visible and on again once one reports hidden.
            getMediaTouchView().setEnableTouch(!isVisible);
        }
        // 连麦弹窗显示时，隐藏控制栏
        if (isVisible && panel.getId() == linkMicLayoutLogic.getLinkMicLayout().getId()){
            // Only the link-mic panel hides the control bar here; showSettingsView already hides
            // it for the settings panel.
            hideArea();
        }
    }

    @Override
    public void onTouchIntercepted(){
        //触摸事件处理，如果已经显示了面板，就隐藏面板
        hideSettingsPanelView();
        // Both hides are attempted, since either panel may be the one open.
        linkMicLayoutLogic.hideLinkMicLayout();
    }


    @Override
    protected boolean handleSingleTapEvent(){
        // Returns whether a panel was closed; because of ||, the link-mic panel is tried only when
        // the settings panel was not showing.
        return hideSettingsPanelView() || linkMicLayoutLogic.hideLinkMicLayout();
    }

    /**
     * 获取连麦功能的组件实现类;
     *
     * @return 连麦功能的组件实现类;
     */
    public LinkMicLayoutLogic getLinkMicLayoutLogic() {
        return linkMicLayoutLogic;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //切换为竖屏时，关闭横屏下的面板和弹窗
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            settingsPanelView.setVisibility(View.GONE);
            linkMicLayoutLogic.hideLinkMicLayout();
            // The barrage dialog is landscape-only, so it is dismissed together with the panels.
            CommonUtils.dismissDialog(mBarrageDialog);
        }
    }

    public boolean hideSettingsPanelView(){
        // isShown is true only if the panel and all of its ancestors are visible, so a hidden
        // parent makes this return false.
        if (settingsPanelView.isShown()){
            settingsPanelView.hide();
            return true;
        }
        return false;
    }

    private MediaTouchView getMediaTouchView() {
        // Assumes the host activity is LiveActivity and returns its shared touch view.
        return ((LiveActivity)getActivity()).getMediaTouchView();
    }

    @Override
    public boolean isSettingsPanelViewShown() {
        // Null-checked because this can be queried before initView assigns the panel.
        return settingsPanelView != null && settingsPanelView.isShown();
    }

    /**
     * Delivered on the main thread by EventBus, so the panel can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBrightnessChanged(BrightnessUtils.OnBrightnessChangedEvent event){
        float brightness = event.getBrightness();
        if (settingsPanelView != null){
            settingsPanelView.onBrightnessChanged(brightness);
        }
    }

    @Override
    public void onVolumeChanged(int streamType, float volume){
        if (settingsPanelView != null){
            // Only the stream type is forwarded; the panel receives no volume value from here.
            settingsPanelView.onVolumeChanged(streamType);
        }
    }


    private void showVrPopupWindow() {
        // Each click builds a fresh popup wired to the live-room view model's sensor and
        // dual-model settings.
        mVrPopupWindow = new VRButtonLayout(getActivity());
        mVrPopupWindow.setVrModelListener(new VRButtonLayout.VRModelListener() {
            @Override
            public boolean isUseSensor() {
                // The boolean LiveData values are read on demand whenever the popup asks for the
                // current setting.
                return mLiveRoomViewModel.isUseSensor().getValue();
            }

            @Override
            public void setUserSensor(boolean userSensor) {
                mLiveRoomViewModel.setUseSensor(userSensor);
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
        // The x offset centres the popup over the icon: a 40px icon and 200px popup give -80. The
        // negative y offset lifts it above the icon by popup height, icon height and 10dp, because
        // showAsDropDown measures from the icon's bottom edge.
        mVrPopupWindow.showAsDropDown(mVrIcon, (mVrIcon.getWidth() - mVrPopupWindow.getPopupWidth()) / 2, -mVrPopupWindow.getPopupHeight() - mVrIcon.getHeight() - getActivity().getResources().getDimensionPixelSize(R.dimen.dp10), Gravity.START);
    }

    private void dismissVrWindow() {
        if (mVrPopupWindow != null) {
            mVrPopupWindow.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHideSignLayoutEvent(HideSignLayoutEvent event) {
        // Null-checked because the event can arrive when the bound view is not present.
        if (mSingLayout != null) {
            mSingLayout.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLinkMicStateChange(LinkMicStateChangeEvent event){
        if (settingsPanelView != null){
            // The settings radio group is disabled while link mic is active and enabled again when
            // it ends.
            settingsPanelView.setRadioGroupEnabled(!event.isLinkMicState);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the link-mic logic's event-bus registration when the fragment is destroyed.
        linkMicLayoutLogic.unRegisterEventBus();
    }
}
