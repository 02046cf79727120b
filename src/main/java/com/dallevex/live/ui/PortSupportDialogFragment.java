/*
 * Base for bottom sheet dialogs: subclasses supply the layout and the window height, and this
 * class makes the dialog full width, anchored to the bottom, with a transparent background and a
 * slide animation. mShown tracks whether the sheet counts as shown and is cleared on every dismiss
 * path. It is never set to true here, and hide acts only when it is true.
 */
package com.dallevex.live.ui;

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

public abstract class PortSupportDialogFragment extends BaseSupportDialogFragment {
 
    protected boolean mShown = false;
    protected boolean mIsHideWhenPause = true;
 
    protected abstract int getLayoutResId();
    protected abstract int getWindowHeight();
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
    }
 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }
 
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here because the dialog exists by this point.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.hyzs_anim_bottom_slide_inout;
    }
 
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width fills the screen; the height comes from the subclass and may be a pixel value
            // or a layout constant.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, getWindowHeight());
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
 
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
 
    public void hide() {
        // Does nothing when the fragment is not attached or is not marked shown.
        if (!isAdded() || !mShown) {
            return;
        }
 
        mShown = false;
        dismiss();
    }
 
    @Override
    public void dismiss() {
        // Uses the state-loss variant, so dismissing after the host has saved its state does not
        // throw.
        super.dismissAllowingStateLoss();
        mShown = false;
    }
 
    @Override
    public void onPause() {
        super.onPause();
        // Dismisses on pause unless this was turned off with setHideWhenPause.
        if (!isHidden() && mIsHideWhenPause) {
            dismiss();
        }
    }
 
    public boolean isShow() {
        return mShown;
    }
 
    public void setHideWhenPause(boolean bHideWhenPause) {
        mIsHideWhenPause = bHideWhenPause;
    }
 
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
    }
}
