/*
 * Hosts the live room's interaction panel: a grid of entries and a tabbed pager of mini-app
 * panels, kept in step with the activity-scoped MiniAppViewModel list and the link-mic state. The
 * constructor inflates the layout, binds the views and builds both adapters before initData
 * attaches its LiveData observers, so the adapters exist when the first values arrive. Event-bus
 * events received while the view is attached switch between grid and pager or hide the view, and
 * full-screen changes resize it.
 */
package com.dallevex.magics.live.miniapp;

import android.app.Fragment;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.commonui.TimeOutProgressDialogProxy;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.live.event.ChangeOrientationEvent;
import com.dallevex.magics.live.event.ShowMiniAppEvent;
import com.dallevex.magics.live.linkmic.LinkMicBtnClickEvent;
import com.dallevex.magics.live.newplayer.PlayerViewModel;
import com.dallevex.magics.live.widget.MediaTouchView;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.Singleton;
import com.dallevex.oak.miniapp.container.AbsMiniAppPanelContainer;
import com.dallevex.oak.miniapp.impl.internal.MiniAppStateManager;
import com.dallevex.oak.miniapp.listener.OnMiniAppLoadListener;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MiniAppContainerView extends RelativeLayout {

    /**
     * Cast from the constructor's context, so this view can only be created with a
     * FragmentActivity; it scopes both view models and all LiveData observers.
     */
    public FragmentActivity     mContext;
    private TimeOutProgressDialogProxy  mDialogProxy;
    /**
     * Copy of the latest non-null mini-app list; the pager's count, fragments and tab titles all
     * read from it by position.
     */
    List<MiniAppInfo>           mMiniAppInfoList       = new ArrayList<>();
    LegacyFragmentPagerAdapter  mFragmentStateAdapter;
    InteractionAdapter          mGridAdapter;
    @BindView(R.id.grid_miniapp)            GridView mGridMiniapp;
    @BindView(R.id.viewpager_miniapp)       ViewPager mViewpagerMiniapp;
    @BindView(R.id.tab_miniapp)             TabLayout mTabMiniapp;
    @BindView(R.id.layout_grid_container)   View mLayoutGrid;
    @BindView(R.id.layout_fragment_container) View mLayoutFragmentContainer;
    TabLayoutMediator                       mTabLayoutMediator;
    MiniAppViewModel                        mMiniAppViewModel;
    /**
     * Shorter side of the display, used as the view's width in full-screen mode.
     */
    int mScreenWidth;
    /**
     * Anchor id of the original BELOW rule, recorded on the first non-full-screen call; 0 means it
     * has not been recorded yet.
     */
    int mBelowRuleId;

    private static int getScreenWidth(Context context) {
        // Takes the smaller of width and height, so the value is the portrait width even in
        // landscape; for a 2340x1080 display it yields 1080.
        return Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
    }

    public MiniAppContainerView(@NonNull Context context) {
        this(context, null);
    }

    public MiniAppContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniAppContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A context that is not a FragmentActivity throws ClassCastException here.
        mContext = (FragmentActivity) context;
        // Inflating first gives ButterKnife the child views to bind in initView, and initView must
        // build the adapters before initData's observers can deliver a list into them.
        LayoutInflater.from(context).inflate(R.layout.layout_miniapp_container, this, true);
        initView();
        initData();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach pairs with registering on attach, so events reach this view only
        // while it is in a window.
        EventBusManager.unRegister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }


    private void initView() {
        ButterKnife.bind(this);
        mScreenWidth = getScreenWidth(mContext);
        mGridAdapter = new InteractionAdapter(getContext());
        mGridMiniapp.setAdapter(mGridAdapter);
        // Reads the requested orientation at click time; any value other than
        // SCREEN_ORIENTATION_PORTRAIT, including unspecified, counts as landscape.
        mGridMiniapp.setOnItemClickListener((adapterView, view, i, l) -> {
            boolean isPortrait = false;
            if (mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                isPortrait = true;
            }
            // 1: mini app, 2: link mic
            switch (mGridAdapter.getItem(i).getInteractionType()) {
                case 2:
                    // Hides the whole container before handing the link-mic request off through
                    // the event bus.
                    setVisibility(View.GONE);
                    EventBusManager.post(new LinkMicBtnClickEvent(isPortrait));
                    break;
                case 1:
                    if (!isPortrait) {
                        // Mini-app panels are shown in portrait, so a click made in landscape
                        // first asks for an orientation change.
                        EventBusManager.post(new ChangeOrientationEvent(true));
                    }
                    // With link mic open the grid holds one more entry than the pager, so grid
                    // position i maps to page i - 1; for example, grid item 3 opens page 2.
                    mViewpagerMiniapp.setCurrentItem(mGridAdapter.isOpenLinkMic() ? i - 1 : i);
                    mLayoutGrid.setVisibility(GONE);
                    mLayoutFragmentContainer.setVisibility(VISIBLE);
                    break;
            }

        });
        // Pages are built on demand: getItem marks the app visible in the state manager, asks the
        // mini-app UI for a panel and hooks up the shared load listener, so loading shows and
        // hides the progress dialog.
        mFragmentStateAdapter = new LegacyFragmentPagerAdapter(mContext.getFragmentManager()) {
            @Override
            public int getCount() {
                return mMiniAppInfoList.size();
            }

            @Override
            public Fragment getItem(int position) {
                MiniAppStateManager.getInstance().setVisibleChanged(mMiniAppInfoList.get(position), true);
                AbsMiniAppPanelContainer miniAppPanel = Singleton.getMiniApp().getMiniAppUI().createMiniAppPanel(mMiniAppInfoList.get(position));
                if (miniAppPanel != null) {
                    miniAppPanel.setOnMiniAppLoadListener(mOnMiniAppLoadListener);
                }
                return miniAppPanel;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return MiniAppUtil.getMiniAppName(mMiniAppInfoList.get(position));
            }
        };
        mViewpagerMiniapp.setAdapter(mFragmentStateAdapter);
        // Tabs take their titles from getPageTitle, which falls back to a fixed name through
        // MiniAppUtil.
        mTabMiniapp.setupWithViewPager(mViewpagerMiniapp);

    }

    private void initData() {
        // Activity-scoped, so every view in the same activity shares this instance and its list.
        mMiniAppViewModel = new ViewModelProvider(mContext).get(MiniAppViewModel.class);
        mMiniAppViewModel.getMiniAppList().observe(mContext, new Observer<List<MiniAppInfo>>() {
            @Override
            public void onChanged(@Nullable List<MiniAppInfo> miniAppInfos) {
                // A null list leaves the current pages and grid unchanged; otherwise the pager is
                // refreshed first and the grid is rebuilt with the current link-mic flag, which is
                // false outside LiveActivity.
                if (miniAppInfos != null) {
                    mMiniAppInfoList.clear();
                    mMiniAppInfoList.addAll(miniAppInfos);
                    mFragmentStateAdapter.notifyDataSetChanged();
                    boolean isOpenLinkMic = mContext instanceof LiveActivity ? ((LiveActivity)mContext).isOpenLinkMic() : false;
                    mGridAdapter.setMiniApps(miniAppInfos, isOpenLinkMic);
                }
            }
        });
        initFullScreenObserve();
        // Later link-mic changes are pushed into the grid through openLinkMic; this observer is
        // set up only when the activity exposes that LiveData.
        if (mContext instanceof LiveActivity && ((LiveActivity)mContext).getIsOpenLinkMic() != null) {
            ((LiveActivity)mContext).getIsOpenLinkMic().observe(mContext, this::openLinkMic);
        }
    }

    public void initFullScreenObserve() {
        PlayerViewModel playerViewModel = new ViewModelProvider(mContext).get(PlayerViewModel.class);

        playerViewModel.isFullScreenLiveData().observe(mContext, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFullScreen ) {

                // setScreenMode casts and edits the current layout params, so when none are
                // assigned yet the call is deferred to a later main-thread turn through post.
                if(getLayoutParams() == null) {
                    // 第一次进入直播间initFullScreenObserve 回调时getLayoutParams 为null。
                    post(() -> setScreenMode(isFullScreen));
                } else {
                    setScreenMode(isFullScreen);
                }
            }
        });
    }

    private void openLinkMic(Boolean open){
        // Null values are ignored, so the grid keeps its last link-mic state.
        if (open == null){
            return;
        }
        mGridAdapter.setOpenLinkMicState(open);

    }

    public void setScreenMode(boolean isFullScreen) {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        // Full screen pins the width to the short side and drops the BELOW anchor; otherwise the
        // view spans its parent and is anchored again under the recorded view.
        if(isFullScreen){
            layoutParams.width = mScreenWidth;
            layoutParams.removeRule(RelativeLayout.BELOW);
        }else{
            layoutParams.width = LayoutParams.MATCH_PARENT;
            // 首次记录原有的 below 规则
            if (mBelowRuleId == 0){
                mBelowRuleId = getRule(layoutParams, BELOW);
            }
            layoutParams.addRule(RelativeLayout.BELOW,  mBelowRuleId);
        }
        invalidate();
    }

    private int getRule(LayoutParams layoutParams, int below) {
        // getRule(int) exists from API 23 on; earlier versions read the same verb slot from the
        // getRules() array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return layoutParams.getRule(below);
        }else{
            return layoutParams.getRules()[below];
        }
    }

    //----------------- 事件监听 ---------------------------------------------------


    /**
     * 单击隐藏小程序
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSingleTapEvent(MediaTouchView.OnSingleTapEvent e) {
        setVisibility(View.GONE);
    }

    /**
     * 显示小程序入口
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowMiniAppEvent(ShowMiniAppEvent e) {
        setVisibility(View.VISIBLE);
        // A non-negative index opens that page directly, so 0 shows the first mini app; a negative
        // index shows the entry grid instead.
        if (e.index >= 0){
            mLayoutGrid.setVisibility(GONE);
            mLayoutFragmentContainer.setVisibility(VISIBLE);
            mViewpagerMiniapp.setCurrentItem(e.index);
        }else{
            mLayoutGrid.setVisibility(VISIBLE);
            mLayoutFragmentContainer.setVisibility(GONE);

        }
    }



    //------------------- 小程序加载对话框 ----------------------------------------------------------
    OnMiniAppLoadListener mOnMiniAppLoadListener = new OnMiniAppLoadListener() {
        @Override
        public void onMiniAppLoadStarted() {
            // The dialog is created on the first load start and reused by every later load.
            if (mDialogProxy == null) {
                mDialogProxy = new TimeOutProgressDialogProxy(mContext, mContext.getString(R.string.zx_loading), 20000L, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        return Unit.INSTANCE;
                    }
                });
            }
            mDialogProxy.showProgressing();
        }

        @Override
        public void onMiniAppLoadFinished() {
            // Finishing and failing both only dismiss the dialog, and only if a load has started
            // before.
            if (mDialogProxy != null) {
                mDialogProxy.dismissProgressing();
            }
        }

        @Override
        public void onMiniAppLoadFailed(String reason) {
            if (mDialogProxy != null) {
                mDialogProxy.dismissProgressing();
            }
        }
    };
}
