/*
 * Shows the portrait beauty settings panel as a full-width dialog anchored to the bottom of the
 * screen, and posts a BeautyFragmentVisibleEvent when it opens or closes. Callers get the fragment
 * through getInstance and set the exposure, HD and live-preview flags before showing it, because
 * intiView copies them into the container only when a view is built. The mShown flag keeps show
 * and hide from acting twice, and every close path clears it. The container's restart callback
 * flips HD mode in BeautyConfigManager, saves it as the panel-version choice, posts a stream event
 * and rebuilds the view in place.
 */
package com.duowan.live.beauty;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentManager;

import com.duowan.auk.ArkUtils;
import com.duowan.live.IView.IBeautySettingView;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.event.BeautyFragmentVisibleEvent;
import com.duowan.live.beauty.face.R;
import com.dallevex.live.beauty.base.dialog.BaseSupportDialogFragment;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;

public class PortBeautySettingDialogFragment extends BaseSupportDialogFragment implements IBeautySettingView {
    private static final String TAG = PortBeautySettingDialogFragment.class.getSimpleName();

    private boolean mShown = false;
    private View mView;
    /**
     * These three flags are read only by intiView, so a change made after the view exists shows up
     * only after onRestart or a new view.
     */
    private boolean enableExposureCompensation;
    private boolean isLivePreviewMode;
    private boolean enableHdMode;

    /**
     * Returns the fragment already registered under TAG, so a second call does not create a
     * duplicate; a new instance is not added to the manager until show.
     */
    public static PortBeautySettingDialogFragment getInstance(FragmentManager manager) {
        PortBeautySettingDialogFragment fragment = (PortBeautySettingDialogFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PortBeautySettingDialogFragment();
        }
        return fragment;
    }
    public void setEnableExposureCompensation(boolean enableExposureCompensation) {
       this.enableExposureCompensation = enableExposureCompensation;
    }

    public void setLivePreviewMode(boolean livePreviewMode) {
        isLivePreviewMode = livePreviewMode;
    }

    public void setEnableHdMode(boolean enableHdMode) {
        this.enableHdMode = enableHdMode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clones the inflater with a themed context so the layout takes HyzsLiveWhiteStyle rather
        // than the dialog's own theme.
        ContextThemeWrapper context = new ContextThemeWrapper(getActivity(), R.style.HyzsLiveWhiteStyle);
        mView = inflater.cloneInContext(context).inflate(R.layout.hyzs_port_beauty_setting_dialog_fragment,container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intiView();
    }
    private void intiView() {
        // If the layout root is not a PortBeautySettingContainer, no flags, listener or resume are
        // applied.
        if (mView instanceof PortBeautySettingContainer) {
            PortBeautySettingContainer settingContainer = (PortBeautySettingContainer) mView;
            settingContainer.setHostDialogFragment(this);
            settingContainer.setEnableExposureCompensation(enableExposureCompensation);
            settingContainer.setEnableHdMode(enableHdMode);
            settingContainer.setLivePreviewMode(isLivePreviewMode);
            settingContainer.setClickListener( new PortBeautySettingContainer.ClickListener() {
                @Override
                public void restart() {
                    // Flips the stored HD mode and then reads it back, so the saved version flag
                    // and the posted event both carry the new value.
                    BeautyConfigManager.getInstance().setIsHDMode(!BeautyConfigManager.getInstance().getIsHDMode());
                    ChannelBeautyConfig.setNewVersion(BeautyConfigManager.getInstance().getIsHDMode());
                    ArkUtils.send(new BeautyStreamEvent.SwitchSuperHDMode(BeautyConfigManager.getInstance().getIsHDMode()));
                    onRestart();
                }
            });
            settingContainer.onResume();
        }
    }

    public void onRestart(){
        if (mView == null) {
            return;
        }
        // Swaps the root view inside its current parent instead of recreating the fragment, so the
        // dialog stays open; intiView then wires up the fresh container.
        ViewGroup viewGroup = (ViewGroup) mView.getParent();
        viewGroup.removeView(mView);
        mView = LayoutInflater.from(new ContextThemeWrapper(getActivity(), R.style.HyzsLiveWhiteStyle)).inflate(R.layout.hyzs_port_beauty_setting_dialog_fragment,viewGroup, false);
        viewGroup.addView(mView);
        intiView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.getWindow().getAttributes().windowAnimations = R.style.hyzs_anim_bottom_slide_inout;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null&& dialog.getWindow()!=null) {
            // Full width, bottom gravity and a transparent window background make the panel sit at
            // the bottom with only the layout's own background visible.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public boolean isShow() {
        return mShown;
    }

    public void show(FragmentManager manager) {
        // Both checks are needed because show commits a transaction, so isAdded can still be false
        // just after a call; mShown blocks a second show in that gap.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
            ArkUtils.send(new BeautyFragmentVisibleEvent(true));
        }
    }

    public void hide() {
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the panel whenever the host pauses, unless the fragment is hidden.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        mShown = false;
        ArkUtils.send(new BeautyFragmentVisibleEvent(false));
        // Dismissing with state loss allowed means a call from onPause or a configuration change
        // does not throw after the host has saved its state.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Back press or an outside tap can close the dialog without going through dismiss(), so
        // the flag is reset and the hidden event is sent here too.
        if (mShown) {
            // dismiss() clears mShown before the dialog closes, so this branch runs only on the
            // other close paths and the hidden event is not sent twice.
            mShown = false;
            ArkUtils.send(new BeautyFragmentVisibleEvent(false));
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The panel is closed on any configuration change, such as a rotation, instead of being
        // laid out again.
        dismiss();
    }
}
