/*
 * Hosts a notice-sticker text input in a dialog, using a game or non-game layout chosen by a flag.
 * getInstance reuses a fragment found under TAG and pushes the sticker info and both flags into
 * it. onCreateView binds a NoticeStickerInputLayout to the inflated view. The window slides in
 * from the right in landscape and from the bottom in portrait. show/hide and mShown follow the
 * same guard pattern as the gift list dialog, and the listener hears about every dismiss or cancel
 * until onDestroy drops it.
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
import com.duowan.live.textwidget.baseview.NoticeStickerInputLayout;
import com.duowan.live.textwidget.model.PluginStickerInfo;

public class NoticeStickerInputDialogFragment extends BaseDialogFragment implements IInputViewCallback {

    private static final String TAG = NoticeStickerInputDialogFragment.class.getSimpleName();

    private PluginStickerInfo mPluginStickerInfo;
    private IInputDialogListener mIDialogListener;
    private boolean mIsGame;
    private boolean mIsNeedCheckText;

    private NoticeStickerInputLayout mInputLayout;
    /**
     * Set only in show(); cleared in hide(), dismiss() and onDismiss().
     */
    private boolean mShown = false;

    public static NoticeStickerInputDialogFragment getInstance(FragmentManager manager, PluginStickerInfo pluginStickerInfo, boolean isGame, boolean isNeedCheckText) {
        NoticeStickerInputDialogFragment fragment = (NoticeStickerInputDialogFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new NoticeStickerInputDialogFragment();
        }
        // Values are applied to a reused instance as well. The sticker info is passed on
        // unchecked, so it may be null.
        fragment.setPluginStickerInfo(pluginStickerInfo);
        fragment.setIsGame(isGame);
        fragment.setNeedCheckText(isNeedCheckText);
        return fragment;
    }

    public void setPluginStickerInfo(PluginStickerInfo pluginStickerInfo) {
        mPluginStickerInfo = pluginStickerInfo;
    }

    public void setIsGame(boolean isGame) {
        mIsGame = isGame;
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
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mIsGame must be set before the view is created, because it picks the layout only here.
        final View view = inflater.inflate(mIsGame ? R.layout.fragment_notice_sticker_input_game : R.layout.fragment_notice_sticker_input, container, false);
        mInputLayout = new NoticeStickerInputLayout();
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
            // The slide direction matches the side the window is placed on in onStart.
            dialog.getWindow().getAttributes().windowAnimations = isLandscape() ? R.style.anim_right_slide_inout : R.style.anim_bottom_slide_inout;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Landscape gives a full-height panel on the right; portrait gives a full-width sheet
            // at the bottom. Both use a transparent window background.
            if (isLandscape()) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.RIGHT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    public void show(FragmentManager manager) {
        // isAdded() stays false until the transaction commits, so mShown is what stops a quick
        // repeat call from adding the fragment twice.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
        }
    }

    public void hide() {
        // No-op unless the fragment is added and flagged as shown.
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
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the host pauses, unless the fragment is hidden.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Uses the state-loss variant so dismissing is allowed after state is saved.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
        if (mIDialogListener != null) {
            // The listener is not cleared here, so it can be notified once by onCancel and again
            // here for the same close.
            mIDialogListener.hideDialog();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mIDialogListener != null) {
            mIDialogListener.hideDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInputLayout != null) {
            // The input layout is released only when the fragment itself is destroyed, not on each
            // dismiss.
            mInputLayout.onDestroy();
        }
        mIDialogListener = null;
    }

    public void setIDialogListener(IInputDialogListener iDialogListener) {
        mIDialogListener = iDialogListener;
    }


    @Override
    public void onViewClose() {
        // A close request from the input layout bypasses dismiss(), so mShown is cleared by
        // onDismiss instead.
        dismissAllowingStateLoss();
    }
}
