/*
 * Builds and shows the beautify menu dialog in landscape or portrait form and wires its entries to
 * the face, AI widget, sticker and gesture services. showBeautyMenuDialog picks the form from the
 * panel bean. The show methods copy the visibility flags onto the dialog returned by getInstance
 * for the fragment manager, then attach either a listener from the caller or a default one that is
 * built once and cached. fetchLiveBeauty stores the panel bean and asks the face and AI widget
 * services to fetch their data. The default listener reads the activity set through setActivity at
 * click time.
 */
package com.dallevex.live.beauty.provider.manager;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.duowan.live.helper.BeautyPanelBean;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.ToastUtil;
import com.dallevex.live.api.IStickerService;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.beauty.provider.iinterface.IMenuDialog;
import com.dallevex.live.beauty.provider.view.BaseBeautifyMenuDialog;
import com.dallevex.live.beauty.provider.view.BeautifyMenuLayout;
import com.dallevex.live.beauty.provider.view.LandBeautifyMenuDialog;
import com.dallevex.live.beauty.provider.view.PortBeautifyMenuDialog;
import com.dallevex.live.gesture.api.IGestureService;
import com.dallevex.live.service.ServiceCenter;

public class LiveBeautyControl {

    private Activity mActivity;
    /**
     * Cached default listener. It captures the fragment manager, config and menu dialog of the
     * first call that builds it, and later calls reuse it even when they pass different arguments.
     */
    private BeautifyMenuLayout.Listener mListener;
    /**
     * Options forwarded to the beauty dialog that the default listener opens from the beauty
     * entry.
     */
    public static class BeautifyMenuLayoutConfig {
        public boolean enableExposureCompensation;
        public boolean enableFaceDetect;
        public boolean enableHdMode;
        public boolean isLivePreviewMode;
    }

    /**
     * Flags copied onto the menu dialog; disableVirtualEntrance disables the virtual entry, while
     * showVirtualEntrance controls whether it is visible.
     */
    public static class BeautifyMenuShowConfig {
        public boolean showGestureMagic;
        public boolean showMaterialEntrance;
        public boolean showVirtualEntrance;
        public boolean disableVirtualEntrance;
        public boolean showBeautyEntrance;
        public boolean showEffectEntrance;
        public boolean showFaceEntrance;
        public boolean showSmartAssistEntrance;
    }

    /**
     * Returns the cached listener when there is one, otherwise builds and caches it.
     */
    private BeautifyMenuLayout.Listener getBeautifyListener(FragmentManager fragmentManager, BeautifyMenuLayoutConfig config, IMenuDialog iMenuDialog) {
        if (mListener != null) {
            return mListener;
        }

        mListener = new BeautifyMenuLayout.Listener() {

            // Per-listener flags checked on dismiss; either flag being set consumes that dismissal
            // instead of closing iMenuDialog.
            boolean isClickFace;
            boolean isHideContent;

            @Override
            public void onDismiss(boolean byBeautifyMenuLayout) {
                // isClickFace is checked first and reset; isHideContent is checked only when
                // isClickFace was false. iMenuDialog is dismissed only when both flags are false.
                if (isClickFace) {
                    isClickFace = false;
                } else {
                    if (isHideContent) {
                        isHideContent = false;
                    } else {
                        if (iMenuDialog != null) {
                            iMenuDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onClickBeauty() {
                IFaceService faceService = ServiceCenter.instance().getService(IFaceService.class);
                // The orientation is read from the BeautyPanelManager singleton at click time, not
                // from the bean given to showBeautyMenuDialog.
                boolean isLand = BeautyPanelManager.getInstance().isLandscape();
                if (isLand) {
                    if (faceService != null) {
                        // The landscape dialog receives the face detect flag, while the portrait
                        // dialog receives the HD mode flag; the argument order also differs
                        // between the two calls.
                        faceService.showLandBeautyDialog(fragmentManager, config.enableExposureCompensation, config.enableFaceDetect, config.isLivePreviewMode);
                    }
                } else {
                    if (faceService != null) {
                        faceService.showPortBeautyDialog(fragmentManager, config.enableExposureCompensation, config.isLivePreviewMode, config.enableHdMode);
                    }
                }
            }

            @Override
            public void onClickEffect() {
                IAiWidgetControl iAiWidgetControl = ServiceCenter.instance().getService(IAiWidgetControl.class);
                if (null != iAiWidgetControl) {
                    iAiWidgetControl.showAIWidgetDialogFragment(fragmentManager);
                }
            }

            @Override
            public void onClickMaterial() {
                IStickerService stickService = ServiceCenter.instance().getService(IStickerService.class);
                if (null != stickService) {
                    stickService.openAddStickerDialog();
                }
            }

            @Override
            public void onClickGestureMagic() {
                IGestureService iGestureService = ServiceCenter.instance().getService(IGestureService.class);
                if (null != iGestureService) {
                    // Passes the activity as set at click time, which is null if setActivity was
                    // never called.
                    iGestureService.showGestureMagicPanel(mActivity, null);
                }
            }

            @Override
            public void onClickVirtual() {
                // The virtual and smart assist entries both show the same placeholder toast and
                // open nothing.
                ToastUtil.showToast("敬请期待");
            }

            @Override
            public void onClickSmartAssist() {
                ToastUtil.showToast("敬请期待");
            }
        };
        return mListener;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void fetchLiveBeauty(BeautyPanelBean beautyPanelBean) {
        // The bean is stored in the singleton before the services fetch, and it is not
        // null-checked here.
        BeautyPanelManager.getInstance().setBeautyPanelBean(beautyPanelBean);

        IFaceService faceService = ServiceCenter.instance().getService(IFaceService.class);
        if (faceService != null) {
            faceService.fetchLiveBeauty(beautyPanelBean);
        }

        IAiWidgetControl iAiWidgetControl = ServiceCenter.instance().getService(IAiWidgetControl.class);
        if (null != iAiWidgetControl) {
            iAiWidgetControl.fetchLiveBeauty();
        }
    }

    /**
     * A null listener falls back to the cached default listener.
     */
    public BaseBeautifyMenuDialog showBeautyMenuDialog(FragmentManager fragmentManager, BeautifyMenuLayoutConfig config, BeautyPanelBean mBeautyPanelBean, IMenuDialog iMenuDialog, BeautifyMenuShowConfig showConfig, BeautifyMenuLayout.Listener mListener){
        if (mBeautyPanelBean.isLandscape()) {
            return showLandBeautifyMenuDialog(fragmentManager, config, mBeautyPanelBean, iMenuDialog, showConfig, mListener);
        } else {
            return showPortBeautifyMenuDialog(fragmentManager, config, mBeautyPanelBean, iMenuDialog, showConfig, mListener);
        }
    }

    /**
     * Always uses the cached default listener.
     */
    public BaseBeautifyMenuDialog showBeautyMenuDialog(FragmentManager fragmentManager, BeautifyMenuLayoutConfig config, BeautyPanelBean mBeautyPanelBean, IMenuDialog iMenuDialog, BeautifyMenuShowConfig showConfig){
        if (mBeautyPanelBean.isLandscape()) {
            return showLandBeautifyMenuDialog(fragmentManager, config, mBeautyPanelBean, iMenuDialog, showConfig, null);
        } else {
            return showPortBeautifyMenuDialog(fragmentManager, config, mBeautyPanelBean, iMenuDialog, showConfig, null);
        }
    }

    public PortBeautifyMenuDialog showPortBeautifyMenuDialog(FragmentManager fragmentManager, BeautifyMenuLayoutConfig config, BeautyPanelBean mBeautyPanelBean, IMenuDialog iMenuDialog, BeautifyMenuShowConfig showConfig, BeautifyMenuLayout.Listener mListener) {
        // The dialog comes from getInstance for this fragment manager and is configured before
        // show, so it appears with these flags.
        PortBeautifyMenuDialog portBeautifyMenuDialog = PortBeautifyMenuDialog.getInstance(fragmentManager);
        portBeautifyMenuDialog.setShowGestureMagic(showConfig.showGestureMagic);
        portBeautifyMenuDialog.setShowMaterialEntrance(showConfig.showMaterialEntrance);
        portBeautifyMenuDialog.setShowVirtualEntrance(showConfig.showVirtualEntrance);
        portBeautifyMenuDialog.setShowBeautyEntrance(showConfig.showBeautyEntrance);
        portBeautifyMenuDialog.setShowEffectEntrance(showConfig.showEffectEntrance);
        portBeautifyMenuDialog.setVirtualEntranceDisable(showConfig.disableVirtualEntrance);
        portBeautifyMenuDialog.setShowSmartAssistEntrance(showConfig.showSmartAssistEntrance);
        // The portrait dialog receives the panel bean before its listener; the landscape variant
        // sets it after.
        portBeautifyMenuDialog.setBeautyPanelBean(mBeautyPanelBean);
        if (mListener == null) {
            portBeautifyMenuDialog.setListener(getBeautifyListener(fragmentManager, config, iMenuDialog));
        }else {
            portBeautifyMenuDialog.setListener(mListener);
        }
        portBeautifyMenuDialog.show(fragmentManager);
        return portBeautifyMenuDialog;
    }

    public LandBeautifyMenuDialog showLandBeautifyMenuDialog(FragmentManager fragmentManager, BeautifyMenuLayoutConfig config, BeautyPanelBean mBeautyPanelBean, IMenuDialog iMenuDialog, BeautifyMenuShowConfig showConfig, BeautifyMenuLayout.Listener mListener) {
        // Same flags as the portrait variant; the panel bean is set after the listener here.
        LandBeautifyMenuDialog landBeautifyMenuDialog = LandBeautifyMenuDialog.getInstance(fragmentManager);
        landBeautifyMenuDialog.setShowGestureMagic(showConfig.showGestureMagic);
        landBeautifyMenuDialog.setShowMaterialEntrance(showConfig.showMaterialEntrance);
        landBeautifyMenuDialog.setShowVirtualEntrance(showConfig.showVirtualEntrance);
        landBeautifyMenuDialog.setShowBeautyEntrance(showConfig.showBeautyEntrance);
        landBeautifyMenuDialog.setShowEffectEntrance(showConfig.showEffectEntrance);
        landBeautifyMenuDialog.setVirtualEntranceDisable(showConfig.disableVirtualEntrance);
        landBeautifyMenuDialog.setShowSmartAssistEntrance(showConfig.showSmartAssistEntrance);

        if (mListener == null) {
            landBeautifyMenuDialog.setListener(getBeautifyListener(fragmentManager, config, iMenuDialog));
        }else {
            landBeautifyMenuDialog.setListener(mListener);
        }
        landBeautifyMenuDialog.setBeautyPanelBean(mBeautyPanelBean);
        // Shown only after the flags, listener and bean are set.
        landBeautifyMenuDialog.show(fragmentManager);
        return landBeautifyMenuDialog;
    }


}
