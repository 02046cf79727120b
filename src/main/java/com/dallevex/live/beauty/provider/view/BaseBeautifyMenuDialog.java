/*
 * Builds a settings dialog that hosts a BeautifyMenuLayout and keeps the visibility and enable
 * flags for each entrance in fields. Those flags can be set before the view exists; initViews
 * copies them onto the layout when the content view is created, and later setter calls also update
 * the live layout. Clicks in the layout pass through an internal listener to the caller's
 * listener. After an entrance click the dialog closes itself, and onDismiss then tells the caller
 * whether the user closed it or an entrance click did.
 */
package com.dallevex.live.beauty.provider.view;

import android.content.DialogInterface;
import android.view.View;

import com.duowan.live.helper.BeautyPanelBean;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.magics.live.setting.BaseSettingFragment;
import com.dallevex.live.beauty.provider.R;

public class BaseBeautifyMenuDialog extends BaseSettingFragment {

    /**
     * Stays null until initViews runs, which is why every setter checks it before forwarding.
     */
    private BeautifyMenuLayout mBeautifyMenuLayout;
    /**
     * Caller-supplied listener that receives entrance clicks and the dismissal report; every use
     * is null-checked, so leaving it unset is allowed.
     */
    private BeautifyMenuLayout.Listener mListener;
    //only face entrances enabled
    private boolean isOnlyFaceEnable;
    //show gesture magic entrance
    boolean isShowGestureMagic;
    //show material entrance
    private boolean isShowMaterialEntrance;
    //show virtual entrance
    private boolean isShowVirtualEntrance;
    //show beauty entrance
    private boolean isShowBeautyEntrance;
    //show effect entrance
    private boolean isShowEffectEntrance;
    //virtual disable
    private boolean disableVirtualEntrance;
    //show SmartAssist entrance
    private boolean isShowSmartAssistEntrance;
    
    /**
     * Tells onDismiss how the dialog closed: it stays true unless an entrance click dismissed the
     * dialog. initViews is the only place that sets it back to true.
     */
    protected boolean byUser = true;

    @Override
    protected int getWindowAnimationsId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    protected void initViews(View pContentView) {
        // Hands the layout the internal listener rather than mListener, so this dialog can dismiss
        // itself after the caller has been notified.
        mBeautifyMenuLayout = pContentView.findViewById(R.id.beautify_layout);
        mBeautifyMenuLayout.setListener(mBeautifyMenuListener);
        mBeautifyMenuLayout.setOnlyFaceEnable(isOnlyFaceEnable);
        mBeautifyMenuLayout.setShowGestureMagic(isShowGestureMagic);
        mBeautifyMenuLayout.setShowMaterialEntrance(isShowMaterialEntrance);
        mBeautifyMenuLayout.setShowVirtualEntrance(isShowVirtualEntrance);
        mBeautifyMenuLayout.setShowBeautyEntrance(isShowBeautyEntrance);
        mBeautifyMenuLayout.setShowEffectEntrance(isShowEffectEntrance);
        mBeautifyMenuLayout.setVirtualEntranceDisable(disableVirtualEntrance);
        mBeautifyMenuLayout.setShowSmartAssistEntrance(isShowSmartAssistEntrance);
        // Resets the flag for each newly created view, because a click-driven dismissal of an
        // earlier view leaves it false.
        byUser = true;
    }

    /**
     * Stores the flag so a later initViews can apply it, and pushes it to the layout immediately
     * if the view already exists. The entrance setters below follow the same pattern.
     */
    public void setOnlyFaceEnable(boolean onlyFaceEnable) {
        isOnlyFaceEnable = onlyFaceEnable;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setOnlyFaceEnable(onlyFaceEnable);
        }
    }

    /**
     * Stores nothing locally and passes the bean straight to the BeautyPanelManager singleton.
     */
    public void setBeautyPanelBean(BeautyPanelBean beautyPanelBean){
        BeautyPanelManager.getInstance().setBeautyPanelBean(beautyPanelBean);
    }
    public void setListener(BeautifyMenuLayout.Listener listener) {
        mListener = listener;
    }

    public void setShowEffectEntrance(boolean showEffectEntrance) {
        isShowEffectEntrance = showEffectEntrance;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setShowEffectEntrance(isShowEffectEntrance);
        }
    }

    public void setShowGestureMagic(boolean showGestureMagic) {
        isShowGestureMagic = showGestureMagic;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setShowGestureMagic(isShowGestureMagic);
        }
    }

    public void setShowMaterialEntrance(boolean showMaterialEntrance) {
        isShowMaterialEntrance = showMaterialEntrance;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setShowMaterialEntrance(isShowMaterialEntrance);
        }
    }

    public void setShowVirtualEntrance(boolean showVirtualEntrance) {
        isShowVirtualEntrance = showVirtualEntrance;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setShowVirtualEntrance(isShowVirtualEntrance);
        }
    }

    public void setShowBeautyEntrance(boolean showBeautyEntrance) {
        isShowBeautyEntrance = showBeautyEntrance;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setShowBeautyEntrance(isShowBeautyEntrance);
        }
    }

    public void setVirtualEntranceDisable(boolean disable) {
        disableVirtualEntrance = disable;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setVirtualEntranceDisable(disableVirtualEntrance);
        }
    }

    public void setShowSmartAssistEntrance(boolean showSmartAssistEntrance) {
        isShowSmartAssistEntrance = showSmartAssistEntrance;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setShowSmartAssistEntrance(isShowSmartAssistEntrance);
        }
    }

    /**
     * Whether the gesture magic entrance is shown
     *
     * @return true if shown
     */
    public boolean isShowGestureMagic() {
        return isShowGestureMagic;
    }

    @Override
    protected boolean isLandscape() {
        return false;
    }

    /**
     * Lets the base class handle the dismissal first, then reports byUser. It is false after an
     * entrance click and true for any other way of closing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss(byUser);
        }
    }

    /**
     * Forwards each entrance click to mListener first, then closes the dialog if it is showing.
     * The caller is therefore notified before onDismiss fires.
     */
    private BeautifyMenuLayout.Listener mBeautifyMenuListener =  new BeautifyMenuLayout.Listener() {
        @Override
        public void onClickBeauty() {
            if (mListener != null) { mListener.onClickBeauty(); }
            if (isShow()) {
                // Must be cleared before dismiss(), because dismiss() leads to onDismiss, which
                // reads this flag.
                byUser = false;
                dismiss();
            }
        }

        @Override
        public void onClickEffect() {
            if (mListener != null) { mListener.onClickEffect(); }
            if (isShow()) {
                byUser = false;
                dismiss();
            }
        }

        @Override
        public void onClickMaterial() {
            if (mListener != null) { mListener.onClickMaterial(); }
            if (isShow()) {
                byUser = false;
                dismiss();
            }
        }

        @Override
        public void onClickGestureMagic() {
            if (mListener != null) { mListener.onClickGestureMagic(); }
            if (isShow()) {
                byUser = false;
                dismiss();
            }
        }

        @Override
        public void onClickVirtual() {
            if (mListener != null) { mListener.onClickVirtual(); }
            if (isShow()) {
                byUser = false;
                dismiss();
            }
        }

        @Override
        public void onClickSmartAssist() {
            if (mListener != null) { mListener.onClickSmartAssist(); }
            if (isShow()) {
                byUser = false;
                dismiss();
            }
        }

        // Left empty because the layout never reports dismissal. The dialog reports it itself from
        // onDismiss(DialogInterface).
        @Override
        public void onDismiss(boolean byUser) { }
    };
}
