/*
 * Base for dialog fragments shown as a full-height panel that slides in from the right edge, with
 * its width chosen by the subclass. Subclasses supply the layout through getLayoutResId() and the
 * width through getWindowWidth(). onCreateView inflates the layout, onActivityCreated sets the
 * slide animation, and onStart sizes and anchors the window. mShown is cleared on every dismissal
 * path and is what isShow() reports. By default the panel closes itself when the fragment pauses.
 */
package com.duowan.live.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dallevex.component.base.ui.R;
import com.dallevex.live.beauty.base.dialog.BaseSupportDialogFragment;
import com.dallevex.live.ui.utils.LbThemeUtil;

public abstract class LandSupportDialogFragment extends BaseSupportDialogFragment {
    /**
     * Read by isShow() and used as a guard in hide(); hide(), dismiss() and onDismiss all reset it
     * to false.
     */
    protected boolean mShown = false;
    /**
     * When true, which is the default, onPause dismisses the panel; setHideWhenPause(false) keeps
     * it open across a pause.
     */
    protected boolean mIsHideWhenPause = true;

    protected abstract int getLayoutResId();

    protected abstract int getWindowWidth();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.hyzs_anim_right_slide_inout;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // This runs on every start, so the panel is resized after each return to the
            // foreground. The height fills the screen and the transparent background leaves only
            // the inflated layout visible.
            dialog.getWindow().setLayout(getWindowWidth(), WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.RIGHT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LbThemeUtil.setStatusBarVisibility(getDialog().getWindow(), false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void hide() {
        // isAdded() keeps dismiss from running on a detached fragment, and while mShown is false
        // the call does nothing.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Allowing state loss lets this run from onPause, after the host may have saved its state,
        // where a plain dismiss would throw.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // isHidden() is true only when the fragment was hidden through a fragment transaction, so
        // a panel hidden that way is left alone.
        if (!isHidden() && mIsHideWhenPause) {
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers dismissals that bypass dismiss(), such as the back key or a touch outside, so
        // isShow() stays accurate.
        mShown = false;
    }

    public void setHideWhenPause(boolean mIsHideWhenPause) {
        this.mIsHideWhenPause = mIsHideWhenPause;
    }
}
