/*
 * Holds the visibility and enable flags for the beauty menu and applies them to a
 * BeautifyMenuLayout found in this fragment's view. Each setter stores its flag and pushes it to
 * the layout only once the layout exists, and initViews replays every stored flag. Setters can
 * therefore be called before or after the view is created. Taps on menu entries reach
 * mBeautifyMenuListener, which relays them to the external listener and then closes the dialog.
 * Closing the dialog itself is reported through onDismiss(DialogInterface), and setBeautyPanelBean
 * writes to the shared BeautyPanelManager singleton instead of this instance.
 */
package com.duowan.live.beautify.view;

import android.content.DialogInterface;
import android.view.View;

import com.duowan.live.beautify.BaseSettingFragment;
import com.duowan.live.beauty.R;
import com.duowan.live.helper.BeautyPanelBean;
import com.duowan.live.helper.BeautyPanelManager;

public class BaseBeautifyMenuDialog extends BaseSettingFragment {
    private BeautifyMenuLayout mBeautifyMenuLayout;
    private BeautifyMenuLayout.Listener mListener;
    private boolean isOnlyFaceEnable;
    private boolean isShowEffectEntrance;
    boolean isShowGestureMagic;
    private boolean isShowMaterialEntrance;
    private boolean isShowVirtualEntrance;
    private boolean disableVirtualEntrance;
    private boolean isShowBeautyEntrance;
    /**
     * Inner relay installed on the layout: each click is forwarded to mListener (if set) first,
     * then the dialog is dismissed, so the external handler runs while the dialog is still
     * showing.
     */
    private BeautifyMenuLayout.Listener mBeautifyMenuListener = new BeautifyMenuLayout.Listener() {
        @Override
        public void onClickBeauty() {
            if (mListener != null) {
                mListener.onClickBeauty();
            }
            // The isShow() guard limits dismiss() to the case where the dialog is currently shown.
            if (isShow()) {
                dismiss();
            }
        }

        @Override
        public void onClickEffect() {
            if (mListener != null) {
                mListener.onClickEffect();
            }
            if (isShow()) {
                dismiss();
            }
        }

        @Override
        public void onClickMaterial() {
            if (mListener != null) {
                mListener.onClickMaterial();
            }
            if (isShow()) {
                dismiss();
            }
        }

        @Override
        public void onClickGestureMagic() {
            if (mListener != null) {
                mListener.onClickGestureMagic();
            }
            if (isShow()) {
                dismiss();
            }
        }

        @Override
        public void onClickVirtual() {
            if (mListener != null) {
                mListener.onClickVirtual();
            }
            if (isShow()) {
                dismiss();
            }
        }

        // Left empty because the external onDismiss is fired from onDismiss(DialogInterface)
        // below, which covers every way the dialog closes, not just menu clicks.
        @Override
        public void onDismiss() {

        }
    };

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {
        // The inflated view must contain beautify_layout; if it does not, the next call throws
        // NullPointerException.
        mBeautifyMenuLayout = view.findViewById(R.id.beautify_layout);
        // The relay is attached before the flags are replayed, and the replay copies every flag
        // stored by setters called before the view existed.
        mBeautifyMenuLayout.setListener(mBeautifyMenuListener);
        mBeautifyMenuLayout.setOnlyFaceEnable(isOnlyFaceEnable);
        mBeautifyMenuLayout.setShowGestureMagic(isShowGestureMagic);
        mBeautifyMenuLayout.setShowMaterialEntrance(isShowMaterialEntrance);
        mBeautifyMenuLayout.setShowVirtualEntrance(isShowVirtualEntrance);
        mBeautifyMenuLayout.setShowBeautyEntrance(isShowBeautyEntrance);
        mBeautifyMenuLayout.setShowEffectEntrance(isShowEffectEntrance);
        // Disabling the virtual entrance only changes its alpha in the layout; the entrance stays
        // clickable.
        mBeautifyMenuLayout.setVirtualEntranceDisable(disableVirtualEntrance);
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    protected boolean isLandscape() {
        return false;
    }

    @Override
    protected int getWindowAnimationsId() {
        return 0;
    }

    /**
     * Same pattern for every setter below: remember the value for a later initViews, and forward
     * it immediately if the layout is already built.
     */
    public void setOnlyFaceEnable(boolean isOnlyFaceEnable) {
        this.isOnlyFaceEnable = isOnlyFaceEnable;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setOnlyFaceEnable(isOnlyFaceEnable);
        }
    }

    /**
     * Stores the bean on the BeautyPanelManager singleton, so it is shared beyond this dialog and
     * not kept in a field here.
     */
    public void setBeautyPanelBean(BeautyPanelBean bean) {
        BeautyPanelManager.getInstance().setBeautyPanelBean(bean);
    }

    /**
     * May be null; every relay method and onDismiss check it before calling.
     */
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
        this.disableVirtualEntrance = disable;
        if (mBeautifyMenuLayout != null) {
            mBeautifyMenuLayout.setVirtualEntranceDisable(disableVirtualEntrance);
        }
    }

    /**
     * Returns the stored flag, which can be set before the layout exists, rather than reading the
     * layout's state.
     */
    public boolean isShowGestureMagic() {
        return isShowGestureMagic;
    }

    /**
     * The base class handles dismissal first, then the external listener is told.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss();
        }
    }
}
