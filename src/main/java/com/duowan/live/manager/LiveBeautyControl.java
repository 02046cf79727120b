/*
 * Loads the beauty configuration, filter and AI widget data into their manager singletons, then
 * shows a portrait or landscape beauty menu dialog whose entries are switched on or off by a
 * BeautifyMenuShowConfig. Callers can pass their own menu Listener. Without one,
 * getBeautifyListener builds and caches a default listener. That listener sends clicks to the
 * beauty dialog, the AI widget dialog, a sticker event or the gesture magic panel, and it closes
 * the outer menu on dismiss. The gesture magic click uses whatever Activity setActivity last
 * stored, so setActivity should be called before the menu is shown.
 */
package com.duowan.live.manager;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.duowan.auk.ArkUtils;
import com.duowan.live.aiwidget.AIWidgetContext;
import com.duowan.live.aiwidget.AIWidgetDialogFragment;
import com.duowan.live.beautify.LandBeautifyMenuDialog;
import com.duowan.live.beautify.PortBeautifyMenuDialog;
import com.duowan.live.beautify.view.BaseBeautifyMenuDialog;
import com.duowan.live.beautify.view.BeautifyMenuLayout.Listener;
import com.duowan.live.beauty.BeautyService;
import com.duowan.live.beauty.common.BeautySettingsHelper;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.duowan.live.helper.BeautyPanelBean;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.proxy.BeautySreProxy;
import com.duowan.live.textwidget.PluginEvent;
import com.dallevex.live.gesturemagic.utils.GestureMagicHelper;

public class LiveBeautyControl {

    /**
     * Read only by the default listener's gesture magic click, at click time rather than when the
     * listener is built.
     */
    private Activity mActivity;
    /**
     * Cached default listener; the next three fields hold the exact arguments it was built with
     * and act as its cache key.
     */
    private Listener mListener;
    private FragmentManager mListenerFragmentManager;
    private BeautifyMenuLayoutConfig mListenerConfig;
    private IMenuDialog mListenerMenuDialog;

    /**
     * Builds the menu listener and caches it in mListener. Later calls with the same
     * fragmentManager, config and iMenuDialog return the cached one; other arguments build a new
     * one.
     */
    private Listener getBeautifyListener(FragmentManager fragmentManager, BeautifyMenuLayoutConfig beautifyMenuLayoutConfig,
                                         IMenuDialog iMenuDialog) {
        // Keys are compared by reference with ==. A new BeautifyMenuLayoutConfig with identical
        // flag values therefore still builds a fresh listener and replaces the cached one.
        if (mListener != null && mListenerFragmentManager == fragmentManager
                && mListenerConfig == beautifyMenuLayoutConfig && mListenerMenuDialog == iMenuDialog) {
            return mListener;
        }
        // The listener captures the arguments directly, so later edits to the config object's
        // fields are seen at click time.
        mListener = new Listener() {
            // Per-listener one-shot flags; rebuilding the listener starts both at false.
            private boolean isClickFace;
            private boolean isHideContent;

            @Override
            public void onDismiss() {
                // A dismiss while a flag is set only clears that flag, isClickFace taking
                // priority. Only a dismiss with both flags clear closes iMenuDialog, and a null
                // iMenuDialog is skipped.
                if (isClickFace) {
                    isClickFace = false;
                } else if (isHideContent) {
                    isHideContent = false;
                } else {
                    if (iMenuDialog != null) {
                        iMenuDialog.dismiss();
                    }
                }
            }

            @Override
            public void onClickBeauty() {
                // Orientation comes from the BeautyPanelManager singleton, fed by fetchLiveBeauty,
                // not from the bean passed to the show methods. The landscape dialog receives the
                // face-detect flag, the portrait one the HD-mode flag. The config must be non-null
                // by the time of the click.
                if (BeautyPanelManager.getInstance().isLandscape()) {
                    BeautyService.showLandBeautyDialog(fragmentManager, beautifyMenuLayoutConfig.enableExposureCompensation,
                            beautifyMenuLayoutConfig.enableFaceDetect, beautifyMenuLayoutConfig.isLivePreviewMode);
                } else {
                    BeautyService.showPortBeautyDialog(fragmentManager, beautifyMenuLayoutConfig.enableExposureCompensation,
                            beautifyMenuLayoutConfig.isLivePreviewMode, beautifyMenuLayoutConfig.enableHdMode);
                }
            }

            @Override
            public void onClickEffect() {
                // The AI widget dialog is looked up from and shown on the same FragmentManager the
                // menu was opened with.
                AIWidgetDialogFragment.getInstance(fragmentManager).show(fragmentManager);
            }

            @Override
            public void onClickMaterial() {
                // The sticker dialog is opened indirectly by posting an event through ArkUtils, so
                // whatever subscribes to OpenAddStickerDialog does the work.
                ArkUtils.send(new PluginEvent.OpenAddStickerDialog());
            }

            @Override
            public void onClickGestureMagic() {
                // The completion callback is empty, so nothing happens here after the panel
                // reports back.
                GestureMagicHelper.showGestureMagicPanel(mActivity, () -> {
                });
            }

            @Override
            public void onClickVirtual() {
                ToastUtil.showToast("敬请期待");
            }

        };
        // The cache key is recorded only after the new listener exists, keeping the key and
        // mListener in step.
        mListenerFragmentManager = fragmentManager;
        mListenerConfig = beautifyMenuLayoutConfig;
        mListenerMenuDialog = iMenuDialog;
        return mListener;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Flags read by the default listener when the beauty entry is clicked, not when the menu
     * opens.
     */
    public static class BeautifyMenuLayoutConfig {
        public boolean enableExposureCompensation;
        public boolean enableFaceDetect;
        public boolean isLivePreviewMode;
        public boolean enableHdMode;
    }
    /**
     * Flags copied onto the menu dialog's setters each time a show method runs.
     */
    public static class BeautifyMenuShowConfig {
        public boolean showFaceEntrance;
        public boolean showEffectEntrance;
        public boolean showBeautyEntrance;

        public boolean showVirtualEntrance; // 虚拟视频形象入口
        public boolean showMaterialEntrance; // 素材入口
        public boolean showGestureMagic; // 手势魔法入口

        /*************************  设置 *****************************************/
        public boolean disableVirtualEntrance; // 禁用虚拟视频形象入口
    }

    /**
     * 拉取美颜配置、滤镜和视频特效数据
     */
    public void fetchLiveBeauty(BeautyPanelBean beautyPanelBean) {
        // The bean is stored first, so BeautyPanelManager answers isLandscape for the default
        // listener. The bean must be non-null, since it is dereferenced below.
        BeautyPanelManager.getInstance().setBeautyPanelBean(beautyPanelBean);
        // HD mode and the old-beauty switch are set before initBeautyConfig. initBeautyConfig
        // receives whatever ISREConfig was registered in BeautySreProxy, which is null if
        // setBeautySreProxy was never called.
        BeautyConfigManager.getInstance().setIsHDMode(BeautySettingsHelper.isNewVersion());
        BeautyConfigManager.getInstance().disableOldBeauty(BeautySettingsHelper.isDisableOldBeauty());
        BeautyConfigManager.getInstance().initBeautyConfig(BeautySreProxy.getInstance().getBeautySreProxy(), beautyPanelBean.getGameId(), beautyPanelBean.isIsFirstInstall());
        BeautyFilterManager.getInstance().requestBeautyFilter(null);

        // 拉取视频特效数据
        AIWidgetContext.getInstance().requestFromNet(null);
        AIWidgetContext.getInstance().requestUpgradeMapSuccess();
    }

    /**
     * Orientation here comes from the passed bean's isLandscape. A null listener falls back to the
     * cached default listener.
     */
    public BaseBeautifyMenuDialog showBeautyMenuDialog(FragmentManager fragmentManager,
                                                       BeautifyMenuLayoutConfig beautifyMenuLayoutConfig, BeautyPanelBean beautyPanelBean,
                                                       IMenuDialog iMenuDialog, BeautifyMenuShowConfig beautifyMenuShowConfig,
                                                       Listener listener) {
        return beautyPanelBean.isLandscape() ? showLandBeautifyMenuDialog(fragmentManager, beautifyMenuLayoutConfig, beautyPanelBean, iMenuDialog, beautifyMenuShowConfig, listener) : showPortBeautifyMenuDialog(fragmentManager, beautifyMenuLayoutConfig, beautyPanelBean, iMenuDialog, beautifyMenuShowConfig, listener);
    }

    /**
     * 显示美颜菜单
     */
    public BaseBeautifyMenuDialog showBeautyMenuDialog(FragmentManager fragmentManager,
                                                       BeautifyMenuLayoutConfig beautifyMenuLayoutConfig, BeautyPanelBean beautyPanelBean,
                                                       IMenuDialog iMenuDialog, BeautifyMenuShowConfig beautifyMenuShowConfig) {
        // Always passes a null listener, so the menu uses the cached default listener keyed on
        // these arguments.
        return beautyPanelBean.isLandscape() ? showLandBeautifyMenuDialog(fragmentManager, beautifyMenuLayoutConfig, beautyPanelBean, iMenuDialog, beautifyMenuShowConfig, null) : showPortBeautifyMenuDialog(fragmentManager, beautifyMenuLayoutConfig, beautyPanelBean, iMenuDialog, beautifyMenuShowConfig, null);
    }

    /**
     * 竖屏美颜菜单面板
     */
    public PortBeautifyMenuDialog showPortBeautifyMenuDialog(FragmentManager fragmentManager,
                                                             BeautifyMenuLayoutConfig beautifyMenuLayoutConfig, BeautyPanelBean beautyPanelBean,
                                                             IMenuDialog iMenuDialog, BeautifyMenuShowConfig beautifyMenuShowConfig,
                                                             Listener listener) {
        // getInstance is keyed on the FragmentManager. Every show flag, the bean and the listener
        // are reapplied on each call before show.
        PortBeautifyMenuDialog dialog = PortBeautifyMenuDialog.getInstance(fragmentManager);
        dialog.setShowGestureMagic(beautifyMenuShowConfig.showGestureMagic);
        dialog.setShowMaterialEntrance(beautifyMenuShowConfig.showMaterialEntrance);
        dialog.setShowVirtualEntrance(beautifyMenuShowConfig.showVirtualEntrance);
        dialog.setShowBeautyEntrance(beautifyMenuShowConfig.showBeautyEntrance);
        dialog.setShowEffectEntrance(beautifyMenuShowConfig.showEffectEntrance);
        dialog.setVirtualEntranceDisable(beautifyMenuShowConfig.disableVirtualEntrance);
        dialog.setBeautyPanelBean(beautyPanelBean);
        // A caller-supplied listener is used as is and leaves the cached default untouched.
        if (listener == null) {
            dialog.setListener(getBeautifyListener(fragmentManager, beautifyMenuLayoutConfig, iMenuDialog));
        } else {
            dialog.setListener(listener);
        }
        dialog.show(fragmentManager);
        return dialog;
    }

    /**
     * 横屏美颜菜单面板
     */
    public LandBeautifyMenuDialog showLandBeautifyMenuDialog(FragmentManager fragmentManager,
                                                             BeautifyMenuLayoutConfig beautifyMenuLayoutConfig, BeautyPanelBean beautyPanelBean,
                                                             IMenuDialog iMenuDialog, BeautifyMenuShowConfig beautifyMenuShowConfig,
                                                             Listener listener) {
        // Same setup as the portrait method, except that the bean is applied after the listener.
        // All setters still run before show.
        LandBeautifyMenuDialog dialog = LandBeautifyMenuDialog.getInstance(fragmentManager);
        dialog.setShowGestureMagic(beautifyMenuShowConfig.showGestureMagic);
        dialog.setShowMaterialEntrance(beautifyMenuShowConfig.showMaterialEntrance);
        dialog.setShowVirtualEntrance(beautifyMenuShowConfig.showVirtualEntrance);
        dialog.setShowBeautyEntrance(beautifyMenuShowConfig.showBeautyEntrance);
        dialog.setShowEffectEntrance(beautifyMenuShowConfig.showEffectEntrance);
        dialog.setVirtualEntranceDisable(beautifyMenuShowConfig.disableVirtualEntrance);
        if (listener == null) {
            dialog.setListener(getBeautifyListener(fragmentManager, beautifyMenuLayoutConfig, iMenuDialog));
        } else {
            dialog.setListener(listener);
        }
        dialog.setBeautyPanelBean(beautyPanelBean);
        dialog.show(fragmentManager);
        return dialog;
    }
}
