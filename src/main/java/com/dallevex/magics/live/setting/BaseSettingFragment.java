/*
 * Base for side or bottom setting dialogs: it inflates the subclass layout, and each time it
 * starts it sizes and places its window by orientation. It is registered with ArkUtils from
 * onStart until onStop, and it dismisses itself on pause unless hidden. mShown guards show and
 * hide against repeats; dismiss and onDismiss both reset it.
 */
package com.dallevex.magics.live.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.auk.ArkUtils;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.R;
import com.dallevex.magice.util.statusbar.StatusbarUtils;

public abstract class BaseSettingFragment extends BaseSupportDialogFragment {
    protected boolean mShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (null == dialog) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // The window animation from the subclass is applied once the dialog and its window exist.
        window.getAttributes().windowAnimations = getWindowAnimationsId();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null == dialog) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Landscape gives a full-height panel pinned to the right, 320dp wide by default, with the
        // status bar hidden. Portrait gives a full-width panel at the bottom whose height defaults
        // to wrap content.
        if (isLandscape()) {
            window.setLayout(SystemUI.dpToPx(getLandWidthInDp()), ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.RIGHT);
            StatusbarUtils.setStatusBarVisibility(window, false);
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getPortHeight());
            window.setGravity(Gravity.BOTTOM);
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Paired with the unregister call in onStop.
        ArkUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ArkUtils.unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground closes a visible dialog, so it is not left open when the host
        // resumes.
        if (!isHidden())
            dismiss();
    }

    protected abstract void initViews(View view);

    @LayoutRes
    protected abstract int getLayoutId();

    @StyleRes
    protected abstract int getWindowAnimationsId();

    /**
     * 竖屏的dialog的高度,-1或{@link ViewGroup.LayoutParams#WRAP_CONTENT}
     *
     * @return
     */
    protected int getPortHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 默认横屏宽度
     *
     * @return
     */
    protected int getLandWidthInDp() {
        return 320;
    }

    protected abstract boolean isLandscape();

    protected abstract String getFragmentTag();

    public void show(FragmentManager manager) {
        // Repeat calls do nothing while the dialog is added or already flagged as shown, so the
        // fragment is never added twice.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, getFragmentTag());
        }
    }

    public void hide() {
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void dismiss() {
        // Allowing state loss means a dismiss after the state is saved, as can happen from
        // onPause, does not throw.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers dismissals that do not go through dismiss(), such as back or an outside touch, so
        // mShown stays accurate.
        mShown = false;
    }
}
