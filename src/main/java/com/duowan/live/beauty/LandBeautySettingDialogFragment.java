/*
 * A right-aligned, full-screen, transparent landscape dialog that hosts
 * LandBeautySettingContainer. The mShown flag prevents a duplicate show, and every show or hide is
 * broadcast as a BeautyFragmentVisibleEvent. When the container asks for a restart, the dialog
 * flips HD mode, stores the new value in the channel config, broadcasts SwitchSuperHDMode, and
 * re-inflates its view so the sub-panels are rebuilt for the new mode. The setters only store
 * fields, and intiView copies them into the container, so they must be called before the view is
 * created.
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
import com.dallevex.live.ui.utils.LbThemeUtil;

public class LandBeautySettingDialogFragment extends BaseSupportDialogFragment implements IBeautySettingView {
    private static final String TAG = LandBeautySettingDialogFragment.class.getSimpleName();

    /**
     * This is the inflated root view. onRestart replaces it with a new instance.
     */
    private View mView;
    private FragmentManager mManager;
    /**
     * True from show until dismiss, hide or onDismiss clears it.
     */
    private boolean mShown = false;
    private boolean enableExposureCompensation;
    private boolean enableFaceDetect;
    private boolean isLivePreviewMode;

    /**
     * A fragment already registered under TAG is reused, so repeated calls configure the same
     * instance.
     */
    public static LandBeautySettingDialogFragment getInstance(FragmentManager fm) {
        LandBeautySettingDialogFragment beautySettingFragment = (LandBeautySettingDialogFragment) fm.findFragmentByTag(TAG);
        if (beautySettingFragment == null) {
            beautySettingFragment = new LandBeautySettingDialogFragment();
        }
        beautySettingFragment.mManager = fm;
        return beautySettingFragment;
    }

    public void setEnableExposureCompensation(boolean enableExposureCompensation) {
        this.enableExposureCompensation = enableExposureCompensation;
    }

    public void setEnableFaceDetect(boolean enableFaceDetect) {
        this.enableFaceDetect = enableFaceDetect;
    }

    public void setLivePreviewMode(boolean livePreviewMode) {
        isLivePreviewMode = livePreviewMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The themed context gives the inflated views the white style theme. The same wrapping is
        // repeated in onRestart.
        this.mView = inflater
                .cloneInContext(new ContextThemeWrapper(getActivity(), R.style.HyzsLiveWhiteStyle))
                .inflate(R.layout.hyzs_land_beauty_setting_dialog_fragment, container, false);

        return this.mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The method skips the animation setup if the dialog or its window is not available yet.
        if (getDialog() == null || getDialog().getWindow() == null || getDialog().getWindow().getAttributes() == null) {
            return;
        }
        getDialog().getWindow().getAttributes().windowAnimations = R.style.hyzs_anim_right_slide_inout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The window covers the screen with a transparent background and sits at the right.
            // The status bar is hidden.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.RIGHT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LbThemeUtil.setStatusBarVisibility(dialog.getWindow(), false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intiView();
    }

    /**
     * This method runs on first view creation and after every restart. It reattaches the listener
     * and flags to the new container and resumes it last, after the flags are in place.
     */
    private void intiView() {
        if (this.mView == null) {
            return;
        }

        LandBeautySettingContainer mBeautySettingContainer = (LandBeautySettingContainer) mView.findViewById(R.id.land_beauty_container);
        if (mBeautySettingContainer != null) {
            mBeautySettingContainer.setHostDialogFragment(this);
            mBeautySettingContainer.setClickEmptyListener(new LandBeautySettingContainer.ClickEmptyAreaListener() {
                @Override
                public void onClickEmptyArea() {
                    dismiss();
                }

                @Override
                public void restart() {
                    // toggle HD mode and rebuild the panel
                    BeautyConfigManager.getInstance().setIsHDMode(!BeautyConfigManager.getInstance().getIsHDMode());
                    // Because the flag is flipped first, the config and the event both carry the
                    // new value. For example, HD true becomes false, then setNewVersion(false) is
                    // called and SwitchSuperHDMode(false) is sent.
                    ChannelBeautyConfig.setNewVersion(BeautyConfigManager.getInstance().getIsHDMode());
                    ArkUtils.send(new BeautyStreamEvent.SwitchSuperHDMode(BeautyConfigManager.getInstance().getIsHDMode()));
                    onRestart();
                }
            });
            mBeautySettingContainer.setEnableExposureCompensation(enableExposureCompensation);
            mBeautySettingContainer.setEnableFaceDetect(enableFaceDetect);
            mBeautySettingContainer.setLivePreviewMode(isLivePreviewMode);
            mBeautySettingContainer.onResume();
        }
    }

    /**
     * The method swaps the old root for a freshly inflated one in the same parent. The parent is
     * passed to inflate only for layout parameters, and the view is then added by hand.
     */
    public void onRestart() {
        if (this.mView == null) {
            return;
        }

        ViewGroup parent = (ViewGroup) this.mView.getParent();
        parent.removeView(this.mView);
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        this.mView = mInflater
                .cloneInContext(new ContextThemeWrapper(getActivity(), R.style.HyzsLiveWhiteStyle))
                .inflate(R.layout.hyzs_land_beauty_setting_dialog_fragment, parent, false);
        parent.addView(this.mView);
        intiView();
    }

    public void show(FragmentManager manager) {
        // mShown is set before the transaction, so a second call made before the fragment is
        // added, while isAdded is still false, is skipped.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
            ArkUtils.send(new BeautyFragmentVisibleEvent(true));
        }
    }

    public void hide() {
        // This method acts only when the fragment is both added and marked shown. Otherwise it is
        // a no-op.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
            ArkUtils.send(new BeautyFragmentVisibleEvent(false));
        }
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing the host closes the dialog unless the fragment is hidden.
        if (!this.isHidden()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss sends the hidden event, even when the dialog was not marked shown.
        // Dismissing with state loss allowed lets this run from onPause or after the state is
        // saved.
        mShown = false;
        ArkUtils.send(new BeautyFragmentVisibleEvent(false));
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A dialog closed by back or an outside touch also clears mShown, so the next show goes
        // through, and sends the hidden event.
        if (mShown) {
            mShown = false;
            ArkUtils.send(new BeautyFragmentVisibleEvent(false));
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation or other configuration change closes the panel instead of relaying it.
        dismiss();
    }
}
