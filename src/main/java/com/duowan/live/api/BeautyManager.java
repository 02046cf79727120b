/*
 * Drives the live-room beauty entry: the constructor sets up the red dot on the tip view, onCreate
 * reports feature use and current beauty levels, and a tool-button click opens the beauty menu
 * dialog. The menu's listener sends each item to a beauty dialog, the effects dialog, the material
 * screen or the host Callback. Views come through weak references in BeautyOption, so each path
 * checks that they still exist before use. The first-run guide popup shows only while
 * ChannelBeautyConfig reports it new, and it closes on a delayed main-handler task, when the menu
 * opens, or in onDestroy.
 */
package com.duowan.live.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.auk.ArkValue;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.duowan.live.beautify.BeautifyGuidePopMenu;
import com.duowan.live.beautify.view.BeautifyMenuLayout;
import com.duowan.live.beauty.BeautyService;
import com.duowan.live.beauty.R;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.impl.channeltype.BeautyChannelTypeHelper;
import com.duowan.live.helper.BeautyPanelBean;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.manager.LiveBeautyControl;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.util.BeautyKeyHelper;
import com.dallevex.live.beauty.base.report.BeautifyAPMCode;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.service.IManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeautyManager extends IManager implements IBeauty {

    /**
     * These are red-dot ids. BEAUTIFY_ID is passed as the tip view's id, and THEME_ID, plus
     * VIRTUAL_ID in some live types, go in the list passed with it to setRedDotId.
     */
    public static final int BEAUTIFY_ID = 1;
    public static final int THEME_ID = 15;
    public static final int VIRTUAL_ID = 14;
    private static final String TAG = "BeautyManager";
    /**
     * showBeautifyGuideTips posts this with a delay, and onDestroy removes it so it cannot run
     * after teardown.
     */
    private Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissBeautifyGuideMenuPop();
        }
    };
    /**
     * Weak, so the manager does not keep the activity alive; each use calls get() and returns
     * early on null.
     */
    private WeakReference<FragmentActivity> mActivity;
    private BeautifyGuidePopMenu mBeautifyGuidePopMenu;//美化菜单弹窗
    private Callback mCallback;
    private BeautyOption mOption;
    /**
     * Saved by onShowBeautify and read by the beauty item's click handler, so that handler depends
     * on a menu having been shown first.
     */
    private LiveBeautyControl.BeautifyMenuLayoutConfig mMenuLayoutConfig;
    private LiveBeautyControl.BeautifyMenuShowConfig menuShowConfig;
    private BeautyPanelBean beautyPanelBean;


    /**
     * May be null when the three-argument constructor is used. In that case onCreate skips its two
     * reports and onShowBeautify does nothing until setIBeautyCallback supplies one.
     */
    private IBeautyCallback mIBeautyCallback;


    public BeautyManager(FragmentActivity activity,
                         BeautyOption option,
                         Callback callback) {
        // Same as the four-argument constructor with no IBeautyCallback.
        this(activity, option, callback, null);
    }


    public BeautyManager(FragmentActivity activity,
                         BeautyOption option,
                         Callback callback,
                         IBeautyCallback mIBeautyCallback) {
        mOption = option;
        mActivity = new WeakReference<>(activity);
        mCallback = callback;
        this.mIBeautyCallback = mIBeautyCallback;
        // 美化
        if (option.mIvToolBeautyTip.get() != null) {
            List<Integer> countIds = new ArrayList<>();
            countIds.add(THEME_ID);
            if (BeautyChannelTypeHelper.isHuwaiLive(BeautyPanelManager.getInstance().getGameId()) || option.isCastLive) {
                countIds.add(VIRTUAL_ID);
            }
            option.mIvToolBeautyTip.get().setRedDotId(BEAUTIFY_ID, countIds);
        }
    }

    public void setIBeautyCallback(IBeautyCallback callback) {
        this.mIBeautyCallback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both reports need the optional callback, but the APM report below runs either way.
        if (mIBeautyCallback != null) {
            mIBeautyCallback.reportGestureMagic();
        }
        if (mIBeautyCallback != null) {
            mIBeautyCallback.reportImageLive();
        }
        startLiveReportApm();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancel the pending auto-dismiss before the popup itself is torn down.
        ArkValue.gMainHandler.removeCallbacks(mDismissRunnable);
        if (mBeautifyGuidePopMenu != null) {
            mBeautifyGuidePopMenu.dismiss();
            mBeautifyGuidePopMenu = null;
        }
        // Cleared so that menu clicks arriving later skip the gesture-magic and virtual actions.
        mCallback = null;

        // Reports the key with false, but only when the API is registered.
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("SSMF", false);
        }
    }

    @Override
    public void showBeautifyGuideTips(int delay) {
        // The flag is cleared before the activity and button checks. If either is gone, the guide
        // is skipped, and later calls see the flag already cleared.
        if (ChannelBeautyConfig.isBeautifyNew()) {//第一次
            ChannelBeautyConfig.setBeautifyNew(false);
            if (mActivity.get() != null && mOption.mBtnToolBeauty.get() != null) {
                mBeautifyGuidePopMenu = new BeautifyGuidePopMenu(mActivity.get(),
                        BeautyPanelManager.getInstance().isLandscape());//美化引导弹框
                // The second argument is the inverse of isLandscape, so it is true in portrait.
                mBeautifyGuidePopMenu.show(mOption.mBtnToolBeauty.get(),
                        !BeautyPanelManager.getInstance().isLandscape());
                // Handler.postDelayed takes delay in milliseconds; when it fires, the runnable
                // dismisses the popup if it is still showing.
                ArkValue.gMainHandler.postDelayed(mDismissRunnable, delay);
            }
        }
    }

    @Override
    public void onMirrorSwitch(boolean mirror) {
    }


    @Override
    public void dismissBeautifyGuideMenuPop() {
        // Does nothing when no popup exists, so callers may invoke it unconditionally.
        if (mBeautifyGuidePopMenu != null) {
            mBeautifyGuidePopMenu.dismiss();
            mBeautifyGuidePopMenu = null;
        }
    }

    /**
     * Opens the menu only when the activity, the host callback and the entry button all still
     * exist; otherwise it returns without changing any state.
     */
    public void onShowBeautify(LiveBeautyControl.BeautifyMenuLayoutConfig config,
                               BeautyPanelBean bean,
                               LiveBeautyControl.BeautifyMenuShowConfig showConfig) {
        FragmentActivity activity = null;
        if (mActivity != null) {
            activity = mActivity.get();
        }
        if (activity == null) return;
        if (mIBeautyCallback == null) return;
        if (mOption.mBtnToolBeauty.get() == null) return;
        // Opening the menu ends the first-run guide: the popup closes and the flag is cleared.
        dismissBeautifyGuideMenuPop();
        ChannelBeautyConfig.setBeautifyNew(false);
        mMenuLayoutConfig = config;
        menuShowConfig = showConfig;
        beautyPanelBean = bean;
        FragmentManager manager = activity.getSupportFragmentManager();
        // A new LiveBeautyControl is made on each call. The listener reads this manager's fields
        // when an item is clicked, not when the menu is built.
        new LiveBeautyControl().showBeautyMenuDialog(manager, config, bean, null, showConfig, getBeautifyListener());
        if (mOption.mIvToolBeautyTip.get() != null) {
            mOption.mIvToolBeautyTip.get().consumeByClick();
        }
    }

    @Override
    public void onBeautyToolBtnClick(LiveBeautyControl.BeautifyMenuLayoutConfig config,
                                     BeautyPanelBean bean,
                                     LiveBeautyControl.BeautifyMenuShowConfig showConfig,
                                     String event) {
        Report.event("zs/click/live/beautify", "助手/点击/直播间/美化");
        // event is ignored here, because the report key is fixed.
        onShowBeautify(config, bean, showConfig);
    }

    /**
     * Each handler rechecks live state when it is clicked, since the activity, live mode or
     * callback can change after the menu opens.
     */
    private BeautifyMenuLayout.Listener getBeautifyListener() {
        return new BeautifyMenuLayout.Listener() {
            @Override
            public void onClickBeauty() {//美化
                // The checks run in order: the activity exists, no virtual-model live, and canOpen
                // allows "beauty". Only after all three pass is the click reported.
                if (mActivity == null || mActivity.get() == null) return;
                if (mIBeautyCallback.isVirtualModelLiving()) return;
                if (!mIBeautyCallback.canOpen("beauty", true)) {
                    return;
                }
                Report.event("zs/click/live/beauty", "助手/点击/直播间/美颜");
                // The two dialogs take different flags: face detection is passed only in landscape
                // and HD mode only in portrait.
                if (BeautyPanelManager.getInstance().isLandscape()) {
                    BeautyService.showLandBeautyDialog(mActivity.get().getSupportFragmentManager(),
                            mMenuLayoutConfig.enableExposureCompensation,
                            mMenuLayoutConfig.enableFaceDetect,
                            mMenuLayoutConfig.isLivePreviewMode);
                } else {
                    BeautyService.showPortBeautyDialog(mActivity.get().getSupportFragmentManager(),
                            mMenuLayoutConfig.enableExposureCompensation,
                            mMenuLayoutConfig.isLivePreviewMode,
                            mMenuLayoutConfig.enableHdMode);
                }
            }


            @Override
            public void onClickEffect() {//特效
                // Needs the entry button. Virtual-model live blocks silently, while image live
                // shows a toast instead.
                if (mOption == null || mOption.mBtnToolBeauty == null || mOption.mBtnToolBeauty.get() == null) {
                    return;
                }
                if (mIBeautyCallback.isVirtualModelLiving()) return;
                if (mIBeautyCallback.isImageLive()) {
                    ToastUtil.get().setType(1).showToast(ArkValue.gContext.getString(R.string
                            .img_live_open_tip));
                    return;
                }
                if (mActivity == null || mActivity.get() == null) return;
                Report.event("zs/click/live/special effects/entrance", "助手/点击/直播间/特效/入口");
                mIBeautyCallback.showAIWidgetDialogFragment(mActivity.get());
            }

            /**
             * 点击素材
             */
            @Override
            public void onClickMaterial() {//素材
                // Only 3D virtual live blocks materials, unlike the beauty and gesture items,
                // which block any virtual-model live.
                if (mIBeautyCallback.is3DVirtualModelLiving(true)) return;
                if (!mIBeautyCallback.canOpen("material", true)) {
                    return;
                }
                if (mActivity == null || mActivity.get() == null) return;
                Report.event("zs/click/live/material", "助手/点击/直播间/素材");
                mIBeautyCallback.startTextWidgetActivity(mActivity.get(), mOption.isShowGiftCount);
            }

            @Override
            public void onDismiss() {

            }

            // 手势魔法表情
            @Override
            public void onClickGestureMagic() {
                // Same two checks as the beauty item, for the "gesture" key.
                if (mIBeautyCallback.isVirtualModelLiving()) return;
                if (!mIBeautyCallback.canOpen("gesture", true)) {
                    return;
                }
                if (mCallback != null) {
                    mCallback.showGestureMagic();
                }
            }

            @Override
            public void onClickVirtual() {
                // There is no mode check here; it only forwards to the Callback while one is
                // attached.
                if (mCallback != null) {
                    mCallback.showVirtual();
                }
            }

        };
    }

    /**
     * Host hooks for actions handled outside this manager. In this class only showGestureMagic and
     * showVirtual are called, and only until onDestroy clears mCallback.
     */
    public interface Callback {
        void showGestureMagic();

        void showVirtual();

        /**
         * 是否显示手势魔法表情的入口
         */
        boolean isShowGestureMagicEntrance();

        /**
         * 刷新直播间引导条
         */
        void showBeautyTips(boolean show);
    }

    /**
     * Maps each LiveBeautyKey that has a server key to its saved percentage. It reports that map
     * along with whether the chosen beauty type is not FACE_NONE.
     */
    private void startLiveReportApm() {
        Map<String, Integer> data = new HashMap<>();
        LiveBeautyKey[] beautyKeys = LiveBeautyKey.values();
        for (LiveBeautyKey beautyKey : beautyKeys) {
            //过滤无相关apm的key
            String beautyKeyString = BeautyKeyHelper.getBeautyServerKey(beautyKey);
            // Keys with no server key are skipped, so the map is empty if none of them have one.
            if (beautyKeyString == null) {
                continue;
            }
            data.put(beautyKeyString, ChannelBeautyConfig.beautyPercent(beautyKey));
        }
        BeautyConfigManager.reportAPM(
                BeautifyAPMCode.Code.USING_BEAUTY_LIVE,
                data,
                ChannelBeautyConfig.beautyType() != LiveBeautyKey.FACE_NONE);
    }

}
