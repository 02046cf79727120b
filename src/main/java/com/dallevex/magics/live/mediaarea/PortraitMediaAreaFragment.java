/*
 * Portrait overlay for the live room: a top bar with the anchor's avatar, nickname, subscription
 * button and online count, plus a mini-app button and a settings panel. onCreateView inflates the
 * layout, binds the annotated views, creates the barrage and chat helpers, and then registers
 * LiveData observers tied to the view lifecycle. These observers are fed by view models scoped to
 * the activity. Two observers together decide whether the mini-app button is visible: one watches
 * the mini-app list and the other the activity's link-mic flag, and hasMiniAppInfos carries the
 * list result between them. Back presses go to the chat helper.
 */
package com.dallevex.magics.live.mediaarea;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.live.R;
import com.dallevex.magice.util.BackHandlerHelper;
import com.dallevex.magice.util.BrightnessUtils;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.ViewUtil;
import com.dallevex.magice.util.format.NumberFormatUtils;
import com.dallevex.magice.util.statusbar.StatusbarUtils;
import com.dallevex.magics.base.BaseVideoFragment;
import com.dallevex.magics.base.CommonUtils;
import com.dallevex.magics.homepage.api.IHomeModule;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.live.LiveRoomViewModel;
import com.dallevex.magics.live.LiveUtils;
import com.dallevex.magics.live.miniapp.MiniAppContainerView;
import com.dallevex.magics.live.miniapp.MiniAppViewModel;
import com.dallevex.magics.live.widget.BottomSettingsPanelView;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.mint.manager.BarrageLayoutLogic;
import com.dallevex.magics.mint.manager.ChatLayoutLogic;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.brisaria.social.share.ShareParams;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class PortraitMediaAreaFragment extends BaseVideoFragment implements BackHandlerHelper.FragmentBackHandler {

    private View mRootView;
    private BottomSettingsPanelView settingsPanelView;

    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.anchor_avatar)
    CircleImageView anchorAvatar;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.btn_subscrition)
    Button btnSubscrition;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.online_user)
    TextView onlineUser;
    @BindView(R.id.layout_avatar)
    RelativeLayout layoutAvatar;
    @BindView(2131427521)
    ImageView mIvMiniapp;

    private BarrageLayoutLogic barrageLayoutLogic;

    private ChatLayoutLogic chatLayoutLogic;

    protected LiveRoomViewModel mLiveRoomViewModel;
    MiniAppViewModel mMiniAppViewModel;

    /**
     * Remembers whether the last mini-app list was non-empty, so the link-mic observer does not
     * hide the button while mini apps exist.
     */
    private boolean hasMiniAppInfos;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_portrait_media_area, container, false);
        ButterKnife.bind(this, mRootView);
        initView();
        initData();
        return mRootView;
    }

    private void initView() {
        barrageLayoutLogic = new BarrageLayoutLogic(getActivity(), mRootView);
        chatLayoutLogic = new ChatLayoutLogic(getActivity(), mRootView);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        // Moves the top bar below the status bar by the status bar height plus the sw_5dp
        // dimension. For example, 24px plus 10px gives a 34px top margin.
        layoutParams.topMargin = StatusbarUtils.getStatusBarHeight(getContext()) + getResources().getDimensionPixelSize(R.dimen.sw_5dp);
        topBar.setLayoutParams(layoutParams);

        // Tapping the overlay background closes the mini-app container if the activity is showing
        // one.
        mRootView.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof LiveActivity) {
                MiniAppContainerView miniAppContainerView = ((LiveActivity) getActivity()).getMiniAppContainer();
                if (miniAppContainerView != null && miniAppContainerView.getVisibility() == View.VISIBLE) {
                    miniAppContainerView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData() {
        // requireNonNull throws if the fragment has no activity. The view model is scoped to the
        // activity, so anything requesting it from that activity gets the same instance.
        mLiveRoomViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(LiveRoomViewModel.class);
        mLiveRoomViewModel.getRelation().observe(getViewLifecycleOwner(), relation -> {
            // A relation of 1 selects the button and shows the subscribed label; any other value
            // shows the subscribe label.
            btnSubscrition.setSelected(relation == 1);
            btnSubscrition.setText(relation == 1 ? "已订阅" : "订阅");
        });
        mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().observe(getViewLifecycleOwner(), rsp -> {
            if (rsp != null && rsp.tAnchor != null) {
                nickName.setText(rsp.tAnchor.sNick);
                // The avatar skips both the memory cache and the disk cache, so it is loaded fresh
                // on every update. A custom target sets the resulting drawable on the view.
                Glide.with(anchorAvatar).load(rsp.tAnchor.sAvatarUrl).placeholder(R.drawable.default_avatar).skipMemoryCache(true).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        anchorAvatar.setImageDrawable(resource);
                    }
                });
            }
        });
        mLiveRoomViewModel.getTotalUserNum().observe(getViewLifecycleOwner(), integer -> {
            onlineUser.setText("人气:" + NumberFormatUtils.formatByComma(integer));
        });

        mMiniAppViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(MiniAppViewModel.class);
        // A non-empty list always shows the button. An empty or null list hides it only when the
        // link-mic button is not showing.
        mMiniAppViewModel.getMiniAppList().observe(getViewLifecycleOwner(), miniAppBeans -> {
            if (miniAppBeans != null && miniAppBeans.size() > 0) {
                hasMiniAppInfos = true;
                mIvMiniapp.setVisibility(View.VISIBLE);
            } else {
                hasMiniAppInfos = false;
                //如果支持互动的按钮显示了，就不能隐藏
                if (((LiveActivity) getActivity()).getIsOpenLinkMic() != null) {
                    Boolean showLinkMic = ((LiveActivity) getActivity()).getIsOpenLinkMic().getValue();
                    if (showLinkMic == null || !showLinkMic) {                   //互动的话题按钮也没有显示出来,需要隐藏
                        mIvMiniapp.setVisibility(View.GONE);
                    }
                } else {
                    mIvMiniapp.setVisibility(View.GONE);
                }
            }
        });

        // The link-mic flag shows the button only for logged-in users. Any other value hides it,
        // unless the last mini-app list was non-empty.
        if (getActivity() instanceof LiveActivity && ((LiveActivity) getActivity()).getIsOpenLinkMic() != null) {
            ((LiveActivity) getActivity()).getIsOpenLinkMic().observe(getViewLifecycleOwner(), aBoolean -> {
                if (aBoolean != null && aBoolean && ServiceCenter.getService(ILoginModule.class).isLogin()) {
                    mIvMiniapp.setVisibility(View.VISIBLE);
                } else {
                    if (!hasMiniAppInfos) {
                        mIvMiniapp.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    protected void share(ShareParams.Type type) {
        LiveUtils.share(getActivity(), type, mLiveRoomViewModel);
    }

    @Override
    protected boolean isLandscapeLayout() {
        return false;
    }

    @Override
    protected String getShareUrl() {
        return LiveUtils.getShareUrl(mLiveRoomViewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the helpers' event-bus registrations when the fragment is destroyed.
        barrageLayoutLogic.unRegisterEventBus();
        chatLayoutLogic.unRegisterEventBus();
    }

    @Override
    protected boolean needRegisterEventBus() {
        // onBrightnessChanged below is an event-bus subscriber, so this fragment asks to be
        // registered.
        return true;
    }

    @OnClick(R.id.btn_subscrition)
    public void onSubscribe() {
        ViewUtil.setClickInterval(btnSubscrition);
        // A logged-out user gets a toast and is sent to login. Only a logged-in user toggles the
        // relation through the view model.
        if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
            ToastUtil.showToast("请先登录");
            if (getActivity() != null) {
                ServiceCenter.getService(ILoginModule.class).toLogin(getActivity());
            }
        } else {
            mLiveRoomViewModel.changeRelation();
        }
    }

    @OnClick(R.id.iv_close_screen)
    public void onClose() {
        if (getActivity() != null) {
            ((LiveActivity) getActivity()).onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns whatever the chat helper reports for this back press.
        return chatLayoutLogic.onBackPressed();
    }

    @OnClick(R.id.iv_more)
    public void onMoreBtnClick() {
        ViewUtil.setClickInterval(ivMore);
        if (getActivity() != null) {
            // Each tap creates a new panel, and the field keeps the latest one, which brightness
            // and volume updates are forwarded to.
            settingsPanelView = new BottomSettingsPanelView(getActivity());
            settingsPanelView.show();
        }
    }

    /**
     * 监听亮度变化
     *
     * @param event 亮度变化事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBrightnessChanged(BrightnessUtils.OnBrightnessChangedEvent event) {
        float brightness = event.getBrightness();
        // Events that arrive before any panel has been opened are dropped.
        if (settingsPanelView != null) {
            settingsPanelView.onBrightnessChanged(brightness);
        }
    }

    @Override
    public boolean isSettingsPanelViewShown() {
        // Reports on the most recently created panel only.
        return CommonUtils.isDialogShowing(settingsPanelView);
    }

    @Override
    public void onVolumeChanged(int volume, float ratio) {
        if (settingsPanelView != null) {
            settingsPanelView.onVolumeChanged(volume);
        }
    }

    @OnClick(R.id.layout_avatar)
    public void onAvatarLayoutClick() {
        ViewUtil.setClickInterval(layoutAvatar);
        // Opens the anchor's profile only once anchor info is loaded; before that the tap does
        // nothing.
        if (getActivity() != null && mLiveRoomViewModel.getAnchorInfo() != null) {
            ServiceCenter.getService(IHomeModule.class).toProfile(getActivity(),
                    mLiveRoomViewModel.getAnchorInfo().lUid);
        }
    }
}
