/*
 * Drives the beauty entry of a live room. It sets up the entry red dot, shows a one-time guide
 * popup beside the entry button, and opens the beauty menu dialog, whose item clicks go to the
 * face service or to the two callbacks. The activity and views are held weakly and rechecked
 * before use, and the activity-side Callback is cleared in onDestroy. onResume posts a delayed APM
 * report and showBeautifyGuideTips posts a delayed popup dismissal, both on the shared main
 * handler, and onDestroy removes both. onShowBeautify saves the menu configs so later item clicks
 * can read them.
 */
package com.dallevex.live.beauty.provider.manager;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.auk.ArkValue;
import com.duowan.live.impl.channeltype.BeautyChannelTypeHelper;
import com.duowan.live.helper.BeautyPanelBean;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.one.util.ToastUtil;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.beauty.provider.BeautyOption;
import com.dallevex.live.beauty.provider.R;
import com.dallevex.live.beauty.provider.api.IBeautyCallback;
import com.dallevex.live.beauty.provider.iinterface.IBeauty;
import com.dallevex.live.beauty.provider.view.BeautifyGuidePopMenu;
import com.dallevex.live.beauty.provider.view.BeautifyMenuLayout;
import com.dallevex.live.gesture.api.IGestureService;
import com.dallevex.live.service.IManager;
import com.dallevex.live.service.ServiceCenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 美颜管理类
 */
public class BeautyManager extends IManager implements IBeauty {

    /**
     * BEAUTIFY_ID is the parent red-dot id set on the entry view; the other two are child ids the
     * constructor may add.
     */
    public static final int BEAUTIFY_ID = 1;//美化
    public static final int VIRTUAL_ID = 14;//虚拟主播
    public static final int THEME_ID = 15;//游戏主题红点

    private static final String TAG = "BeautyManager";

    private WeakReference<FragmentActivity> mActivity;
    /**
     * Cleared in onDestroy; every later use checks it for null.
     */
    private Callback mCallback;
    /**
     * May be null after the three-argument constructor; onShowBeautify returns early without it,
     * so the menu listener only runs with it present.
     */
    private IBeautyCallback mIBeautyCallback;
    private BeautyOption mOption;
    public interface Callback {
        /**
         * 美颜面板关闭
         */
        void onBeautifyDismiss(boolean normalClose);

        /**
         * 展示手势魔法
         *
         * @return 是否展示 true 展示
         */
        boolean showGestureMagic();

        /**
         * 是否需要展示手势魔法入口
         *
         * @return true 展示
         */
        boolean isShowGestureMagicEntrance();

        /**
         * 展示虚拟主播
         * @return 是否展示 true 展示
         */
        boolean showVirtual();

        /**
         * 展示智能助手
         * @return 是否展示
         */
        boolean showSmartAssist();

        /**
         * 展示美颜特效tips
         * @param isShowGiftCount 是否房间礼物区域UI
         */
        void showBeautyTips(boolean isShowGiftCount);
    }

    /**
     * Non-null only while the guide popup is shown; dismissal and onDestroy reset it.
     */
    private BeautifyGuidePopMenu mBeautifyGuidePopMenu;

    /**
     * Saved by onShowBeautify and read by onClickBeauty for the exposure, face-detect, preview and
     * HD flags it passes to the face service.
     */
    private LiveBeautyControl.BeautifyMenuLayoutConfig mMenuLayoutConfig;

    private LiveBeautyControl.BeautifyMenuShowConfig menuShowConfig;
    private BeautyPanelBean beautyPanelBean;

    /**
     * Passes no IBeautyCallback, so setIBeautyCallback must supply one before the menu can open.
     */
    public BeautyManager(FragmentActivity activity, BeautyOption beautyOption,
                         Callback callback) {
        this(activity, beautyOption, callback, null);
    }

    public BeautyManager(FragmentActivity activity, BeautyOption beautyOption,
                         Callback callback, IBeautyCallback iBeautyCallback) {
        this.mOption = beautyOption;
        mActivity = new WeakReference<>(activity);
        mCallback = callback;
        mIBeautyCallback = iBeautyCallback;
        // Red dots are set up only if a red-dot view was given. THEME_ID is always a child. For
        // example, cast live adds VIRTUAL_ID and 17, giving three child ids.
        if (beautyOption.mIvToolBeautyTip.get() != null) {
            List<Integer> redDotIds = new ArrayList<>();
            redDotIds.add(THEME_ID);
            if (BeautyChannelTypeHelper.isHuwaiLive(BeautyPanelManager.getInstance().getGameId()) || beautyOption.isCastLive) {
                redDotIds.add(VIRTUAL_ID);
            }
            if(beautyOption.isCastLive){
                redDotIds.add(17);
            }
            beautyOption.mIvToolBeautyTip.get().setRedDotId(BEAUTIFY_ID, redDotIds);
        }
    }


    public void setIBeautyCallback(IBeautyCallback iBeautyCallback) {
        mIBeautyCallback = iBeautyCallback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both reports run on every onCreate, but only if an IBeautyCallback was supplied at
        // construction or set before onCreate.
        if (mIBeautyCallback != null) {
            mIBeautyCallback.reportGestureMagic();
        }

        if (mIBeautyCallback != null) {
            mIBeautyCallback.reportImageLive();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume posts another run five seconds later; removeCallbacks in onDestroy clears
        // every pending one.
        ArkValue.gMainHandler.postDelayed(mStartLiveReportApmRunnable, APM_RUNNABLE_TIME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing both runnables keeps a pending popup dismissal or APM report from running after
        // teardown.
        ArkValue.gMainHandler.removeCallbacks(mDismissRunnable);
        ArkValue.gMainHandler.removeCallbacks(mStartLiveReportApmRunnable);
        if (mBeautifyGuidePopMenu != null) {
            mBeautifyGuidePopMenu.dismiss();
            mBeautifyGuidePopMenu = null;
        }
        mCallback = null;

        // The gesture magic usage report is sent once on teardown, if that service is registered.
        IGestureService gestureService = ServiceCenter.instance().getService(IGestureService.class);
        if (gestureService != null) {
            gestureService.useGestureMagicReport();
        }
    }


    @Override
    public void showBeautifyGuideTips(int delayTime) {
        IFaceService service = ServiceCenter.instance().getService(IFaceService.class);
        if(service == null) {
            return;
        }

        // The guide is one-time: the flag is cleared before the activity and button checks, so a
        // missing view still uses it up without showing the popup.
        if (!service.isBeautifyNew()) {
            return;
        }
        service.setBeautifyNew(false);

        if ((mActivity == null || mActivity.get() == null) || mOption.mBtnToolBeauty
                .get() == null) {
            return;
        }
        mBeautifyGuidePopMenu = new BeautifyGuidePopMenu(mActivity.get(), BeautyPanelManager.getInstance().isLandscape());
        // The second argument is true in portrait; mDismissRunnable closes the popup after
        // delayTime milliseconds.
        mBeautifyGuidePopMenu.show(mOption.mBtnToolBeauty.get(),!BeautyPanelManager.getInstance().isLandscape());
        ArkValue.gMainHandler.postDelayed(mDismissRunnable, delayTime);
    }

    private Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissBeautifyGuideMenuPop();
        }
    };

    private Runnable mStartLiveReportApmRunnable = new Runnable() {
        @Override
        public void run() {
            startLiveReportApm();
        }
    };

    /**
     * 5000 milliseconds between onResume and the APM report.
     */
    private static final int APM_RUNNABLE_TIME = 5 * 1000;

    @Override
    public void dismissBeautifyGuideMenuPop() {
        if (mBeautifyGuidePopMenu != null) {
            mBeautifyGuidePopMenu.dismiss();
            mBeautifyGuidePopMenu = null;
        }
    }

    public void onShowBeautify(LiveBeautyControl.BeautifyMenuLayoutConfig config, final BeautyPanelBean beautyPanelBean, LiveBeautyControl.BeautifyMenuShowConfig menuShowConfig) {

        IFaceService service = ServiceCenter.instance().getService(IFaceService.class);

        if(service == null){
            return;
        }

        FragmentActivity activity = null;
        if(mActivity != null){
            activity =  mActivity.get();
        }
        // Without an activity or IBeautyCallback the menu stays closed and the guide flag is left
        // unchanged.
        if (activity == null || mIBeautyCallback == null) {
            return;
        }

        if (mOption.mBtnToolBeauty.get() == null) {
            return;
        }

        // Opening the menu closes the guide popup and marks the guide as seen, so
        // showBeautifyGuideTips will not show it later.
        dismissBeautifyGuideMenuPop();
        service.setBeautifyNew(false);
        mMenuLayoutConfig = config;
        this.menuShowConfig = menuShowConfig;
        this.beautyPanelBean = beautyPanelBean;

        FragmentManager fm = activity.getSupportFragmentManager();
        // Each open creates a new LiveBeautyControl and a new listener, so showBackground starts
        // true for every menu.
        LiveBeautyControl liveBeautyMgr = new LiveBeautyControl();
        liveBeautyMgr.showBeautyMenuDialog(fm, config, beautyPanelBean, null, menuShowConfig, getBeautifyListener());
        // Opening the menu consumes the red dot on the entry.
        if (mOption.mIvToolBeautyTip.get() != null) {
            mOption.mIvToolBeautyTip.get().consumeByClick();
        }
    }

    @Override
    public void onBeautyToolBtnClick(LiveBeautyControl.BeautifyMenuLayoutConfig config, BeautyPanelBean beautyPanelBean, LiveBeautyControl.BeautifyMenuShowConfig menuShowConfig, String activityName) {
        // The click is reported before the checks in onShowBeautify, so it is counted even if the
        // menu does not open.
        Report.event("zs/click/live/beautify", "助手/点击/直播间/美化");
        onShowBeautify(config, beautyPanelBean, menuShowConfig);
    }

    private BeautifyMenuLayout.Listener getBeautifyListener() {
        return new BeautifyMenuLayout.Listener() {

            // Stays true unless an item opens another panel, and onDismiss passes it on as
            // normalClose. For example, a beauty tap that passes every check sets it false, so a
            // later dismiss reports false unless mustDisableByClickOnBgArea is true.
            private boolean showBackground = true;

            @Override
            public void onDismiss(boolean mustDisableByClickOnBgArea) {
                if (mCallback != null) {
                    mCallback.onBeautifyDismiss(mustDisableByClickOnBgArea || showBackground);
                }
            }

            @Override
            public void onClickBeauty() {
                if (mActivity == null || mActivity.get() == null) {
                    return;
                }

                // The checks run in order: activity, virtual model, then canOpen; showBackground
                // changes only after all three pass.
                if (mIBeautyCallback.isVirtualModelLiving()) {
                    return;
                }

                if (!mIBeautyCallback.canOpen("beauty", true)) {
                    return;
                }

                showBackground = false;
                Report.event("zs/click/live/beauty", "助手/点击/直播间/美颜");
                IFaceService service = ServiceCenter.instance().getService(IFaceService.class);

                // Landscape passes the face-detect flag, while portrait passes the HD flag
                // instead.
                if (BeautyPanelManager.getInstance().isLandscape()) {
                    if (service != null) {
                        service.showLandBeautyDialog(mActivity.get().getSupportFragmentManager(),
                                mMenuLayoutConfig.enableExposureCompensation, mMenuLayoutConfig.enableFaceDetect, mMenuLayoutConfig.isLivePreviewMode);
                    }
                } else if (service != null) {
                    service.showPortBeautyDialog(mActivity.get().getSupportFragmentManager(), mMenuLayoutConfig.enableExposureCompensation,
                            mMenuLayoutConfig.isLivePreviewMode, mMenuLayoutConfig.enableHdMode);
                }
            }

            @Override
            public void onClickEffect() {
                if(mOption == null || mOption.mBtnToolBeauty == null || mOption.mBtnToolBeauty.get() == null) {
                    return;
                }
                if (mIBeautyCallback.isVirtualModelLiving()) {
                    return;
                }
                // Image live only shows a toast and keeps showBackground unchanged.
                if (mIBeautyCallback.isImageLive()) {
                    ToastUtil.get().setType(1).showToast(ArkValue.gContext.getString(R.string.hyzs_img_live_open_tip));
                    return;
                }
                // Set before the activity check, so a lost activity still counts as a handled
                // click.
                showBackground = false;

                if (mActivity == null || mActivity.get() == null) {
                    return;
                }

                Report.event("zs/click/live/special effects/entrance", "助手/点击/直播间/特效/入口");
                mIBeautyCallback.showAIWidgetDialogFragment(mActivity.get());
            }

            @Override
            public void onClickMaterial() {
                // This item alone uses the 3D virtual model check, with true passed as its
                // argument.
                if (mIBeautyCallback.is3DVirtualModelLiving(true)) {
                    return;
                }

                if (!mIBeautyCallback.canOpen("material", true)) {
                    return;
                }
                showBackground = false;
                if (mActivity == null || mActivity.get() == null) {
                    return;
                }
                Report.event("zs/click/live/material", "助手/点击/直播间/素材");
                // The gift-count flag from BeautyOption decides whether the material screen shows
                // gift counts.
                mIBeautyCallback.startTextWidgetActivity((Activity) mActivity.get(), mOption.isShowGiftCount);
            }

            @Override
            public void onClickGestureMagic() {
                if (mIBeautyCallback.isVirtualModelLiving()) {
                    return;
                }

                if (!mIBeautyCallback.canOpen("gesture", true)) {
                    return;
                }

                if (mCallback != null) {
                    // A true result means the gesture panel opened, so closing the menu is not
                    // reported as normal; with no Callback, showBackground keeps its value.
                    showBackground = !mCallback.showGestureMagic();
                }
            }

            @Override
            public void onClickVirtual() {
                if (mCallback != null) {
                    // Same rule as gesture magic: a true result from showVirtual marks the close
                    // as not normal.
                    showBackground = !mCallback.showVirtual();
                }
            }

            @Override
            public void onClickSmartAssist() {
                if (mCallback != null) {
                    // Same rule again: a true result from showSmartAssist marks the close as not
                    // normal.
                    showBackground = !mCallback.showSmartAssist();
                }
            }


        };
    }

    /**
     * Runs on the main handler five seconds after a resume and is skipped if the face service is
     * absent.
     */
    private void startLiveReportApm() {
        IFaceService service = ServiceCenter.instance().getService(IFaceService.class);
        if(service != null){
            service.reportAPM();
        }
    }

    /**
     * Does nothing for either camera facing.
     */
    @Override
    public void onMirrorSwitch(boolean isFront) {
    }
}
