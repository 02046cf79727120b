/*
 * Hosts a MultilineListLayout in a dialog so a plugin sticker's info can be edited. getInstance
 * reuses the fragment registered under TAG, or creates one, and pushes the sticker info, the
 * check-text flag and the listener into it. onCreateView hands those values to a new layout and
 * registers this fragment as its callback, so a close request from the layout comes back through
 * onViewClose to hide(). The mShown flag is set only in show() and is cleared by hide, dismiss and
 * onDismiss; it guards against showing twice. Cancel and dismiss both report to the listener
 * through hideDialog.
 */
package com.duowan.live.textwidget.fragment;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.live.common.framework.BaseDialogFragment;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IInputDialogListener;
import com.duowan.live.textwidget.api.IInputViewCallback;
import com.duowan.live.textwidget.baseview.MultilineListLayout;
import com.duowan.live.textwidget.model.PluginStickerInfo;

/**
 * MultilineFragmentDialog
 *
 */
public class PluginStickerMultilineListFragment extends BaseDialogFragment implements IInputViewCallback {
    private static final String TAG = "PluginStickerMultilineListFragment";
    private PluginStickerInfo mPluginStickerInfo;
    private MultilineListLayout mInputLayout;
    private boolean mIsNeedCheckText;
    /**
     * True from show() until hide, dismiss or onDismiss; together with isAdded it keeps show()
     * from adding the dialog a second time.
     */
    private boolean mShown = false;

    private IInputDialogListener mListener;

    public static PluginStickerMultilineListFragment getInstance(FragmentManager fm,
                                                                 PluginStickerInfo info, boolean isNeedCheckText, IInputDialogListener listener) {

        // The setters below run for both a reused and a new instance, so a fragment already in the
        // manager picks up the latest info, flag and listener.
        PluginStickerMultilineListFragment mulitiLineFragment = (PluginStickerMultilineListFragment) fm.findFragmentByTag(TAG);
        if (mulitiLineFragment == null) {
            mulitiLineFragment = new PluginStickerMultilineListFragment();
        }
        mulitiLineFragment.setPluginStickerInfo(info);
        mulitiLineFragment.setNeedCheckText(isNeedCheckText);
        mulitiLineFragment.setListener(listener);
        return mulitiLineFragment;
    }

    public void setPluginStickerInfo(PluginStickerInfo info) {
        mPluginStickerInfo = info;
    }

    public void setListener(IInputDialogListener listener) {
        mListener = listener;
    }

    public void setNeedCheckText(boolean isNeedCheckText) {
        mIsNeedCheckText = isNeedCheckText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.Pub_Land_Full_Dialog);
    }

    private boolean isLandscape() {
        Configuration configuration = getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            return true;
        } else {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plugin_sticker_multiline_fragment, container, false);
        // The layout reads mPluginStickerInfo and mIsNeedCheckText only here, so setters called
        // after the view exists never reach the current layout.
        mInputLayout = new MultilineListLayout();
        mInputLayout.setPluginStickerInfo(mPluginStickerInfo);
        mInputLayout.setIInputViewCallback(this);
        mInputLayout.init(view.getContext(), view, mIsNeedCheckText);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Window animations are set here, before onStart shows the window: the panel slides in
            // from the right in landscape and from the bottom in portrait.
            dialog.getWindow().getAttributes().windowAnimations = isLandscape() ? R.style.anim_right_slide_inout : R.style.anim_bottom_slide_inout;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Both branches fill the screen with a transparent background; only the gravity
            // differs (RIGHT in landscape, BOTTOM in portrait).
            if (isLandscape()) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.RIGHT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    public void show(FragmentManager fm) {
        // Returns early when the fragment is already added or already marked shown, so repeated
        // calls add one dialog only.
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(fm, TAG);
    }

    public void hide() {
        // Does nothing unless the fragment is both added and marked shown; dismiss() clears mShown
        // as well.
        if (!isAdded() || !mShown) {
            return;
        }
        mShown = false;
        dismiss();
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInputLayout != null) {
            // The layout is released here, and the listener is dropped so that no hideDialog call
            // reaches it after destroy.
            mInputLayout.onDestroy();
        }
        mListener = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener != null) {
            // Android also calls onDismiss after a cancel, so hideDialog can be reached from both
            // methods for one close.
            mListener.hideDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause while the fragment is not hidden closes the dialog, so it does not stay open
        // when the host leaves the foreground.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Allowing state loss lets this run from onPause or after the state has been saved without
        // the FragmentManager throwing.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
        if (mListener != null) {
            mListener.hideDialog();
        }
    }

    @Override
    public void onViewClose() {
        // A close request from the layout goes through hide(), so the isAdded and mShown guards
        // apply to it too.
        hide();
    }
}
